/*
 * Lists downloadable PDFs in a grid. The Process task shows a progress dialog and posts
 * "selectpdf.php" through JsonHelper in the background. It turns each "record" entry into a
 * PdfModel made of its pdf_id and pdffile. On the UI thread it then attaches a PdfAdapter over
 * that list and closes the dialog. Two text views start a phone call or open the website.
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
import quarinix.tech.MenuAdapter.PdfAdapter;
import quarinix.tech.MenuModel.PdfModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pdf extends Fragment {
	TextView b2;
	TextView t1;
	
	
	ArrayList<PdfModel> llist;
	JsonHelper Jobj;
	JSONObject obj = null;
	String Id, s_id, AdvocateId;
	Button close, btnhome, btnlogin, btnback;
	GridView l1;
	PdfAdapter madap;

	public Pdf() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pdf, null);
		l1 = (GridView) v.findViewById(R.id.ListView1);
		b2=(TextView) v.findViewById(R.id.textView2);
		t1=(TextView) v.findViewById(R.id.textView1);
		Process pro = new Process();
		// Plain execute() uses AsyncTask's serial executor, so this waits behind any other task
		// already queued.
		pro.execute("selectpdf.php");

		
		
		b2.setOnClickListener(new View.OnClickListener() {
	    	   @Override
				public void onClick(View view) {
					    Intent callIntent = new Intent(Intent.ACTION_CALL);
						    callIntent.setData(Uri.parse("tel:5550100000"));
						    startActivity(callIntent);
			}
		});
		    t1.setOnClickListener(new View.OnClickListener() {
		    	   @Override
					public void onClick(View view) {
					    Intent callweb = new Intent(Intent.ACTION_VIEW);
						    callweb.setData(Uri.parse("http://www.company.example/"));
						    startActivity(callweb);
				}
			});
		  
		return v;
	}

	private class Process extends AsyncTask<String, Void, Boolean> {

		/**
		 * Built when Process is constructed in onCreateView, while the fragment is attached and
		 * getActivity is non-null.
		 */
		ProgressDialog dialog = new ProgressDialog(getActivity());

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Loading Please wait...");
			dialog.setIndeterminate(false);
			dialog.setCancelable(true);
			dialog.show();

		}

		@Override
		protected Boolean doInBackground(String... Url) {

			if (Url.length != 0) {

				String Url1 = Url[0];
				Jobj = new JsonHelper();
				obj = Jobj.MakeJsonCall(Url1, JsonHelper.POST);

				try {

					llist = new ArrayList<PdfModel>();

					// A response with no "record" array throws JSONException, which is caught
					// below, leaving llist empty.
					JSONArray JArr = obj.getJSONArray("record");
					for (int i = 0; i < JArr.length(); i++) {
						JSONObject dObj = JArr.getJSONObject(i);

						// Each record gives an id and file name pair, kept in server order.
						PdfModel m2 = new PdfModel(dObj.getString("pdf_id"),
								dObj.getString("pdffile"));

						llist.add(m2);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Returns true in every case; onPostExecute ignores the value.
			return true;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Skips all UI work when the fragment has been detached during the download.
			if (getActivity() == null) return;

			madap = new PdfAdapter(getActivity(), llist);
			l1.setAdapter(madap);
			// The dialog closes only after the adapter is set, so the grid is already filled when
			// it disappears.
			dialog.dismiss();
		}
	}



}
