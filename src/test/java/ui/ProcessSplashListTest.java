/*
 * Feeds processSplashList an XML document and checks that each ticker element, and only those,
 * becomes one Splash, in document order. Title, splash and banner children are mapped whatever
 * their order, unknown children are ignored, and a field stays null when its element is empty.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import logic.Splash;

import org.junit.Test;

public class ProcessSplashListTest {

	@Test
	public void eachTickerElementBecomesOneSplashInOrder() {
		// The second ticker lists its children out of order, adds an unknown note, and has an
		// empty splash. An unrelated element sits between the two tickers and must not yield a
		// Splash.
		String xml = "<list>\n"
				+ "  <ticker>\n    <title>First</title>\n    <splash>http://h/s1.png</splash>\n"
				+ "    <banner>http://h/b1.png</banner>\n  </ticker>\n"
				+ "  <other><title>skipped</title></other>\n"
				+ "  <ticker><note>x</note><banner>http://h/b2.png</banner><title>Second</title><splash/></ticker>\n"
				+ "</list>";
		Vector splashes = new ProcessSplashList().processSplashList(xml.getBytes());
		assertEquals(2, splashes.size());
		Splash first = (Splash) splashes.elementAt(0);
		assertEquals("First", first.getTicker());
		assertEquals("http://h/s1.png", first.getSplashURL());
		assertEquals("http://h/b1.png", first.getBannerURL());
		Splash second = (Splash) splashes.elementAt(1);
		assertEquals("Second", second.getTicker());
		assertEquals("http://h/b2.png", second.getBannerURL());
		assertNull("an empty element sets nothing", second.getSplashURL());
	}
}
