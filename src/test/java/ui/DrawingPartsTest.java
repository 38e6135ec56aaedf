/*
 * Checks two drawing helpers against pixels read back from off-screen images. The first test
 * covers ResourceManager's bitmap font measuring, line wrapping, text drawing, scroll arrows and
 * background. The second covers uilib.ResourceHandler's background layers, selection bars, string
 * drawing and image loading. Both tests rely on the emulator started once before the class. The
 * first test sets ResourceManager's shared canvas size to 100 by 100 before anything that wraps or
 * places text by it.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Emulator;

public class DrawingPartsTest {

	/**
	 * WHITE is the ground of every blank canvas, so any other colour read back was painted by the
	 * code under test; GLYPH is the colour expected where font pixels land.
	 */
	private static final int WHITE = 0xFFFFFF, GLYPH = 0x000000;

	@BeforeClass
	public static void start() {
		Emulator.start();
	}

	/**
	 * Gives a mutable image filled with WHITE, the ground that every "nothing drawn here" assert
	 * compares against.
	 */
	private static Image blank(int width, int height) {
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(WHITE);
		g.fillRect(0, 0, width, height);
		return image;
	}

	@Test(timeout = 30000)
	public void resourceManagerReadsHelpMeasuresWrapsAndDrawsItsBitmapFont() {
		ResourceManager manager = new ResourceManager();
		assertTrue(ResourceManager.stringHelp.startsWith("Use Up and Down"));
		assertNotNull(ResourceManager.CUSTOM_FONT);
		// These fields are static, so they stay set after this test, and every wrap and bound
		// check below depends on them.
		ResourceManager.CANVAS_WIDTH = 100;
		ResourceManager.CANVAS_HEIGHT = 100;

		// glyph width + 1 per character, + 2: H is 7 and i is 1 in the normal font, 8 and 2 in bold
		assertEquals(12, ResourceManager.stringWidth("Hi", ResourceManager.NORMAL));
		assertEquals(14, ResourceManager.stringWidth("Hi", ResourceManager.BOLD));
		// A font code that is neither NORMAL nor BOLD adds no glyph widths, which leaves only the
		// extra 2.
		assertEquals(2, ResourceManager.stringWidth("Hi", 5));
		// "aaaa " is 31 wide, so three fit under 100 and seven words take three lines
		String sevenWords = "aaaa aaaa aaaa aaaa aaaa aaaa aaaa";
		assertEquals(3, ResourceManager.getTotalLines(sevenWords, 0));
		// An empty string still counts as one line.
		assertEquals(1, ResourceManager.getTotalLines("", 0));
		// The second argument narrows the line to 100 - 40 = 60. With "aaaa " 31 wide, one word
		// fits per line, so seven words give seven lines.
		assertEquals("one word a line in 60", 7, ResourceManager.getTotalLines(sevenWords, 40));
		String wideWord = "aaaa aaaaaaaaaaaaaaaaaaaaaaaaa aaaa";
		assertEquals("a word wider than the line takes one of its own", 3, ResourceManager.getTotalLines(wideWord, 0));

		Image image = blank(100, 100);
		Graphics g = image.getGraphics();
		manager.drawMultiLineText(g, sevenWords, 0, 50, 0, ResourceManager.NORMAL);
		assertTrue("the third line starts at 80, below 100 - 39", manager.textOutOfBound);
		// From y 10 the third line starts at 40, which is above 61, so the flag goes back to
		// false; each call sets the flag afresh rather than only ever setting it.
		manager.drawMultiLineText(g, sevenWords, 0, 10, 0, ResourceManager.NORMAL);
		assertFalse(manager.textOutOfBound);
		// The wide word forces three lines as well, so from y 50 it runs out of bound the same
		// way.
		manager.drawMultiLineText(g, wideWord, 0, 50, 0, ResourceManager.NORMAL);
		assertTrue(manager.textOutOfBound);

		image = blank(100, 100);
		g = image.getGraphics();
		// 'A' is the first glyph of the second strip, 8 wide, drawn 5 below y
		ResourceManager.drawString(g, "A", 10, 10, ResourceManager.NORMAL);
		// Columns 10 and 17 are the glyph's first and last, since it is 8 wide from x 10; row 20
		// lies below the 5-pixel offset from y 10.
		assertEquals(GLYPH, Emulator.colour(image, 10, 20));
		assertEquals(GLYPH, Emulator.colour(image, 17, 20));
		assertEquals("clipped to the glyph", WHITE, Emulator.colour(image, 18, 20));
		// Row 12 is above the 5-pixel offset, so nothing is drawn there.
		assertEquals(WHITE, Emulator.colour(image, 10, 12));
		ResourceManager.drawString(g, "A", 40, 10, 7);
		assertEquals("an unknown font draws nothing", WHITE, Emulator.colour(image, 42, 20));

		ResourceManager.drawUpArrow = true;
		ResourceManager.drawDownArrow = false;
		// With only the up arrow flagged, the pixel at y 93, below the arrow, stays white.
		ResourceManager.drawArrow(g);
		// the up arrow, 10 x 6, centred at 100 - 21 + 8
		assertEquals(0x333333, Emulator.colour(image, 45, 87));
		assertEquals(WHITE, Emulator.colour(image, 45, 93));

		// drawBackground paints over what was drawn before, so each of these four points checks
		// one part of its layout on the 100 by 100 canvas.
		ResourceManager.drawBackground(g);
		assertEquals(0x808080, Emulator.colour(image, 50, 50));
		assertEquals(WHITE, Emulator.colour(image, 95, 20));
		assertEquals(GLYPH, Emulator.colour(image, 6, 20));
		assertEquals(WHITE, Emulator.colour(image, 50, 90));
	}

	@Test
	public void uilibResourceHandlerBuildsItsLayersAndDrawsThem() {
		// The new instance is not kept; the static draw calls below rely on it having been built
		// first.
		new uilib.ResourceHandler();
		Image image = blank(176, 208);
		Graphics g = image.getGraphics();

		uilib.ResourceHandler.drawBackground(g);
		assertEquals("tiled background", 0xFFF0F5, Emulator.colour(image, 88, 100));
		assertEquals("top bar", 0xFF6699, Emulator.colour(image, 100, 28));
		assertEquals("logo", 0x993366, Emulator.colour(image, 10, 10));
		assertEquals("right-aligned image", 0xCC3366, Emulator.colour(image, 172, 10));

		uilib.ResourceHandler.draw_bottomlayer(g);
		assertEquals(0xFFCCCC, Emulator.colour(image, 10, 200));

		// The first argument picks the bar's image. Bar 3, drawn at y 110, is checked at y 145, so
		// it is at least 36 rows high.
		uilib.ResourceHandler.drawSelectionBar(g, 1, 0, 50);
		assertEquals("the small bar's own image", 0xFFBBDD, Emulator.colour(image, 5, 55));
		uilib.ResourceHandler.drawSelectionBar(g, 2, 0, 80);
		assertEquals(0xFFAACC, Emulator.colour(image, 5, 85));
		uilib.ResourceHandler.drawSelectionBar(g, 3, 0, 110);
		assertEquals(0xFF99BB, Emulator.colour(image, 5, 145));
		uilib.ResourceHandler.drawSelectionBar(g, 4, 0, 160);
		// Bar 4 leaves the tiled background showing through at that point.
		assertEquals("any other bar draws nothing", 0xFFF0F5, Emulator.colour(image, 5, 165));

		g.setColor(GLYPH);
		// The text colour comes from g, which was set to GLYPH just before. The loop only checks
		// that some pixel in the 30 by 15 box from the anchor turned GLYPH, not the glyph shapes.
		uilib.ResourceHandler.drawString(g, "WWW", 20, 170, 0);
		boolean drawn = false;
		for (int x = 20; x < 50 && !drawn; x++)
			for (int y = 170; y < 185 && !drawn; y++)
				drawn = Emulator.colour(image, x, y) == GLYPH;
		assertTrue(drawn);

		assertNotNull(uilib.ResourceHandler.getImage("/engine/about.png"));
		// A resource that is not there gives null rather than an exception.
		assertNull(uilib.ResourceHandler.getImage("/engine/missing.png"));
	}
}
