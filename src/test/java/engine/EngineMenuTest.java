/*
 * Drives the engine menu with no licence stored and finds the selected row by its highlight colour
 * on painted screens. It then exits with the right soft key and checks that the MIDlet ends.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import engine.ui.EngineMidlet;
import engine.ui.ResourceHandler;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import support.Emulator;

public class EngineMenuTest {

	private static final int HIGHLIGHT = 0xFFCCCC;

	private static int rowColour(Image screen, int row) {
		// Samples at x 200, two pixels below the top of a row; rows are 40 pixels tall, starting
		// at ITEM_STARTY.
		return Emulator.colour(screen, 200, ResourceHandler.ITEM_STARTY + row * 40 + 2);
	}

	@Test
	public void unlicensedMenuHasTwoRowsDownMovesAndExitEndsTheMidlet() {
		Emulator.start();
		assertEquals(HIGHLIGHT, rowColour(Emulator.screen(), 0));
		Emulator.press(-2);
		Image screen = Emulator.screen();
		assertEquals(HIGHLIGHT, rowColour(screen, 1));
		assertEquals(false, rowColour(screen, 0) == HIGHLIGHT);
		// no third row: "Continue..." needs a licence
		Emulator.press(-2);
		assertEquals(HIGHLIGHT, rowColour(Emulator.screen(), 1));
		assertEquals(false, rowColour(Emulator.screen(), 2) == HIGHLIGHT);

		assertSame(EngineMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		Emulator.pressToExit(-7);
	}
}
