/*
 * Carries one description entry: an id, a name, content text, a PDF value and an image URL. It
 * also loads the image in the background for a DescriptionAdapter. LoadImage stores the adapter
 * and starts an ImageLoader, whose worker thread calls getBitmapUrl. On the main thread the result
 * goes into ImgSrc and the adapter is told to redraw. getImagesrc returns null until a load
 * succeeds.
 */
package quarinix.tech.MenuModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import quarinix.tech.MenuAdapter.DescriptionAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DescriptionModel {
	String DescriptionId;
	String DescriptionName;
	String Content;
	String PDF;
	String Image;
	Bitmap ImgSrc;
	DescriptionAdapter adapter;
	/**
	 * Leaves every field null; the setters fill them in.
	 */
	public DescriptionModel() {

	}

	public DescriptionModel(String descriptionid, String descriptionname,String content,String pdf,String image) {
		DescriptionId=descriptionid;
		DescriptionName = descriptionname;
		Content=content;
		PDF=pdf;
		Image=image;

	}

	/**
	 * The same as the five-argument form except that DescriptionId stays null.
	 */
	public DescriptionModel(String descriptionname,String content,String pdf,String image) {
		DescriptionName = descriptionname;
		Content=content;
		PDF=pdf;
		Image=image;

	}

	public void setDescriptionId(String descriptionid) {
		DescriptionId = descriptionid;
	}

	public String getDescriptionId() {
		return DescriptionId;
	}

	public void setDescriptionName(String descriptionname) {
		DescriptionName = descriptionname;
	}

	public String getDescriptionName() {
		return DescriptionName;
	}
	
	public void setContent(String content) {
		Content = content;
	}

	public String getContent() {
		return Content;
	}
	public void setPDF(String pdf) {
		PDF = pdf;
	}

	public String getPDF() {
		return PDF;
	}
	
	public void setImage(String image) {
		Image = image;
	}

	public String getImage() {
		return Image;
	}

	public Bitmap getImagesrc() {
		return ImgSrc;
	}

	public void setAdapter(DescriptionAdapter adf) {
		adapter = adf;
	}

	public DescriptionAdapter getAdapter() {
		return adapter;
	}
	/**
	 * Replaces any previously stored adapter, so only the adapter from the latest call is
	 * notified.
	 */
	public void LoadImage(DescriptionAdapter adap) {
		adapter = adap;

		// A null or empty URL starts no download and leaves ImgSrc unchanged.
		if (Image != null && !Image.equals("")) {
			new ImageLoader().execute(Image);
		}

	}

	public static Bitmap getBitmapUrl(String src) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(src);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			Bitmap bmp = BitmapFactory.decodeStream(is);
			return bmp;
		} catch (Exception e) {
			return null;
		} finally {
			// conn stays null if the cast fails, and this check avoids a NullPointerException in
			// that case.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
	private class ImageLoader extends AsyncTask<String, String, Bitmap> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap b = null;

			try {
				b = getBitmapUrl(params[0]);
			} catch (Exception ex) {
				Log.e("Excep", ex.toString());
			}
			return b;
		}

		@Override
		protected void onPostExecute(Bitmap res) {

			if (res != null) {
				// Assigning here rather than in doInBackground keeps the write on the main thread,
				// the same thread that runs notifyDataSetChanged.
				ImgSrc = res;

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				Log.e("Error", "Image not Loading");
			}
		}

	}


}
