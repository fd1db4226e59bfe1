/*
 * Grid adapter for the dashboard. It shows each NewDashboardModel as a title and an icon, and
 * turns a tap into fragment navigation. The click handler maps positions 0 to 4 to About, Service,
 * LoadMap, Feedback and LoadMap. It replaces the content of the fragmentmastermenuid container and
 * adds the change to the back stack. The context given to the constructor must be a
 * FragmentActivity, because the handler casts it to reach the support fragment manager.
 */
package quarinix.tech.MenuAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuModel.NewDashboardModel;
import quarinix.tech.pulleycoupling.About;
import quarinix.tech.pulleycoupling.Feedback;
import quarinix.tech.pulleycoupling.LoadMap;
import quarinix.tech.pulleycoupling.R;
import quarinix.tech.pulleycoupling.Service;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewDashboardAdapter extends BaseAdapter {

	Context context;

	ArrayList<NewDashboardModel> menuitemslist;
	JSONObject obj = null;
	int position = 0;
	String advocate_id;
	TextView badge;
	Fragment frag;
	JsonHelper Jobj;
	String Id;

	public NewDashboardAdapter(Context applicationContext,
			ArrayList<NewDashboardModel> arraylist) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The field keeps only the position bound most recently. The click handler uses the final
		// parameter instead.
		this.position = position;
		if (convertView == null) {

			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.categorygrid, null);

		}

		TextView title = (TextView) convertView.findViewById(R.id.txtTitle);

		ImageView image = (ImageView) convertView.findViewById(R.id.imageView1);

		title.setText(menuitemslist.get(position).gettitle());

		image.setImageResource(menuitemslist.get(position).geticon());

	
		// A new listener is set on each bind, replacing the old one on a recycled cell, so the
		// captured position matches the cell shown.
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				frag = null;
				// Picks a fragment by grid position. Positions 2 and 4 both open LoadMap with a
				// "Contact" toast. Any position from 5 up leaves frag null, so nothing happens.
				switch (position) {

				case 0:
					Toast.makeText(context, "About Us", Toast.LENGTH_SHORT).show();
					frag = new About();
					break;

				case 1:
					Toast.makeText(context, "Product", Toast.LENGTH_SHORT).show();
					frag = new Service();
					break;

				case 2:
					
					Toast.makeText(context, "Contact", Toast.LENGTH_SHORT).show();
					frag = new LoadMap();
					break;
					
				case 3:
					
					Toast.makeText(context, "Enquiry", Toast.LENGTH_SHORT).show();
					frag = new Feedback();
					break;
					
				case 4:
					
					Toast.makeText(context, "Contact", Toast.LENGTH_SHORT).show();
					frag = new LoadMap();
					break;

				default:
					break;

				}
				// The transaction runs only when a fragment was chosen. addToBackStack(null) lets
				// the back button return to the dashboard.
				if (frag != null) {

					FragmentManager fragmanager = ((FragmentActivity) context)
							.getSupportFragmentManager();
					fragmanager.beginTransaction()
							.replace(R.id.fragmentmastermenuid, frag)
							.addToBackStack(null).commit();
				}

			}
		});

		

		return convertView;
	}

	
}
