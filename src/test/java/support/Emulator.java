package support;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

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
		await(engine.ui.EngineCanvas.class);
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return display().getCurrent();
	}

	/** Waits until a screen of that type is shown, and returns it. */
	public static Displayable await(final Class type) {
		// keys reach a screen only once it is shown
		waitFor(() -> type.isInstance(current()) && current().isShown());
		return current();
	}

	/** Presses the key and waits until the screen has handled it: keys are queued as events. */
	public static void press(int key) {
		display().keyPressed(key);
		final CountDownLatch handled = new CountDownLatch(1);
		display().getDisplay().callSerially(handled::countDown);
		try {
			if (!handled.await(10, TimeUnit.SECONDS))
				throw new AssertionError("key " + key + " not handled");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Presses a key that ends the MIDlet, and waits for MicroEmulator to start its launcher. */
	public static void pressToExit(int key) {
		MIDlet running = MIDletBridge.getCurrentMIDlet();
		display().keyPressed(key);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != running);
	}

	/** Chooses the current screen's command with that label, as its soft key would. */
	public static void command(String label) {
		Displayable shown = current();
		try {
			Method commands = Displayable.class.getDeclaredMethod("getCommands");
			commands.setAccessible(true);
			Vector all = (Vector) commands.invoke(shown);
			for (int i = 0; i < all.size(); i++) {
				Command command = (Command) all.elementAt(i);
				if (command.getLabel().equals(label)) {
					display().commandAction(command, shown);
					return;
				}
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no command " + label + " on " + shown);
	}

	/** Paints the current screen into an image the size of the screen, as the phone would. */
	public static Image screen() {
		Displayable shown = current();
		Image image = Image.createImage(shown.getWidth(), shown.getHeight());
		Graphics g = image.getGraphics();
		display().paint(g);
		return image;
	}

	/** The colour at (x, y), without its alpha. */
	public static int colour(Image image, int x, int y) {
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0] & 0xFFFFFF;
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
