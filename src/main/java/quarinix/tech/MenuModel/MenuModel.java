package quarinix.tech.MenuModel;

/**
 * Stores a title string and an int icon value with plain getters and setters.
 */
public class MenuModel {
	
	String mTitle;
	int mIcon;
	
	public MenuModel(String title, int icon) {
		mTitle = title;
		mIcon = icon;
	}
	
	public void settitle(String title){
		mTitle = title;
	}
	public String gettitle(){
		return mTitle;
	}
	
	public void seticon(int icon){
		mIcon = icon;
	}
	public int geticon(){
		return mIcon;
	}
}
