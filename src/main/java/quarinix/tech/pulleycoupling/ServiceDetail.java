/*
 * Shows a grid of products for one category and opens a product's detail screen on tap. The
 * category comes from the fragment's "catId" argument. onCreateView reads that id, starts Process
 * with "selectproduct.php" carrying it as a CatId query value, and wires the call and web-page
 * texts. The worker thread fills llist with ServiceDetailModel entries from the "record" array.
 * onPostExecute attaches a ServiceDetailAdapter, passes that adapter to each model's LoadImage,
 * and routes taps to FragmentMaster with frgNo "12", the product's sub_id and the category id.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.ServiceDetailAdapter;
import quarinix.tech.MenuModel.ServiceDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDetail extends Fragment  
{
	Button btnhome,btnback,btnlogin, close;   
	GridView l1;
	TextView t1,b2;
	ServiceDetailAdapter madap;
	String Id,AdvocateId;
	ArrayList<ServiceDetailModel> llist;
	JsonHelper Jobj; 
	JSONObject obj=null;
	String s_id; 
	
	/**
	 * This defaults to 0 and keeps that value when no arguments bundle is set.
	 */
	int catId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	} 
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
	{
		
		View v=inflater.inflate(R.layout.servicedetail, null); 
		l1=(GridView)v.findViewById(R.id.ListView1); 
		b2=(TextView)v.findViewById(R.id.textViewt2); 
		t1=(TextView)v.findViewById(R.id.textView1); 
		Bundle bung=getArguments();
		if(bung!=null)
		{
			// Bundle.getInt returns 0 when the key is absent or holds a non-int value. For
			// example, a String stored under "catId" still produces a request with CatId=0.
			catId=bung.getInt("catId");
		}
		Log.e("Found catId","catId"+catId);

		Process pro =new Process();
		// The category travels in the URL query string even though the request itself is a POST.
		// For catId 7, the path is "selectproduct.php?CatId=7".
		pro.execute("selectproduct.php?CatId=" + catId);

		b2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
		  * The activity context is captured when the task is constructed in onCreateView.
		  */
		 ProgressDialog dialog = new ProgressDialog(getActivity());
		   @Override
	        protected void onPreExecute()
		   {
			   dialog.setMessage("Loading Please wait...");
			   dialog.setIndeterminate(false);
			   // The user can dismiss this dialog, and the task still completes and binds the
			   // grid.
			   dialog.setCancelable(true);
			   dialog.show();
		   }
		   
			 
		@Override
		protected Boolean doInBackground(String... Url) {
			// b is true on every path, so the result passed to onPostExecute carries no success
			// information.
			Boolean b=true;
			if(Url.length !=0)
			{
  				String Url1=Url[0];
				Jobj=new JsonHelper();
				obj=Jobj.MakeJsonCall(Url1,JsonHelper.POST);
				
	 			try {
					// A fresh list is built for each run. A JSONException partway leaves only the
					// items parsed before it.
					llist =new ArrayList<ServiceDetailModel>();
					JSONArray JArr = obj.getJSONArray("record");
					for(int i =0 ; i < JArr.length();i++)
					{
						JSONObject dObj =JArr.getJSONObject(i);
						// The arguments are product id, category id, name, detail text, and an
						// image URL made from the base path plus sub_image.
						llist.add(new ServiceDetailModel(dObj.getString("sub_id"),
	           	           dObj.getString("cat_id"),
	           	           dObj.getString("sub_name"),
	           	           dObj.getString("sub_detail"),"http://images.example/catalog/product/"+dObj.getString("sub_image")));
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
			// If the fragment is no longer attached, binding is skipped and the dialog is not
			// dismissed here.
			if (getActivity() == null) return;
			madap = new ServiceDetailAdapter(getActivity(), llist);
			l1.setAdapter(madap);
			
			for (final ServiceDetailModel mm : llist) 
            { 
          	  mm.LoadImage(madap);
            } 
			
			l1.setOnItemClickListener(new OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Toast.makeText(getActivity(), ""+llist.get(position).getServiceDetailName(),1000).show();
					Intent i=new Intent(getActivity(),FragmentMaster.class);
					i.putExtra("frgNo","12");
					i.putExtra("sub_id",llist.get(position).getServiceDetailId());
					// catId is converted to a String so the next screen receives both the product
					// id and its category as String extras.
					i.putExtra("category_id",String.valueOf(catId));
					startActivity(i);
				}
			});
			 dialog.dismiss(); 
		   } 
	} 
}
