package engine.CommImpl;

/**
 * The status code and the whole body of an HTTP answer.
 */
public class Response {

	private final int responseCode;
	private final byte[] data;

	public Response(int responseCode, byte[] data) {
		this.responseCode = responseCode;
		this.data = data;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public byte[] getData() {
		return data;
	}
}
