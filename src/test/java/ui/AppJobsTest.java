/*
 * Drives the licensed app against a local HTTP app server: splash and ticker fields, main-menu
 * focus, the five menu jobs, settings, banner clicks, failed requests and the text pager. Tests
 * share one running MIDlet and static state in AppConstant and MainMenu. Most end by going back
 * with the right soft key, and some reset fields in finally.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ui.AppDriver.awaitAnswer;
import static ui.AppDriver.press;

import com.smaato.soma.BannerItem;
import com.smaato.soma.SomaLibrary;

import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import support.Emulator;

public class AppJobsTest {

	/**
	 * The tests use these key codes for up, down, left, right, select and the two soft keys.
	 */
	private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	@BeforeClass
	public static void start() throws Exception {
		// AppDriver starts the server and sets the proxy only once per JVM; later calls just wait
		// for the engine menu.
		AppDriver.start();
	}

	/** With the ad banner focused: moves focus to the list, then to row n, and selects it. */
	private static void choose(uilib.List list, int n) {
		// From the ad banner, the first Down reaches the banner image and the second reaches the
		// list, as the focus test shows.
		press(DOWN, DOWN);
		// Then steps one row at a time until the selection equals n.
		while (list.getSelectedIndex() < n)
			press(DOWN);
		while (list.getSelectedIndex() > n)
			press(UP);
		press(SELECT);
	}

	private static void chooseRow(int n) {
		choose(((MainMenu) Emulator.current()).menuList, n);
	}

	@Test
	public void startReadsTheTickerShowsTheSplashAndAnyKeyOpensTheMainMenu() throws Exception {
		InfoMidlet.DrawSplash splash = AppDriver.openSplash();
		// the splash image arrives while the splash screen already runs
		splash.receive(new Request(AppConstant.splashUrl, 21), new Response(200, Files.readAllBytes(Paths.get("stubs/resources/appserver/splash.png"))));
		assertEquals("http://www.appserver.example/mcdp/banner.png", AppConstant.bannerUrl);
		assertEquals("http://www.appserver.example/mcdp/splash.png", AppConstant.splashUrl);
		assertEquals("www.appserver.example/mcdp/click.aspx", AppConstant.bannerclickUrl);
		assertTrue(AppConstant.tickerString.length() > 0);
		assertEquals(160, splash.owner.img.getWidth());
		// Any key leaves the splash screen; Up is used here.
		press(UP);
		Emulator.await(MainMenu.class);

		AppDriver.openSplash();
		// On the splash screen, the right soft key goes back to the engine menu.
		press(RIGHT_SOFT);
		Emulator.await(EngineCanvas.class);
	}

	@Test
	public void mainMenuHasItsRowsBannerAndTickerAndMovesFocusBannerImageList() throws Exception {
		MainMenu menu = AppDriver.openMainMenu();
		assertEquals(5, menu.menuList.getNumItems());
		assertEquals(50, AppConstant.bannerImg.getWidth());
		int tickerX = menu.tickerX;
		// The ticker scrolls left, so its x position falls over time.
		Emulator.waitFor(() -> menu.tickerX < tickerX);

		// Focus starts on the ad banner; Down moves it to the banner image, then to row 0 of the
		// list.
		assertTrue(AppConstant.BannerActive);
		press(DOWN);
		assertTrue(AppConstant.bannerSelectionFlag);
		assertFalse(AppConstant.BannerActive);
		press(DOWN);
		assertFalse(AppConstant.bannerSelectionFlag);
		assertEquals(0, menu.menuList.getSelectedIndex());
		press(DOWN, DOWN);
		assertEquals(2, menu.menuList.getSelectedIndex());
		// From row 2, two Ups reach row 0, and the third returns focus to the banner image.
		press(UP, UP, UP);
		assertTrue(AppConstant.bannerSelectionFlag);
		press(RIGHT_SOFT);
		Emulator.await(EngineCanvas.class);
	}

	@Test
	public void astrologyShowsTheChosenSignsTextPagesItAndBackReturnsToTheList() {
		MainMenu menu = AppDriver.openMainMenu();
		chooseRow(0);
		assertEquals(AppConstant.STATUS_SUNSIGN, MainMenu.STATUS);
		assertEquals(12, menu.sunSignList.getNumItems());
		choose(menu.sunSignList, 3);
		awaitAnswer();
		assertEquals(menu.sunSign[3], AppConstant.title);
		press(RIGHT_SOFT);
		assertEquals(AppConstant.STATUS_SUNSIGN, MainMenu.STATUS);

		choose(menu.sunSignList, 0);
		awaitAnswer();
		assertEquals(menu.sunSign[0], AppConstant.title);
		// Painting runs the pager, which sets drawarrow and linExceed for the page shown.
		Emulator.screen();
		assertTrue("a long text takes more than one page", MainMenu.drawarrow);
		// Down pages forward until the last page is drawn.
		while (!MainMenu.linExceed) {
			press(DOWN);
			Emulator.screen();
		}
		int lastPage = MainMenu.counter;
		assertTrue(lastPage > 0);
		// Down on the last page keeps counter there; Up goes back one page and clears linExceed.
		press(DOWN);
		assertEquals(lastPage, MainMenu.counter);
		press(UP);
		assertEquals(lastPage - 1, MainMenu.counter);
		assertFalse(MainMenu.linExceed);
		press(RIGHT_SOFT);
		assertEquals(AppConstant.STATUS_SUNSIGN, MainMenu.STATUS);
		// Going back to the sign list resets the page counter.
		assertEquals(0, MainMenu.counter);
	}

	@Test
	public void thoughtOfTheDayShowsOneText() {
		AppDriver.openMainMenu();
		chooseRow(1);
		awaitAnswer();
		assertEquals(AppConstant.STATUS_DATA, MainMenu.STATUS);
		assertNotNull(AppConstant.title);
		// This job fills only data; data1 stays null.
		assertNull(AppConstant.data1);
		press(RIGHT_SOFT);
	}

	@Test
	public void jokeOfTheDayShowsBothJokes() {
		AppDriver.openMainMenu();
		chooseRow(2);
		awaitAnswer();
		// Waits for data1 as well, because awaitAnswer returns as soon as data is set.
		Emulator.waitFor(() -> AppConstant.data1 != null);
		Emulator.screen();
		String shown = "";
		// lText holds the lines painted by the screen call above.
		for (int i = 0; i < MainMenu.lText.length; i++)
			shown += MainMenu.lText[i] + "\n";
		assertTrue(shown, shown.startsWith("Joke 1:-"));
		// A blank line separates the two jokes.
		assertTrue(shown, shown.contains("\n\nJoke 2:-"));
		press(RIGHT_SOFT);
		assertNull(AppConstant.data1);
	}

	@Test
	public void loveCompatibilitySendsBothChosenSigns() {
		MainMenu menu = AppDriver.openMainMenu();
		chooseRow(3);
		assertEquals(AppConstant.STATUS_LOVE_COMPATIBILITY, MainMenu.STATUS);
		// focus: banner, then your sign's up and down arrows, the loved sign's, the button
		press(DOWN, DOWN, SELECT, SELECT, DOWN, DOWN, SELECT, SELECT, SELECT, SELECT, UP, SELECT);
		// Worked: two Selects on your sign's down arrow give 2. Four on the loved sign's down
		// arrow, then one on its up arrow, give 4 − 1 = 3.
		assertEquals(2, MainMenu.yourSunSignSelectedIndex);
		assertEquals(3, MainMenu.yourLovedSunSignSelectedIndex);
		// From the loved sign's up arrow, two Downs reach the button.
		press(DOWN, DOWN, SELECT);
		awaitAnswer();
		assertEquals(menu.sunSign[2] + " and " + menu.sunSign[3], AppConstant.title);
		// The first Back leaves the answer and the second leaves the compatibility screen, which
		// resets the chosen indexes.
		press(RIGHT_SOFT, RIGHT_SOFT);
		assertEquals(0, MainMenu.yourSunSignSelectedIndex);
	}

	@Test
	public void settingsChangeTickerFontSizeAndColourAndBackDiscardsAnOpenSubmenu() {
		try {
			AppDriver.openMainMenu();
			chooseRow(4);
			assertEquals(AppConstant.STATUS_SETTING, MainMenu.STATUS);
			// Down then Select turns the ticker off; Select again turns it back on.
			press(DOWN, SELECT);
			assertFalse(AppConstant.showTicker);
			press(SELECT);
			assertTrue(AppConstant.showTicker);
			// an open font size submenu is discarded by Back
			press(DOWN, SELECT, RIGHT);
			assertEquals(1, AppConstant.fontSize);
			press(RIGHT_SOFT);
			assertEquals(0, AppConstant.fontSize);
			// so is an open font colour submenu, with the text colour it showed
			chooseRow(4);
			press(DOWN, DOWN, DOWN, SELECT, RIGHT);
			Emulator.screen();
			press(RIGHT_SOFT);
			// Back also drops the colour the open submenu showed, leaving black.
			assertEquals(AppConstant.COLOR_BLACK, MainMenu.textColor);

			chooseRow(4);
			// This time Select confirms each submenu, so size 1 and blue are kept.
			press(DOWN, DOWN, SELECT, RIGHT, SELECT, DOWN, SELECT, RIGHT);
			Emulator.screen();
			press(SELECT, RIGHT_SOFT);
			assertEquals(1, AppConstant.fontSize);
			assertEquals(AppConstant.COLOR_BLUE, MainMenu.textColor);

			chooseRow(1);
			awaitAnswer();
			Image screen = Emulator.screen();
			assertEquals(Res.MONOSPACE_BOLD_MEDIUM, MainMenu.stringFont);
			boolean blueText = false;
			// Scans rows 40 to 119 for any blue pixel of the painted text.
			for (int y = 40; y < 120 && !blueText; y++)
				for (int x = 0; x < screen.getWidth() && !blueText; x++)
					blueText = Emulator.colour(screen, x, y) == AppConstant.COLOR_BLUE;
			assertTrue(blueText);
			press(RIGHT_SOFT);
		} finally {
			// Resets the shared settings, so later tests paint with the default size and colour.
			AppConstant.fontSize = 0;
			MainMenu.chooseColor = 0;
			MainMenu.textColor = 0;
		}
	}

	@Test
	public void bannerImageOpensTheClickUrlAndTheAdBannerGoesToTheAdService() {
		AppDriver.openMainMenu();
		final Vector<Object> seen = new Vector<Object>();
		// Replaces the ad library with one that records the banner it is handed.
		AppConstant.somaLibrary = new SomaLibrary(AppConstant.MY_PUBLISHER_ID, AppConstant.MY_APPLICATION_ID) {
			public void handleBannerAction(BannerItem banner) {
				seen.add(banner);
			}
		};
		// Messages the emulator shows are recorded too; the banner image's click should appear as
		// one.
		Message.addListener((level, title, text, throwable) -> seen.add(text));
		// Focus starts on the ad banner, so Select hands that banner to the ad library.
		press(SELECT);
		assertEquals(1, seen.size());
		press(DOWN, SELECT);
		Emulator.waitFor(() -> seen.size() == 2);
		assertTrue((String) seen.get(1), ((String) seen.get(1)).endsWith("http://www.appserver.example/mcdp/click.aspx#Home"));
	}

	@Test
	public void aRefusedTextRequestShowsNetworkErrorAndOkGoesToTheEngineMenu() throws Exception {
		AppDriver.openMainMenu();
		// Nothing listens at the proxy port, so the request fails and reaches the listener's
		// error.
		AppDriver.withNoServer(() -> {
			chooseRow(1);
			awaitAnswer();
		});
		assertEquals("a request that cannot be made", AppConstant.STATUS_ALERT, MainMenu.STATUS);
		// The alert's left soft key leads to the engine menu, so the main menu is opened again.
		press(LEFT_SOFT);
		Emulator.await(EngineCanvas.class);

		AppDriver.openMainMenu();
		// Every answer is a 400 with no body; Connect still passes it to receive, and the app
		// shows Network Error.
		AppDriver.withEveryAnswer(400, () -> {
			chooseRow(1);
			awaitAnswer();
		});
		assertEquals(AppConstant.STATUS_ALERT, MainMenu.STATUS);
		assertEquals("Network Error", MainMenu.alert_message);
		press(LEFT_SOFT);
		Emulator.await(EngineCanvas.class);
	}

	@Test
	public void tickerAnswerFillsItsFourFieldsAndMultiLineTextPages() {
		// Feeds a ticker answer with id 20 directly; the '$' inside "Hello $5 there" stays part of
		// the ticker text.
		AppDriver.openSplash().owner.receive(new Request("http://h/t", 20),
				new Response(200, "$http://h/b.png#$Hello $5 there#$http://h/s.png#$h/c#$more#".getBytes()));
		assertEquals("http://h/b.png", AppConstant.bannerUrl);
		assertEquals("Hello $5 there", AppConstant.tickerString);
		assertEquals("http://h/s.png", AppConstant.splashUrl);
		assertEquals("h/c", AppConstant.bannerclickUrl);

		Image page = Image.createImage(240, 320);
		MainMenu.stringFont = Res.MONOSPACE_PLAIN_SMALL;
		int fh = MainMenu.stringFont.getHeight();
		String sevenLines = "1\n2\n3\n4\n5\n6\n7";
		try {
			MainMenu.counter = 0;
			assertEquals(10 + 3 * fh, MainMenu.drawMultiLineString(sevenLines, page.getGraphics(), 240, 0, 10, 0, 3));
			assertTrue(MainMenu.drawarrow);
			assertFalse(MainMenu.linExceed);
			MainMenu.counter = 2;
			assertEquals("one line left on the last page", 10 + fh, MainMenu.drawMultiLineString(sevenLines, page.getGraphics(), 240, 0, 10, 0, 3));
			assertTrue(MainMenu.linExceed);
			MainMenu.drawarrow = false;
			// With 7 lines a page, everything fits, and drawarrow stays false after being cleared.
			assertEquals("fits one page", 10 + 7 * fh, MainMenu.drawMultiLineString(sevenLines, page.getGraphics(), 240, 0, 10, 0, 7));
			assertFalse(MainMenu.drawarrow);
		} finally {
			// Static pager state is reset for the other tests.
			MainMenu.counter = 0;
			MainMenu.linExceed = false;
			MainMenu.drawarrow = false;
		}
	}
}
