/*
 * Adapts a list of banner models to flipper slides. Each slide reuses or inflates the bannergrid
 * layout and shows the model's bitmap in imageView1, or the banner3 drawable while that bitmap is
 * still null.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import quarinix.tech.MenuModel.BannerModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

/**
 * Banner slides for an AdapterViewFlipper: each shows its downloaded bitmap, or a placeholder
 * until the bitmap has loaded.
 */
public class BannerAdapter extends BaseAdapter {
	Context cont;
	/**
	 * The caller's list itself is kept, not a copy, so bitmaps set on its models later are seen on
	 * the next bind.
	 */
	ArrayList<BannerModel> bllist;

	public BannerAdapter(Context c, ArrayList<BannerModel> Mi) {
		cont = c;
		bllist = Mi;

	}

	@Override
	public int getCount() {
		return bllist.size();
	}

	@Override
	public Object getItem(int position) {

		return bllist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids only hold while the list is not reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its inflated layout, so only a null convertView costs an
		// inflation.
		if (convertView == null) {

			convertView = ((LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.bannergrid, null);
		}

		ImageView image = (ImageView) convertView
				.findViewById(R.id.imageView1);

		// Checked on every bind, because a recycled slide may still show the previous model's
		// bitmap.
		if (bllist.get(position).getImagesrc() != null) {
			image.setImageBitmap(bllist.get(position).getImagesrc());
		} else {
			image.setImageResource(R.drawable.banner3);
		}

		return convertView;
	}

}
