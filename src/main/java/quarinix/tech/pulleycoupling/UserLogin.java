/*
 * Collects company, name, email, mobile and message on a full-screen form, validates their lengths
 * in order, and posts them to "insertcustomer.php". When the reply's "sucess" value is 1, it opens
 * Register. onCreate also loads any values Register previously saved in "PulleySession" into
 * fields. The click handler snapshots the inputs into fields that the background Process reads,
 * and Process runs on the thread-pool executor. A separate text view opens Register directly
 * without submitting.
 */
package quarinix.tech.pulleycoupling;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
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
import org.json.JSONObject;

public class UserLogin extends Activity {
	EditText edcompany, edname, edemail, edmobile, edmessage;
	Button login, advocate, register;
	TextView lgbtn,forgot;
	String  msg,na,email,con,cn,c_name;
	String Id,u_name,u_email,u_contact,u_message; 
	JsonHelper Jobj;
	JSONObject obj = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN ,  
                             LayoutParams.FLAG_FULLSCREEN); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlogin);
		
		edcompany=(EditText)findViewById(R.id.companyname);
		edname =(EditText)findViewById(R.id.name);
		edemail =(EditText)findViewById(R.id.email);
		edmobile =(EditText)findViewById(R.id.Mobile);  
		edmessage =(EditText)findViewById(R.id.message);
		login=(Button)findViewById(R.id.button1);
		lgbtn=(TextView)findViewById(R.id.textView1);
		
		
		// Each value falls back to "NA" when Register has never stored a record, for example on
		// first launch.
		SharedPreferences sharePre =getApplicationContext().getSharedPreferences("PulleySession",MODE_PRIVATE);
		Id = sharePre.getString("UId", "NA");
		c_name = sharePre.getString("c_name", "NA");
		u_name = sharePre.getString("u_name", "NA");
		u_email = sharePre.getString("u_email", "NA");
		u_contact = sharePre.getString("u_contact", "NA");
		u_message = sharePre.getString("u_message", "NA");
	
		login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The texts are copied on the UI thread into fields so that doInBackground reads
				// plain strings instead of touching views from the worker thread.
				cn=edcompany.getText().toString();
				na=edname.getText().toString();
				email=edemail.getText().toString();
				con=edmobile.getText().toString();
				msg=edmessage.getText().toString();
				
				// Fields are checked in order and only the first failing one gets an error. The
				// minimum lengths are 2, 2, 2, 10 and 8. For example, valid company, name and
				// email with mobile "98765" (5 characters) marks only the mobile field.
				if( cn==null || cn ==""|| cn.length()<2)
				{
					edcompany.setError("Please Enter Company Name");
				}	
				else if(na==null||na ==""||na.length()<2)
				{
					edname.setError("Please Enter Name");
				}
				else if(email==null|| email==""||email.length()<2)
				{
					edemail.setError("Please Enter Email");
				}
				
				else if(con==null|| con==""||con.length()<10)
				{
					edmobile.setError("Please Enter Mobile");
				}
				
				else if(msg==null|| msg==""|| msg.length()<8)
				{
					edmessage.setError("Please Enter Message");
				}
				else
				{
					Process pro =new Process();
					// THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks instead of
					// queuing it on the default serial executor.
					pro.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"insertcustomer.php");
				}
			}

			
		});
		
		
		lgbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i =new Intent(getApplicationContext(),Register.class);
				startActivity(i);
			}
		});

	}  
	private class Process extends AsyncTask<String, Void, Boolean>
	{
		/**
		 * setCancelable is not called, so the dialog keeps the default and the user can dismiss
		 * it.
		 */
		ProgressDialog dialog = new ProgressDialog(UserLogin.this);
		@Override
        protected void onPreExecute()
		{
			dialog.setMessage("Wait Record Saving..");
			dialog.show(); 
		}
		
		
		@SuppressWarnings("deprecation")
		@Override
		protected Boolean doInBackground(String... Url) 
		{
			// With an empty argument list, b keeps this initial true and onPostExecute reports
			// success.
			Boolean b=true;
			
			if(Url.length !=0)
			{
				
				try
				{
				
					String Url1 =Url[0]; 
				    Jobj =new JsonHelper();
				    ArrayList<NameValuePair>pair = new ArrayList < NameValuePair > ();
				    pair.add(new BasicNameValuePair("c_name", cn));
				    pair.add(new BasicNameValuePair("u_name", na));
				    pair.add(new BasicNameValuePair("u_email", email));
				    pair.add(new BasicNameValuePair("u_contact", con)); 
				    pair.add(new BasicNameValuePair("u_message",msg)); 
				  
				    // optInt returns 0 when "sucess" is missing or not numeric, so only an
				    // explicit 1 counts as success.
				    b = Jobj.MakeJsonCall(Url1,JsonHelper.POST,pair).optInt("sucess") == 1;
					
				}
				catch(Exception e)
				{
					// Any exception, including a failed network call or a null response, turns
					// into a failed registration rather than a crash.
					b = false;
				}

			} 
			return b;
		}
 		  @Override
		   protected void onPostExecute(Boolean result) 
		   {
	 		  // On success Register opens so the mobile number just submitted can be looked up. On
	 		  // failure the form stays filled for another attempt.
	 		  if(result)
			  {
				    Toast.makeText(getApplicationContext(),"Registration  Successfully",Toast.LENGTH_SHORT).show();
				    Intent i =new Intent(getApplicationContext(),Register.class);
			        startActivity(i);
			  }
			  else
			  {
				    Toast.makeText(getApplicationContext(),"Registration failed. Please try again",Toast.LENGTH_SHORT).show();
			  }
 			  // The dialog is closed on both branches after the toast is shown.
 			  dialog.dismiss(); 
		   }
	}
}
