/*
 * Stand-in for the XML parser the program was written against: it hands on to kXML 2 and gives
 * events with the codes the callers test.
 */
package parser;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser {

	public static final int END_DOCUMENT = 8;
	public static final int END_TAG = 16;
	public static final int START_TAG = 64;
	public static final int TEXT = 128;
	public static final int WHITESPACE = 256;

	private final KXmlParser parser = new KXmlParser();
	private ParseEvent peeked;

	public XmlParser(Reader reader) throws IOException {
		try {
			parser.setInput(reader);
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * @return the next event, which read then gives again
	 */
	public ParseEvent peek() throws IOException {
		if (peeked == null)
			peeked = next();
		return peeked;
	}

	public ParseEvent read() throws IOException {
		ParseEvent event = peek();
		peeked = null;
		return event;
	}

	private ParseEvent next() throws IOException {
		try {
			int type = parser.getEventType() == XmlPullParser.END_DOCUMENT ? XmlPullParser.END_DOCUMENT : parser.next();
			switch (type) {
			case XmlPullParser.START_TAG:
				return new ParseEvent(START_TAG, parser.getName(), null);
			case XmlPullParser.END_TAG:
				return new ParseEvent(END_TAG, parser.getName(), null);
			case XmlPullParser.TEXT:
				return new ParseEvent(parser.isWhitespace() ? WHITESPACE : TEXT, null, parser.getText());
			default:
				return new ParseEvent(END_DOCUMENT, null, null);
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage());
		}
	}
}
