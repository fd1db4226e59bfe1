/*
 * Looks up a user by the mobile number typed on a full-screen form. When the server returns a
 * matching record, it stores that record in the "PulleySession" shared preferences and opens
 * FragmentMaster on fragment "0". The button handler only checks the field's length and then
 * starts myProcess. The task posts the number and parses the reply on a worker thread, then hands
 * a Boolean to onPostExecute, which shows a toast, navigates on success and closes the progress
 * dialog.
 */
package quarinix.tech.pulleycoupling;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.JsonHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register extends Activity {
	
	EditText edmobile;
	Button login;
	TextView forgot;
	String  msg,na,email,con,cn,c_name;
	String Id,u_name,u_email,u_contact,u_message; 
	JsonHelper Jobj;
	JSONObject obj = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or Android throws, so the window
		// setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);     
	    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN ,  
	                         LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		edmobile=(EditText)findViewById(R.id.Mobile);
		login=(Button)findViewById(R.id.button1);
		login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The text is copied into the con field here, but the background task reads the
				// EditText again rather than using con.
				con=edmobile.getText().toString();
				// Input shorter than two characters, including an empty field, fails the length
				// test. It gets an error on the field and no request is sent.
				if( con==null || con ==""|| con.length()<2)
				{
					edmobile.setError("Please Enter Company Name");
				}	
				else
				{
				    // A new task is created on each click because an AsyncTask instance can be
				    // executed only once.
				    new myProcess().execute("selectlogin.php");
				}
			}

		});
	}

	private class myProcess extends AsyncTask<String,Void,Boolean>
    {
		/**
		 * The dialog is built with the activity as its context when the task is constructed, which
		 * happens on the UI thread at click time.
		 */
		ProgressDialog dialog = new ProgressDialog(Register.this);
		   @Override
	        protected void onPreExecute()
		   {
			   dialog.setMessage("Please wait....Login");
			   // The dialog cannot be dismissed by the user, so it stays up until onPostExecute
			   // dismisses it.
			   dialog.setCancelable(false);
			   dialog.show();
		   }
		   
			 
		@Override
		protected Boolean doInBackground(String... Url) {
			// b stays false unless the success branch is reached. An empty argument list or any
			// JSONException therefore reports failure.
			Boolean b=false;
			
			if(Url.length !=0)
			{
				String Url1=Url[0];
				Jobj =new JsonHelper();
				ArrayList<NameValuePair> Params = new ArrayList<NameValuePair>();
				Params.add(new BasicNameValuePair("u_contact",edmobile.getText().toString()));
				Log.e("Data is : ",""+edmobile.getText().toString());
				obj =Jobj.MakeJsonCall(Url1, JsonHelper.POST, Params);
				// This sends the same POST a second time and logs that response, while obj keeps
				// the first response.
				Log.e("Json Record", "Record is : "+ Jobj.MakeJsonCall(Url1, JsonHelper.POST, Params));
				try {
					// The key is read as "sucess", exactly as written. If the key is missing,
					// getInt throws a JSONException, which is caught below and leaves b false.
					int sucess =obj.getInt("sucess");
					
					if (sucess ==1)
					{
						JSONArray JArr =obj.getJSONArray("record");
						// Only the first element of "record" is stored, even if the server returns
						// several.
						JSONObject daObj = JArr.getJSONObject(0);
						SharedPreferences sharePre=getApplicationContext().getSharedPreferences("PulleySession",MODE_PRIVATE);
						Editor editor=sharePre.edit();
						editor.putString("UId",daObj.getString("u_id"));
						editor.putString("c_name",daObj.getString("c_name"));
						editor.putString("u_name",daObj.getString("u_name"));
						editor.putString("u_email",daObj.getString("u_email"));
						editor.putString("u_contact",daObj.getString("u_contact"));
						editor.putString("u_message",daObj.getString("u_message"));
						
						// commit writes synchronously, which is acceptable here because this runs
						// off the UI thread. UserLogin later reads these keys, with "NA" as the
						// default.
						editor.commit();
						b=true;
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return b;
		}
		 @Override
		   protected void onPostExecute(Boolean result)
		   {
			 if(result==true)
			 {
		     	Toast.makeText(getApplicationContext(), "Login Success ", Toast.LENGTH_SHORT).show();
		     	Intent i =new Intent(getApplicationContext(),FragmentMaster.class);
		     	i.putExtra("frgNo", "0");
		     	startActivity(i);
		     	
		     	// The field is cleared after FragmentMaster is started, so returning to this
		     	// screen shows an empty input.
		     	edmobile.setText("");
			 }
			 else
			 {
				 Toast.makeText(getApplicationContext(), "User Login detail not found. Mobile No may Wrong..", Toast.LENGTH_SHORT).show();
			     
			 } 
			 // The dialog is dismissed on both the success and failure paths.
			 dialog.dismiss();  
		   }
  }
}
