/*
 * Shows a list of about-page entries, each with HTML-formatted content and a banner slideshow.
 * Each getView call binds the text, then starts a Banner task for that row's flipper. The task
 * posts "selectbanner.php" through JsonHelper on a worker thread and builds BannerModel entries
 * from the "record" array. Back on the UI thread, it attaches a BannerAdapter to the flipper,
 * starts flipping, and hands the adapter to each model's LoadImage.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuModel.AboutModel;
import quarinix.tech.MenuModel.BannerModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutAdapter extends BaseAdapter {
	Context cont;
	ArrayList<AboutModel> llist;
	ArrayList<BannerModel> bllist;
	AdapterViewFlipper flipper;
	/**
	 * Set by the most recent Banner task's onPostExecute, so it refers to the adapter of whichever
	 * row finished last.
	 */
	BannerAdapter bmadap;
	AboutAdapter madap;
	JsonHelper Jobj;
	JSONObject obj=null;
	int position=0;

	public AboutAdapter(Context c, ArrayList<AboutModel> Mi) {
		cont = c;
		llist = Mi;

	}

	@Override
	public int getCount() {

		return llist.size();

	}

	@Override
	public Object getItem(int position) {

		return llist.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			convertView = ((LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.aboutlist, null);
		}
		
		
		// The flipper is looked up on every bind because recycled rows are rebound to new
		// positions.
		flipper=(AdapterViewFlipper) convertView.findViewById(R.id.viewFlipper1);
		
		TextView title = (TextView) convertView
				.findViewById(R.id.textView1);
		title.setText(Html.fromHtml(llist.get(position).getContent()));
		Banner ban=new Banner();
		ban.flipper=flipper;
		// THREAD_POOL_EXECUTOR lets the banner requests of several rows run in parallel instead of
		// queueing on AsyncTask's serial executor. A new request starts each time a row is bound.
		ban.executeOnExecutor(Banner.THREAD_POOL_EXECUTOR,"selectbanner.php");
	
		return convertView;
	}

	

	
	/**
	 * Fetches the banner list in the background and sets up the flipper passed in through the
	 * flipper field. The field must be set before execute is called.
	 */
	private class Banner extends AsyncTask<String, Void, Boolean> {
		AdapterViewFlipper flipper;
		/**
		 * These fields hide the outer fields of the same names, so onPostExecute reads this task's
		 * own list.
		 */
		ArrayList<BannerModel> bllist;
		JsonHelper Jobj;
		JSONObject obj=null;

		@Override
		protected void onPreExecute() {
			

		}

		@Override
		protected Boolean doInBackground(String... Url) {
			Boolean success = true;
			if (Url.length != 0) {
				String Url1 = Url[0];
				Jobj=new JsonHelper();
				// POST with no parameters. The reply is expected to look like
				// {"record":[{"b_name":...,"img":...},...]}.
				obj = Jobj.MakeJsonCall(Url1, JsonHelper.POST);
				try {
					// The list is created before parsing. A JSONException partway through keeps
					// the entries parsed before the failure.
					bllist=new ArrayList<BannerModel>();
					
					JSONArray JArr = obj.getJSONArray("record");
					Log.e("Error","this"+obj.getJSONArray("record"));

						for (int i = 0; i < JArr.length(); i++) {
							JSONObject dObj = JArr.getJSONObject(i);
							// Each image URL is ImgUrlBanner plus the record's file name, for
							// example ImgUrlBanner + "a.jpg".
							bllist.add(new BannerModel(dObj.getString("b_name"),
									
					JsonHelper.ImgUrlBanner+dObj.getString("img")));


							 
							
								
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			// Returns true whether or not parsing succeeded; onPostExecute ignores the value.
			return success;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread, so it can safely touch the flipper view.
			bmadap=new BannerAdapter(cont, bllist);
			
			flipper.setAdapter(bmadap);

			// Each banner stays on screen for 2000 ms before the flipper advances.
			flipper.setFlipInterval(2000);
			flipper.setAutoStart(true);
			
			// Set In and Out Flipping Animations
			flipper.setInAnimation(cont, R.anim.left_in);
			flipper.setOutAnimation(cont, R.anim.right_out);

			flipper.setAutoStart(true);

			flipper.startFlipping();

			
			// Images are requested only after bmadap is set on the flipper, and each model
			// receives that adapter.
			for (BannerModel mm: bllist) {

				mm.LoadImage(bmadap);
				
	
			}
		}
	}

	
}
