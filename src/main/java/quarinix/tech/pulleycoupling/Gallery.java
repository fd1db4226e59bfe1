/*
 * Shows a grid of gallery images loaded from the server, plus a call link and a website link.
 * onCreateView starts Process, whose background step turns each entry of the reply's "record"
 * array into a GalleryModel holding id, name and a full image URL. onPostExecute then attaches a
 * GalleryAdapter over that list and starts each model's image load, handing it the same adapter. A
 * progress dialog is shown from onPreExecute until loading ends.
 */
package quarinix.tech.pulleycoupling;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.GalleryAdapter;
import quarinix.tech.MenuModel.GalleryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends Fragment{
	
	TextView callButton,websiteLink;
	Button btnhome,btnlogin,close,btnback;
     String s_id,AdvocateId,Id;
	JSONObject obj = null;
    JsonHelper jsonHelper;
    GridView gridView;
    
    ArrayList<GalleryModel> llist;
    GalleryAdapter madap;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.gallery, null);
		
		gridView=(GridView)v.findViewById(R.id.ListView1);
		callButton=(TextView)v.findViewById(R.id.textView2);
		websiteLink=(TextView)v.findViewById(R.id.textView1);
		
		Process pro=new Process();
		// Uses execute(), so this task queues on AsyncTask's serial default executor.
		pro.execute("selectgallery.php");
		
		callButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100123"));
				startActivity(callIntent);
			}
		});
		
		
		websiteLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent callweb=new Intent(Intent.ACTION_VIEW);
				callweb.setData(Uri.parse("http://company-site.example/"));
				startActivity(callweb);
				
			}
		});
		

		return v;
	}
	
	
	private class Process extends AsyncTask<String, Void, Boolean>
	{
		
		/**
		 * The dialog is created when the task is constructed, using the activity the fragment is
		 * attached to at that moment.
		 */
		ProgressDialog dialog = new ProgressDialog(getActivity());
	
		@Override
		protected void onPreExecute() {
			
			dialog.setMessage("Loading Please wait...");
			dialog.setIndeterminate(false);
			// Being cancelable, the dialog can be dismissed with Back while the request keeps
			// running.
			dialog.setCancelable(true);
			dialog.show();
			
		}

		@Override
		protected Boolean doInBackground(String... params) 
		{
			boolean Status=true;

			
			if(params.length!=0)
			{
				String PhpUrl=params[0];
				jsonHelper=new JsonHelper();

				
				obj=jsonHelper.MakeJsonCall(PhpUrl, JsonHelper.POST);
					try
					{
						llist = new ArrayList<GalleryModel>();
						
						// If the "record" key is missing or a record lacks a field, JSONException
						// stops parsing, and llist keeps only the items built so far.
						JSONArray JArr = obj.getJSONArray("record");
						for(int i=0;i<JArr.length();i++)
						{
							JSONObject dObj = JArr.getJSONObject(i);
							
							// Only the file name comes from "g_image"; it is appended to the fixed
							// gallery base path, so "a.jpg" becomes that path followed by "a.jpg".
							llist.add( new GalleryModel(dObj.getString("g_id"), dObj.getString("g_name"), "http://cms-host.example/app/cms/gallery/"+dObj.getString("g_image")));
						}
					} 
						catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
			   return Status;	
			}
			@Override
			protected void onPostExecute(Boolean result)
			 {
				// If the fragment has left its activity by the time loading finishes, the grid is
				// not touched.
				if (getActivity() == null) return;
				madap= new GalleryAdapter(getActivity(), llist);
				gridView.setAdapter(madap);
				
				for(GalleryModel mm:llist)
				{
					// Image loads start only after the grid has its adapter, and every model is
					// given that same adapter instance.
					mm.LoadImage(madap);
					
				}
				dialog.dismiss();
			}
	}

}
