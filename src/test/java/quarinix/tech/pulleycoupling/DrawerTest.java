/*
 * Checks FragmentMaster's navigation drawer. It lists six screens, starts hidden and toggles on
 * the action bar's home item. Each row replaces the shown fragment with its screen and hides the
 * drawer again.
 */
package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrawerTest extends Screens {

	@Test
	public void homeButtonOpensAndClosesTheDrawerOfSixScreens() {
		FragmentMaster master = Robolectric.buildActivity(FragmentMaster.class).setup().get();
		// Opened without a frgNo extra, the master shows the home screen.
		assertTrue(shown(master) instanceof HomePage);
		ListView drawer = (ListView) master.findViewById(R.id.listView1);
		String[] titles = {"Home", "About Us", "Products", "Facilities", "Enquiry", "Contact"};
		assertEquals(titles.length, drawer.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], text(drawer.getAdapter().getView(i, null, drawer), R.id.textmenuitems));
		}
		assertEquals(View.GONE, drawer.getVisibility());
		shadowOf(master).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(master).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, drawer.getVisibility());
	}

	@Test
	public void eachRowShowsItsScreenAndClosesTheDrawer() {
		FragmentMaster master = Robolectric.buildActivity(FragmentMaster.class).setup().get();
		ListView drawer = (ListView) master.findViewById(R.id.listView1);
		// In the same order as the drawer titles, so row i must show screens[i].
		Class<?>[] screens = {HomePage.class, About.class, Service.class, Gallery.class, Feedback.class,
				LoadMap.class};
		for (int i = 0; i < screens.length; i++) {
			// The drawer is opened before each click, so the GONE check tests the row click and
			// not the starting state.
			shadowOf(master).clickMenuItem(android.R.id.home);
			clickRow(drawer, i);
			assertEquals(screens[i], shown(master).getClass());
			assertEquals(View.GONE, drawer.getVisibility());
		}
	}
}
