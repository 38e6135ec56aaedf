package ui;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import logic.Splash;

import parser.ParseEvent;
import parser.XmlParser;

public class ProcessSplashList {


	// event types: 8 end of document, 16 end tag, 64 start tag, 128 text
	public Vector processCategoryList(byte [] xmlData){
		Vector catHashtable = new Vector();
		ByteArrayInputStream bis = new ByteArrayInputStream(xmlData);
		InputStreamReader isr = new InputStreamReader(bis);				
		XmlParser parser1 = null;
		try {
			parser1 = new XmlParser(isr);
			ParseEvent event = null;
			while((event = parser1.read()).getType() != 8){
				if(event.getType() == 64 && event.getName().equals("ticker")){
					Splash categoryList = new Splash() ;
					ParseEvent nextevent = null;
					while((nextevent = parser1.peek()).getType() != 8){
						String name = nextevent.getName();
						int type = nextevent.getType();
						if(type == 16 && name.equals("ticker")){
							name = null;
							nextevent = null;
							break;
						}
						nextevent = parser1.read();
						if(type != 64){
							nextevent = null;
							continue;
						}
						ParseEvent next = parser1.read();
						if(next.getType() != 128){
							nextevent = null;
							next = null;
							continue;
						}
						if(name.equals("title")){
							categoryList.setTicker(next.getText());
						}
						if(name.equals("splash")){
							categoryList.setSplashURL(next.getText());
						}
						if(name.equals("banner")){
							categoryList.setBannerURL(next.getText());
						}

						nextevent = null;
						next = null;

					}

					catHashtable.addElement(categoryList);
				}
			}
		} catch (IOException ex) {

			ex.printStackTrace();
		}

		System.out.println("ToXmlMidlet.processChannelList()==>catHashtable.size()="+catHashtable.size());
		return catHashtable;
	}
}
