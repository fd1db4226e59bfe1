/*
 * Shows an enquiry form, fills its product spinner from the server, and posts the form once every
 * field passes a minimum-length check. onCreateView reads an optional "proid" argument. With 0 it
 * requests the full product list, and ProcessProduct puts a placeholder item at the front of that
 * list. With any other value it requests only that product. Choosing a spinner item stores the
 * item's name in productName, and ProcessInquiry sends that name with the field values read on the
 * send click. Both background tasks work through the enclosing fragment's fields (jsonHelper,
 * llist, the form strings), and a successful send reopens FragmentMaster at its home screen.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuAdapter.ProductAdapter;
import quarinix.tech.MenuModel.ProductModel;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends Fragment{
	
	EditText edname,edcompany,edemail,edwebsite,edcontact,edaddress,edcomment;
	Button btnsend,home,close,btnback;
	/**
	 * These hold the form text captured in the send click handler; ProcessInquiry reads them on
	 * its worker thread, so they must be assigned before that task is started.
	 */
	String na,nacompany,con,email,web,add,comm,productName;
	String name,contact,em,advname,advcontact,advem;
	TextView websiteLink,textViewt2;
	
	ArrayList<ProductModel> llist;
	ProductAdapter madap;
	JSONObject obj = null;
	JsonHelper jsonHelper;
	String UrlImg,AdvocateId,Id,WebUrl;
	/**
	 * 0 means no product was passed in, which selects list mode; any value taken from the
	 * arguments bundle selects single-product mode.
	 */
	int proid=0;
	Spinner product;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.feedback, null);
		
		edname=(EditText)v.findViewById(R.id.editname);
		edcompany=(EditText)v.findViewById(R.id.editcompany);
		edemail=(EditText)v.findViewById(R.id.editemail);
		edwebsite=(EditText)v.findViewById(R.id.editwebsite);
		edcontact=(EditText)v.findViewById(R.id.editcontact);
		edaddress=(EditText)v.findViewById(R.id.editaddress);
		edcomment=(EditText)v.findViewById(R.id.editcomment);
		btnsend=(Button)v.findViewById(R.id.btnsend);
		product=(Spinner)v.findViewById(R.id.editproduct);
		textViewt2=(TextView)v.findViewById(R.id.textViewt2);
		websiteLink=(TextView)v.findViewById(R.id.textView1);
		
		
		
		// The bundle is null when the fragment is created without arguments, as FragmentMaster
		// does for drawer item 4; proid then keeps its default of 0.
		Bundle bung=getArguments();
		if(bung != null)
		{
			proid =bung.getInt("proid");
		}

		Log.e("Found proid","proid"+proid);
		
		if(proid == 0)
		{
			ProcessProduct pro=new ProcessProduct();
			// THREAD_POOL_EXECUTOR lets this load run in parallel instead of queuing on the serial
			// default executor that execute() uses.
			pro.executeOnExecutor(ProcessProduct.THREAD_POOL_EXECUTOR, "selectdistict.php");
		}
		else
		{
			ProcessProduct pro=new ProcessProduct();
			// The id is appended as a query parameter, so proid 7 requests
			// "selectsingledistict.php?proid=7".
			pro.executeOnExecutor(ProcessProduct.THREAD_POOL_EXECUTOR, "selectsingledistict.php?proid="+proid);
		}
	
		
		websiteLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent callweb=new Intent(Intent.ACTION_VIEW);
				callweb.setData(Uri.parse("http://company-site.example/"));
				startActivity(callweb);
				
			}
		});
		
		
		textViewt2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call directly, without the dialer's confirmation step,
				// and needs the CALL_PHONE permission.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100123"));
				startActivity(callIntent);
			}
		});
		
		btnsend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				na=edname.getText().toString();
				nacompany=edcompany.getText().toString();
				con=edcontact.getText().toString();
				email=edemail.getText().toString();
				comm=edcomment.getText().toString();
				web=edwebsite.getText().toString();
				add=edaddress.getText().toString();
				
				
				// The checks run in order and stop at the first short field, so only one error is
				// shown at a time. The minimum lengths are: name 2, company 2, contact 10, email
				// 4, website 5, address 10, comment 2. For example, a 5-character contact flags
				// the contact field even if the email is also empty.
				if(na == null || na == "" || na.length() < 2)
				{
					edname.setError("Please Enter  Name");
				}
				
				else if(nacompany == null || nacompany == "" || nacompany.length() < 2)
				{
					edcompany.setError("Please Enter Company Name");
				}
				
				else if(con == null || con == "" || con.length() < 10)
				{
					edcontact.setError("Please Enter Contact");
				}
				
				else if(email == null || email == "" || email.length() < 4)
				{
					edemail.setError("Please Enter Email");
				}
				
				else if(web == null || web == "" || web.length() < 5)
				{
					edwebsite.setError("Please Enter Website");
				}
				
				else if(add == null || add == "" || add.length() < 10)
				{
					edaddress.setError("Please Enter Address");
				}
				
				else if(comm == null || comm == "" || comm.length() < 2)
				{
					edcomment.setError("Please Enter Comment");
				}
				else
				{
					// A fresh task is created on every click because an AsyncTask instance can be
					// executed only once.
					ProcessInquiry pro=new ProcessInquiry();
					pro.execute("insertfeedback.php");
				}
				
			}
		});
	
		return v;
	}
	
	
	private class ProcessInquiry extends AsyncTask<String, Void, Boolean>
	{

		/**
		 * The dialog is built when the task object is constructed, so the fragment must be
		 * attached to an activity at that moment.
		 */
		ProgressDialog dialog = new ProgressDialog(getActivity());
		
		@Override
		protected void onPreExecute() {
			
			dialog.setMessage("Please Wait Feedback send..");
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) 
		{
			// Status is true only when the server answers that the feedback was stored.
			boolean Status=true;
			// With no URL argument nothing is sent, and Status keeps its initial true.
			if(params.length!=0)
			{
				String Url=params[0];
				try {
					jsonHelper=new JsonHelper();
					ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
					pairs.add(new BasicNameValuePair("name",na));
					pairs.add(new BasicNameValuePair("company_name",nacompany));
					pairs.add(new BasicNameValuePair("contactno",con));
					pairs.add(new BasicNameValuePair("email",email));
					pairs.add(new BasicNameValuePair("website",web));
					pairs.add(new BasicNameValuePair("address",add));
					pairs.add(new BasicNameValuePair("comment",comm));
					// productName holds the display name of the spinner item, not its id, and is
					// null if no item has been selected yet; with no product id it stays on the
					// "Select Product" label until the user changes it.
					pairs.add(new BasicNameValuePair("product",productName));

					// optInt returns 0 when "sucess" is missing or not numeric, so such a reply
					// counts as failure; any exception thrown during the call also lands in the
					// catch block and sets false.
					Status = jsonHelper.MakeJsonCall(Url, JsonHelper.POST,pairs).optInt("sucess") == 1;
					
					Log.e("Url", Url);
				} 
				catch (Exception e) 
				{
					Status=false;
				}
			}
			return Status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The task can finish after the fragment has left its activity; in that case no views
			// or toasts are touched.
			if (getActivity() == null) return;
			if(result)
			{
				Toast.makeText(getActivity(), "Feedback Send Sucessfully", 1000).show();
			    
				// FragmentMaster parses "frgNo" as an integer, and "0" makes it show the home
				// page.
				Intent i=new Intent(getActivity(), FragmentMaster.class);
				i.putExtra("frgNo", "0");
				startActivity(i);
			
				edname.setText("");
				edcompany.setText("");
				edcomment.setText("");
				edcontact.setText("");
				edwebsite.setText("");
				edaddress.setText("");
				edemail.setText("");
			
			}
			else
			{
				Toast.makeText(getActivity(), "Feedback not sent. Please try again", Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
			
		}
		
	}
	
	private class ProcessProduct extends AsyncTask<String, Void, Boolean>
	{
		@Override
		protected void onPreExecute() {
		}


		@Override
		protected Boolean doInBackground(String... params) 
		{
			boolean Status=true;
			if(params.length!=0)
			{
				String PhpUrl=params[0];
				jsonHelper=new JsonHelper();
				
				obj=jsonHelper.MakeJsonCall(PhpUrl,JsonHelper.POST);
				try
				{
					// The list is rebuilt on every run. The "-1" placeholder is added only in list
					// mode, so there spinner position 0 is "Select Product" and real products
					// start at 1.
					llist = new ArrayList<ProductModel>();
					
					
				JSONArray JArr = obj.getJSONArray("record");
				if(proid==0)
				{
					llist.add(new ProductModel("-1", "Select Product"));
				}	
				
				
				for(int i=0;i<JArr.length();i++)
				{
					JSONObject dObj = JArr.getJSONObject(i);
					
					// A record missing either key throws JSONException, which ends the loop; the
					// items added before it stay in the list.
					llist.add( new ProductModel(dObj.getString("sub_id"),dObj.getString("sub_name")));
					
				}
				
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			return Status;
		}

		@Override
		protected void onPostExecute(Boolean result) 
		{
			if (getActivity() == null) return;
			// The adapter is built from llist itself, which the selection listener below depends
			// on.
			madap =new ProductAdapter(getActivity(), llist);
			product.setAdapter(madap);
			
			product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
			   	public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
					// Position indexes llist directly, which holds because the adapter was
					// built from that same list.
					productName = llist.get(position).getSubname();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}


			});
		

		}

	}
	
}
