/*
 * Checks where the splash screen leads once its thread ends: registration on a fresh install, home
 * when a UId is stored, and nowhere when the splash was finished early.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends Screens {

	private Intent afterSplash() throws InterruptedException {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits at most five seconds for the splash thread, after which the activity must be
		// finishing.
		splash.splashTread.join(5000);
		assertTrue(splash.isFinishing());
		return started();
	}

	@Test
	public void leftSplashOpensNothing() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Finished before its thread ends, so the splash must start nothing.
		splash.finish();
		splash.splashTread.join(5000);
		assertNull(started());
	}

	@Test
	public void freshInstallOpensRegistration() throws Exception {
		assertEquals(UserLogin.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void storedUserOpensHome() throws Exception {
		// commit writes at once, so the splash finds the UId when it checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("PulleySession", Context.MODE_PRIVATE)
				.edit().putString("UId", "7").commit();
		Intent next = afterSplash();
		assertEquals(FragmentMaster.class.getName(), next.getComponent().getClassName());
		assertEquals("0", next.getStringExtra("frgNo"));
	}
}
