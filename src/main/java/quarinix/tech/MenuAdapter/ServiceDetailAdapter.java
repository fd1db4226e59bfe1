/*
 * Fills servicedetaillist rows from detail models: the HTML-formatted detail name goes into the
 * text view, and the image view shows the model's bitmap once loaded or a fallback drawable until
 * then.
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
import quarinix.tech.MenuModel.ServiceDetailModel;
import quarinix.tech.pulleycoupling.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiceDetailAdapter extends BaseAdapter {
	Context cont;
	ArrayList<ServiceDetailModel> llist;
	JSONObject obj = null;
	JsonHelper Jobj;
	ServiceDetailAdapter madap;
	String Id;
	int position=0;

	public ServiceDetailAdapter(Context c, ArrayList<ServiceDetailModel> Mi) {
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
		// Returns the position as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) cont
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With no parent passed, the row root's layout attributes are ignored and the list
			// supplies default layout params.
			convertView = inflater.inflate(R.layout.servicedetaillist, null);
		}
		TextView category = (TextView) convertView
				.findViewById(R.id.textView1);
		ImageView i1=(ImageView) convertView.findViewById(R.id.imageView1);
		category.setText(Html.fromHtml(llist.get(position).getServiceDetailName()));
		
		
		// Both branches assign the image so a recycled convertView never shows a bitmap left over
		// from the row it displayed before.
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
