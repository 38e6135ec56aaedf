/*
 * Runs a full-screen canvas that works as a small screen-state machine for an astrology and
 * infotainment menu. The static byte STATUS picks which draw method paint calls and which branch
 * keyPressed takes. PRE_STATUS and PREVIOUS_STATUS record the screen that Back, Cancel or Ok
 * returns to. A thread started by the constructor calls repaint at a fixed delay, and that repaint
 * also moves the ticker and the progress bar. Menu choices build a Request and send it through
 * Connect with this canvas as Listener; receive parses the XML answer into AppConstant.title, data
 * and data1, which drawData wraps and pages. Two AppConstant flags, BannerActive and
 * bannerSelectionFlag, track whether the top banner or the banner image has focus, and many key
 * branches test them before anything else.
 */
package ui;

import com.smaato.soma.SynchronizationException;

import engine.CommImpl.Connect;
import engine.CommImpl.Listener;
import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import parser.ParseEvent;
import parser.XmlParser;

import uilib.Item;
import uilib.List;
import uilib.ResourceHandler;

/**
 * The Listener callbacks (receive, error, authentication) and the repaint loop in run work on the
 * same static fields that keyPressed changes. They all share STATUS, the banner flags and the
 * AppConstant data fields.
 */
public class MainMenu extends Canvas implements Listener, Runnable {
	/**
	 * Instance initializers run before the constructor body, so this is the canvas width before
	 * setFullScreenMode is called. Starting at that width makes the ticker enter from the right
	 * edge; drawTicker then moves it 3 pixels left on each paint.
	 */
	int tickerX = this.getWidth();

	/**
	 * The order of these labels is the index that menuList.getSelectedIndex returns, and
	 * keyPressed maps that index: 0 opens the sun sign list, 1 sends request 2, 2 sends request 3,
	 * 3 opens love compatibility and 4 opens settings. Res.mainMenuListImage and
	 * Res.mainMenuListImage_big are indexed the same way.
	 */
	String mainMenuList[] = { "Astrology", "Thought Of The Day", "Joke Of The Day", "Love Compatibility", "Settings" };

	/**
	 * Twelve signs in a fixed order. Index plus one is sent as the "sunsign" value, so Gemini at
	 * index 2 is sent as "3". The same index selects Res.sunSignImage and Res.sunSignImage_big.
	 */
	String sunSign[] = { "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces" };

	/**
	 * Labels of the option popup. Their index is AppConstant.i_optionSelectedIndex, which
	 * keyPressed reads as 0 for Select, 1 for About and 2 for Exit.
	 */
	public static String arrLeft_Commands[] = { "Select", "About", "Exit" };

	/**
	 * Running id handed to each Item as it is added. It is reset to 0 before the sun sign list is
	 * rebuilt, so those items get ids 0 to 11.
	 */
	int number = 0;

	List menuList = new List();

	/**
	 * Rebuilt on every entry to the sun sign screen and set to null when that screen is left with
	 * Back.
	 */
	List sunSignList = new List();

	/**
	 * Width in pixels of the progress bar fill. drawProgressBar grows it by one per paint and
	 * wraps it, and Back from the data screen resets it to 0.
	 */
	int progressCounter = 0;

	/**
	 * Static, so every MainMenu instance and the Listener callbacks see and change the same
	 * current screen.
	 */
	public static byte STATUS = 1;

	/**
	 * Screen that the option popup, the data screen, the about screen and the alert return to.
	 * showNetworkError overwrites it with the main menu value.
	 */
	public static byte PRE_STATUS = 0;

	/**
	 * Screen that Back from settings returns to. Each key path into STATUS_SETTING sets it first,
	 * so its starting value is not used by settings Back.
	 */
	public static byte PREVIOUS_STATUS = 10;

	/**
	 * Set by drawMultiLineString when the last page of text is drawn. While it is set, the down
	 * key no longer advances counter; the up key clears it.
	 */
	public static boolean linExceed = false;

	/**
	 * Set by drawMultiLineString once the text has more lines than one page. drawData shows the
	 * paging arrows only while it is set, and Back from the data screen clears it.
	 */
	public static boolean drawarrow = false;

	/**
	 * While this is set, the left and right keys change AppConstant.fontSize, and up and down no
	 * longer move settingSelectedIndex.
	 */
	public static boolean drawFontSizeSubMenu = false;

	/**
	 * While this is set, the left and right keys change chooseColor, and up and down no longer
	 * move settingSelectedIndex.
	 */
	public static boolean drawFontColorSubMenu = false;

	/**
	 * Settings row with focus: 0 for the ticker, 1 for font size, 2 for font color. The up and
	 * down keys keep it within 0 to 2.
	 */
	public static int settingSelectedIndex = 0;

	/**
	 * Index of the chosen text colour, kept within 0 to 3 by the left and right keys in the colour
	 * submenu.
	 */
	public static int chooseColor = 0;

	/**
	 * Colour that drawMultiLineString uses for the body text. As an int field it starts at 0,
	 * which is black.
	 */
	public static int textColor;

	/**
	 * Focus on the love compatibility screen. 0 and 1 are the up and down arrows for your sign, 2
	 * and 3 the arrows for the loved sign, 4 the button. It stays within 0 to 4.
	 */
	public static int compatibilitySelectionIndex = 0;

	/**
	 * Index into sunSign and Res.sunSignImage. The fire key keeps it within 0 to 11, and Back from
	 * love compatibility resets it to 0.
	 */
	public static int yourSunSignSelectedIndex = 0;

	public static int yourLovedSunSignSelectedIndex = 0;

	/**
	 * Shared by the main menu and the sun sign list. Once the selection has gone past the first
	 * page, the up arrow keeps showing until that list is back at index 0.
	 */
	boolean upArrowShown = false;

	/**
	 * Text that drawAlert shows. It is set before STATUS becomes STATUS_ALERT.
	 */
	public static String alert_message;

	/**
	 * Font size saved on entering settings, so that Back with the size submenu open can restore
	 * it.
	 */
	public static int previousSize = 0;

	public static int previousColor = 0;

	/**
	 * Static because the static drawMultiLineString reads it. drawData sets it on every paint from
	 * AppConstant.fontSize before wrapping text.
	 */
	public static Font stringFont;

	/**
	 * Order matters. The images are created before the items that use them, the banner image is
	 * requested only if an earlier instance has not already loaded it, and the repaint thread
	 * starts last, once the list is built.
	 */
	public MainMenu() {
		System.out.println("MainMenu.MainMenu()");
		STATUS = AppConstant.STATUS_MAINMENU;

		this.setFullScreenMode(true);
		// On screens shorter than 240 pixels, the shared item start y is moved to 100.
		if (this.getHeight() < 240)
			ResourceHandler.ITEM_STARTY = 100;
		// Must run before the loop below, which passes Res.mainMenuListImage[i] to each Item.
		Res.createImages();
		// bannerImg is static, so a MainMenu built after the image has arrived skips the request.
		// receive sets it when request 16 answers.
		if (AppConstant.bannerImg == null)
			sendData();

		// ITEM_Y is declared further down, but field initializers run before the constructor body,
		// so it is 0 here. The five items land at y 0, 25, 50, 75 and 100.
		for (int i = 0; i < 5; i++) {
			this.menuList.addItem(new Item(ResourceHandler.ITEM_MENU, 3, this.mainMenuList[i], 40, this.ITEM_Y, this.getWidth(), 40, Res.mainMenuListImage[i], number++));
			this.ITEM_Y += 25;
		}

		// The top banner gets focus first, so the first down key moves focus off it before the
		// list responds.
		AppConstant.BannerActive = true;
		try {
			// If this throws, the exception is only printed and AppConstant.banner keeps its
			// previous value, possibly null. drawSmatoAdds checks for null before painting.
			AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
		} catch (SynchronizationException e) {
			e.printStackTrace();
		}
		// Started after the list is filled, so the first repaint never sees a half-built menuList.
		final Thread t = new Thread(this);
		t.start();

	}

