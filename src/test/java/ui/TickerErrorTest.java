package ui;

import static org.junit.Assert.assertEquals;

import engine.ui.EngineMidlet;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletBridge;

import support.Emulator;

public class TickerErrorTest {

	@Test
	public void aRefusedTickerRequestShowsNetworkErrorAndOkEndsTheMidlet() throws Exception {
		AppDriver.start();
		AppDriver.withEveryAnswer(503, () -> {
			new InfoMidlet(EngineMidlet.midlet);
			assertEquals("Network Error", ((Alert) Emulator.await(Alert.class)).getString());
		});
		EngineMidlet midlet = EngineMidlet.midlet;
		Emulator.command("OK");
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
