package ui;

import com.sun.net.httpserver.HttpServer;

import engine.ui.EngineMidlet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import appserver.AppServer;
import support.Emulator;

/**
 * Starts the app as "Continue..." does, behind the licence gate, against the app server
 * stand-in reached through the JVM's HTTP proxy settings.
 */
final class AppDriver {

	private static HttpServer appServer;

	private AppDriver() {
	}

	static synchronized void start() throws IOException {
		if (appServer == null) {
			appServer = AppServer.start(0);
			proxyTo(appServer);
		}
		Emulator.start();
	}

	static void proxyTo(HttpServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	/** Runs the test with every HTTP answer of the given status, then goes back to the stand-in. */
	static void withEveryAnswer(final int status, Runnable test) throws IOException {
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		refusing.createContext("/", exchange -> {
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		refusing.start();
		proxyTo(refusing);
		try {
			test.run();
		} finally {
			refusing.stop(0);
			if (appServer != null)
				proxyTo(appServer);
		}
	}

	/** Runs the test with nothing listening at the proxy's port, then goes back to the stand-in. */
	static void withNoServer(Runnable test) throws IOException {
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", Integer.toString(closed.getLocalPort()));
		try {
			test.run();
		} finally {
			if (appServer != null)
				proxyTo(appServer);
		}
	}

	/** Starts the app and waits for its splash screen with the splash image. */
	static InfoMidlet.DrawSplash openSplash() {
		InfoMidlet app = new InfoMidlet(EngineMidlet.midlet);
		Emulator.waitFor(() -> Emulator.current() instanceof InfoMidlet.DrawSplash
				&& ((InfoMidlet.DrawSplash) Emulator.current()).owner == app && app.img != null);
		return (InfoMidlet.DrawSplash) Emulator.await(InfoMidlet.DrawSplash.class);
	}

	/** Starts the app, presses a key on the splash screen and waits for the banner image. */
	static MainMenu openMainMenu() {
		openSplash();
		Emulator.press(-5);
		MainMenu menu = (MainMenu) Emulator.await(MainMenu.class);
		Emulator.waitFor(() -> AppConstant.bannerImg != null);
		return menu;
	}

	static void press(int... keys) {
		for (int key : keys)
			Emulator.press(key);
	}

	/** Waits for the text of a request to arrive, or for the error screen. */
	static void awaitAnswer() {
		Emulator.waitFor(() -> AppConstant.data != null || MainMenu.STATUS == AppConstant.STATUS_ALERT);
	}
}
