/*
 * Stand-in for the phone's SMS transport, which MicroEmulator lacks: it loads this class for
 * "sms://" urls. One in-process network: "sms://<number>[:port]" opens a client connection that
 * sends, "sms://:<port>" a server connection that receives. A message waits in its port's inbox
 * until a server connection on that port receives it. Messages to the licence server's number
 * go to LicenceServer.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

	/** The number this phone sends from. */
	public static final String OWN_NUMBER = "5550100001";

	private static final String SCHEME = "sms://";

	/** port -> Vector of messages not yet received */
	private static final Hashtable inboxes = new Hashtable();
	/** port -> the server connection that listens there */
	private static final Hashtable servers = new Hashtable();

	private String number;
	private int port;
	private MessageListener listener;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (!name.startsWith(SCHEME))
			throw new IllegalArgumentException(name);
		Connection connection = new Connection();
		String address = name.substring(SCHEME.length());
		int colon = address.indexOf(':');
		connection.number = colon == -1 ? address : address.substring(0, colon);
		try {
			connection.port = colon == -1 ? 0 : Integer.parseInt(address.substring(colon + 1));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(name);
		}
		if (connection.number.length() == 0)
			servers.put(Integer.valueOf(connection.port), connection);
		return connection;
	}

	/**
	 * Puts a text from the given number into the inbox of the port and tells the server
	 * connection listening there.
	 */
	public static void deliver(String fromNumber, int port, String text) {
		Integer key = Integer.valueOf(port);
		synchronized (inboxes) {
			inbox(key).addElement(new Text(SCHEME + fromNumber, text));
			inboxes.notifyAll();
		}
		Connection server = (Connection) servers.get(key);
		if (server != null && server.listener != null)
			server.listener.notifyIncomingMessage(server);
	}

	private static Vector inbox(Integer port) {
		Vector inbox = (Vector) inboxes.get(port);
		if (inbox == null) {
			inbox = new Vector();
			inboxes.put(port, inbox);
		}
		return inbox;
	}

	public Message newMessage(String type) {
		if (!TEXT_MESSAGE.equals(type))
			throw new IllegalArgumentException(type);
		return new Text(SCHEME + number + (port == 0 ? "" : ":" + port), null);
	}

	public void send(Message msg) throws IOException {
		if (number.length() == 0)
			throw new IOException("a server connection does not send");
		String text = ((TextMessage) msg).getPayloadText();
		if (number.equals(LicenceServer.NUMBER))
			LicenceServer.receive(text);
		else
			deliver(OWN_NUMBER, port, text);
	}

	public Message receive() throws IOException {
		if (number.length() != 0)
			throw new IOException("a client connection does not receive");
		synchronized (inboxes) {
			Vector inbox = inbox(Integer.valueOf(port));
			while (inbox.isEmpty()) {
				try {
					inboxes.wait();
				} catch (InterruptedException e) {
					throw new InterruptedIOException();
				}
			}
			Message message = (Message) inbox.elementAt(0);
			inbox.removeElementAt(0);
			return message;
		}
	}

	public void setMessageListener(MessageListener listener) throws IOException {
		this.listener = listener;
		int waiting;
		synchronized (inboxes) {
			waiting = inbox(Integer.valueOf(port)).size();
		}
		for (int i = 0; listener != null && i < waiting; i++)
			listener.notifyIncomingMessage(this);
	}

	public void close() {
		Integer key = Integer.valueOf(port);
		if (servers.get(key) == this)
			servers.remove(key);
	}

	private static class Text implements TextMessage {
		private final String address;
		private String payload;

		Text(String address, String payload) {
			this.address = address;
			this.payload = payload;
		}

		public String getAddress() {
			return address;
		}

		public String getPayloadText() {
			return payload;
		}

		public void setPayloadText(String data) {
			payload = data;
		}
	}
}
