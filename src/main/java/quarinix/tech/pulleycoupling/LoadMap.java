/*
 * Shows a map page inside a WebView with JavaScript and zoom controls on, plus call and website
 * links. A progress dialog is opened before loading starts. The WebViewClient shows that dialog
 * again when a page starts loading, dismisses it when the page finishes, and toasts the error text
 * if loading fails.
 */
package quarinix.tech.pulleycoupling;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class LoadMap extends Fragment {
	WebView Wvpage;
	TextView b2;
	TextView t1;
	Button close,home;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Passing the container with false resolves layout params against it without attaching;
		// the fragment manager adds the view itself.
		View v = inflater.inflate(R.layout.loadmap, container, false);
		Wvpage = (WebView) v.findViewById(R.id.webView1);
		b2=(TextView) v.findViewById(R.id.textView2);
		t1=(TextView) v.findViewById(R.id.textView1);
		
		// The dialog is indeterminate and shown at once. Because it is cancelable, back can
		// dismiss it before the page finishes.
		final ProgressDialog progDailog = ProgressDialog.show(getActivity(),
                "Sample Works", "Please Wait Loading ...", true);
		progDailog.setCancelable(true);
		
		String currentURL="https://www.google.com/maps/place/Sample+Works/@12.345678,67.890123,17z?hl=en-US";
		WebSettings settings = Wvpage.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		
		// To show zoomControls
		settings.setDisplayZoomControls(true);

		// To zoom in and out
		settings.setBuiltInZoomControls(true);

		// Setting any WebViewClient keeps link clicks inside this WebView instead of opening an
		// external browser.
		Wvpage.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Runs on every navigation, redirects included, so the dialog can come back after
				// the first load.
				progDailog.show();
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				progDailog.dismiss();
			}

		});
		
		Wvpage.loadUrl(currentURL);
		
		   b2.setOnClickListener(new View.OnClickListener() {
			   
	    	   	   @Override
				public void onClick(View view) {
						// ACTION_CALL places the call straight away and needs the CALL_PHONE
						// permission.
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						    callIntent.setData(Uri.parse("tel:5550100000"));
						    startActivity(callIntent);
			}
		});
		    t1.setOnClickListener(new View.OnClickListener() {
				

		    	   @Override
					public void onClick(View view) {
					    // The website opens in an external browser rather than in the WebView
					    // above.
					    Intent callweb = new Intent(Intent.ACTION_VIEW);
						    callweb.setData(Uri.parse("http://www.company.example/"));
						    startActivity(callweb);
				}
			});
		  
		return v;
	}

}
