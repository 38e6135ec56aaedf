/*
 * Loads app_id and dest_id once from the resource at ResourceHandler.CONFIG_PATH and serves them
 * through a lazily made singleton. The constructor reads the whole resource, splits it on
 * newlines, and takes each value after the first '=' of its line.
 */
package engine.utils;

import engine.ui.ResourceHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * The application's ids, read once from the config file, one "name=value" a line.
 */
public class EngineConfig {

	private static EngineConfig instance;

	private String appId = "";
	private String destId = "";

	private EngineConfig() {
		StringBuffer read = new StringBuffer();
		try {
			InputStream in = getClass().getResourceAsStream(ResourceHandler.CONFIG_PATH);
			int ch;
			// Each byte becomes one char, so only single-byte text reads as written.
			while ((ch = in.read()) != -1)
				read.append((char) ch);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String text = read.toString();
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			// The last line may lack a newline; end is then the text length, and start moves past
			// it, which ends the loop.
			if (end == -1)
				end = text.length();
			String line = text.substring(start, end).trim();
			int eq = line.indexOf('=');
			if (eq != -1) {
				String name = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				// Unknown names are skipped, and a repeated name keeps its last value. A missing
				// name leaves its value empty.
				if (name.equals("app_id"))
					appId = value;
				else if (name.equals("dest_id"))
					destId = value;
			}
			start = end + 1;
		}
	}

	public static synchronized EngineConfig getInstance() {
		if (instance == null)
			instance = new EngineConfig();
		return instance;
	}

	public String getAppId() {
		return appId;
	}

	public String getDestId() {
		return destId;
	}
}
