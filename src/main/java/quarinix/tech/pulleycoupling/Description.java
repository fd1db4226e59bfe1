/*
 * Shows the products of one category and subcategory in a grid. onCreateView reads catId and SubId
 * from the fragment arguments, builds the request path from them and starts the Process task,
 * besides wiring a call link and a website link. Process fetches the path through JsonHelper off
 * the main thread and maps each 'record' entry to a DescriptionModel. On the main thread it binds
 * the list to the GridView with a DescriptionAdapter, then passes that adapter to each model's
 * LoadImage.
 */
package quarinix.tech.pulleycoupling;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.DescriptionAdapter;
import quarinix.tech.MenuModel.DescriptionModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Description extends Fragment
{
	Button btnback,btnhome,btnlogin,close;
	TextView websiteLink,callButton;
	GridView gridView;
	JSONObject obj=null;
	JsonHelper jsonHelper;
    ArrayList<DescriptionModel> llist;
    DescriptionAdapter madap;
    /**
     * Both default to 0 when the fragment has no arguments.
     */
    int catId=0,SubId=0;
    String Id,AdvocateId,s_id;
  
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
    Bundle savedInstanceState) 
    {

    View v = inflater.inflate(R.layout.description, null);
     gridView=(GridView)v.findViewById(R.id.ListView1);
     callButton=(TextView)v.findViewById(R.id.textViewt2);
     websiteLink=(TextView)v.findViewById(R.id.textView1);
  
     Bundle bung = getArguments();
 		if(bung!=null)
 		{
 			   // getInt returns 0 for a missing key, so a bundle without 'catId' or 'SubId'
 			   // behaves like no bundle for that value.
 			   catId = bung.getInt("catId");
 			   SubId= bung.getInt("SubId");
 		}
     Log.e("Found catId","catId"+catId);
     
     Process pro= new Process();
   	// With catId 3 and SubId 7, the task requests 'selectdescription.php?CatId=3&SubId=7'.
   	pro.execute("selectdescription.php?CatId="+catId+"&SubId="+SubId);
   	
   	callButton.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:5550100000"));
			startActivity(callIntent);
		}
	});
   	
   	
   	websiteLink.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) {
			Intent callweb= new Intent(Intent.ACTION_VIEW);
			callweb.setData(Uri.parse("http://machine-parts.example/"));
			startActivity(callweb);
		}
		
	});	

	return v;
    }

    
  	 private class Process extends AsyncTask<String,Void,Boolean>    
     {
  		 /**
  		  * Needs the fragment to be attached when the task object is created, since the dialog is
  		  * built from getActivity().
  		  */
  		 ProgressDialog dialog=new ProgressDialog(getActivity());
  		 
  		 @Override
  		 protected void onPreExecute()
  		 {
  			 dialog.setMessage("Loading Please wait...");
  			 dialog.setIndeterminate(false);
  			 dialog.setCancelable(true);
  			 dialog.show();
  		 }
  		 
  		 @Override
  		 protected Boolean doInBackground(String... Url)
  		 {
  			boolean b=false;
  			if(Url.length!=0)
  				        {
  				        	String Url1=Url[0];
  				        	jsonHelper = new JsonHelper();
  				        	obj=jsonHelper.MakeJsonCall(Url1, JsonHelper.POST);
  				         try
  				        	{
 					         	llist = new ArrayList<DescriptionModel>();
 					         		
 					         	JSONArray  JArr = obj.getJSONArray("record");
 					         	Log.d("dATA IS :---- ","dATA IS ::::" +obj.getJSONArray("record"));
 					         	
 					         	
 					         	for(int i=0;i<JArr.length();i++)
 					         	{
 					         		JSONObject dObj=JArr.getJSONObject(i);
 					         		// The server sends only a file name for the image, so a fixed
 					         		// base path is prepended to form the full image URL; the other
 					         		// four fields are passed through as strings.
 					         		llist.add(new DescriptionModel(dObj.getString("sub_id"),dObj.getString("sub_name"),dObj.getString("sub_detail"),dObj.getString("pdffile"),"http://cms-host.example/files/product/"+dObj.getString("sub_image")));
 					         	}
 						         }
 						         catch(JSONException e)
 						         {
 						        	 // On a parse error the grid still shows the records parsed
 						        	 // before it, since llist was created before the loop.
 						        	 e.printStackTrace();
 						         }		
 						        b=true;
 				        }
 						         
 				       else
 				      {  
 				    	   b=true;
 				      }  
 				        
  			return b;
  		 }
  		 
		@Override
		protected void onPostExecute(Boolean result)
  		 {
  			if (getActivity() == null) return;
  			// The adapter must exist before the loop below, because every model receives this same
  			// instance through LoadImage.
  			madap=new DescriptionAdapter(getActivity(), llist);
  			gridView.setAdapter(madap);
  			
  			for(DescriptionModel mm:llist)
			{
				mm.LoadImage(madap);
			}
  			dialog.dismiss();
  		 }
  	 }

   

}
