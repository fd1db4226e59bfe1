package quarinix.tech.MenuModel;

/**
 * Stores a sub-item id and name; the one-argument constructor sets only the name and leaves SubId
 * null.
 */
public class ProductModel {
	String SubId;
	String Subname;

	public ProductModel(String subid, String subname) {
		SubId = subid;
		Subname = subname;

	}

	public ProductModel(String subname) {
		Subname = subname;

	}

	public void setSubId(String subid) {
		SubId = subid;
	}

	public String getSubId() {
		return SubId;
	}

	public void setSubname(String subname) {
		Subname = subname;
	}

	public String getSubname() {
		return Subname;
	}

}
