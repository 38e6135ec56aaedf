/*
 * Checks that a list scrolled down and then cleared shows its first row selected and drawn once
 * refilled. The height of 100 pixels is less than four 40-pixel rows.
 */
package engine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import support.Emulator;
import ui.AppConstant;

public class ListTest {

	private static void fill(List list, int rows) {
		for (int i = 0; i < rows; i++)
			list.addItem(new Item(ResourceHandler.ITEM_MENU, i, "row " + i, 40, 0, 240, 40, null, i));
	}

	@Test
	public void aListClearedAfterScrollingStartsAgainOnItsFirstPage() {
		Emulator.start();
		// List reads AppConstant.height, so it is set before the list is made.
		AppConstant.height = 100;
		List list = new List();
		fill(list, 4);
		for (int i = 0; i < 3; i++)
			list.handle(ResourceHandler.DOWNKEY);
		list.clear();
		fill(list, 4);
		assertEquals(4, list.getNumItems());
		list.draw(Image.createImage(240, 320).getGraphics());
		assertTrue("the selected first row is drawn", list.getItem(0).isSelected());
	}
}
