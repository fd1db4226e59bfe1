/*
 * Builds the home screen: it fills a four-item dashboard grid, wires the call, website and
 * FragmentMaster buttons, and loads a banner carousel in the background. The Banner task posts
 * "selectbanner.php" through JsonHelper off the UI thread and parses the "record" array into
 * bllist. Its onPostExecute then runs on the UI thread and hands bllist to the flipper's adapter.
 * AsyncTask finishes doInBackground before onPostExecute starts, so the list is complete by the
 * time it is read.
 */
package quarinix.tech.pulleycoupling;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.BannerAdapter;
import quarinix.tech.MenuAdapter.NewDashboardAdapter;
import quarinix.tech.MenuModel.BannerModel;
import quarinix.tech.MenuModel.NewDashboardModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage extends Fragment  {
	AdapterViewFlipper v1;
	BannerAdapter bmadap;
	ArrayList<BannerModel> bllist;
	JsonHelper Jobj;
	EditText txtsearchkey;
	JSONObject obj = null;
	Button b1,b2;
	TextView textView2,t1;
	String Id,pdfpath,cat_name,sub_name;
	GridView gd1,gd2;
	NewDashboardAdapter madap;
	ArrayList<NewDashboardModel> marraylist;
	String pathstr="broucher.pdf";

	public HomePage() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A null root means the layout's own layout_* attributes on its top view are not resolved
		// against a parent.
		View v = inflater.inflate(R.layout.homepage, null);
		v1 = (AdapterViewFlipper) v.findViewById(R.id.viewFlipper1);
		b1 = (Button) v.findViewById(R.id.button1);
		b2=(Button) v.findViewById(R.id.button2);
		textView2=(TextView) v.findViewById(R.id.textView2);
		t1=(TextView) v.findViewById(R.id.textView1);
		Banner ban = new Banner();
		// The thread-pool executor lets this fetch run alongside other AsyncTasks instead of
		// waiting its turn on the default serial queue. Banners appear later, after the grid below
		// is already set up.
		ban.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				"selectbanner.php");
		gd1 = (GridView) v.findViewById(R.id.gridViewdash);
		  ArrayList<NewDashboardModel> marraylist=new ArrayList<NewDashboardModel>();       
	
	        // Menutitle and Menuicon are parallel arrays paired by index i, so "Products" at index
	        // 1 gets productpull. A title with no matching icon would throw
	        // ArrayIndexOutOfBoundsException.
	        String[] Menutitle={"About Us","Products","Contact","Enquiry"};
	         int[] Menuicon={R.drawable.aboutco,R.drawable.productpull,R.drawable.contactmt,R.drawable.iconinquiry};
	         int i=0;
	        for(String menuname:Menutitle)
	        {
	        NewDashboardModel mm=new NewDashboardModel(menuname,Menuicon[i]);
	        marraylist.add(mm);
	        i++;
	        }
	
	        NewDashboardAdapter madapter=new NewDashboardAdapter(getActivity(), marraylist);
	           gd1.setAdapter(madapter);

		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), FragmentMaster.class);
				// "40" is sent as a String, so the receiver has to read it with getStringExtra
				// rather than getIntExtra.
				i.putExtra("frgNo", "40");
				startActivity(i);
			}
		});
		
		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_CALL dials without asking and needs the CALL_PHONE permission; without it
				// startActivity throws SecurityException.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100000"));
				startActivity(callIntent);
			}
		});
		
		textView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100000"));
				startActivity(callIntent);
			}
		});
		
		t1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An http URI with ACTION_VIEW is handed to whichever browser app handles it.
				Intent callweb = new Intent(Intent.ACTION_VIEW);
				callweb.setData(Uri.parse("http://www.company.example/"));
				startActivity(callweb);
			}
		});
		
		return v;
	}

	
	/**
	 * Fetches banner records on a worker thread and, back on the UI thread, starts the flipper
	 * with them.
	 */
	private class Banner extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(String... Url) {
			if (Url.length != 0) {

				String Url1 = Url[0];
				Jobj = new JsonHelper();
				obj = Jobj.MakeJsonCall(Url1, JsonHelper.POST);
				try {

					// A fresh list is made before parsing, so a JSON error partway through leaves
					// only the entries read before it.
					bllist = new ArrayList<BannerModel>();

					JSONArray JArr = obj.getJSONArray("record");
					Log.e("Error", "this" + obj.getJSONArray("record"));
					for (int i = 0; i < JArr.length(); i++) {
						JSONObject dObj = JArr.getJSONObject(i);
						// The image URL is the fixed banner base with the record's "img" value
						// appended, so an img of "a.jpg" ends in "/banner/a.jpg".
						BannerModel mm = new BannerModel(dObj.getString("b_name"),
								"http://media.example/banner/"
										+dObj.getString("img"));
						bllist.add(mm);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Returns true in every case, and onPostExecute does not look at the result.
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The fragment may have been detached while the fetch ran, and then getActivity
			// returns null, so no views are touched.
			if (getActivity() == null) return;
			bmadap = new BannerAdapter(getActivity(), bllist);
			v1.setAdapter(bmadap);
			// Each banner stays up for 2000 ms before the left_in/right_out animations swap it.
			v1.setFlipInterval(2000);
			v1.setAutoStart(true);
			v1.setInAnimation(getActivity(), R.anim.left_in);
			v1.setOutAnimation(getActivity(), R.anim.right_out);
			v1.setAutoStart(true);
			v1.startFlipping();
			// Images are requested only after the adapter is attached, and each model receives
			// that adapter.
			for (BannerModel mm : bllist) {
				mm.LoadImage(bmadap);
			}
		}
	}

	
}
