/*
 * Draws and measures text with one fixed small plain monospace font and a settable color. Every
 * draw call sets both the color and the font on the Graphics before drawing, and widths come
 * straight from that font.
 */
package ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomFont {

	Font font = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	int COLOR = 0;
	
	public CustomFont(String fontName) {
	}

	public void drawString(final Graphics g, final String string,
	final int x, final int y) {
	g.setColor(COLOR);
	g.setFont(font);
	// Anchor 0 is treated by MIDP as TOP|LEFT.
	g.drawString(string, x, y, 0);
	}

	/**
	 * Draws chars[offset] through chars[offset+length-1] one at a time, advancing x by each char's
	 * width; offset 2 with length 3 draws indexes 2, 3 and 4.
	 */
	public void drawChars(final Graphics g, final char[] chars, final int offset,
	final int length, int x, final int y) {
	g.setColor(COLOR);
	g.setFont(font);
	for (int index = offset; index < offset + length; index++) {
	final char c = chars[index];
	g.drawChar(c, x, y, 0);
	x += charWidth(c);
	}
	}

	public int stringWidth(final String string) {
	return font.stringWidth(string);
	}

	public int getHeight() {
	return font.getHeight();
	}

	public int charWidth(final char c) {
	return font.charWidth(c);
	}
	 /**
	  * The third argument is passed to Font.charsWidth as a character count.
	  */
	 public int charsWidth(final char[] c, final int startIndex, final int endIndex) {
	  return font.charsWidth(c, startIndex, endIndex);
	  }

	  public int getColor() {
	  return COLOR;
	  }

	  public void setColor(final int color) {
	  COLOR = color;
	  }
	  /**
	   * Converts the string to a char array and measures len characters starting at offset.
	   */
	  public int substringWidth(final String string, final int offset,
	  final int len) {
	  return charsWidth(string.toCharArray(), offset, len);
	  }

}
