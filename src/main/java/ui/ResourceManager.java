/*
 * Holds the shared look of a small phone UI in static state: canvas size, key codes, bitmap fonts
 * and icon images from the JAR, and help text read from a resource. Building one instance reads
 * the help text and then loads the images into static fields, which the static drawing methods
 * need before they can draw. Text is drawn glyph by glyph: drawString clips to one character cell
 * and shifts a font strip image so that glyph lands in the cell, using per-character width and
 * offset tables. stringWidth measures with the same tables, and drawMultiLineText and
 * getTotalLines use it to wrap words to the width left right of a start x.
 */
package ui;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ResourceManager {

	/**
	 * Set by load from the /font1 resource path.
	 */
	public static CustomFont  CUSTOM_FONT;

	/**
	 * Not final: every layout method here reads these at call time, so new values change clipping,
	 * wrap widths and bar positions on the next draw.
	 */
	public static int CANVAS_WIDTH = 190;
	public static int CANVAS_HEIGHT = 208;

	public static final byte UPKEY = -1;
	public static final byte DOWNKEY = -2;
	public static final byte RIGHTKEY = -4;
	public static final byte LEFTKEY = -3; 
	public static final byte FIREKEY = -5; 

	public static final byte LEFT_SOFTKEY = -6;
	public static final byte RIGHT_SOFTKEY = -7;
	public static final byte DELETE_KEY = -8;
	
	public static final char CHAR_ATRATE = '@';
	public static final char CHAR_DOT = '.';
	
	/**
	 * FONT_HEIGHT is the clip height of every glyph cell in drawString and the height of the white
	 * bottom band; BOTTOMBAR_HEIGHT only places the up arrow in drawArrow.
	 */
	public static final byte ITEM_STARTY = 50;
	public static final byte FONT_HEIGHT = 20;
	public static final byte BOTTOMBAR_HEIGHT = 21;
	

	/**
	 * Style selectors for drawString and stringWidth; any other value draws nothing and measures
	 * as 2.
	 */
	public static final byte BOLD = 1;
	public static final byte NORMAL = 0;

	/**
	 * Glyph strips are split by character code: strip 1 covers 32 to 64, strip 2 covers 65 to 90,
	 * strip 3 covers 91 to 126, and offsets restart at 0 in each strip.
	 */
	public static Image font_bold_1;
	public static Image font_bold_2;
	public static Image font_bold_3;

	public static Image font_normal_1;
	public static Image font_normal_2;
	public static Image font_normal_3;
	public static Image alert;
	public static Image questionmark;
	public static Image tick;
	/**
	 * drawArrow draws these centred horizontally in the bottom bar.
	 */
	public static Image arrow_down;
	public static Image arrow_up;

	public static final byte ITEM_MENU = 1;
	public static final byte ITEM_COMMAND = 2;
	/**
	 * Holds what getResourceData read before any failure, so it is empty when the resource is
	 * missing.
	 */
	public static String stringHelp;

	/**
	 * Set by each drawMultiLineText call: true when the last wrapped line, after scrolling, sits
	 * below CANVAS_HEIGHT - 39.
	 */
	boolean textOutOfBound;


	/**
	 * The help text is read first and the images second; the static drawing methods need the
	 * images, so an instance must be built before any of them draw.
	 */
	public ResourceManager()
	{
		getResourceData(); //gets the help text
		load();
	}

	/**
	 * Creates the images from the Jar file
	 */
	public void load() 
	{
		// One try covers every load, so the first failure skips all later assignments and leaves
		// those fields null; the error is only printed.
		try 
		{
			CUSTOM_FONT=new CustomFont("/font1"); 

			arrow_down = Image.createImage("/arrow_down.png");
			arrow_up = Image.createImage("/arrow_up.png");
			alert = Image.createImage("/alert.png");
			questionmark = Image.createImage("/questionmark.png");
			tick = Image.createImage("/tick.png");

			font_bold_1 = Image.createImage("/font_bold_1.png");
			font_bold_2 = Image.createImage("/font_bold_2.png");
			font_bold_3 = Image.createImage("/font_bold_3.png");

			font_normal_1 = Image.createImage("/font_normal_1.png");
			font_normal_2 = Image.createImage("/font_normal_2.png");
			font_normal_3 = Image.createImage("/font_normal_3.png");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Paint order matters: the grey fill covers the whole canvas, then the white top and bottom
	 * bands are drawn over it.
	 */
	public static void drawBackground( Graphics g)
	{

		g.setColor(0x80,0x80,0x80);
		g.fillRect(0,0,CANVAS_WIDTH,CANVAS_HEIGHT);

		
		drawUpperLayer(g);
		drawBottomlayer(g);
	}

	/**
	 * The title sits at (5,5) in bold; drawString adds 5 more to y, so glyphs start 10 pixels down
	 * inside the 32-pixel band.
	 */
	public static void drawUpperLayer(Graphics g)
	{
		g.setColor(0xffffff);
		g.fillRect(0, 0 ,CANVAS_WIDTH,32);
		drawString(g,"Moblog", 5, 5 , BOLD);
		
	}

	/**
	 * The band is FONT_HEIGHT (20) tall at the bottom edge, so at the default size it covers y 188
	 * to 207.
	 */
	public static void drawBottomlayer(Graphics g)
	{
		g.setColor(0xffffff);
		g.fillRect(0, CANVAS_HEIGHT-ResourceManager.FONT_HEIGHT ,CANVAS_WIDTH,ResourceManager.FONT_HEIGHT);
	}

	/**
	 * Gets the data from the help.txt file
	 */
	public void getResourceData()
	{

		// Each byte is cast straight to a char, so bytes map one to one onto codes 0 to 255 with
		// no charset decoding, and a multi-byte character becomes several chars. If the resource
		// is missing, getResourceAsStream returns null and the read throws, which is caught,
		// leaving stringHelp empty.
		StringBuffer  sb = new StringBuffer();
		InputStream is = null;
		try {

			is = this.getClass().getResourceAsStream("/help.txt");

			int ch=0;
			// read returns one byte as 0 to 255, or -1 at end of stream, which ends the loop.
			while((ch = is.read())!=-1 )
			{
				sb.append((char)ch);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally {
			try {
				// The stream is closed whether or not reading failed; an error on close is
				// ignored.
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		stringHelp = sb.toString();

	}



	/**
	 * Running y of the line being filled during drawMultiLineText; it starts at dby and grows by
	 * 15 per line break.
	 */
	int multiLineTextDrawY;

	/**
	 * Count of leading wrapped lines to skip; drawMultiLineText draws only lines numbered above it
	 * and lifts them by 15 pixels per skipped line.
	 */
	int textctrl=0;
	/**
	 * Draws the text word-wrapped to the canvas width, scrolled up by textctrl lines,
	 * and updates textOutOfBound.
	 */
	public void drawMultiLineText(Graphics g,String text,int dbx,int dby,int backgX,int fontStyle)  
	{

		// The appended space makes the last word end with a space so the indexOf loop finds it;
		// empty text becomes one space and yields one line.
		text=text+" ";

		multiLineTextDrawY = dby;


		int lastIndex = 0;
		int beginIndex=0;

		String drawableTextString="";	// an empty string ready to be filled with the text



		lastIndex = text.indexOf(" ",beginIndex);

		// heightincr numbers the current line from 1.
		int heightincr=1;
		// Each pass takes one word with its trailing space. The loop always ends: a word is
		// consumed whenever the line fits it or is empty, and a refused word empties the line so
		// the next pass consumes it.
		while(lastIndex != -1)
		{

			// The piece runs from beginIndex through the found space, so the space belongs to the
			// word and is measured with it.
			String newTextString = text.substring(beginIndex,lastIndex+1);




			// if the big string with newTextString appended to it is still narrower than the available width, continue;
			// an empty line takes the next word even when it is wider
			if(stringWidth(drawableTextString+newTextString, fontStyle) < ((CANVAS_WIDTH-dbx)) || drawableTextString.length() == 0)
			{
				// the text to be drawn is the one to be updated
				// the index of the first space to be added is now the last space we found
				beginIndex= lastIndex+1;

				// The drawable text is now the drawable + the new string
				drawableTextString = drawableTextString + newTextString;
				
				if(textctrl < heightincr)
				{
					drawString(g,drawableTextString, dbx,multiLineTextDrawY-3-(15*(textctrl)), fontStyle);
				}
			}
			else  // next text to be drawn is a newline text
			{
				/* the newTextString cannot be added to the drawableTextString
				 * because it makes it wider than the available width
				 */
				drawableTextString="";
				// A word that does not fit is not consumed. It goes on the next line, which takes
				// it even when it is wider than the line.
				multiLineTextDrawY+=15;
				// heightincr stays equal to the number of the line being filled, so for NORMAL
				// text it ends equal to the count getTotalLines returns for the same dx.
				heightincr++;

			}

			lastIndex = text.indexOf(" ",beginIndex);

		}

		// Leaves the clip at the full canvas whatever it was on entry.
		g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);

		
		// Compares the last line's y, lifted by the scroll offset, with 169 at the default height.
		// Example: dby 50 and 10 lines put the last line at 50 + 9 * 15 = 185, which is out of
		// bound at textctrl 0 but not at textctrl 2 (185 - 30 = 155).
		if(multiLineTextDrawY-(15*(textctrl)) > CANVAS_HEIGHT-39)
		{
			textOutOfBound=true;
		}
		else
		{
			textOutOfBound=false;
			// Only the down arrow is cleared here; drawUpArrow is not changed.
			drawDownArrow=false;
		}

	}
	 public static boolean drawUpArrow=false;
	 public static boolean drawDownArrow=false;
	 
	 /**
	  * Anchor 0 places an image by its top-left corner, so at the default size the up arrow's top
	  * edge is at 208 - 21 + 8 = 195 and the down arrow's at 201.
	  */
	 public static void drawArrow(Graphics g)
		{
			if(drawUpArrow)
				g.drawImage(arrow_up,(CANVAS_WIDTH-arrow_up.getWidth())/2,CANVAS_HEIGHT-BOTTOMBAR_HEIGHT+8,0);
				
			if(drawDownArrow)
				g.drawImage(arrow_down,(CANVAS_WIDTH-arrow_down.getWidth())/2,CANVAS_HEIGHT-7,0);			
		}

		
	
	/**
	 * Runs the same wrapping as drawMultiLineText with the NORMAL font and width CANVAS_WIDTH -
	 * dx, but draws nothing and ignores textctrl; a change to the wrap rule must be made in both
	 * to keep the counts equal. Returns at least 1, even for empty text.
	 */
	public static int getTotalLines(String text,int dx)
	{
		int lastIndex = 0;
		int beginIndex=0;

		int count=1;

		text=text+" ";

		String drawableTextString="";	// an empty string ready to be filled with the text



		lastIndex = text.indexOf(" ",beginIndex);

		while(lastIndex != -1)
		{

			String newTextString = text.substring(beginIndex,lastIndex+1);

			// if the big string with newTextString appended to it is still narrower than the available width, continue;
			// an empty line takes the next word even when it is wider
			if(stringWidth(drawableTextString+newTextString, NORMAL) < (CANVAS_WIDTH-dx) || drawableTextString.length() == 0)
			{
				// the text to be drawn is the one to be updated
				// the index of the first space to be added is now the last space we found
				beginIndex= lastIndex+1;

				// The drawable text is now the drawable + the new string
				drawableTextString = drawableTextString + newTextString;
			}
			else  // next text to be drawn is a newline text
			{
				/* the newTextString cannot be added to the drawableTextString
				 * because it makes it wider than the available width
				 */
				count++;
				// count was already raised for the line just closed; the refused word starts the
				// new line on the next pass.
				drawableTextString="";

			}

			lastIndex = text.indexOf(" ",beginIndex);

		}

		return count;
	}

	/**
	 * Draws each character by clipping to its cell at dx and drawing the whole strip shifted left
	 * by the glyph's offset, so only that glyph shows, 5 pixels below dy. Example, NORMAL 'B' at
	 * dx 10: width 6, offset 9 in font_normal_2, clip x 10 to 15, strip drawn at x 1, next dx 17.
	 */
	public static void drawString(Graphics g,String str,int dx,int dy,int FONT_TYPE)
	{
		 switch(FONT_TYPE)
		 {
		 	case NORMAL:
		 	
				for(int i=0; i<str.length();i++)
				{
					char c = str.charAt(i);
					g.setClip(dx, dy, getCharWidth0(c),FONT_HEIGHT);
			
					// Codes outside 32 to 126 have width 0, so no strip is drawn and the pen still
					// moves 1 pixel.
					if(c>=32 && c <= 64)
					{
						g.drawImage(font_normal_1,-getCharPos0(c)+dx,dy+5,0);
			
					}else
					if(c>=65 && c <= 90)
					{
						g.drawImage(font_normal_2,-getCharPos0(c)+dx,dy+5,0);
			
			
					}else
					if(c>=91 && c <= 126)
					{
						g.drawImage(font_normal_3,-getCharPos0(c)+dx,dy+5,0);
			
					}
					dx += getCharWidth0(c) + 1 ;
			
				}
		 	
				break;
		 	// Same steps as NORMAL with the bold tables and strips; the case needs no break
		 	// because it is last, and any other FONT_TYPE draws nothing.
		 	case BOLD:
				for(int i=0; i<str.length();i++)
				{
					char c = str.charAt(i);
					g.setClip(dx, dy, getCharWidth1(c),FONT_HEIGHT);
			
					if(c>=32 && c <= 64)
					{
						g.drawImage(font_bold_1,-getCharPos1(c)+dx,dy+5,0);
			
					}else
					if(c>=65 && c <= 90)
					{
						g.drawImage(font_bold_2,-getCharPos1(c)+dx,dy+5,0);
			
					}else
					if(c>=91 && c <= 126)
					{
						g.drawImage(font_bold_3,-getCharPos1(c)+dx,dy+5,0);
			
					}
					
					dx += getCharWidth1(c) + 1 ;
			
				}
		 }
		 
		 // The clip ends at the full canvas, not at whatever the caller had set.
		 g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
		 
	}
	 

	/**
	 * Sums the same per-character advance drawString uses (width + 1) and adds 2. Example, NORMAL
	 * "Hi": (7 + 1) + (1 + 1) + 2 = 12; an empty string or an unknown style gives 2.
	 */
	public static int stringWidth(String str,int FONT_TYPE)
	{
		 int stringWidth=0;
		 
 		 switch(FONT_TYPE)
 		 {
 		 	case NORMAL:
 		 	
 				for(int i=0; i<str.length();i++)
 				{
 					char c = str.charAt(i);
 					stringWidth += getCharWidth0(c) + 1;
 				}
 		 	
	 			break;
		 		 
 		 	case BOLD:
 			
 				for(int i=0; i<str.length();i++)
 				{
 					char c = str.charAt(i);
 					stringWidth += getCharWidth1(c) + 1;
 				}
		
 		 
		}
 		
 		
 		return stringWidth+2;
	}
	


	/**
	 * Glyph width in pixels for the NORMAL font, keyed by character code 32 to 126; any other code
	 * gives 0. The pen advance is this plus 1.
	 */
	public static int getCharWidth0(char c)
	{

        switch (c)
        {
            case 32: return 2;
            case 33: return 1;
            case 34: return 4;
            case 35: return 8;
            case 36: return 6;
            case 37: return 11;
            case 38: return 8;
            case 39: return 2;
            case 40: return 3;
            case 41: return 3;
            case 42: return 5;
            case 43: return 7;
            case 44: return 2;
            case 45: return 4;
            case 46: return 1;
            case 47: return 5;
            case 48: return 6;
            case 49: return 5;
            case 50: return 6;
            case 51: return 6;
            case 52: return 7;
            case 53: return 6;
            case 54: return 6;
            case 55: return 6;
            case 56: return 6;
            case 57: return 6;
            case 58: return 1;
            case 59: return 2;
            case 60: return 7;
            case 61: return 7;
            case 62: return 7;
            case 63: return 5;
            case 64: return 10;
            case 65: return 8;
            case 66: return 6;
            case 67: return 7;
            case 68: return 7;
            case 69: return 6;
            case 70: return 6;
            case 71: return 7;
            case 72: return 7;
            case 73: return 3;
            case 74: return 4;
            case 75: return 6;
            case 76: return 6;
            case 77: return 8;
            case 78: return 7;
            case 79: return 8;
            case 80: return 6;
            case 81: return 8;
            case 82: return 7;
            case 83: return 6;
            case 84: return 7;
            case 85: return 7;
            case 86: return 8;
            case 87: return 11;
            case 88: return 6;
            case 89: return 7;
            case 90: return 6;
            case 91: return 3;
            case 92: return 5;
            case 93: return 3;
            case 94: return 8;
            case 95: return 8;
            case 96: return 2;
            case 97: return 6;
            case 98: return 6;
            case 99: return 5;
            case 100: return 6;
            case 101: return 6;
            case 102: return 4;
            case 103: return 6;
            case 104: return 6;
            case 105: return 1;
            case 106: return 3;
            case 107: return 5;
            case 108: return 1;
            case 109: return 9;
            case 110: return 6;
            case 111: return 6;
            case 112: return 6;
            case 113: return 6;
            case 114: return 4;
            case 115: return 5;
            case 116: return 5;
            case 117: return 6;
            case 118: return 5;
            case 119: return 9;
            case 120: return 5;
            case 121: return 5;
            case 122: return 5;
            case 123: return 5;
            case 124: return 1;
            case 125: return 5;
            case 126: return 8;
        }
        return 0;
		
		

	}
	/**
	 * x offset of each NORMAL glyph inside the strip drawString picks for its code range, so each
	 * range restarts at 0; other codes give 0. In the first strip the offsets do not follow code
	 * order, so they must be read from the table, not summed from widths.
	 */
	public static int getCharPos0(char c)
	{
		
        switch (c)
        {
            case 32: return 201;
            case 33: return 0;
            case 34: return 2;
            case 35: return 7;
            case 36: return 16;
            case 37: return 23;
            case 38: return 35;
            case 39: return 66;
            case 40: return 44;
            case 41: return 48;
            case 42: return 52;
            case 43: return 58;
            case 44: return 76;
            case 45: return 69;
            case 46: return 74;
            case 47: return 79;
            case 48: return 85;
            case 49: return 92;
            case 50: return 98;
            case 51: return 105;
            case 52: return 112;
            case 53: return 120;
            case 54: return 127;
            case 55: return 134;
            case 56: return 141;
            case 57: return 148;
            case 58: return 155;
            case 59: return 157;
            case 60: return 160;
            case 61: return 168;
            case 62: return 176;
            case 63: return 184;
            case 64: return 190;
            case 65: return 0;
            case 66: return 9;
            case 67: return 16;
            case 68: return 24;
            case 69: return 32;
            case 70: return 39;
            case 71: return 46;
            case 72: return 54;
            case 73: return 62;
            case 74: return 66;
            case 75: return 71;
            case 76: return 78;
            case 77: return 85;
            case 78: return 94;
            case 79: return 102;
            case 80: return 111;
            case 81: return 118;
            case 82: return 127;
            case 83: return 135;
            case 84: return 142;
            case 85: return 150;
            case 86: return 158;
            case 87: return 167;
            case 88: return 179;
            case 89: return 186;
            case 90: return 194;
            case 91: return 0;
            case 92: return 4;
            case 93: return 10;
            case 94: return 14;
            case 95: return 23;
            case 96: return 32;
            case 97: return 35;
            case 98: return 42;
            case 99: return 49;
            case 100: return 55;
            case 101: return 62;
            case 102: return 69;
            case 103: return 74;
            case 104: return 81;
            case 105: return 88;
            case 106: return 90;
            case 107: return 94;
            case 108: return 100;
            case 109: return 102;
            case 110: return 112;
            case 111: return 119;
            case 112: return 126;
            case 113: return 133;
            case 114: return 140;
            case 115: return 145;
            case 116: return 151;
            case 117: return 157;
            case 118: return 164;
            case 119: return 170;
            case 120: return 180;
            case 121: return 186;
            case 122: return 192;
            case 123: return 198;
            case 124: return 204;
            case 125: return 206;
            case 126: return 212;
        }
        return 0;
		
		
	}


	/**
	 * Bold counterpart of getCharWidth0, read by drawString and stringWidth for BOLD; codes
	 * outside 32 to 126 give 0.
	 */
	public static int getCharWidth1(char c)
	{

        switch (c)
        {
            case 32: return 2;
            case 33: return 2;
            case 34: return 5;
            case 35: return 8;
            case 36: return 7;
            case 37: return 13;
            case 38: return 8;
            case 39: return 2;
            case 40: return 4;
            case 41: return 4;
            case 42: return 5;
            case 43: return 7;
            case 44: return 2;
            case 45: return 4;
            case 46: return 2;
            case 47: return 6;
            case 48: return 6;
            case 49: return 7;
            case 50: return 7;
            case 51: return 7;
            case 52: return 7;
            case 53: return 7;
            case 54: return 8;
            case 55: return 7;
            case 56: return 7;
            case 57: return 7;
            case 58: return 2;
            case 59: return 2;
            case 60: return 7;
            case 61: return 7;
            case 62: return 7;
            case 63: return 5;
            case 64: return 10;
            case 65: return 7;
            case 66: return 7;
            case 67: return 7;
            case 68: return 8;
            case 69: return 6;
            case 70: return 6;
            case 71: return 8;
            case 72: return 8;
            case 73: return 4;
            case 74: return 6;
            case 75: return 7;
            case 76: return 7;
            case 77: return 9;
            case 78: return 8;
            case 79: return 9;
            case 80: return 7;
            case 81: return 9;
            case 82: return 8;
            case 83: return 7;
            case 84: return 8;
            case 85: return 8;
            case 86: return 7;
            case 87: return 12;
            case 88: return 7;
            case 89: return 8;
            case 90: return 6;
            case 91: return 4;
            case 92: return 6;
            case 93: return 4;
            case 94: return 8;
            case 95: return 9;
            case 96: return 3;
            case 97: return 6;
            case 98: return 6;
            case 99: return 6;
            case 100: return 6;
            case 101: return 6;
            case 102: return 5;
            case 103: return 6;
            case 104: return 6;
            case 105: return 2;
            case 106: return 4;
            case 107: return 7;
            case 108: return 2;
            case 109: return 10;
            case 110: return 6;
            case 111: return 6;
            case 112: return 6;
            case 113: return 6;
            case 114: return 5;
            case 115: return 5;
            case 116: return 5;
            case 117: return 6;
            case 118: return 6;
            case 119: return 10;
            case 120: return 6;
            case 121: return 6;
            case 122: return 5;
            case 123: return 6;
            case 124: return 2;
            case 125: return 6;
            case 126: return 8;
        }
        return 0;
		
		

	}
	/**
	 * Bold counterpart of getCharPos0, giving offsets in font_bold_1 to font_bold_3; a changed
	 * strip image needs matching offsets here and widths in getCharWidth1.
	 */
	public static int getCharPos1(char c)
	{
		
        switch (c)
        {
            case 32: return 220;
            case 33: return 0;
            case 34: return 3;
            case 35: return 9;
            case 36: return 18;
            case 37: return 26;
            case 38: return 40;
            case 39: return 73;
            case 40: return 49;
            case 41: return 54;
            case 42: return 59;
            case 43: return 65;
            case 44: return 84;
            case 45: return 76;
            case 46: return 81;
            case 47: return 87;
            case 48: return 94;
            case 49: return 102;
            case 50: return 110;
            case 51: return 117;
            case 52: return 125;
            case 53: return 133;
            case 54: return 141;
            case 55: return 149;
            case 56: return 157;
            case 57: return 165;
            case 58: return 173;
            case 59: return 176;
            case 60: return 179;
            case 61: return 187;
            case 62: return 195;
            case 63: return 203;
            case 64: return 209;
            case 65: return 0;
            case 66: return 8;
            case 67: return 16;
            case 68: return 24;
            case 69: return 33;
            case 70: return 40;
            case 71: return 47;
            case 72: return 56;
            case 73: return 65;
            case 74: return 70;
            case 75: return 77;
            case 76: return 85;
            case 77: return 93;
            case 78: return 103;
            case 79: return 112;
            case 80: return 122;
            case 81: return 130;
            case 82: return 140;
            case 83: return 149;
            case 84: return 156;
            case 85: return 165;
            case 86: return 174;
            case 87: return 182;
            case 88: return 195;
            case 89: return 203;
            case 90: return 212;
            case 91: return 0;
            case 92: return 5;
            case 93: return 12;
            case 94: return 17;
            case 95: return 26;
            case 96: return 36;
            case 97: return 40;
            case 98: return 47;
            case 99: return 54;
            case 100: return 61;
            case 101: return 68;
            case 102: return 75;
            case 103: return 81;
            case 104: return 88;
            case 105: return 95;
            case 106: return 98;
            case 107: return 103;
            case 108: return 111;
            case 109: return 114;
            case 110: return 125;
            case 111: return 132;
            case 112: return 139;
            case 113: return 146;
            case 114: return 153;
            case 115: return 159;
            case 116: return 165;
            case 117: return 171;
            case 118: return 178;
            case 119: return 185;
            case 120: return 196;
            case 121: return 203;
            case 122: return 210;
            case 123: return 216;
            case 124: return 223;
            case 125: return 226;
            case 126: return 233;
        }
        return 0;
		
		
	}


}
