package engine.CommImpl;

/**
 * An HTTP GET request: a url, the parameters added to its query and the id the listener
 * switches on.
 */
public class Request {

	private final String url;
	private final int id;
	private final StringBuffer params = new StringBuffer();

	public Request(String url, int id) {
		this.url = url;
		this.id = id;
	}

	public void addParam(String name, String value) {
		params.append('&').append(name).append('=').append(value);
	}

	/**
	 * The url with the parameters appended, after '?' or, when the url already has a query,
	 * after '&'.
	 */
	public String getURL() {
		if (params.length() == 0)
			return url;
		if (url.indexOf('?') == -1)
			return url + "?" + params.toString().substring(1);
		return url + params;
	}

	public int getId() {
		return id;
	}
}