	/**
	 * Next y for an item being added; each added item moves it down by 25.
	 */
	int ITEM_Y = 0;

	/* draw method */
	protected void paint(Graphics g) {
		// STATUS picks the screen; the same values drive keyPressed.
		switch (STATUS) {
		case AppConstant.STATUS_MAINMENU:
			drawMainMenu(g);
			// Until receive has decoded the banner image from request 16, the progress bar is
			// drawn over the menu in place of the banner.
			if (AppConstant.bannerImg == null) {
				drawProgressBar(g);
			} else {
				drawSmatoAdds(g);
			}

			break;
		case AppConstant.STATUS_SUNSIGN:
			drawSunSign(g);
			drawSmatoAdds(g);
			break;
		case AppConstant.STATUS_DATA:
			drawData(g);
			drawSmatoAdds(g);
			// AppConstant.data is set to null when a request is sent and filled in by
			// processDataList, so the progress bar shows while the answer is pending.
			if (AppConstant.data == null) {
				drawProgressBar(g);
			} else {
				drawSmatoAdds(g);
			}
			break;
		case AppConstant.STATUS_OPTION:
			drawOption(g, arrLeft_Commands);
			break;
		case AppConstant.STATUS_SETTING:
			drawSettings(g);
			drawSmatoAdds(g);
			break;
		case AppConstant.STATUS_LOVE_COMPATIBILITY:
			drawLoveCompatibility(g);
			drawSmatoAdds(g);
			break;
		case AppConstant.STATUS_ABOUT:
			drawAboutMigital(g);
			drawSmatoAdds(g);
			break;
		case AppConstant.STATUS_ALERT:
			drawAlert(alert_message, g);
			break;

		}
	}

