/*
 * Binds each service model to a servicelist row, showing its HTML-formatted name and either the
 * model's downloaded bitmap or a fallback drawable.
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
import quarinix.tech.MenuModel.ServiceModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiceAdapter extends BaseAdapter {
	Context cont;
	LayoutInflater inflater;
	ArrayList<ServiceModel> llist;
	JSONObject obj = null;
	JsonHelper Jobj;
	ServiceAdapter madap;
	String Id;
	int position=0;
	
	public ServiceAdapter(Context c, ArrayList<ServiceModel> Mi) {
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
		// The id is just the list index, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so the layout params declared on the row's root element
			// are not applied.
			convertView = inflater.inflate(R.layout.servicelist, null);
		}
		TextView category = (TextView) convertView
				.findViewById(R.id.button1);
		ImageView i1=(ImageView) convertView.findViewById(R.id.imageView1);
		// Html.fromHtml renders tags and entities in the name, so "A &amp; B" shows as "A & B".
		category.setText(Html.fromHtml(llist.get(position).getServiceName()));
		
		// The fallback is set explicitly because a recycled row would otherwise keep the previous
		// item's bitmap.
		if(llist.get(position).getImagesrc()!=null){
			i1.setImageBitmap(llist.get(position).getImagesrc());
		}
		else
		{
			 i1.setImageResource(R.drawable.logometro);
		}

		return convertView;
	}

}
