package engine.CommImpl;

/**
 * Receives the outcome of a request sent through Connect.
 */
public interface Listener {

	public void authentication(Request req, Response resp);

	public void error(Request req, Exception e);

	public void receive(Request req, Response resp);
}
