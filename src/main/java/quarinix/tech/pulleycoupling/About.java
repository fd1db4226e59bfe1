/*
 * Shows the about page: a list filled from a server call plus two tappable text views, one that
 * dials a phone number and one that opens a web page. onCreateView inflates the layout, starts the
 * Process task and wires the click listeners. Process shows a progress dialog and fetches
 * 'selectabout.php' through JsonHelper off the main thread. It turns each entry of the 'record'
 * array into an AboutModel in llist, and on the main thread binds llist to the ListView through an
 * AboutAdapter.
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
import android.widget.ListView;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.AboutAdapter;
import quarinix.tech.MenuModel.AboutModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class About extends Fragment 
{
	Button btnback,btnhome;
	TextView websiteLink,callButton;
	ListView listView;
	JSONObject obj=null;
	JsonHelper jsonHelper;
    ArrayList<AboutModel> llist;
    AboutAdapter madap;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
    Bundle savedInstanceState) 
    {

    View v = inflater.inflate(R.layout.about, null);
 
    
     listView=(ListView)v.findViewById(R.id.listView1);
     callButton=(TextView)v.findViewById(R.id.textView2);
     websiteLink=(TextView)v.findViewById(R.id.textView1);
     
     // The task is created here while the fragment is attached, because its field initialiser
     // builds the ProgressDialog from getActivity().
     Process pro= new Process();
   	pro.execute("selectabout.php");
   	
   	callButton.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) {
			// ACTION_CALL places the call directly rather than opening the dialer, and needs the
			// call-phone permission.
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
 					         	// The list is created before parsing, so a JSONException part way
 					         	// keeps the records added so far; for example, if the third record
 					         	// lacks 'page_content', the list holds two items.
 					         	llist = new ArrayList<AboutModel>();
 						         		
 					         	JSONArray  JArr = obj.getJSONArray("record");
 						         	
 					         	
 					         	for(int i=0;i<JArr.length();i++)
 					         	{
 					         		JSONObject dObj=JArr.getJSONObject(i);
 					         		llist.add(new AboutModel(dObj.getString("page_id"),dObj.getString("page_content")));
 					         	}
 						         }
 						         catch(JSONException e)
 						         {
 						        	 e.printStackTrace();
 						         }		
 					         // Returns true whether or not parsing failed, and onPostExecute does
 					         // not read the flag.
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
  			// If the fragment has been detached, nothing is bound and the method returns before
  			// dismiss.
  			if (getActivity() == null) return;
  			madap=new AboutAdapter(getActivity(), llist);
  			listView.setAdapter(madap);
  			dialog.dismiss();
  		 }
  	 }


  	 
}
