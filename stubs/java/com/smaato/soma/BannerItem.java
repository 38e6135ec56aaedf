/*
 * Stand-in for the Smaato ad service's banner: a plain strip across the top of the area it is
 * given.
 */
package com.smaato.soma;

import javax.microedition.lcdui.Graphics;

public class BannerItem {

	private static final int HEIGHT = 30;

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(0xEEEEEE);
		g.fillRect(x, y, width, HEIGHT);
	}

	public int getHeight() {
		return HEIGHT;
	}
}
