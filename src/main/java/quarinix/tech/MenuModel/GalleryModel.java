/*
 * Holds a gallery item's id, name and image URL, and downloads that image off the main thread for
 * a GalleryAdapter. LoadImage saves the adapter and starts an ImageLoader. That loader fetches
 * through getBitmapUrl, then on the main thread sets ImgSrc and calls notifyDataSetChanged so the
 * adapter redraws with the picture.
 */
package quarinix.tech.MenuModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import quarinix.tech.MenuAdapter.GalleryAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GalleryModel {
	String GalleryId;
	String GalleryName;
	String Image;
	Bitmap ImgSrc;
	GalleryAdapter adapter;
	public GalleryModel() {

	}

	public GalleryModel(String galleryid, String galleryname,String image) {
		GalleryId=galleryid;
		GalleryName = galleryname;
		Image=image;

	}

	/**
	 * This form leaves GalleryId null.
	 */
	public GalleryModel(String galleryname,String image) {
		GalleryName = galleryname;
		Image=image;

	}

	public void setGalleryId(String galleryid) {
		GalleryId = galleryid;
	}

	public String getGalleryId() {
		return GalleryId;
	}

	public void setGalleryName(String galleryname) {
		GalleryName = galleryname;
	}

	public String getGalleryName() {
		return GalleryName;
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

	public void setAdapter(GalleryAdapter adf) {
		adapter = adf;
	}

	public GalleryAdapter getAdapter() {
		return adapter;
	}
	/**
	 * A new adapter overwrites the stored one, and each call with a non-empty URL starts another
	 * download.
	 */
	public void LoadImage(GalleryAdapter adap) {
		adapter = adap;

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
			// Any failure, from a bad URL to a ClassCastException for a non-HTTP scheme, returns
			// null.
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

			// Only a non-null bitmap is stored and announced; on failure ImgSrc keeps its previous
			// value, which starts as null.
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
