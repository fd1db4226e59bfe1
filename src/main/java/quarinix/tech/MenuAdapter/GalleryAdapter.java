/*
 * List adapter for gallery entries. Each row shows the entry's name, rendered from HTML, and its
 * bitmap. The logometro drawable stands in when no bitmap is loaded yet. Rows are recycled through
 * convertView, and the position serves as the item id.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuModel.GalleryModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class GalleryAdapter extends BaseAdapter {
	Context cont;
	ArrayList<GalleryModel> llist;
	LayoutInflater inflater;
	GalleryAdapter madap;
	JsonHelper Jobj;
	JSONObject obj = null;
	int position = 0;
	String Id;

	public GalleryAdapter(Context c, ArrayList<GalleryModel> Mi) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			// The gallerylist layout is inflated only when no recycled view is offered.
			convertView = ((LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.gallerylist, null);
		}

		TextView category = (TextView) convertView
				.findViewById(R.id.button1);
		ImageView image = (ImageView) convertView
				.findViewById(R.id.imageView1);

		// Html.fromHtml turns markup in the gallery name into styled text.
		category.setText(Html.fromHtml(llist.get(position)
				.getGalleryName()));
		// Both branches set the image so a recycled row never shows another entry's picture.
		if (llist.get(position).getImagesrc() != null) {
			image.setImageBitmap(llist.get(position).getImagesrc());
		} else {
			image.setImageResource(R.drawable.logometro);
		}
		

		return convertView;
	}

}
