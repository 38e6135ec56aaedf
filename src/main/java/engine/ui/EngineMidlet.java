package engine.ui;

import engine.utils.EngineDataBase;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it opens the record store and shows the engine menu.
 */
public class EngineMidlet extends MIDlet {

	public static EngineMidlet midlet;

	protected void startApp() {
		// startApp runs again after every pause; the menu is built on the first call only.
		if (midlet == this)
			return;
		midlet = this;
		new EngineDataBase();
		Display.getDisplay(this).setCurrent(new EngineCanvas(this));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void exitApp() {
		destroyApp(true);
		notifyDestroyed();
	}
}
