/*
 * Robolectric tests for the home screen, the exit prompt and the HTTP helper. A local HttpServer
 * on a free port answers the requests. Exit's request reaches it because the server is set as the
 * JVM's HTTP proxy; @After clears the proxy and stops the server so later tests are unaffected.
 * startedClass and setOffline are shared with the other test classes.
 */
package jsn.videospeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {
	private HttpServer server;

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
		}
	}

	static String startedClass(android.app.Activity activity) {
		// getNextStartedActivity removes the intent it returns, so successive calls see the
		// started activities in order; if nothing was started, the getComponent call throws a
		// NullPointerException.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void setOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes connectivity checks report that the device is offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void splashOpensVideoListAlbumAndExitPrompt() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.findViewById(R.id.btn_start).performClick();
		assertEquals(MainActivity.class.getName(), startedClass(splash));
		splash.findViewById(R.id.btn_myalbum).performClick();
		assertEquals(Open_Output_Files.class.getName(), startedClass(splash));
		splash.onBackPressed();
		assertEquals(Exit.class.getName(), startedClass(splash));
	}

	@Test
	public void exitYesClosesAppNoReturnsHomeBackDoesNothing() {
		setOffline();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// Back on the prompt is expected to do nothing.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.btnyes).performClick();
		// The close broadcast is delivered on the main looper, so Splash finishes only after the
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exit.isFinishing());
		assertTrue(splash.isFinishing());

		Exit again = Robolectric.buildActivity(Exit.class).setup().get();
		again.findViewById(R.id.btnno).performClick();
		assertTrue(again.isFinishing());
		assertEquals(Splash.class.getName(), startedClass(again));
	}

	@Test
	public void exitOfflineShowsItsOwnPanelInsteadOfTheGrid() {
		setOffline();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		assertEquals(View.VISIBLE, exit.findViewById(R.id.ll_exit).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.gridView2).getVisibility());
	}

	@Test
	public void exitOnlineListsTheServedAppsAndOpensTheirLinks() throws Exception {
		List<String> requested = new ArrayList<String>();
		byte[] body = ("{\"post\":[{\"app_name\":\"Clock\",\"app_link\":\"market://details?id=a.clock\","
				+ "\"app_icon\":\"http://www.appvendor.example/clock.png\"},"
				+ "{\"app_name\":\"Notes\",\"app_link\":\"market://details?id=a.notes\","
				+ "\"app_icon\":\"http://www.appvendor.example/notes.png\"}]}").getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requested.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Through a proxy, the request line carries the full URL, which is why the URI recorded
		// below is absolute.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		GridView grid = exit.findViewById(R.id.gridView2);
		// Polls for up to 200 × 50 ms = 10 s, idling the main looper on each turn so that a result
		// handed over from a background thread reaches the grid.
		for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("http://www.appvendor.example/json_data/jsn_e2.php", requested.get(0));
		assertEquals(View.GONE, exit.findViewById(R.id.ll_exit).getVisibility());
		// The two entries in the served post array give two grid items; clicking the second opens
		// its app_link with ACTION_VIEW.
		assertEquals(2, grid.getAdapter().getCount());
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("Notes", ((TextView) row.findViewById(R.id.appname1)).getText().toString());
		shadowOf(grid).performItemClick(1);
		Intent opened = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=a.notes", opened.getDataString());
	}

	@Test
	public void serviceAnswersNullWhenTheRequestFails() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Status 500 with length -1 sends no body; getInputStream then throws, and
			// makeServiceCall returns null.
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		server.start();
		assertNull(new Service().makeServiceCall("http://127.0.0.1:" + server.getAddress().getPort() + "/", 1));
	}
}
