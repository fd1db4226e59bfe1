/*
 * Lists document names as rows and, when a row is tapped, downloads that document into a folder on
 * external storage and opens it with an app that handles its type. getView binds each name into a
 * row and attaches a click listener that calls showDownload and records the name in place.
 * showDownload builds the remote URL and starts a DownloadFile task. That task's background step
 * writes the file through FileDownloader, and its main-thread completion calls showPdf with place.
 * showPdf rebuilds the same local path, picks a MIME type from the name and fires a view intent.
 */
package quarinix.tech.MenuAdapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.FileDownloader;
import quarinix.tech.MenuModel.PdfModel;
import quarinix.tech.pulleycoupling.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PdfAdapter extends BaseAdapter {
	Context cont;
	ArrayList<PdfModel> llist;
	/**
	 * getView reassigns this on every call, so it holds the holder of the most recently bound row
	 * rather than any particular one.
	 */
	UserHolder holder=null;
	PdfAdapter madap;
	String Id;
	int position=0;
	/**
	 * Reassigned on every getView call, so when a click fires it refers to the hidden view of the
	 * most recently bound row.
	 */
	TextView txthid;
	/**
	 * Name of the last tapped document: the click handler sets it, and DownloadFile.onPostExecute
	 * reads it to choose the file that showPdf opens.
	 */
	String place;

	public PdfAdapter(Context c, ArrayList<PdfModel> Mi) {
		cont = c;
		llist = Mi;

	}

	@Override
	public int getCount() {
		return llist.size();
	}

	@Override
	public Object getItem(int position) {

		return llist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		View v = convertView;
		// A row is inflated only when there is no view to recycle; the holder kept in the tag
		// saves the findViewById lookup for recycled rows.
		if (convertView == null) {

			// Passing parent with attachToRoot false lets the row's layout params resolve against
			// the list without adding the row, since the list adds it itself.
			v = LayoutInflater.from(cont).inflate(R.layout.pdflist,
					parent, false);
			holder = new UserHolder(v);
			v.setTag(holder);
			
			
		} else {
			holder = (UserHolder) v.getTag();
		}	
		this.position=position;
		txthid=(TextView)v.findViewById(R.id.txthid);
		holder.pdf.setText(Html.fromHtml(llist.get(position).getPdfName()));
		holder.pdfpath=llist.get(position).getPdfName();
		// The listener is replaced on every bind and captures the final position parameter, not
		// the field, so a recycled row acts on the item it currently shows.
		v.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {

				// showDownload only starts the task, and place is set below. That is still in time
				// because onPostExecute runs later on this same main thread, after the handler
				// returns.
				showDownload(llist.get(position).getPdfName());
				Log.e("hiddemn id",llist.get(position).getPdfName());
				txthid.setText(llist.get(position).getPdfName());
				place=txthid.getText().toString();
				Log.e("txtdata",place);
			}
		});
		
		return v;
	}

	/**
	 * Caches the row's name view so recycled rows skip findViewById; getView also copies the raw
	 * name into pdfpath.
	 */
	static class UserHolder {
		int id;
		String pdfpath;
		TextView pdf;
	

		public UserHolder(View v) {
			pdf=(TextView)v.findViewById(R.id.textView1);
			
		}
	}
	/**
	 * Takes two arguments, the URL and then the local file name. An AsyncTask instance can execute
	 * only once, so showDownload creates a new one for each tap.
	 */
	private class DownloadFile extends AsyncTask<String, Void, Boolean> {

		/**
		 * Created along with the task on the main thread; it blocks the UI as non-cancelable until
		 * onPostExecute dismisses it.
		 */
		ProgressDialog	dialog = new ProgressDialog(cont);
		@Override
		protected void onPreExecute()
		{
			dialog.setMessage("Downloading Broucher. Please wait..");
			dialog.setCancelable(false);
			dialog.show();
			
		}
		
		@Override
		protected Boolean doInBackground(String... strings) {
			String fileUrl = strings[0];   // -> remote file URL
			String fileName = strings[1];  // -> test.pdf
			String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
			File folder = new File(extStorageDirectory, "MultipleBroucher");
			folder.mkdirs();
			File pdfFile = new File(folder, fileName);
			// Rejects names that resolve outside the folder; for example "../a.pdf" canonicalizes
			// to the storage root, so FALSE is returned without downloading.
			if (!isInsideFolder(folder, pdfFile)) {
				return Boolean.FALSE;
			}
			
			FileDownloader fclass=new FileDownloader();
			fclass.downloadFilePDF(fileUrl, pdfFile);
					
			// Null is the success signal here: onPostExecute treats any non-null result, including
			// the FALSEs above and here for a failed download, as an error.
			return pdfFile.exists() ? null : Boolean.FALSE;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			dialog.dismiss();
			// Only a null result reaches showPdf; a rejected path or a failed download shows
			// "Download error: false".
			if(result!=null){
				Toast.makeText(cont,"Download error: "+result, Toast.LENGTH_LONG).show();
			}else{
			Toast.makeText(cont,"File downloaded", Toast.LENGTH_SHORT).show();
			showPdf(place);
			Log.e("pdf name is:","pdf data ::::::  "+place);
			}
		}
	}
	public void showPdf(String pathstr)
	{
		// Rebuilds, from the name alone, the same path that DownloadFile wrote to.
		File file = new File(Environment.getExternalStorageDirectory()+"/MultipleBroucher/"+pathstr); 
		Uri  path = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The checks run top to bottom and the first substring match wins. So "a.docx" matches
		// ".doc", "b.pptx" matches ".ppt", and "x.pdf.txt" is treated as PDF.
		if (pathstr.contains(".doc") || path.toString().contains(".docx")) {
			// Word document
			intent.setDataAndType(path, "application/msword");
		} else if (pathstr.contains(".pdf")) {
			// PDF file
			intent.setDataAndType(path, "application/pdf");
		} else if (pathstr.contains(".ppt") || pathstr.contains(".pptx")) {
			// Powerpoint file
			intent.setDataAndType(path, "application/vnd.ms-powerpoint");
		} else if (pathstr.contains(".xls") || pathstr.contains(".xlsx")) {
			// Excel file
			intent.setDataAndType(path, "application/vnd.ms-excel");
		} else if (pathstr.contains(".wav") || pathstr.contains(".mp3")) {
			// WAV or MP3 audio file
			intent.setDataAndType(path, "audio/x-wav");
		} else if (pathstr.contains(".gif")) {
			// GIF file
			intent.setDataAndType(path, "image/gif");
		} else if (pathstr.contains(".jpg") || pathstr.contains(".jpeg") || pathstr.contains(".png")) {
			// JPG, JPEG or PNG image
			intent.setDataAndType(path, "image/jpeg");
		} else if (pathstr.contains(".txt")) {
			// Text file
			intent.setDataAndType(path, "text/plain");
		} else if (pathstr.contains(".3gp") || pathstr.contains(".mpg") || pathstr.contains(".mpeg") || pathstr.contains(".mpe") || pathstr.contains(".mp4") || pathstr.contains(".avi")) {
			// Video files
			intent.setDataAndType(path, "video/*");
		} else {
			intent.setDataAndType(path, "*/*");
		}
		// Starting an activity from a context that is not an Activity requires a new task, and
		// cont is not guaranteed to be one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			cont.startActivity(intent);  
		}
		catch (ActivityNotFoundException e) 
		{
			Toast.makeText(cont, "No Application available to view PDF",  
					Toast.LENGTH_SHORT).show();                
		}
	}
	/**
	 * Compares canonical paths so that "..", "." and symlinks are resolved first. The trailing
	 * separator keeps a sibling such as "MultipleBroucherX/a.pdf" from passing the prefix test,
	 * and an IOException while resolving counts as outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	public void showDownload(String pathstr)
	{
		// Uri.encode percent-escapes the name so it fits in one path segment, e.g. "my file.pdf"
		// becomes "my%20file.pdf". The unencoded name is passed on as the local file name.
		String url="http://brochures.example/pulley/cms/multiplepdf/"+Uri.encode(pathstr);
		new DownloadFile().execute(url,pathstr);
		Log.e("url is:",url);
	}



}
