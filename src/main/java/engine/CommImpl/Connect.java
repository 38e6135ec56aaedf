package engine.CommImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends one Request as an HTTP GET. Every answer, whatever its status, goes to the listener's
 * receive; a request that cannot be made, or a receive that throws, goes to its error.
 */
public class Connect {

	private final Request request;

	public Connect(Request request) {
		this.request = request;
	}

	/**
	 * @param queued true to run the request on CommSystem's thread, after those queued before
	 * it; false to run it now, in the caller's thread.
	 */
	public void send(Listener listener, boolean queued) {
		if (queued)
			CommSystem.queue(this, listener);
		else
			run(listener);
	}

	void run(Listener listener) {
		try {
			listener.receive(request, get());
		} catch (Exception e) {
			listener.error(request, e);
		}
	}

	private Response get() throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(request.getURL());
		try {
			connection.setRequestMethod(HttpConnection.GET);
			int code = connection.getResponseCode();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				InputStream in = connection.openInputStream();
				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1)
					body.write(buffer, 0, read);
				in.close();
			} catch (IOException e) {
				// the host gives no stream for an error status; its body stays empty
			}
			return new Response(code, body.toByteArray());
		} finally {
			connection.close();
		}
	}
}
