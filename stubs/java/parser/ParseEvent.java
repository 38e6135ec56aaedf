/*
 * Stand-in for the XML parser's event: its type, with the codes the callers test, and its
 * element name or text.
 */
package parser;

public class ParseEvent {

	private final int type;
	private final String name;
	private final String text;

	ParseEvent(int type, String name, String text) {
		this.type = type;
		this.name = name;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
