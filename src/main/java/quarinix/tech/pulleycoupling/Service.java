/*
 * Shows a grid of categories fetched from the server, with taps on the contact texts starting a
 * phone call or opening a web page. onCreateView inflates the layout and starts Process with
 * "selectcategory.php" each time the view is created. The task builds llist on a worker thread
 * from the "record" array, adding a fixed base path in front of each image file name.
 * onPostExecute binds a ServiceAdapter to the grid and passes that adapter to each model's
 * LoadImage. Each tap then sends FragmentMaster frgNo "11" and the tapped category id.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.ServiceAdapter;
import quarinix.tech.MenuModel.ServiceModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Service extends Fragment  
{
	Button btnhome,btnback,btnlogin, close;
	GridView l1;
	TextView t1,textViewt2; 
	ServiceAdapter madap;
	String Id,AdvocateId;
	ArrayList<ServiceModel> llist;

	JsonHelper Jobj; 
	JSONObject obj=null;
	String s_id; 
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	} 
     
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
	{
		
		// A null root is passed, so the layout is not attached to the container and no parent
		// layout params are applied when inflating.
		View v=inflater.inflate(R.layout.service, null);   
		l1=(GridView)v.findViewById(R.id.ListView1); 
		textViewt2=(TextView)v.findViewById(R.id.textViewt2); 
		t1=(TextView)v.findViewById(R.id.textViewt1);  

		// The fetch runs again whenever the view is recreated, because the task is started here
		// and not in onCreate.
		Process pro =new Process();
		pro.execute("selectcategory.php");
		
		textViewt2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // ACTION_CALL places the call directly instead of opening the dialer, which
				 // requires the CALL_PHONE permission.
				 Intent callIntent = new Intent(Intent.ACTION_CALL);
	 			 callIntent.setData(Uri.parse("tel:" + "5550100"));
		         startActivity(callIntent);
				
			}
		});
		  
		t1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent callweb = new Intent(android.content.Intent.ACTION_VIEW);
		        callweb.setData(Uri.parse("http://www.shop.example/"));
		        startActivity(callweb); 
			}
		});
		return v;

	}	
	private class Process extends AsyncTask<String, Void, Boolean>{
		 /**
		  * getActivity() is read when the task object is constructed, which is inside
		  * onCreateView, while the fragment is attached.
		  */
		 ProgressDialog dialog = new ProgressDialog(getActivity());
		   @Override
	        protected void onPreExecute()
		   {
			   dialog.setMessage("Loading Please wait...");
			   dialog.setIndeterminate(false);
			   // The user can dismiss this dialog, but the task keeps running and onPostExecute
			   // still binds the grid.
			   dialog.setCancelable(true);
			   dialog.show();
		   }
		   
			 
		@Override
		protected Boolean doInBackground(String... Url) 
		{
			// b starts true and is set to true again, so onPostExecute always receives true and
			// does not branch on it.
			Boolean b=true;
			if(Url.length !=0)
				{
  				String Url1=Url[0];
				Jobj=new JsonHelper();
				obj=Jobj.MakeJsonCall(Url1,JsonHelper.POST);
				
	 			try {
					// The list is replaced on each run. If parsing fails partway, the items added
					// before the failure are kept and shown.
					llist =new ArrayList<ServiceModel>();
					JSONArray JArr = obj.getJSONArray("record");
					for(int i =0 ; i < JArr.length();i++)
					{
						JSONObject dObj =JArr.getJSONObject(i);
						// Each model gets the category id, the name, and an image URL built from
						// the base path plus cat_image.
						llist.add(new ServiceModel(dObj.getString("cat_id"),
         	           dObj.getString("cat_name"),"http://images.example/catalog/popular_cat/"+dObj.getString("cat_image")));
	 				} 
	 			} catch (JSONException e) {
	 				e.printStackTrace();
	 			} 
	 			b=true;
			}
   			return b;
		}
 		@Override
		protected void onPostExecute(Boolean result)
		{
			// If the fragment has been detached by the time the task finishes, nothing is bound
			// and the dialog is left as it is.
			if (getActivity() == null) return;
			madap = new ServiceAdapter(getActivity(), llist);
			l1.setAdapter(madap);
			
			for (final ServiceModel mm : llist) 
            { 
          	  mm.LoadImage(madap);
            } 
			l1.setOnItemClickListener(new OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Toast.makeText(getActivity(), ""+llist.get(position).getServiceName(),1000).show();
					Intent i=new Intent(getActivity(),FragmentMaster.class);
					i.putExtra("frgNo","11");
					// The id is passed as a String extra under "category_id" for FragmentMaster to
					// use with fragment "11".
					i.putExtra("category_id",llist.get(position).getServiceId());
					startActivity(i);
					
				}
			});
			dialog.dismiss(); 
		} 
	} 
}
