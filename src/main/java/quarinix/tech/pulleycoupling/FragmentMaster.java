/*
 * Hosts a navigation drawer and one fragment container; every screen change goes through
 * DisplayView, which maps an integer code to a fragment, attaches any arguments, and replaces the
 * container's content. Drawer positions 0 to 5 match the six menu entries built in onCreate. Codes
 * 11, 12, 13 and 40 are reached only through the "frgNo" intent extra, and onCreate first copies
 * the related extras into Dataint and data2. The ActionBarDrawerToggle ties the drawer to the
 * action bar's home button, and is kept in step by onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected.
 */
package quarinix.tech.pulleycoupling;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import quarinix.tech.MenuAdapter.MenuAdapter;
import quarinix.tech.MenuModel.MenuModel;

import java.util.ArrayList;

public class FragmentMaster extends FragmentActivity {

	private DrawerLayout dlayout;
	private ListView list;
	private MenuAdapter madapter;
	private ArrayList<MenuModel> marraylist;
	private ActionBarDrawerToggle mtoggle;
	private CharSequence mtitle,dtitle;
	MenuItem i1;
	/**
	 * These carry ids parsed from the launching intent into the arguments bundle that DisplayView
	 * builds for codes 11, 12 and 13.
	 */
	int Dataint=0;
	int data2=0;
	String Datastr,Id,Datastr1;
	int edit=0;
	
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.fragmentmaster);

		dlayout=(DrawerLayout)findViewById(R.id.drawerlayoutid);
		list=(ListView)findViewById(R.id.listView1);

		mtitle=dtitle=getTitle();
		marraylist=new ArrayList<MenuModel>();
		Dataint = 0;
	    
		//------------------Add Value in Menu----------//
		
	
		String[] Menutitle={"Home","About Us","Products","Facilities","Enquiry","Contact"};
		// The icons are paired with the titles by position through i, so the two arrays must stay
		// the same length and in the same order.
		int[] Menuicon={R.drawable.homerajen,R.drawable.myfeedback,R.drawable.settings,R.drawable.facility,R.drawable.feedbackicon,R.drawable.call};	
		int i=0;
		for(String menuname:Menutitle){
		marraylist.add(new MenuModel(menuname, Menuicon[i]));
		i++;
	      }
		//------------------Add Value in Menu----------//
		madapter=new MenuAdapter(getApplicationContext(), marraylist);
		list.setAdapter(madapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The clicked row's position is passed straight in as the DisplayView code, so the
				// Menutitle order must match cases 0 to 5.
				DisplayView(position);
			}
			});
			
		
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The two string ids are the open and close content descriptions for accessibility, and
		// both use the app name here.
		mtoggle=new ActionBarDrawerToggle(this, dlayout, R.drawable.ic_drawertxt, R.string.app_name, R.string.app_name)
		{   
			@Override
			public void onDrawerClosed(View view) {
				// mtitle and dtitle both start as the activity title, so the bar shows the same
				// title whether the drawer is open or closed.
				getActionBar().setTitle(dtitle);
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mtitle);
				invalidateOptionsMenu();
			}
		};
		dlayout.setDrawerListener(mtoggle);
		
		// When extras are present, "frgNo" must be a numeric string, or parseInt throws. For
		// example, frgNo "13" with proid "7" sets Dataint to 7, and DisplayView(13) then opens
		// Feedback with proid 7.
		if(getIntent().getExtras() != null)
		{
			int FrgNo=Integer.parseInt(getIntent().getStringExtra("frgNo"));
			
			if(FrgNo==11)
			{
				 Dataint=Integer.parseInt(getIntent().getStringExtra("category_id"));
			}
			
			if(FrgNo==12)
			{
				 Dataint=Integer.parseInt(getIntent().getStringExtra("category_id"));
				 data2=Integer.parseInt(getIntent().getStringExtra("sub_id"));

			}
			if(FrgNo==18)
			{
				 Dataint=Integer.parseInt(getIntent().getStringExtra("order"));
				 Datastr=getIntent().getStringExtra("orderno");
				 Datastr1=getIntent().getStringExtra("orderstatus");

			}
			if(FrgNo==19){
				Datastr=getIntent().getStringExtra("orderno");
			}
			
			if(FrgNo==13)
			{
				 Dataint=Integer.parseInt(getIntent().getStringExtra("proid"));
			}
			
			DisplayView(FrgNo);
		}
		else
		 {
				// After a recreation, the FragmentManager restores the previous fragment by
				// itself; skipping this call keeps that fragment from being replaced by the home
				// page.
				if(savedInstanceState == null){
					DisplayView(0);
				   }
			}
	
	}
	
	public void DisplayView(int position){
		Fragment frag=null;
		Bundle bun = new Bundle();
		// A code with no matching case leaves frag null, and the current screen stays as it is.
		switch(position)
		{
		case 0:
			Toast.makeText(getApplicationContext(), "Dashboard", Toast.LENGTH_SHORT).show();
			frag=new HomePage();
			break;
			
		case 1:
			Toast.makeText(getApplicationContext(), "About Us", Toast.LENGTH_SHORT).show();
			frag=new About();
			break;
			
		case 2:
			Toast.makeText(getApplicationContext(), "Product", Toast.LENGTH_SHORT).show();
			frag=new Service();
			break;
			
		case 3:
			Toast.makeText(getApplicationContext(), "Facility", Toast.LENGTH_SHORT).show();
			frag=new Gallery();
			break; 
			
		case 4:
			Toast.makeText(getApplicationContext(), "Enquiry", Toast.LENGTH_SHORT).show();
			frag=new Feedback();
			break;
			
		case 5:
			Toast.makeText(getApplicationContext(), "Contact Us", Toast.LENGTH_SHORT).show();
			frag=new LoadMap();
			break;
			
		case 11:
			frag=new ServiceDetail();
			bun.putInt("catId", Dataint);
			frag.setArguments(bun);
			break;
			
		case 12:
			frag=new Description();
			bun.putInt("catId", Dataint);
			bun.putInt("SubId", data2);
			frag.setArguments(bun);
			break;
			
			
		case 13:
			Toast.makeText(getApplicationContext(), "Enquiry", Toast.LENGTH_SHORT).show();
			frag=new Feedback();
			bun.putInt("proid", Dataint);
			frag.setArguments(bun);
			break;
			
		case 40:
			Toast.makeText(getApplicationContext(), "Broucher List", Toast.LENGTH_SHORT).show();
			frag=new Pdf();
			break;
		}
		
		if(frag!=null)
		{
			FragmentManager fragmanager=getSupportFragmentManager();
			FragmentTransaction tran=fragmanager.beginTransaction();
			// No back-stack entry is added, so each switch replaces the previous screen, and Back
			// leaves the activity instead of returning to it.
			tran.replace(R.id.fragmentmastermenuid, frag).commit();
			list.setSelection(position);
			list.setItemChecked(position, true);
			dlayout.closeDrawer(list);
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);  
		// Called after the state is restored, so the drawer indicator matches whether the drawer
		// is actually open.
		mtoggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mtoggle.onConfigurationChanged(newConfig);
	}
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		
		boolean deliver;
		
		// The toggle consumes taps on the home icon and opens or closes the drawer; other items go
		// to the default handling.
		if (mtoggle.onOptionsItemSelected(item)) {
			deliver=true;
		}
		else{
			deliver=super.onOptionsItemSelected(item);
		}
		
		return deliver;
	}

}
