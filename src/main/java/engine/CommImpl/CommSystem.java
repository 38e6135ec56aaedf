/*
 * Runs queued Connect requests one at a time on a single background thread, in the order they were
 * queued. queue adds a connect and listener pair and wakes the loop. run waits while the shared
 * vector is empty, takes the head while holding the lock, and runs it after releasing the lock.
 * Pairs queued before init has started the thread wait in the vector until it does.
 */
package engine.CommImpl;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * The one communication thread: it runs the queued requests in the order they were queued.
 */
public class CommSystem implements Runnable {

	/**
	 * Each element is a two-element array of connect, then listener. The vector is also the
	 * monitor for both adding and taking, so notify and wait pair up on it.
	 */
	private static final Vector queue = new Vector();
	private static Thread thread;

	/**
	 * Synchronized on the class, so two concurrent calls cannot both see null and start two
	 * threads; later calls do nothing.
	 */
	public static synchronized void init(MIDlet owner) {
		if (thread == null) {
			thread = new Thread(new CommSystem());
			thread.start();
		}
	}

	static void queue(Connect connect, Listener listener) {
		synchronized (queue) {
			queue.addElement(new Object[] { connect, listener });
			// Wakes the run loop if it is waiting on an empty queue.
			queue.notify();
		}
	}

	public void run() {
		while (true) {
			Object[] next;
			synchronized (queue) {
				// A loop rather than an if, so a wakeup that finds the queue still empty waits
				// again.
				while (queue.isEmpty()) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						// Interruption ends the thread, and init will not start another, because
						// thread stays non-null.
						return;
					}
				}
				next = (Object[]) queue.elementAt(0);
				// The pair is removed under the lock, but the request runs outside it, so queue
				// can keep adding while a connection is slow.
				queue.removeElementAt(0);
			}
			((Connect) next[0]).run((Listener) next[1]);
		}
	}
}
