/*
 * Checks that a failed ticker or splash request puts up a Network Error alert. The cases are no
 * server, an IO error or a 404 handed to the splash screen, and every answer being 503. Between
 * cases a helper makes the engine canvas current again, since the alert replaces it. In the last
 * case the alert's OK is taken instead and must end the midlet, seen when the bridge no longer
 * reports it as current.
 */
package ui;

import static org.junit.Assert.assertEquals;

import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

import support.Emulator;

public class TickerErrorTest {

	private static void assertNetworkErrorThenBackToTheMenu() {
		assertEquals("Network Error", ((Alert) Emulator.await(Alert.class)).getString());
		// Putting the canvas back by hand lets the next case start without pressing OK, which the
		// last case shows would end the midlet.
		Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);
		Emulator.await(EngineCanvas.class);
	}

	@Test
	public void aFailedTickerOrSplashRequestShowsNetworkErrorAndOkEndsTheMidlet() throws Exception {
		AppDriver.start();
		AppDriver.withNoServer(() -> {
			// Building InfoMidlet here makes the request that fails with no server to answer it.
			new InfoMidlet(EngineMidlet.midlet);
			assertNetworkErrorThenBackToTheMenu();
		});
		InfoMidlet.DrawSplash splash = AppDriver.openSplash();
		splash.error(new Request(AppConstant.splashUrl, 21), new IOException("Connection refused"));
		assertNetworkErrorThenBackToTheMenu();
		splash.receive(new Request(AppConstant.splashUrl, 21), new Response(404, "Not Found".getBytes()));
		assertNetworkErrorThenBackToTheMenu();

		AppDriver.withEveryAnswer(503, () -> {
			new InfoMidlet(EngineMidlet.midlet);
			assertEquals("Network Error", ((Alert) Emulator.await(Alert.class)).getString());
		});
		// The midlet is kept before OK so the wait can tell when the bridge's current midlet is no
		// longer this one.
		EngineMidlet midlet = EngineMidlet.midlet;
		Emulator.command("OK");
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
