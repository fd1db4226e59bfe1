/*
 * Opens each catalogue screen of FragmentMaster by its frgNo and checks what it loads from the web
 * service: about rows with their flippers, the category grid, a category's products, a product's
 * details, the facilities grid, the brochure list and the contact screen. Each click is followed
 * to the intent it starts, whose extras name the next screen's frgNo and the ids that screen
 * needs. Downloaded brochures are compared byte for byte with the files the service serves.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterViewFlipper;

import quarinix.tech.MenuModel.DescriptionModel;
import quarinix.tech.MenuModel.PdfModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends Screens {

	/**
	 * Reads a served file relative to the directory the tests run in, for byte-for-byte comparison
	 * with a download.
	 */
	static byte[] served(String path) throws Exception {
		return Files.readAllBytes(Paths.get("stubs/webservice/files", path));
	}

	@Test
	public void aboutRowsShowTheirHtmlAsText() throws Exception {
		final About about = shown(open("1"));
		// The rows arrive from a background fetch, so the adapter is polled for rather than read
		// at once.
		waitFor(() -> about.madap != null);
		assertEquals(2, about.madap.getCount());
		// Without a layout pass the list has no row views to inspect.
		layOut(about.listView);
		assertEquals(2, about.listView.getChildCount());
		String first = text(about.listView.getChildAt(0), R.id.textView1);
		// The row's HTML is rendered to text, so its heading and first paragraph come out
		// separated by a newline.
		assertTrue(first, first.startsWith("About the works\nWe machine pulleys"));
		// Each row's flipper gets its own adapter later than the list does, so both are awaited
		// before counting three slides each.
		waitFor(() -> flipper(about, 0).getAdapter() != null && flipper(about, 1).getAdapter() != null);
		for (int row = 0; row < 2; row++) {
			assertEquals(3, flipper(about, row).getAdapter().getCount());
		}
	}

	static AdapterViewFlipper flipper(About about, int row) {
		return (AdapterViewFlipper) about.listView.getChildAt(row).findViewById(R.id.viewFlipper1);
	}

	@Test
	public void categoriesFillTheGridWithImagesAndOpenTheirProducts() throws Exception {
		final Service service = shown(open("2"));
		// Waits for every category bitmap too, so the bound views have their images.
		waitFor(() -> service.madap != null && service.llist.stream().allMatch(m -> m.getImagesrc() != null));
		assertEquals("Couplings", text(service.madap.getView(1, null, service.l1), R.id.button1));
		clickRow(service.l1, 1);
		Intent products = started();
		// Category rows open frgNo 11 with the clicked category's id; row 1 is category 2.
		assertEquals("11", products.getStringExtra("frgNo"));
		assertEquals("2", products.getStringExtra("category_id"));
	}

	@Test
	public void productsOfACategoryOpenTheirDetails() throws Exception {
		final ServiceDetail detail = shown(open("11", "category_id", "2"));
		waitFor(() -> detail.madap != null);
		assertEquals(2, detail.madap.getCount());
		assertEquals("Gear Coupling", text(detail.madap.getView(1, null, detail.l1), R.id.textView1));
		// Row 0 of category 2 is product 3, and the category id is carried along to frgNo 12.
		clickRow(detail.l1, 0);
		Intent details = started();
		assertEquals("12", details.getStringExtra("frgNo"));
		assertEquals("3", details.getStringExtra("sub_id"));
		assertEquals("2", details.getStringExtra("category_id"));
	}

	@Test
	public void productDetailsOpenTheEnquiryAndDownloadTheBrochure() throws Exception {
		final Description description = shown(open("12", "category_id", "2", "sub_id", "3"));
		waitFor(() -> description.madap != null);
		assertEquals(1, description.madap.getCount());
		View row = description.madap.getView(0, null, description.gridView);
		assertTrue(text(row, R.id.textView1).startsWith("Jaw coupling with"));
		row.findViewById(R.id.enquiry).performClick();
		Intent enquiry = started();
		assertEquals("13", enquiry.getStringExtra("frgNo"));
		assertEquals("3", enquiry.getStringExtra("proid"));

		// The brochure is saved under Broucher on external storage, then handed to a PDF viewer by
		// that file's path.
		row.findViewById(R.id.broucher).performClick();
		waitFor(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
		File file = new File(Environment.getExternalStorageDirectory(), "Broucher/jaw-coupling.pdf");
		assertArrayEquals(served("pulley/cms/broucher/jaw-coupling.pdf"), Files.readAllBytes(file.toPath()));
		Intent viewer = started();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		assertEquals(file.getPath(), viewer.getData().getPath());

		// A second row is appended directly to the adapter's list. After its button is clicked,
		// row 0 is bound again before the download ends, and the file opened must still be the
		// clicked row's single-groove.pdf.
		description.llist.add(new DescriptionModel("1", "Single Groove Pulley", "Pulley", "single-groove.pdf", ""));
		description.madap.getView(1, null, description.gridView).findViewById(R.id.broucher).performClick();
		description.madap.getView(0, null, description.gridView);
		// Cleared so the earlier File downloaded toast cannot end the wait early.
		ShadowToast.reset();
		waitFor(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(new File(file.getParent(), "single-groove.pdf").getPath(), started().getData().getPath());
	}

	@Test
	public void productWithoutBrochureShowsNoBrochureButton() throws Exception {
		final Description description = shown(open("12", "category_id", "2", "sub_id", "4"));
		waitFor(() -> description.madap != null);
		View row = description.madap.getView(0, null, description.gridView);
		// Product 4 has no brochure, so its button is hidden. The same view, rebound for a row
		// with a brochure, must show the button again.
		assertNotEquals(View.VISIBLE, row.findViewById(R.id.broucher).getVisibility());
		description.llist.add(new DescriptionModel("3", "Jaw Coupling", "Coupling", "jaw-coupling.pdf", ""));
		row = description.madap.getView(1, row, description.gridView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.broucher).getVisibility());
	}

	@Test
	public void facilitiesFillTheGridWithImages() throws Exception {
		final Gallery gallery = shown(open("3"));
		waitFor(() -> gallery.madap != null && gallery.llist.stream().allMatch(m -> m.getImagesrc() != null));
		assertEquals(3, gallery.madap.getCount());
		assertEquals("Foundry", text(gallery.madap.getView(2, null, gallery.gridView), R.id.button1));
	}

	@Test
	public void brochureListDownloadsIntoItsFolderAndRefusesEscapingNames() throws Exception {
		final Pdf pdf = shown(open("40"));
		waitFor(() -> pdf.madap != null);
		assertEquals(2, pdf.madap.getCount());
		// Brochure-list rows respond to a click on the row view itself.
		pdf.madap.getView(0, null, pdf.l1).performClick();
		waitFor(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
		File file = new File(Environment.getExternalStorageDirectory(), "MultipleBroucher/pulley-catalogue.pdf");
		assertArrayEquals(served("pulley/cms/multiplepdf/pulley-catalogue.pdf"), Files.readAllBytes(file.toPath()));
		assertEquals(file.getPath(), started().getData().getPath());

		// A name the server does not have must end in an error toast and open no viewer.
		pdf.llist.add(new PdfModel("9", "missing.pdf"));
		pdf.madap.getView(2, null, pdf.l1).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Download error"));
		assertNull(started());

		ShadowToast.reset();
		// A name containing .. must be refused with Download error: false and write nothing
		// outside the brochure folder.
		pdf.llist.add(new PdfModel("10", "../x.pdf"));
		pdf.madap.getView(3, null, pdf.l1).performClick();
		waitFor(() -> "Download error: false".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "x.pdf").exists());
	}

	@Test
	public void contactLoadsTheMapAndLinks() {
		LoadMap map = shown(open("5"));
		// The map page is loaded into the web view, and the two links start a call and a view
		// intent.
		assertTrue(shadowOf(map.Wvpage).getLastLoadedUrl().startsWith("https://www.google.com/maps/"));
		map.b2.performClick();
		assertEquals(Intent.ACTION_CALL, started().getAction());
		map.t1.performClick();
		assertEquals(Intent.ACTION_VIEW, started().getAction());
	}
}