	/**
	 * Clears the screen, draws the about image centred five pixels above the middle, and a footer
	 * with only Back.
	 */
	public void drawAboutMigital(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(0xffcccc);

		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(0xff6699);
		g.drawImage(Res.about, this.getWidth() / 2 - Res.about.getWidth() / 2, this.getHeight() / 2 - Res.about.getHeight() / 2 - 5, Graphics.TOP | Graphics.LEFT);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Draws the header logo, the strip at y 31 where the ticker runs, the list, the banner image
	 * and the footer labels. Scroll arrows are drawn last so they lie on top of the list.
	 */
	public void drawMainMenu(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(0xffcccc);

		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.setColor(0xffcccc);
		g.fillRect(0, 31, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.drawImage(Res.logo, 0, 0, Graphics.TOP | Graphics.LEFT);

		// Right-aligned, with the image's bottom edge at y 20.
		g.drawImage(Res.infologo, this.getWidth() - Res.infologo.getWidth(), 20 - Res.infologo.getHeight(), Graphics.TOP | Graphics.LEFT);

		if (menuList != null) {
			menuList.draw(g);
		}
		// Tall screens show the banner image at the right and a large picture of the selected item
		// at the left, both at y 50. Shorter screens only centre the banner image.
		if (this.getHeight() >= 240) {
			if (AppConstant.bannerImg != null) {
				g.drawImage(AppConstant.bannerImg, this.getWidth() - AppConstant.bannerImg.getWidth() - 10, 50, Graphics.TOP | Graphics.LEFT);
				if (AppConstant.bannerSelectionFlag == true) {
					// The focus frame sits 2 pixels outside the image on each side: x and y minus
					// 2, width and height plus 4.
					g.drawRect(this.getWidth() - AppConstant.bannerImg.getWidth() - 12, 48, AppConstant.bannerImg.getWidth() + 4, AppConstant.bannerImg.getHeight() + 4);
				}
			}
			// These five tests amount to drawing Res.mainMenuListImage_big at the selected index,
			// for indexes 0 to 4.
			if (menuList.getSelectedIndex() == 0) {
				g.drawImage(Res.mainMenuListImage_big[0], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (menuList.getSelectedIndex() == 1) {
				g.drawImage(Res.mainMenuListImage_big[1], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (menuList.getSelectedIndex() == 2) {
				g.drawImage(Res.mainMenuListImage_big[2], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (menuList.getSelectedIndex() == 3) {
				g.drawImage(Res.mainMenuListImage_big[3], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (menuList.getSelectedIndex() == 4) {
				g.drawImage(Res.mainMenuListImage_big[4], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
		} else {
			if (AppConstant.bannerImg != null) {
				g.drawImage(AppConstant.bannerImg, this.getWidth() / 2 - AppConstant.bannerImg.getWidth() / 2, 50, Graphics.TOP | Graphics.LEFT);
				if (AppConstant.bannerSelectionFlag == true) {
					g.drawRect(this.getWidth() / 2 - AppConstant.bannerImg.getWidth() / 2 - 2, 48, AppConstant.bannerImg.getWidth() + 4, AppConstant.bannerImg.getHeight() + 4);
				}
			}
		}
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0xff6699);
		// Option is hidden while the banner or the banner image has focus, because the left soft
		// key does nothing in that state.
		if (AppConstant.BannerActive == false && AppConstant.bannerSelectionFlag == false) {
			g.drawString("Option", 0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		if (AppConstant.showTicker)
			drawTicker(g);

		// Scroll arrows appear only when the list holds more items than fit on one page.
		// upArrowShown keeps the up arrow showing once the selection has gone past the first page,
		// until the selection returns to index 0.
		if (menuList.getNumItems() > menuList.maxPageCounter) {
			if (menuList.getSelectedIndex() > menuList.maxPageCounter - 1 || upArrowShown) {
				g.drawImage(Res.up, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight() - Res.up.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
				upArrowShown = true;
			}
			if (menuList.getSelectedIndex() == 0) {
				upArrowShown = false;
			}

			// Four is the last of the five items, so the down arrow disappears once the selection
			// reaches the end.
			if (menuList.getSelectedIndex() < 4) {
				g.drawImage(Res.down, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
		}

	}

	/**
	 * The banner paints itself over the whole canvas area. While it has focus, two nested black
	 * rectangles, one inside the other, frame it with a 2-pixel border along the banner's height.
	 */
	public void drawSmatoAdds(Graphics g) {
		if (AppConstant.banner != null) {
			AppConstant.banner.paint(0, 0, this.getWidth(), this.getHeight(), g);
		}
		if (AppConstant.BannerActive && AppConstant.banner != null) {
			g.setColor(0, 0, 0);
			g.drawRect(2, 0, this.getWidth() - 4, AppConstant.banner.getHeight());
			g.drawRect(3, 1, this.getWidth() - 6, AppConstant.banner.getHeight() - 2);
		}
	}

	/**
	 * Positions are built from the small font height h. With h = 12 the first box is at y 49 and
	 * the second at y 103, each 40 high, and the button is at y 148.
	 */
	public void drawLoveCompatibility(Graphics g) {
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		g.setColor(0xffcccc);
		g.fillRect(0, 31, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.drawImage(Res.logo, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.drawImage(Res.infologo, this.getWidth() - Res.infologo.getWidth(), 20 - Res.infologo.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		// With h = 12 the two sign images land at y 53 and y 107, inside the two boxes.
		g.drawImage(Res.sunSignImage[yourSunSignSelectedIndex], 12, 15 + 10 + 4 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.sunSignImage[yourLovedSunSignSelectedIndex], 12, 15 + 40 + 4 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		// Each box has an up arrow and a down arrow at its right edge; the down arrow sits 4
		// pixels below the up arrow. compatibilitySelectionIndex 0 to 3 picks one of these four.
		g.drawImage(Res.up, this.getWidth() - 25, 20 + 15 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.down, this.getWidth() - 25, 20 + 15 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + Res.up.getHeight() + 4, Graphics.TOP | Graphics.LEFT);

		g.drawImage(Res.up, this.getWidth() - 25, 20 + 35 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20 - Res.up.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.down, this.getWidth() - 25, 20 + 35 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20 - Res.up.getHeight() / 2 + Res.up.getHeight() + 4, Graphics.TOP | Graphics.LEFT);

		g.drawImage(Res.button, this.getWidth() / 2 - Res.button.getWidth() / 2, 100 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0, 0, 0);
		g.drawString(sunSign[yourSunSignSelectedIndex], 50, 30 + 15 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		g.drawString(sunSign[yourLovedSunSignSelectedIndex], 50, 44 + 15 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + 16 - Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		g.drawRect(10, 25 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 40, 40);
		g.drawRect(10, 55 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 40, 40);

		// Focus frames are drawn only while the banner does not have focus. Each frame starts one
		// pixel left of and above its arrow; with h = 12 the first is at y 58, one above the arrow
		// at 59.
		if (compatibilitySelectionIndex == 0 && !AppConstant.BannerActive) {
			g.drawRect(this.getWidth() - 26, 14 + 20 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Res.up.getWidth() + 1, Res.up.getHeight() + 1);
		}

		if (compatibilitySelectionIndex == 1 && !AppConstant.BannerActive) {
			g.drawRect(this.getWidth() - 26, 14 + 20 + 2 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + Res.up.getHeight() + 4, Res.up.getWidth() + 1, Res.up.getHeight() + 1);
		}

		if (compatibilitySelectionIndex == 2 && !AppConstant.BannerActive) {
			g.drawRect(this.getWidth() - 26, 14 + 40 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20 - Res.up.getHeight() / 2, Res.up.getWidth() + 1, Res.up.getHeight() + 1);
		}

		if (compatibilitySelectionIndex == 3 && !AppConstant.BannerActive) {
			g.drawRect(this.getWidth() - 26, 14 + 40 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20 - Res.up.getHeight() / 2 + Res.up.getHeight() + 4, Res.up.getWidth() + 1, Res.up.getHeight() + 1);
		}

		if (compatibilitySelectionIndex == 4 && !AppConstant.BannerActive) {
			// The button frame is 2 pixels larger on every side than the button image.
			g.drawRect(this.getWidth() / 2 - Res.button.getWidth() / 2 - 2, 100 + 4 * Res.MONOSPACE_PLAIN_SMALL.getHeight() - 2, Res.button.getWidth() + 4, Res.button.getHeight() + 4);
		}

		g.setColor(0xff6699);
		g.drawString("Your SunSign:-", 10, 31, Graphics.TOP | Graphics.LEFT);
		g.drawString("Your Loved SunSign:-", 10, 15 + 40 + 3 * Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

	}

	/**
	 * Three rows are spaced one line plus 20 pixels apart, starting at a quarter of the height.
	 * With height 320 and h = 12 they are at y 80, 112 and 144.
	 */
	public void drawSettings(Graphics g) {
		String on_off = "";
		if (AppConstant.showTicker)
			on_off = "ON";
		else
			on_off = "OFF";
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		g.setColor(0xffcccc);
		g.fillRect(0, 31, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.drawImage(Res.logo, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.infologo, this.getWidth() - Res.infologo.getWidth(), 20 - Res.infologo.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		// The highlight bar runs from 15 pixels above the row's half-line mark and is half a line
		// plus 20 high. For row 0 with the numbers above it covers y 71 to 97. No bar is drawn
		// while the banner has focus.
		if (settingSelectedIndex == 0 && !AppConstant.BannerActive)
			g.fillRect(0, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 15, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20);
		// The bar is dropped while the row's submenu is open, so only the submenu marks where
		// focus is.
		if (settingSelectedIndex == 1 && !drawFontSizeSubMenu && !AppConstant.BannerActive)
			g.fillRect(0, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 15 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20);
		if (settingSelectedIndex == 2 && !drawFontColorSubMenu && !AppConstant.BannerActive)
			g.fillRect(0, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 15 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20);

		// Two radio images: the left one is on when fontSize is 0 (Normal), the right one when it
		// is 1 (Large).
		if (settingSelectedIndex == 1 && drawFontSizeSubMenu) {
			g.setFont(Res.MONOSPACE_PLAIN_SMALL);
			g.setColor(0, 0, 0);
			g.drawString("Normal:-", this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 35, Graphics.TOP | Graphics.LEFT);
			g.drawString("Large:-", this.getWidth() / 2 + Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-") / 2, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 35, Graphics.TOP | Graphics.LEFT);
			if (AppConstant.fontSize == 0) {
				g.drawImage(Res.radioOn, this.getWidth() / 2 + 5, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 37, Graphics.TOP | Graphics.LEFT);
				g.drawImage(Res.radioOff, this.getWidth() / 2 + 2 + Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-") + 15, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 37, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(Res.radioOff, this.getWidth() / 2 + 5, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 37, Graphics.TOP | Graphics.LEFT);
				g.drawImage(Res.radioOn, this.getWidth() / 2 + 2 + Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-") + 15, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 37, Graphics.TOP | Graphics.LEFT);
			}
		}
		// textColor is set here, while the color submenu is painted, so a color choice takes
		// effect on the next repaint of this screen; Back sets it again when it discards a choice.
		// 0 is black, 1 blue, 2 green and 3 red; the swatches sit 15 pixels apart.
		if (settingSelectedIndex == 2 && drawFontColorSubMenu) {
			g.setColor(0, 0, 0);
			if (chooseColor == 0) {
				textColor = 0x000000;
				// The frame starts one pixel before a 10 by 10 swatch, and 11 by 11 covers 12
				// pixels, so it encloses the swatch with a one-pixel margin.
				g.drawRect(this.getWidth() / 2 - 1 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 - 1 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 11, 11);
			} else if (chooseColor == 1) {
				textColor = 0x0000ff;

				g.drawRect(15 + this.getWidth() / 2 - 1 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 - 1 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 11, 11);
			} else if (chooseColor == 2) {
				textColor = 0x00ff00;
				g.drawRect(30 + this.getWidth() / 2 - 1 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 - 1 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 11, 11);
			} else if (chooseColor == 3) {
				textColor = 0xff0000;
				g.drawRect(45 + this.getWidth() / 2 - 1 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 - 1 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 11, 11);
			}

			g.setColor(0x000000);
			// Swatches are drawn after the frame, each 15 pixels to the right of the one before,
			// in the same order as chooseColor.
			g.fillRect(this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 10, 10);
			g.setColor(0x0000ff);
			g.fillRect(15 + this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 10, 10);
			g.setColor(0x00ff00);
			g.fillRect(30 + this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 10, 10);
			g.setColor(0xff0000);
			g.fillRect(45 + this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 - 10 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20) + Res.MONOSPACE_PLAIN_SMALL.getHeight() / 2 + 20, 10, 10);

		}
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0, 0, 0);
		// All three labels share one left edge, found by centring the width of "Ticker Off" and
		// moving 20 pixels left, so the rows line up.
		g.drawString("Ticker " + on_off + "", this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4, Graphics.TOP | Graphics.LEFT);
		g.drawString("Font Size:", this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20, Graphics.TOP | Graphics.LEFT);
		g.drawString("Font Color:", this.getWidth() / 2 - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off") / 2 - 20, this.getHeight() / 4 + 2 * (Res.MONOSPACE_PLAIN_SMALL.getHeight() + 20), Graphics.TOP | Graphics.LEFT);
		g.setColor(0xff6699);
		g.drawString("Select", 0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		// Drawn last so the ticker lies over the strip at y 31.
		if (AppConstant.showTicker)
			drawTicker(g);

	}

	/**
	 * Same layout as the main menu, with the twelve-item sun sign list. Its big image is looked up
	 * directly by the selected index.
	 */
	public void drawSunSign(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		g.setColor(0xffcccc);
		g.fillRect(0, 31, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.drawImage(Res.logo, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.drawImage(Res.infologo, this.getWidth() - Res.infologo.getWidth(), 20 - Res.infologo.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		if (sunSignList != null) {
			sunSignList.draw(g);
		}
		if (this.getHeight() >= 240) {
			if (AppConstant.bannerImg != null) {
				g.drawImage(AppConstant.bannerImg, this.getWidth() - AppConstant.bannerImg.getWidth() - 10, 50, Graphics.TOP | Graphics.LEFT);
				if (AppConstant.bannerSelectionFlag == true) {
					g.drawRect(this.getWidth() - AppConstant.bannerImg.getWidth() - 12, 48, AppConstant.bannerImg.getWidth() + 4, AppConstant.bannerImg.getHeight() + 4);
				}
			}
			g.drawImage(Res.sunSignImage_big[sunSignList.getSelectedIndex()], 0, 50, Graphics.TOP | Graphics.LEFT);
		} else {
			if (AppConstant.bannerImg != null) {
				g.drawImage(AppConstant.bannerImg, this.getWidth() / 2 - AppConstant.bannerImg.getWidth() / 2, 50, Graphics.TOP | Graphics.LEFT);
				if (AppConstant.bannerSelectionFlag == true) {
					g.drawRect(this.getWidth() / 2 - AppConstant.bannerImg.getWidth() / 2 - 2, 48, AppConstant.bannerImg.getWidth() + 4, AppConstant.bannerImg.getHeight() + 4);
				}
			}
		}
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0xff6699);
		if (AppConstant.BannerActive == false && AppConstant.bannerSelectionFlag == false) {
			g.drawString("Option", 0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		if (AppConstant.showTicker)
			drawTicker(g);

		if (sunSignList.getNumItems() > sunSignList.maxPageCounter) {
			if (sunSignList.getSelectedIndex() > sunSignList.maxPageCounter - 1 || upArrowShown) {
				g.drawImage(Res.up, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight() - Res.up.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
				upArrowShown = true;
			}
			if (sunSignList.getSelectedIndex() == 0) {
				upArrowShown = false;
			}

			// Eleven is the last of the twelve signs, so the down arrow goes once the end is
			// reached.
			if (sunSignList.getSelectedIndex() < 11) {
				g.drawImage(Res.down, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
		}

	}

	/**
	 * Lines that fit under a 20-pixel top with one line kept back, worked out once when the object
	 * is built. With height 320 and h = 12 this is (320 - 20 - 12) / 12 = 24, and drawData then
	 * uses 22 per page.
	 */
	int numberofSmalllines = (this.getHeight() - 20 - Res.MONOSPACE_PLAIN_SMALL.getHeight()) / Res.MONOSPACE_PLAIN_SMALL.getHeight();

	int numberofLargelines = (this.getHeight() - 20 - Res.MONOSPACE_BOLD_MEDIUM.getHeight()) / Res.MONOSPACE_BOLD_MEDIUM.getHeight();

	/**
	 * Lines per page for the current font: the fitting line count minus 2, set by drawData on
	 * every paint.
	 */
	int numberoflines;

	String str;

	/**
	 * Holds the result of the last wrap, which drawMultiLineString redoes on every paint.
	 */
	public static String[] lText;

	/**
	 * Picks the font and the page size from AppConstant.fontSize, draws the header with the
	 * answer's title and the footer, then one page of the body starting at page counter.
	 */
	public void drawData(Graphics g) {
		if (AppConstant.fontSize == 0) {
			stringFont = Res.MONOSPACE_PLAIN_SMALL;
			numberoflines = numberofSmalllines - 2;
		} else {
			stringFont = Res.MONOSPACE_BOLD_MEDIUM;
			numberoflines = numberofLargelines - 2;
		}

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.drawImage(Res.logo, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.infologo, this.getWidth() - Res.infologo.getWidth(), 20 - Res.infologo.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0xffcccc);
		g.fillRect(0, 31, this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.setColor(0xff6699);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		if (AppConstant.title != null)
			g.drawString(AppConstant.title + ":-", 0, 31, Graphics.TOP | Graphics.LEFT);
		g.drawString("Settings", 0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.drawString("Back", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.setColor(0, 0, 0);

		g.setFont(stringFont);

		// data1 is filled only when the answer has a data1 element. Then both parts are shown,
		// each with a label and separated by a blank line.
		if (AppConstant.data1 != null)
			str = "Joke 1:-" + AppConstant.data + "\n\nJoke 2:-" + AppConstant.data1;
		else
			str = AppConstant.data;

		// Nothing is wrapped until the answer arrives. Text is wrapped to the width minus 10,
		// starts at x 5, and begins two font lines below y 5.
		if (AppConstant.data != null)
			drawMultiLineString(str, g, this.getWidth() - 10, 5, 5 + stringFont.getHeight() + stringFont.getHeight(), Graphics.TOP | Graphics.LEFT, numberoflines);

		// The down arrow shows while the text spans pages and the last page is not yet shown; the
		// up arrow shows after the first page.
		if (!linExceed && drawarrow)
			g.drawImage(Res.down, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight(), Graphics.TOP | Graphics.LEFT);
		if (counter > 0 && drawarrow) {
			g.drawImage(Res.up, this.getWidth() / 2 - Res.up.getWidth() / 2, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - Res.up.getHeight() - Res.up.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Page index into the wrapped text. It is static because drawMultiLineString reads it. The up
	 * and down keys change it, and Back from the data screen resets it.
	 */
	public static int counter = 0;

	/**
	 * Draws one page of the wrapped text and returns the y of the last line drawn, or aYBegin when
	 * there are no lines. counter is the page index. Each line is placed at aYBegin + (i + 1) *
	 * font height, so the first line sits one line below aYBegin.
	 */
	public static int drawMultiLineString(String aText, Graphics aGraphics, int aWidth, int aXBegin, int aYBegin, int aAnchor, int linesPerPage) {
		int bLineYBegin;
		int fh = stringFont.getHeight();

		// The text is rewrapped on every paint, so a font size changed in settings takes effect at
		// once.
		lText = TextUtils.splitString(aText, aWidth, stringFont);

		aGraphics.setColor(textColor);
		bLineYBegin = aYBegin;
		if (lText.length > linesPerPage) {
			drawarrow = true;
			if (lText.length - counter * linesPerPage > linesPerPage) {
				for (int i = 0; i < linesPerPage; i++) {
					bLineYBegin = (i + 1) * fh + aYBegin;
					aGraphics.drawString(lText[i + counter * linesPerPage], aXBegin, bLineYBegin, aAnchor);
				}
				return bLineYBegin;
			} else {
				linExceed = true;
				for (int i = 0; i < lText.length - counter * linesPerPage; i++) {
					bLineYBegin = (i + 1) * fh + aYBegin;
					aGraphics.drawString(lText[i + counter * linesPerPage], aXBegin, bLineYBegin, aAnchor);
				}
				return bLineYBegin;
			}
		}

		else {
			// Text that fits on one page is drawn in full. counter is not read and neither flag is
			// changed.
			for (int i = 0; i < lText.length; i++) {
				bLineYBegin = (i + 1) * fh + aYBegin;
				aGraphics.drawString(lText[i], aXBegin, bLineYBegin, aAnchor);
			}
		}
		return bLineYBegin;
	}

	/**
	 * Draws a panel 70 pixels high above the footer, with "Please Wait..." and a bar whose fill
	 * grows one pixel per paint. With width 240 the counter wraps when it reaches 220, so the
	 * widest fill is 219, which is the width of the bar's white interior.
	 */
	public void drawProgressBar(Graphics g) {
		g.setColor(0xffcccc);
		g.drawRect(1, this.getHeight() - 70 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 1, 70);

		g.setColor(0xffcccc);
		g.fillRect(2, this.getHeight() - 69 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 2, 70);

		g.setColor(255, 255, 255);
		g.fillRect(6, this.getHeight() - 64 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 10, 60);

		g.setColor(0xffcccc);
		g.setFont(Res.MONOSPACE_BOLD_SMALL);
		g.drawString("Please Wait...", 20, this.getHeight() - 59 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0xffcccc);
		g.drawRect(10, this.getHeight() - 40 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 20, 10);

		g.setColor(255, 255, 255);
		g.fillRect(11, this.getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth() - 21, 9);

		g.setColor(0xffcccc);
		g.fillRect(11, this.getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), progressCounter++, 9);

		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0xff6699);
		g.drawString("Cancel", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		if (progressCounter >= this.getWidth() - 20)
			progressCounter = 0;
	}

	/**
	 * A ticker 300 pixels wide starting at x 240 resets once x drops below -300, which happens
	 * after 181 paints. The text is drawn 30 pixels left of tickerX.
	 */
	public void drawTicker(Graphics g) {
		tickerX -= 3;

		g.setFont(Res.MONOSPACE_PLAIN_SMALL);

		int tickerWidth = Res.MONOSPACE_PLAIN_SMALL.stringWidth(AppConstant.tickerString);
		if (tickerX < -tickerWidth) {
			tickerX = this.getWidth();
		}
		g.setColor(0xff6699);
		g.drawString(AppConstant.tickerString, tickerX - 30, 31, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * The popup is 20 pixels per command plus 10 high, and its bottom edge sits on the footer.
	 * With 3 commands, height 320 and h = 12 the box runs from y 238 to 308. The row matching
	 * AppConstant.i_optionSelectedIndex gets a rounded highlight.
	 */
	public void drawOption(Graphics g, String[] arrLeft_Commands) {
		int i_drawOptionX = 0;
		int i_drawOptionY = this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight() - arrLeft_Commands.length * 20;
		g.setColor(255, 255, 255);
		g.fillRect(i_drawOptionX, i_drawOptionY - 10, this.getWidth(), arrLeft_Commands.length * 20 + 10);
		g.setColor(0xffcccc);
		g.drawRect(i_drawOptionX, i_drawOptionY - 10, this.getWidth(), arrLeft_Commands.length * 20 + 10);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		for (int i = 0; i < arrLeft_Commands.length; i++) {

			if (i == AppConstant.i_optionSelectedIndex) {
				g.setColor(0xffcccc);
				g.fillRoundRect(5, i_drawOptionY - 6, this.getWidth() - 10, 20, 7, 7);
			}
			g.setColor(0xff6699);
			g.drawString(arrLeft_Commands[i], i_drawOptionX + 10, i_drawOptionY - 6, Graphics.TOP | Graphics.LEFT);
			i_drawOptionY += 20;
		}
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(0xff6699);
		g.drawString("Cancel", this.getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * A box 90 pixels high near the bottom with a 4-pixel border, a bold "Alert" title and the
	 * message on a single line below it, and Ok on the left soft key.
	 */
	public void drawAlert(String str, Graphics g) {
		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - 92, this.getWidth(), 90);
		g.setColor(255, 255, 255);
		g.fillRect(4, this.getHeight() - 88, this.getWidth() - 8, 82);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0, 0, 0);
		g.drawString(str, 6, this.getHeight() - 85 + Res.MONOSPACE_BOLD_SMALL.getHeight() + 5, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xffcccc);
		g.fillRect(0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(0xff6699);
		g.drawString("Ok", 0, this.getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.setFont(Res.MONOSPACE_BOLD_SMALL);
		g.drawString("Alert", 6, this.getHeight() - 85, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Key press event handler
	 * @param keyCode key code of the key pressed
	 */
	public void keyPressed(int keyCode) {
		// The left soft key is Option, Select or Ok, and the right soft key Back or Cancel.
		switch (STATUS) {
		// On the main menu, focus is the banner, the banner image or the list, tried in that
		// order.
		case AppConstant.STATUS_MAINMENU:
			switch (keyCode) {
			case Res.FIREKEY:
				// These two branches leave the case without fetching the banner again. Only a list
				// action reaches the banner refresh below.
				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
					break;
				} else if (AppConstant.bannerSelectionFlag) {
					try {
						EngineMidlet.midlet.platformRequest("http://" + AppConstant.bannerclickUrl + "#Home");
					} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
					break;
				} else {
					// The astrology list opens only after the banner image has arrived.
					if (AppConstant.bannerImg != null) {
						if (menuList.getSelectedIndex() == 0) {
							ITEM_Y = 0;
							number = 0;

							// A fresh list with ids 0 to 11 at y 0 to 275; ITEM_Y and number are
							// reset first so the positions start at the top.
							sunSignList = new List();
							for (int i = 0; i < 12; i++) {
								sunSignList.addItem(new Item(ResourceHandler.ITEM_MENU, 3, sunSign[i], 40, ITEM_Y, this.getWidth(), 40, Res.sunSignImage[i], number++));
								ITEM_Y += 25;
							}
							STATUS = AppConstant.STATUS_SUNSIGN;
						}
					}

					if (menuList.getSelectedIndex() == 1) {
						AppConstant.data = null;
						AppConstant.title = null;
						System.out.println("MainMenu.keyPressed()1111");
						PRE_STATUS = STATUS;
						STATUS = AppConstant.STATUS_DATA;
						// The request id 2 is what receive checks when the answer comes back. send
						// passes the answer to receive, or a failure to error.
						Request dataRequest = new Request(AppConstant.Infotainment_Url, 2);
						dataRequest.addParam("reqid", "2");
						Connect dataconnect = new Connect(dataRequest);
						dataconnect.send(this, true);
						System.out.println("MainMenu.sendData()" + dataRequest.getURL());
					}
					if (menuList.getSelectedIndex() == 2) {
						AppConstant.data = null;
						AppConstant.title = null;
						System.out.println("MainMenu.keyPressed()1111");
						PRE_STATUS = STATUS;
						STATUS = AppConstant.STATUS_DATA;
						Request dataRequest = new Request(AppConstant.Infotainment_Url, 3);
						dataRequest.addParam("reqid", "3");
						Connect dataconnect = new Connect(dataRequest);
						dataconnect.send(this, true);
						System.out.println("MainMenu.sendData()" + dataRequest.getURL());
					}
					if (menuList.getSelectedIndex() == 3) {
						PRE_STATUS = STATUS;
						STATUS = AppConstant.STATUS_LOVE_COMPATIBILITY;
					}

					// The current size and colour are saved so that Back with a submenu open can
					// restore them.
					if (menuList.getSelectedIndex() == 4) {
						previousSize = AppConstant.fontSize;
						previousColor = chooseColor;
						PRE_STATUS = STATUS;
						PREVIOUS_STATUS = STATUS;
						STATUS = AppConstant.STATUS_SETTING;
					}
				}

				// After a list action the banner takes focus again and a new banner is fetched.
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			// From the banner, one down press moves focus to the banner image. The next press only
			// clears that focus, and the third moves the list.
			case Res.DOWNKEY:
				if (AppConstant.BannerActive) {
					AppConstant.bannerSelectionFlag = true;
					AppConstant.BannerActive = false;
					break;
				} else if (!AppConstant.bannerSelectionFlag) {
					menuList.handle(keyCode);
				}
				if (AppConstant.bannerSelectionFlag) {
					AppConstant.bannerSelectionFlag = false;
				}
				break;
			// The up key goes from the banner image back to the banner. At index 0 of the list it
			// moves focus to the banner image; while the banner has focus it does nothing.
			case Res.UPKEY:
				if (AppConstant.bannerSelectionFlag) {
					AppConstant.BannerActive = true;
					AppConstant.bannerSelectionFlag = false;
				} else {
					if (menuList.getSelectedIndex() == 0 && !AppConstant.BannerActive) {
						AppConstant.bannerSelectionFlag = true;
					}
					if (!AppConstant.bannerSelectionFlag && !AppConstant.BannerActive) {
						menuList.handle(keyCode);
					}
				}
				break;
			case Res.LEFT_SOFTKEY:
				if (!AppConstant.BannerActive && !AppConstant.bannerSelectionFlag) {
					PRE_STATUS = STATUS;
					STATUS = AppConstant.STATUS_OPTION;
				}
				break;
			// Hands the display to the engine canvas and leaves STATUS as it was.
			case Res.RIGHT_SOFTKEY:
				Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);
				break;

			}
			break;
		case AppConstant.STATUS_SUNSIGN:
			switch (keyCode) {
			// Unlike the main menu, the banner branches here fall through to the banner refresh
			// below.
			case Res.FIREKEY:
				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				} else if (AppConstant.bannerSelectionFlag) {
					try {
						EngineMidlet.midlet.platformRequest("http://" + AppConstant.bannerclickUrl + "#Home");
					} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					AppConstant.data = null;
					AppConstant.title = null;
					PRE_STATUS = STATUS;
					STATUS = AppConstant.STATUS_DATA;
					Request dataRequest = new Request(AppConstant.Infotainment_Url, 1);
					dataRequest.addParam("reqid", "1");
					// The sign is sent as index plus one, so Aries at index 0 is sent as "1".
					dataRequest.addParam("sunsign", "" + (sunSignList.getSelectedIndex() + 1));
					Connect dataconnect = new Connect(dataRequest);
					dataconnect.send(this, true);
					System.out.println("MainMenu.sendData()" + dataRequest.getURL());
				}
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			case Res.DOWNKEY:
				if (AppConstant.BannerActive) {
					AppConstant.bannerSelectionFlag = true;
					AppConstant.BannerActive = false;
					break;
				} else if (!AppConstant.bannerSelectionFlag) {
					sunSignList.handle(keyCode);
				}
				if (AppConstant.bannerSelectionFlag) {
					AppConstant.bannerSelectionFlag = false;
				}
				break;
			case Res.UPKEY:

				if (AppConstant.bannerSelectionFlag) {
					AppConstant.BannerActive = true;
					AppConstant.bannerSelectionFlag = false;
				} else {
					if (sunSignList.getSelectedIndex() == 0 && !AppConstant.BannerActive) {
						AppConstant.bannerSelectionFlag = true;
					}
					if (!AppConstant.bannerSelectionFlag && !AppConstant.BannerActive) {
						sunSignList.handle(keyCode);
					}
				}

				break;
			case Res.LEFT_SOFTKEY:
				if (!AppConstant.BannerActive && !AppConstant.bannerSelectionFlag) {
					PRE_STATUS = STATUS;
					STATUS = AppConstant.STATUS_OPTION;
				}
				break;
			case Res.RIGHT_SOFTKEY:
				// The list is dropped here and rebuilt the next time the sun sign screen is
				// entered.
				sunSignList = null;
				STATUS = AppConstant.STATUS_MAINMENU;
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		case AppConstant.STATUS_DATA:
			switch (keyCode) {
			// Resets paging and the progress bar, clears the answer fields so the next request
			// starts empty, and returns to the screen that opened this one.
			case Res.RIGHT_SOFTKEY:
				progressCounter = 0;
				counter = 0;
				linExceed = false;
				drawarrow = false;
				AppConstant.data = null;
				AppConstant.data1 = null;
				AppConstant.title = null;
				STATUS = PRE_STATUS;
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			// PREVIOUS_STATUS is set to the data screen, so Back from settings returns here with
			// the text rewrapped in the new font.
			case Res.LEFT_SOFTKEY:
				previousSize = AppConstant.fontSize;
				previousColor = chooseColor;
				PREVIOUS_STATUS = STATUS;
				STATUS = AppConstant.STATUS_SETTING;
				break;
			case Res.DOWNKEY:
				// Paging forward stops once the last page has been drawn.
				if (!linExceed)
					counter++;
				break;
			// Moves back a page, not below 0, and clears linExceed so that down can page forward
			// again.
			case Res.UPKEY:
				if (counter > 0)
					counter--;
				linExceed = false;
				break;
			case Res.FIREKEY:
				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				}
				break;
			}
			break;

		// Select acts for the screen saved in PRE_STATUS when the popup opened. PRE_STATUS is not
		// changed here, so Back from a screen opened this way returns to that screen.
		case AppConstant.STATUS_OPTION:
			switch (keyCode) {
			case Res.LEFT_SOFTKEY:
			case Res.FIREKEY:
				if (AppConstant.BannerActive) {
					STATUS = AppConstant.STATUS_MAINMENU;
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				} else if (AppConstant.bannerSelectionFlag) {
					STATUS = AppConstant.STATUS_MAINMENU;
					try {
						EngineMidlet.midlet.platformRequest("http://" + AppConstant.bannerclickUrl + "#Home");
					} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
				} else {

					switch (AppConstant.i_optionSelectedIndex) {
					case 0:
						switch (PRE_STATUS) {
						case AppConstant.STATUS_MAINMENU:
							// Same actions as the fire key on the main menu, chosen by the main
							// menu's selected index.
							if (menuList.getSelectedIndex() == 0) { // Astrology
								ITEM_Y = 0;
								number = 0;

								sunSignList = new List();
								for (int i = 0; i < 12; i++) {
									sunSignList.addItem(new Item(ResourceHandler.ITEM_MENU, 3, sunSign[i], 40, ITEM_Y, this.getWidth(), 40, Res.sunSignImage[i], number++));
									ITEM_Y += 25;
								}
								STATUS = AppConstant.STATUS_SUNSIGN;
							}

							if (menuList.getSelectedIndex() == 1) { // Thought Of The Day
								AppConstant.data = null;
								AppConstant.title = null;
								System.out.println("MainMenu.keyPressed()1111");
								STATUS = AppConstant.STATUS_DATA;
								Request dataRequest = new Request(AppConstant.Infotainment_Url, 2);
								dataRequest.addParam("reqid", "2");
								Connect dataconnect = new Connect(dataRequest);
								dataconnect.send(this, true);
								System.out.println("MainMenu.sendData()" + dataRequest.getURL());
							}
							if (menuList.getSelectedIndex() == 2) { // joke of the day
								AppConstant.data = null;
								AppConstant.title = null;
								System.out.println("MainMenu.keyPressed()1111");
								STATUS = AppConstant.STATUS_DATA;
								Request dataRequest = new Request(AppConstant.Infotainment_Url, 3);
								dataRequest.addParam("reqid", "3");
								Connect dataconnect = new Connect(dataRequest);
								dataconnect.send(this, true);
								System.out.println("MainMenu.sendData()" + dataRequest.getURL());
							}
							if (menuList.getSelectedIndex() == 3) { // love compatibility
								STATUS = AppConstant.STATUS_LOVE_COMPATIBILITY;
							}
							if (menuList.getSelectedIndex() == 4) {
								previousSize = AppConstant.fontSize;
								previousColor = chooseColor;
								// PRE_STATUS still holds the main menu here, so Back from settings
								// returns to the main menu.
								PREVIOUS_STATUS = PRE_STATUS;
								STATUS = AppConstant.STATUS_SETTING;
							}
							AppConstant.BannerActive = true;
							try {
								AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
							} catch (SynchronizationException e) {
								e.printStackTrace();
							}
							break;
						case AppConstant.STATUS_SUNSIGN:
							AppConstant.data = null;
							AppConstant.title = null;
							STATUS = AppConstant.STATUS_DATA;
							Request dataRequest = new Request(AppConstant.Infotainment_Url, 1);
							dataRequest.addParam("reqid", "1");
							dataRequest.addParam("sunsign", "" + (sunSignList.getSelectedIndex() + 1));
							Connect dataconnect = new Connect(dataRequest);
							dataconnect.send(this, true);
							System.out.println("MainMenu.sendData()" + dataRequest.getURL());
							AppConstant.BannerActive = true;
							try {
								AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
							} catch (SynchronizationException e) {
								e.printStackTrace();
							}
							break;
						// Same arrow and button handling as the fire key on the love compatibility
						// screen.
						case AppConstant.STATUS_LOVE_COMPATIBILITY:
							if (compatibilitySelectionIndex == 0 && yourSunSignSelectedIndex != 0) {
								yourSunSignSelectedIndex--;
							}
							if (compatibilitySelectionIndex == 1 && yourSunSignSelectedIndex != 11) {
								yourSunSignSelectedIndex++;
							}
							if (compatibilitySelectionIndex == 2) {
								System.out.println("MainMenu.keyPressed()3");
								if (yourLovedSunSignSelectedIndex != 0) {
									yourLovedSunSignSelectedIndex--;
								}
							}
							if (compatibilitySelectionIndex == 3) {
								System.out.println("MainMenu.keyPressed()4");
								if (yourLovedSunSignSelectedIndex != 11) {
									yourLovedSunSignSelectedIndex++;
								}
							}

							if (compatibilitySelectionIndex == 4) {
								AppConstant.data = null;
								AppConstant.title = null;
								STATUS = AppConstant.STATUS_DATA;
								Request dataRequestLove = new Request(AppConstant.Infotainment_Url, 4);
								dataRequestLove.addParam("reqid", "4");
								dataRequestLove.addParam("sunsign", "" + (yourSunSignSelectedIndex + 1));
								dataRequestLove.addParam("sunsign2", "" + (yourLovedSunSignSelectedIndex + 1));
								Connect dataconnectLove = new Connect(dataRequestLove);
								dataconnectLove.send(this, true);
								System.out.println("MainMenu.keyPressed()" + dataRequestLove.getURL());
							}
							AppConstant.BannerActive = true;
							try {
								AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
							} catch (SynchronizationException e) {
								e.printStackTrace();
							}

							break;

						}
						break;
					// PRE_STATUS is left as it is, so Back from About returns to the screen the
					// popup was opened from.
					case 1:
						STATUS = AppConstant.STATUS_ABOUT;
						AppConstant.BannerActive = true;
						try {
							AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						break;
					case 2:
						// Ends the MIDlet.
						InfoMidlet.infoMidlet.notifyDestroyed();
						break;
					}
				}
				break;

			case Res.DOWNKEY:
				// Stops at 2, the last of the three commands; the up key below stops at 0.
				if (AppConstant.i_optionSelectedIndex < arrLeft_Commands.length - 1) {
					AppConstant.i_optionSelectedIndex++;
				}
				break;
			case Res.UPKEY:
				AppConstant.i_optionSelectedIndex--;
				if (AppConstant.i_optionSelectedIndex < 0) {
					AppConstant.i_optionSelectedIndex = 0;
				}
				break;
			case Res.RIGHT_SOFTKEY:
				// Resets the index so the popup opens on Select next time, then returns without
				// acting.
				AppConstant.i_optionSelectedIndex = 0;
				STATUS = PRE_STATUS;
				break;
			}
			break;

		case AppConstant.STATUS_SETTING:
			switch (keyCode) {
			case Res.RIGHT_SOFTKEY:
				// Back discards a change made in an open submenu. It restores the values that were
				// saved when settings were entered, and the text colour that goes with the colour.
				if (drawFontColorSubMenu) {
					chooseColor = previousColor;
					textColor = new int[] { AppConstant.COLOR_BLACK, AppConstant.COLOR_BLUE, AppConstant.COLOR_GREEN, AppConstant.COLOR_RED }[chooseColor];
				}
				if (drawFontSizeSubMenu)
					AppConstant.fontSize = previousSize;
				// Back also resets the focused row and closes both submenus, so the next visit
				// starts on the ticker row.
				settingSelectedIndex = 0;
				drawFontColorSubMenu = false;
				drawFontSizeSubMenu = false;
				STATUS = PREVIOUS_STATUS;
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			// Toggles the ticker, or opens or closes a submenu. A value chosen in a submenu that
			// is closed this way stays; only Back with the submenu still open restores the saved
			// value.
			case Res.FIREKEY:
			case Res.LEFT_SOFTKEY:
				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				} else {
					if (settingSelectedIndex == 0) {
						if (AppConstant.showTicker)
							AppConstant.showTicker = false;
						else
							AppConstant.showTicker = true;
					}
					if (settingSelectedIndex == 1) {
						if (!drawFontSizeSubMenu)
							drawFontSizeSubMenu = true;
						else
							drawFontSizeSubMenu = false;
					}
					if (settingSelectedIndex == 2) {
						if (!drawFontColorSubMenu)
							drawFontColorSubMenu = true;
						else
							drawFontColorSubMenu = false;
					}
				}
				break;
			// In the size submenu right means Large (1) and left means Normal (0). In the colour
			// submenu they step chooseColor within 0 to 3.
			case Res.RIGHTKEY:
				if (drawFontSizeSubMenu)
					AppConstant.fontSize = 1;
				if (drawFontColorSubMenu && chooseColor < 3)
					chooseColor++;
				break;
			case Res.LEFTKEY:
				if (drawFontSizeSubMenu)
					AppConstant.fontSize = 0;
				if (drawFontColorSubMenu && chooseColor > 0)
					chooseColor--;
				break;
			// The first down press only takes focus off the banner. After that the row moves down
			// to 2 while no submenu is open.
			case Res.DOWNKEY:
				if (AppConstant.BannerActive) {
					AppConstant.BannerActive = false;
				} else {
					if (settingSelectedIndex < 2 && !drawFontColorSubMenu && !drawFontSizeSubMenu)
						settingSelectedIndex++;
				}
				break;
			// At row 0, or while a submenu is open, up gives focus to the banner.
			case Res.UPKEY:
				if (settingSelectedIndex > 0 && !drawFontColorSubMenu && !drawFontSizeSubMenu)
					settingSelectedIndex--;
				else {
					AppConstant.BannerActive = true;
				}
				break;
			}
			break;
		case AppConstant.STATUS_LOVE_COMPATIBILITY:
			switch (keyCode) {
			// Resets both signs to Aries and focus to the first arrow, and always returns to the
			// main menu.
			case Res.RIGHT_SOFTKEY:
				yourLovedSunSignSelectedIndex = 0;
				yourSunSignSelectedIndex = 0;
				compatibilitySelectionIndex = 0;
				STATUS = AppConstant.STATUS_MAINMENU;
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			case Res.FIREKEY:

				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				} else {
					// Arrow focus 0 and 1 step your sign down or up within 0 to 11, and 2 and 3 do
					// the same for the loved sign. At index 11 the increment does nothing.
					if (compatibilitySelectionIndex == 0 && yourSunSignSelectedIndex != 0) {
						yourSunSignSelectedIndex--;
					}
					if (compatibilitySelectionIndex == 1 && yourSunSignSelectedIndex != 11) {
						yourSunSignSelectedIndex++;
					}
					if (compatibilitySelectionIndex == 2) {
						System.out.println("MainMenu.keyPressed()3");
						if (yourLovedSunSignSelectedIndex != 0) {
							yourLovedSunSignSelectedIndex--;
						}
					}
					if (compatibilitySelectionIndex == 3) {
						System.out.println("MainMenu.keyPressed()4");
						if (yourLovedSunSignSelectedIndex != 11) {
							yourLovedSunSignSelectedIndex++;
						}
					}

					// Sends request 4 with both signs as index plus one: Leo at 4 and Libra at 6
					// send sunsign 5 and sunsign2 7. PRE_STATUS is set to this screen so Back from
					// the data screen returns here.
					if (compatibilitySelectionIndex == 4) {
						AppConstant.data = null;
						AppConstant.title = null;
						PRE_STATUS = STATUS;
						STATUS = AppConstant.STATUS_DATA;
						Request dataRequest = new Request(AppConstant.Infotainment_Url, 4);
						dataRequest.addParam("reqid", "4");
						dataRequest.addParam("sunsign", "" + (yourSunSignSelectedIndex + 1));
						dataRequest.addParam("sunsign2", "" + (yourLovedSunSignSelectedIndex + 1));
						Connect dataconnect = new Connect(dataRequest);
						dataconnect.send(this, true);
						System.out.println("MainMenu.keyPressed()" + dataRequest.getURL());
						AppConstant.BannerActive = true;
						try {
							AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
					}
				}
				break;

			// The first down press only takes focus off the banner, then focus moves to the next
			// arrow, up to 4 for the button.
			case Res.DOWNKEY:

				if (AppConstant.BannerActive) {
					AppConstant.BannerActive = false;
				} else {
					if (compatibilitySelectionIndex != 4)
						compatibilitySelectionIndex++;
				}
				break;
			// At the first arrow, up gives focus to the banner.
			case Res.UPKEY:
				if (compatibilitySelectionIndex != 0)
					compatibilitySelectionIndex--;
				else {
					AppConstant.BannerActive = true;
				}
				break;
			}
			break;
		case AppConstant.STATUS_ABOUT:
			switch (keyCode) {
			case Res.RIGHT_SOFTKEY:
				// Resets the option index so the popup opens on Select next time.
				AppConstant.i_optionSelectedIndex = 0;
				STATUS = PRE_STATUS;
				AppConstant.BannerActive = true;
				try {
					AppConstant.banner = AppConstant.somaLibrary.getBanner(21312243L);
				} catch (SynchronizationException e) {
					e.printStackTrace();
				}
				break;
			case Res.FIREKEY:
				if (AppConstant.BannerActive) {
					AppConstant.somaLibrary.handleBannerAction(AppConstant.banner);
				}
				break;
			}
			break;
		case AppConstant.STATUS_ALERT:
			switch (keyCode) {
			case Res.LEFT_SOFTKEY:

				// receive and error set PRE_STATUS to 2 on a network error, so Ok then leaves for the
				// engine canvas. Any other PRE_STATUS returns to that screen.
				if (PRE_STATUS == AppConstant.STATUS_MAINMENU) {
					Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);
				} else {
					STATUS = PRE_STATUS;
				}
				break;
			}
			break;
		}

	}

	/**
	 * Does nothing; this callback changes no state, so STATUS stays as it was.
	 */
	public void authentication(Request request, Response response) {

	}

	/**
	 * A request that could not be made, or an answer that could not be read, shows the same
	 * "Network Error" alert as a response code other than 200.
	 */
	public void error(Request request, Exception ex) {
		ex.printStackTrace();
		showNetworkError();
	}

	/**
	 * The message is set before STATUS changes, so the alert never paints without its text.
	 */
	private void showNetworkError() {
		alert_message = "Network Error";
		PRE_STATUS = AppConstant.STATUS_MAINMENU;
		STATUS = AppConstant.STATUS_ALERT;
	}

	/**
	 * Request 16 to the banner URL; receive turns its bytes into AppConstant.bannerImg, which ends
	 * the progress bar on the main menu.
	 */
	public void sendData() {
		Request browseBannerRequest = new Request(AppConstant.bannerUrl, 16);
		Connect tickerconnect = new Connect(browseBannerRequest);
		tickerconnect.send(this, true);
		System.out.println("MainMenu.sendData()" + browseBannerRequest.getURL());
	}

	/**
	 * Dispatches on the id the request was created with. Id 16 is image bytes, and ids 1 to 4 are
	 * XML text answers. A code other than 200 shows the network error alert; a 200 answer for any
	 * other id is ignored.
	 */
	public void receive(Request request, Response response) {
		int reqId = request.getId();
		int respCode = response.getResponseCode();
		byte resp_data[] = response.getData();
		if (respCode == 200) {
			switch (reqId) {
			case 16:
				AppConstant.bannerImg = Image.createImage(resp_data, 0, resp_data.length);
				break;
			case 3:
			case 1:
			case 2:
			case 4:
				// The bytes are turned into a String and back with the platform default encoding
				// before parsing.
				processDataList(new String(resp_data).getBytes());
				break;

			}
		} else {
			showNetworkError();
		}
	}

	/**
	 * Repaints every AppConstant.delay milliseconds. Each repaint moves the ticker 3 pixels and
	 * the progress bar one pixel. Any exception, including an interrupt during sleep, ends the
	 * loop and repainting stops.
	 */
	public void run() {
		try {
			while (true) {
				repaint();
				Thread.sleep(AppConstant.delay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the children of the root element. Each child whose start tag is followed directly by
	 * text sets title, data or data1. Other children and anything outside root are skipped. An
	 * IOException shows the "Network Error" alert.
	 */
	public void processDataList(byte[] xmlData) {
		ByteArrayInputStream bis = new ByteArrayInputStream(xmlData);
		InputStreamReader isr = new InputStreamReader(bis);
		XmlParser parser = null;
		try {
			parser = new XmlParser(isr);
			ParseEvent event = null;
			// Reads events until the end of the document. Only a root start tag starts the inner
			// loop.
			while ((event = parser.read()).getType() != XmlParser.END_DOCUMENT) {
				if (event.getType() == XmlParser.START_TAG && event.getName().equals("root")) {
					ParseEvent nextevent = null;
					// peek lets the root end tag be seen without being consumed. After the break,
					// the outer loop's read consumes it.
					while ((nextevent = parser.peek()).getType() != XmlParser.END_DOCUMENT) {
						String name = nextevent.getName();
						int type = nextevent.getType();
						if (type == XmlParser.END_TAG && name.equals("root")) {
							break;
						}
						// Consumes the event just peeked, so the read below gets the event that
						// follows a start tag.
						parser.read();
						if (type != XmlParser.START_TAG) {
							continue;
						}
						// For the answer root, title "T", data "D", the title and data fields get
						// T and D. An element with no text, such as an empty data, is skipped, and
						// a field absent from the answer keeps its previous value.
						ParseEvent next = parser.read();
						if (next.getType() != XmlParser.TEXT) {
							continue;
						}
						if (name.equals("title")) {
							AppConstant.title = next.getText();
						}
						if (name.equals("data")) {
							AppConstant.data = next.getText();
						}
						if (name.equals("data1")) {
							AppConstant.data1 = next.getText();
						}
					}
				}
			}
		} catch (IOException ex) {
			error(null, ex);
		}
	}

}
