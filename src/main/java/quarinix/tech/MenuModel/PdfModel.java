package quarinix.tech.MenuModel;

/**
 * Holds a document id and name; the no-argument and name-only constructors leave the id null.
 */
public class PdfModel {
	String PdfId;
	String PdfName;

	public PdfModel() {

	}

	public PdfModel(String pdfid, String pdfname) {
		PdfId = pdfid;
		PdfName = pdfname;

	}

	public PdfModel(String pdfname) {
		PdfName = pdfname;

	}

	public void setPdfId(String pdfid) {
		PdfId = pdfid;
	}

	public String getPdfId() {
		return PdfId;
	}

	public void setPdfName(String pdfname) {
		PdfName = pdfname;
	}

	public String getPdfName() {
		return PdfName;
	}

}
