/*
 * Tests the enquiry form. Opened as frgNo 4 it offers every product under a Select Product entry;
 * opened as frgNo 13 with a proid it offers only that product. Validation stops at the first
 * invalid field and sends nothing. A full enquiry is stored by the server in
 * target/webservice/feedback.tsv and returns home, while a network failure keeps the form and its
 * input.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends Screens {

	/**
	 * Returns the form once its product adapter is set, since the products come from a background
	 * fetch.
	 */
	static Feedback loaded(FragmentMaster master) throws Exception {
		final Feedback form = shown(master);
		waitFor(() -> form.madap != null);
		return form;
	}

	@Test
	public void fullProductListStartsWithSelectProduct() throws Exception {
		Feedback form = loaded(open("4"));
		// Six entries: the Select Product prompt followed by the products from the service.
		assertEquals(6, form.product.getCount());
		assertEquals("Select Product", text(form.product.getAdapter().getView(0, null, form.product), R.id.textView1));
		assertEquals("Single Groove Pulley", text(form.product.getAdapter().getView(1, null, form.product), R.id.textView1));
	}

	@Test
	public void checksStopAtTheFirstFailingFieldAndSendNothing() throws Exception {
		Feedback form = loaded(open("4"));
		form.btnsend.performClick();
		assertNotNull(form.edname.getError());
		// Name is checked first, so company is not marked while name is empty.
		assertNull(form.edcompany.getError());

		form.edname.setText("Ravi");
		form.edcompany.setText("Ravi Textiles");
		// Six digits are rejected, so contact is marked and email, checked after it, is not.
		form.edcontact.setText("555010");
		form.btnsend.performClick();
		assertNotNull(form.edcontact.getError());
		assertNull(form.edemail.getError());
		assertNull(ShadowDialog.getLatestDialog());
	}

	static Feedback filled(String name) throws Exception {
		final Feedback form = loaded(open("13", "proid", "3"));
		assertEquals(1, form.product.getCount());
		// The product's name arrives separately from the adapter, hence the second wait.
		waitFor(() -> form.productName != null);
		assertEquals("Jaw Coupling", form.productName);
		form.edname.setText(name);
		form.edcompany.setText("Ravi Textiles");
		form.edcontact.setText("5550100300");
		form.edemail.setText("ravi@textiles.example");
		form.edwebsite.setText("textiles.example");
		form.edaddress.setText("12 Mill Road, Textile Park");
		form.edcomment.setText("Price for 20 pieces");
		return form;
	}

	@Test
	public void enquiryForAProductSendsThatProductAndReturnsHome() throws Exception {
		// A unique name lets the test pick out this run's row among earlier rows in the shared
		// file.
		String name = "Enquirer " + System.nanoTime();
		filled(name).btnsend.performClick();
		waitFor(() -> "Feedback Send Sucessfully".equals(ShadowToast.getTextOfLatestToast()));
		Intent home = started();
		assertEquals(FragmentMaster.class.getName(), home.getComponent().getClassName());
		assertEquals("0", home.getStringExtra("frgNo"));
		List<String> stored = Files.readAllLines(Paths.get("target/webservice/feedback.tsv"));
		// The last line is this submission; column 1 holds the name and column 8 the product.
		String[] row = stored.get(stored.size() - 1).split("\t");
		assertEquals(name, row[1]);
		assertEquals("Jaw Coupling", row[8]);
	}

	@Test
	public void enquiryThatDoesNotReachTheServerIsNotReportedSent() throws Exception {
		Feedback form = filled("Ravi");
		networkDown();
		form.btnsend.performClick();
		waitFor(() -> "Feedback not sent. Please try again".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(started());
		assertEquals("Ravi", form.edname.getText().toString());
	}
}
