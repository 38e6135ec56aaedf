/*
 * Turns an XML byte array into a Vector of Splash objects, one per <ticker> element, taking the
 * text of its title, splash and banner children. The outer loop reads events until it finds a
 * ticker start tag. The inner loop peeks ahead, so the closing ticker tag stops it without being
 * consumed and the outer read takes it next. An IOException ends parsing and returns the entries
 * collected so far.
 */
package ui;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import logic.Splash;

import parser.ParseEvent;
import parser.XmlParser;

public class ProcessSplashList {


	public Vector processSplashList(byte [] xmlData){
		Vector splashList = new Vector();
		ByteArrayInputStream bis = new ByteArrayInputStream(xmlData);
		InputStreamReader isr = new InputStreamReader(bis);				
		XmlParser parser = null;
		try {
			parser = new XmlParser(isr);
			ParseEvent event = null;
			while((event = parser.read()).getType() != XmlParser.END_DOCUMENT){
				if(event.getType() == XmlParser.START_TAG && event.getName().equals("ticker")){
					Splash splash = new Splash() ;
					ParseEvent nextevent = null;
					// Only a start tag immediately followed by text sets a field.
					// <title>Hi</title> sets the ticker to "Hi", and a missing child leaves its
					// field null.
					while((nextevent = parser.peek()).getType() != XmlParser.END_DOCUMENT){
						String name = nextevent.getName();
						int type = nextevent.getType();
						if(type == XmlParser.END_TAG && name.equals("ticker")){
							break;
						}
						parser.read();
						if(type != XmlParser.START_TAG){
							continue;
						}
						// This read consumes the event even when it is not text, so a child
						// holding a nested tag contributes nothing.
						ParseEvent next = parser.read();
						if(next.getType() != XmlParser.TEXT){
							continue;
						}
						if(name.equals("title")){
							splash.setTicker(next.getText());
						}
						if(name.equals("splash")){
							splash.setSplashURL(next.getText());
						}
						if(name.equals("banner")){
							splash.setBannerURL(next.getText());
						}

					}

					// The Splash is added even when the document ends before its closing tag.
					splashList.addElement(splash);
				}
			}
		} catch (IOException ex) {

			ex.printStackTrace();
		}

		System.out.println("ProcessSplashList.processSplashList()==>splashList.size()="+splashList.size());
		return splashList;
	}
}
