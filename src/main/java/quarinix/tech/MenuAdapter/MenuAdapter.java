/*
 * Adapter for the menu list. Each MenuModel is drawn as a title and a drawable resource in the
 * menuitems layout. Views are recycled through convertView, every bind resets both fields, and the
 * position serves as the item id.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quarinix.tech.MenuModel.MenuModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {

	Context context;

	ArrayList<MenuModel> menuitemslist;

	public MenuAdapter(Context applicationContext,ArrayList<MenuModel> arraylist) {
		this.context = applicationContext;
		this.menuitemslist = arraylist;
	}

	@Override
	public int getCount() {
		return menuitemslist.size();

	}

	@Override
	public Object getItem(int position) {

		return menuitemslist.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflation happens only for a new row. The text and icon below are set on every call.
		if (convertView == null) {

			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.menuitems, null);

		}

		TextView title = (TextView) convertView
				.findViewById(R.id.textmenuitems);

		ImageView image = (ImageView) convertView
				.findViewById(R.id.imagemenuitems);

		title.setText(menuitemslist.get(position).gettitle());

		// geticon returns a drawable resource id, which setImageResource loads.
		image.setImageResource(menuitemslist.get(position).geticon());

		return convertView;
	}
}
