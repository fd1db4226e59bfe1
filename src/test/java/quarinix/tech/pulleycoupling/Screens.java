package quarinix.tech.pulleycoupling;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's screens as the app does, against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	/**
	 * Taken at class load, before any test replaces the default.
	 */
	static final ProxySelector DIRECT = ProxySelector.getDefault();
	/**
	 * The latest latch; it is opened after each test so no connection stays blocked.
	 */
	static CountDownLatch held = new CountDownLatch(0);

	/** Each new connection waits until the returned latch opens, then goes through proxy. */
	static CountDownLatch network(final Proxy proxy) {
		final CountDownLatch opens = held = new CountDownLatch(1);
		// Each new HttpURLConnection asks the default selector for a proxy, so blocking here holds
		// back the connection on its own thread.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				try {
					opens.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return List.of(proxy);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		return opens;
	}

	/** No connection gets through, as on a phone without a network. */
	static void networkDown() {
		// The host name under .invalid never resolves, so every connection through this proxy
		// fails. The latch opens at once, so they fail at once instead of waiting.
		network(new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("no-network.invalid", 1080)))
				.countDown();
	}

	@After
	public void networkBack() {
		// Restoring the selector alone would leave threads already waiting in select stuck.
		ProxySelector.setDefault(DIRECT);
		held.countDown();
	}

	/**
	 * Opens frgNo's screen while its fetch is held back, closes the screen, then lets the fetch
	 * finish and its result reach the closed screen.
	 */
	static <T extends Fragment> T closedWhileLoading(String frgNo) throws Exception {
		// The fetch is held until after destroy, so its result can only reach a closed screen.
		CountDownLatch slow = network(Proxy.NO_PROXY);
		ActivityController<FragmentMaster> screen = master(frgNo);
		T shown = shown(screen.get());
		screen.pause().stop().destroy();
		slow.countDown();
		// Default AsyncTask work runs on this pool, so no active threads means the fetch has
		// finished.
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> pool.getActiveCount() == 0);
		// Runs onPostExecute and anything else the finished tasks posted.
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/** Lets background work and the main looper run until done holds, for up to ten seconds. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Lets already posted main-thread work run before the first check.
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static FragmentMaster open(String frgNo, String... extras) {
		return master(frgNo, extras).get();
	}

	static ActivityController<FragmentMaster> master(String frgNo, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentMaster.class);
		intent.putExtra("frgNo", frgNo);
		// Extras come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(FragmentMaster.class, intent).setup();
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T shown(FragmentMaster master) {
		// Runs pending fragment transactions so the fragment that was just requested is the one
		// found.
		shadowOf(Looper.getMainLooper()).idle();
		return (T) master.getSupportFragmentManager().findFragmentById(R.id.fragmentmastermenuid);
	}

	/** The next activity the app started, from any of its contexts. */
	static Intent started() {
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the intent off the queue: each call returns the next one, and null once there are
		// none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Lays the list out so that it binds its rows as its children. */
	static void layOut(AdapterView<?> list) {
		// Measure specs of 0 are UNSPECIFIED; the 1000 by 2000 layout gives room for the rows to
		// become children.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
	}

	static void clickRow(AdapterView<?> list, int position) {
		layOut(list);
		// Passes a freshly built row, with its position as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
