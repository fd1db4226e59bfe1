/*
 * Checks the home screen, frgNo 0. The banner flipper fills from the service with loaded images,
 * or stays empty offline. The tiles and buttons open their screens and intents, and screens closed
 * while fetching ignore the late result.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class HomeTest extends Screens {

	@Test
	public void bannersFromTheWebServiceFillTheFlipperWithTheirImages() throws Exception {
		final HomePage home = shown(open("0"));
		// Waits for every banner bitmap too, not only the adapter.
		waitFor(() -> home.bmadap != null && home.bllist.stream().allMatch(b -> b.getImagesrc() != null));
		assertEquals(3, home.v1.getAdapter().getCount());
		assertEquals("http://media.example/banner/banner1.png", home.bllist.get(0).getImage());
	}

	@Test
	public void withoutANetworkTheFlipperIsEmpty() throws Exception {
		networkDown();
		final HomePage home = shown(open("0"));
		waitFor(() -> home.bmadap != null);
		// A failed fetch still sets an adapter, with zero slides.
		assertEquals(0, home.v1.getAdapter().getCount());
	}

	@Test
	public void screensClosedWhileLoadingTakeNoResult() throws Exception {
		// Each screen's adapter stays null, because its result arrives only after the activity was
		// destroyed.
		assertNull(((HomePage) closedWhileLoading("0")).bmadap);
		assertNull(((Gallery) closedWhileLoading("3")).madap);
		assertNull(((Pdf) closedWhileLoading("40")).madap);
	}

	@Test
	public void tilesShowTheirScreens() {
		String[] titles = {"About Us", "Products", "Contact", "Enquiry"};
		Class<?>[] screens = {About.class, Service.class, LoadMap.class, Feedback.class};
		for (int i = 0; i < titles.length; i++) {
			// A fresh master for each tile, since a click replaces the home fragment.
			FragmentMaster master = open("0");
			HomePage home = shown(master);
			View tile = home.gd1.getAdapter().getView(i, null, home.gd1);
			assertEquals(titles[i], text(tile, R.id.txtTitle));
			tile.performClick();
			assertEquals(screens[i], shown(master).getClass());
		}
	}

	@Test
	public void buttonsOpenBrochuresDialAndTheWebsite() {
		HomePage home = shown(open("0"));
		home.b1.performClick();
		Intent brochures = started();
		assertEquals(FragmentMaster.class.getName(), brochures.getComponent().getClassName());
		assertEquals("40", brochures.getStringExtra("frgNo"));
		home.b2.performClick();
		Intent call = started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call button dials the number given as a tel URI.
		assertEquals("tel:5550100000", call.getDataString());
		home.textView2.performClick();
		assertEquals(Intent.ACTION_CALL, started().getAction());
		home.t1.performClick();
		// Only that the website link carries a host is checked.
		assertNotNull(started().getData().getHost());
	}
}
