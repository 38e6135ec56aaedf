/*
 * Checks uilib.List scrolling. With the screen 320 high, a page holds three rows, and each Item's
 * number gives its place in the drawn window. Down and Up move the selection by one, stop at the
 * ends, and slide the window only when the selection would leave it. Clear then lets a fresh set
 * of rows start from the top.
 */
package uilib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import javax.microedition.lcdui.Image;

import support.Emulator;
import ui.AppConstant;

public class ListTest {

	/** The window: the rows whose number is 0 to maxPageCounter - 1 are the ones drawn. */
	private static int firstShown(List list) {
		// Returns the index of the row numbered 0, which is the top of the window, or -1 when no
		// row has that number.
		for (int i = 0; i < list.getNumItems(); i++)
			if (list.getItem(i).getNumber() == 0)
				return i;
		return -1;
	}

	@Test
	public void downAndUpMoveTheSelectionAndSlideTheWindowAtItsEdgesAndClearStartsAnew() {
		Emulator.start();
		// This is set before List is built, because maxPageCounter is checked straight after
		// construction: 320 high gives 3 pages.
		AppConstant.height = 320;
		List list = new List();
		assertEquals("a page per 100 pixels", 3, list.maxPageCounter);
		for (int i = 0; i < 5; i++)
			list.addItem(new Item(1, 3, "row " + i, 40, 0, 240, 40, null, i));

		list.handle(ResourceHandler.DOWNKEY);
		list.handle(ResourceHandler.DOWNKEY);
		assertEquals(2, list.getSelectedIndex());
		assertEquals("still on the first page", 0, firstShown(list));
		// The third Down takes the selection to row 3, past the window of rows 0 to 2, so the
		// window slides by one.
		list.handle(ResourceHandler.DOWNKEY);
		assertEquals(1, firstShown(list));
		list.handle(ResourceHandler.DOWNKEY);
		list.handle(ResourceHandler.DOWNKEY);
		assertEquals("stops at the last row", 4, list.getSelectedIndex());
		assertEquals(2, firstShown(list));

		// Starting from row 4 with the window on rows 2 to 4, two Ups reach row 2, which is still
		// the window's top, so nothing slides.
		list.handle(ResourceHandler.UPKEY);
		list.handle(ResourceHandler.UPKEY);
		assertEquals(2, list.getSelectedIndex());
		assertEquals("up slides only from the top row", 2, firstShown(list));
		// One more Up would leave the window's top, so the window slides to start at row 1.
		list.handle(ResourceHandler.UPKEY);
		assertEquals(1, firstShown(list));
		for (int i = 0; i < 3; i++)
			list.handle(ResourceHandler.UPKEY);
		assertEquals(0, list.getSelectedIndex());
		assertEquals(0, firstShown(list));

		for (int i = 0; i < 4; i++)
			list.handle(ResourceHandler.DOWNKEY);
		// The selection is on the last row when clear runs. The checks below show the new rows
		// begin at the first page, with row 0 selected once drawn.
		list.clear();
		for (int i = 0; i < 5; i++)
			list.addItem(new Item(1, 3, "new " + i, 40, 0, 240, 40, null, i));
		assertEquals(5, list.getNumItems());
		list.draw(Image.createImage(240, 320).getGraphics());
		assertEquals("the first page is drawn", true, list.getItem(0).isSelected());
	}
}
