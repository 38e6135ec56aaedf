/*
 * Stand-in for the app's server (www.appserver.example), which can't be had: a small HTTP server
 * on 127.0.0.1 that the phone reaches through the JVM's http.proxyHost/http.proxyPort. It serves
 * the ticker answer, the splash and banner images, and the astrology, thought, joke and love
 * compatibility XML, from the content in stubs/resources/appserver.
 * Start: java appserver.AppServer <port>
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Requests are routed by their lower-cased path. The ticker answer builds its links from the
 * request's host, or from DEFAULT_HOST when neither the URI nor the Host header gives one, and the
 * daily XML is chosen by reqid. Query values go through number, whose IllegalArgumentException
 * becomes a 400 reply with the message as its body; any other path gets an empty 404. Thoughts and
 * jokes rotate with the day of the year: on day 45 with a joke count of 7, reqid 3 gives jokes 4
 * and 5.
 */
public class AppServer implements HttpHandler {

	private static final String DEFAULT_HOST = "www.appserver.example";
	private static final String[] ELEMENTS = { "fire", "earth", "air", "water" };

	private final Properties content = new Properties();

	private AppServer() throws IOException {
		try (InputStream in = AppServer.class.getResourceAsStream("/appserver/content.properties")) {
			content.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new AppServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("app server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath().toLowerCase();
		Map<String, String> query = parse(uri.getRawQuery());
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		if (host == null)
			host = DEFAULT_HOST;
		try {
			if (path.equals("/mcdp/ticker.aspx")) {
				number(query, "reqid", 20, 20);
				String base = host + "/mcdp/";
				reply(exchange, 200, "text/plain", ("$http://" + base + "banner.png#$" + content.getProperty("ticker")
						+ "#$http://" + base + "splash.png#$" + base + "click.aspx#").getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/mcdp/banner.png") || path.equals("/mcdp/splash.png")) {
				reply(exchange, 200, "image/png", image(path.substring("/mcdp/".length())));
			} else if (path.equals("/mcdp/dailyasrology.aspx")) {
				reply(exchange, 200, "text/xml", xml(query).getBytes(StandardCharsets.UTF_8));
			} else {
				reply(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (IllegalArgumentException e) {
			reply(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
		}
	}

	/** reqid 1 a sign's day, 2 the thought, 3 two jokes, 4 the compatibility of two signs. */
	private String xml(Map<String, String> query) {
		int reqid = number(query, "reqid", 1, 4);
		int day = LocalDate.now().getDayOfYear();
		switch (reqid) {
		case 1: {
			int sign = number(query, "sunsign", 1, 12);
			return root(sign(sign, "name"), sign(sign, "text"), null);
		}
		case 2:
			return root("Thought Of The Day", pick("thought", day), null);
		case 3:
			return root("Joke Of The Day", pick("joke", day), pick("joke", day + 1));
		default: {
			int first = number(query, "sunsign", 1, 12);
			int second = number(query, "sunsign2", 1, 12);
			String a = sign(first, "element");
			String b = sign(second, "element");
			String match = a.equals(b) ? "same" : partners(a, b) ? "partners" : "other";
			String text = content.getProperty("love." + match).replace("%1", sign(first, "name")).replace("%2", sign(second, "name"));
			return root(sign(first, "name") + " and " + sign(second, "name"), text, null);
		}
		}
	}

	/** Fire goes with air and earth with water: in ELEMENTS, partners stand two apart. */
	private static boolean partners(String a, String b) {
		return Math.abs(indexOf(a) - indexOf(b)) == 2;
	}

	private static int indexOf(String element) {
		for (int i = 0; i < ELEMENTS.length; i++)
			if (ELEMENTS[i].equals(element))
				return i;
		throw new IllegalStateException("unknown element " + element);
	}

	private String sign(int sign, String field) {
		return content.getProperty("sign." + sign + "." + field);
	}

	private String pick(String kind, int day) {
		int count = Integer.parseInt(content.getProperty(kind + ".count"));
		return content.getProperty(kind + "." + (day % count + 1));
	}

	private static String root(String title, String data, String data1) {
		return "<root><title>" + escape(title) + "</title><data>" + escape(data) + "</data>"
				+ (data1 == null ? "" : "<data1>" + escape(data1) + "</data1>") + "</root>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static int number(Map<String, String> query, String name, int min, int max) {
		String value = query.get(name);
		try {
			int number = Integer.parseInt(value);
			if (number >= min && number <= max)
				return number;
		} catch (NumberFormatException e) {
			// falls through to the refusal below
		}
		throw new IllegalArgumentException("bad or missing " + name + ": " + value);
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> params = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return params;
	}

	private static byte[] image(String name) throws IOException {
		try (InputStream in = AppServer.class.getResourceAsStream("/appserver/" + name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
			return out.toByteArray();
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
