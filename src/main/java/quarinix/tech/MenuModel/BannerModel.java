/*
 * Holds a banner's id, title and image URL, and fetches the image in the background so a
 * BannerAdapter can redraw once it arrives. LoadImage records the adapter and starts an
 * ImageLoader. The loader's background step calls getBitmapUrl, and its main-thread completion
 * stores the bitmap in ImgSrc and calls notifyDataSetChanged. Until that succeeds, getImagesrc
 * returns null.
 */
package quarinix.tech.MenuModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import quarinix.tech.MenuAdapter.BannerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BannerModel {
	String Id;
	String CatTitle;
	String Image;
	Bitmap ImgSrc;
	BannerAdapter adapter;

	public BannerModel(String id, String title, String image) {

		CatTitle = title;
		Image = image;
		Id = id;
	}

	public BannerModel(String title, String image) {

		CatTitle = title;
		Image = image;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getId() {
		return Id;
	}

	public void setCatTitle(String title) {
		CatTitle = title;
	}

	public String getCatTitle() {
		return CatTitle;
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

	public void setAdapter(BannerAdapter adf) {
		adapter = adf;
	}

	public BannerAdapter getAdapter() {
		return adapter;
	}

	public void LoadImage(BannerAdapter adap) {
		adapter = adap;

		// A null or empty URL starts no task, so ImgSrc keeps whatever value it had.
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
		} catch (IOException e) {
			return null;
		} finally {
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

			// A failed load leaves any earlier bitmap in place and skips the adapter notification.
			if (res != null) {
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
