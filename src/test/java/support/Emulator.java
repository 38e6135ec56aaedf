package support;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts engine.ui.EngineMidlet once per test JVM in MicroEmulator, headless, and drives it as a
 * user would: keys, commands and what the screen shows.
 */
public final class Emulator {

	public interface Condition {
		boolean holds();
	}

	private static boolean started;

	private Emulator() {
	}

	public static synchronized void start() {
		if (!started) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320", "engine.ui.EngineMidlet" });
			started = true;
		}
		waitFor(new Condition() {
			public boolean holds() {
				return current() instanceof engine.ui.EngineCanvas;
			}
		});
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return display().getCurrent();
	}

	public static void press(int key) {
		display().keyPressed(key);
	}

	/** Paints the current screen into an image the size of the screen, as the phone would. */
	public static Image screen() {
		Displayable shown = current();
		Image image = Image.createImage(shown.getWidth(), shown.getHeight());
		Graphics g = image.getGraphics();
		display().paint(g);
		return image;
	}

	/** The colour at (x, y), read through a whole row: a one-pixel getRGB gave a wrong colour here. */
	public static int colour(Image image, int x, int y) {
		int[] row = new int[image.getWidth()];
		image.getRGB(row, 0, row.length, 0, y, row.length, 1);
		return row[x] & 0xFFFFFF;
	}

	public static void waitFor(Condition condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
