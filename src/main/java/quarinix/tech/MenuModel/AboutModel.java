/*
 * Holds an about-section entry, an id and its content text; the one-argument constructor leaves
 * the id null.
 */
package quarinix.tech.MenuModel;

public class AboutModel {
	String AboutId;
	String Content;

	public AboutModel() {

	}

	public AboutModel(String ID, String content) {

		AboutId = ID;
		Content = content;

	}

	public AboutModel(String content) {

		Content = content;
	}

	public void setAboutId(String ID) {
		AboutId = ID;
	}

	public String getAboutId() {
		return AboutId;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getContent() {
		return Content;
	}

}
