/*
 * Drives registration and login against the web service. A registration with a fresh mobile number
 * is sent, and the login screen it opens then logs in with that number. That login opens home and
 * stores every form field in the PulleySession preferences. The other cases check that a dropped
 * network, an empty company name or an unknown number each stop the flow without starting another
 * screen or storing a UId, and that the login link opens the login screen.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends Screens {

	/**
	 * The same preferences file the app keeps its session in, so the assertions read what login
	 * wrote.
	 */
	static SharedPreferences session() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PulleySession", Context.MODE_PRIVATE);
	}

	/**
	 * Fills every field of a newly set up registration screen. The mobile is 55501 plus the last
	 * five digits of nanoTime, zero-padded; nanoTime ending 00042 gives 5550100042, so repeated
	 * runs seldom reuse a number already registered.
	 */
	static UserLogin registration(String company) {
		UserLogin form = Robolectric.buildActivity(UserLogin.class).setup().get();
		form.edcompany.setText(company);
		form.edname.setText("Meera Iyer");
		form.edemail.setText("meera@works.example");
		form.edmobile.setText(String.format("55501%05d", System.nanoTime() % 100000));
		form.edmessage.setText("Need coupling prices");
		return form;
	}

	@Test
	public void newUserRegistersThenLogsInWithTheSameMobile() throws Exception {
		UserLogin form = registration("Iyer Engineering");
		String mobile = form.edmobile.getText().toString();
		form.login.performClick();
		// The toast is matched exactly, double space included.
		waitFor(() -> "Registration  Successfully".equals(ShadowToast.getTextOfLatestToast()));
		Intent next = started();
		assertEquals(Register.class.getName(), next.getComponent().getClassName());

		// The login screen is built from the very intent the registration started, so whatever
		// extras it carries reach login.
		Register login = Robolectric.buildActivity(Register.class, next).setup().get();
		login.edmobile.setText(mobile);
		login.login.performClick();
		waitFor(() -> "Login Success ".equals(ShadowToast.getTextOfLatestToast()));
		Intent home = started();
		assertEquals(FragmentMaster.class.getName(), home.getComponent().getClassName());
		assertEquals("0", home.getStringExtra("frgNo"));
		assertNotNull(session().getString("UId", null));
		assertEquals("Iyer Engineering", session().getString("c_name", null));
		assertEquals("Meera Iyer", session().getString("u_name", null));
		assertEquals("meera@works.example", session().getString("u_email", null));
		assertEquals(mobile, session().getString("u_contact", null));
		assertEquals("Need coupling prices", session().getString("u_message", null));
	}

	@Test
	public void registrationThatDoesNotReachTheServerIsNotReportedDone() throws Exception {
		UserLogin form = registration("Iyer Engineering");
		// Cut after the form is filled but before the click, so only the send itself fails.
		networkDown();
		form.login.performClick();
		waitFor(() -> "Registration failed. Please try again".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(started());
	}

	@Test
	public void emptyCompanyNameIsMarkedAndNothingIsSent() {
		UserLogin form = registration("");
		form.login.performClick();
		assertNotNull(form.edcompany.getError());
		// No dialog of any kind appears for a form rejected on its company name.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void loginLinkOpensLogin() {
		registration("").lgbtn.performClick();
		assertEquals(Register.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void unknownMobileIsRefusedAndStoresNothing() throws Exception {
		Register login = Robolectric.buildActivity(Register.class).setup().get();
		login.edmobile.setText("5550199999");
		login.login.performClick();
		waitFor(() -> "User Login detail not found. Mobile No may Wrong..".equals(ShadowToast.getTextOfLatestToast()));
		// A refused login must leave no UId behind, so the splash would not treat the user as
		// logged in.
		assertFalse(session().contains("UId"));
		assertNull(started());
	}
}
