package quarinix.tech.MenuModel;

/**
 * Pairs a title string with an int icon value behind plain getters and setters; nothing else is
 * derived from them.
 */
public class DashboardModel {

	private String Title;
	private int Icon;

	public DashboardModel(String title, int icon) {
		Title = title;
		Icon = icon;
	}

	public void settitle(String title) {
		Title = title;
	}

	public String gettitle() {
		return Title;
	}

	public void seticon(int icon) {
		Icon = icon;
	}

	public int geticon() {
		return Icon;
	}

}
