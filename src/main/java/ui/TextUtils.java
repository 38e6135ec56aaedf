package ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Text layout helpers.
 */
public class TextUtils {

	/**
	 * Splits the text into lines no wider than width in the font, wrapping at spaces and
	 * breaking at each '\n'. A word wider than the width stands alone on its line.
	 */
	public static String[] splitString(String text, int width, Font font) {
		Vector lines = new Vector();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			if (end == -1)
				end = text.length();
			wrap(text.substring(start, end), width, font, lines);
			start = end + 1;
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private static void wrap(String paragraph, int width, Font font, Vector lines) {
		String line = "";
		int start = 0;
		while (start <= paragraph.length()) {
			int end = paragraph.indexOf(' ', start);
			if (end == -1)
				end = paragraph.length();
			String word = paragraph.substring(start, end);
			String joined = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && font.stringWidth(joined) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = joined;
			}
			start = end + 1;
		}
		lines.addElement(line);
	}
}
