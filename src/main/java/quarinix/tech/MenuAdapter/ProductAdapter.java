/*
 * Adapts a list of product models to spinner rows. Each row reuses or inflates the dislayout
 * layout and shows the model's subname in textView1.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quarinix.tech.MenuModel.ProductModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

/**
 * Product names for the enquiry form's spinner, one row each.
 */
public class ProductAdapter extends BaseAdapter {
	Context cont;
	/**
	 * The caller's list itself, so getCount and getView see entries the caller adds to it later.
	 */
	ArrayList<ProductModel> llist;

	public ProductAdapter(Context c, ArrayList<ProductModel> Mi) {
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
		// The position doubles as the id, so ids only hold while the list keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated; a recycled row has its text overwritten below.
		if (convertView == null) {

			convertView = ((LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.dislayout, null);
		}

		TextView name = (TextView) convertView.findViewById(R.id.textView1);
		name.setText(llist.get(position).getSubname());

		return convertView;
	}

}
