/*
 * Stand-in for the SMS licence server at 5550100200. Like every licence server stand-in it
 * always refuses: each "MIGKEY ..." request is answered with code 1002, sent back to the
 * phone's port 50000.
 */
package org.microemu.cldc.sms;

public class LicenceServer {

	public static final String NUMBER = "5550100200";

	static final int REPLY_PORT = 50000;
	static final String REFUSED = "1002";

	static void receive(String text) {
		if (text != null && text.startsWith("MIGKEY "))
			Connection.deliver(NUMBER, REPLY_PORT, "MIGKEY;" + REFUSED);
	}
}
