/*
 * Drives the running app by key codes through the Options pop-up on the main menu. The pop-up's
 * Select repeats what Select does on the highlighted menu item, its second entry opens About, and
 * its third ends the midlet.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static ui.AppDriver.press;

import org.junit.Test;

import support.Emulator;

public class OptionsPopupTest {

	private static final int DOWN = -2, SELECT = -5, OPTIONS = -6, BACK = -7;

	@Test
	public void optionsSelectRepeatsTheScreensSelectAboutShowsAboutAndExitEndsTheMidlet() throws Exception {
		AppDriver.start();
		AppDriver.openMainMenu();
		press(DOWN, DOWN, OPTIONS);
		assertEquals(AppConstant.STATUS_OPTION, MainMenu.STATUS);
		press(SELECT);
		assertEquals("Select on Astrology opens the sun signs", AppConstant.STATUS_SUNSIGN, MainMenu.STATUS);

		press(BACK, DOWN, DOWN, OPTIONS, DOWN, SELECT);
		assertEquals(AppConstant.STATUS_ABOUT, MainMenu.STATUS);
		press(BACK);
		assertEquals(AppConstant.STATUS_MAINMENU, MainMenu.STATUS);

		// The pop-up's first entry acts on the menu item highlighted here, which after six Downs
		// is Settings.
		press(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, OPTIONS, SELECT);
		assertEquals("Select on Settings opens them", AppConstant.STATUS_SETTING, MainMenu.STATUS);
		press(BACK);
		assertEquals(AppConstant.STATUS_MAINMENU, MainMenu.STATUS);

		press(DOWN, DOWN, OPTIONS, DOWN, DOWN);
		// The third entry ends the midlet, so the last press goes through pressToExit instead of
		// press.
		Emulator.pressToExit(SELECT);
	}
}
