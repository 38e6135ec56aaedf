/*
 * Shared UI resources kept in static fields: fonts built when the class loads, key code constants,
 * and images that stay null until createImages is called. createImages fills every image field
 * inside one try block, so callers should call it before drawing with any image.
 */
package ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Res {
	// font definition
	static Font 	MONOSPACE_BOLD_MEDIUM 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static Font 	MONOSPACE_BOLD_SMALL 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	static Font 	MONOSPACE_PLAIN_MEDIUM 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	static Font 	MONOSPACE_PLAIN_LARGE 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	static Font 	MONOSPACE_BOLD_LARGE 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	public static Font 	MONOSPACE_PLAIN_SMALL 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	static Font 	MONOSPACE_UNDERLINED_MEDIUM 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
	static Font 	MONOSPACE_UNDERLINED_LARGE 	= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_LARGE);
	static Font 	SYSTEM_BOLD_MEDIUM 	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	static Font 	SYSTEM_PLAIN_MEDIUM 	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	static Font 	SYSTEM_PLAIN_SMALL	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Negative values are the codes these keys report to this program; the codes that MIDP defines
	 * start at KEY_NUM0.
	 */
	static final byte 	UPKEY = -1;
	static final byte 	DOWNKEY = -2;
	static final byte 	RIGHTKEY = -4;
	static final byte 	LEFTKEY = -3;
	static final byte 	FIREKEY = -5;
	static final byte 	LEFT_SOFTKEY = -6;
	static final byte 	RIGHT_SOFTKEY = -7;
	/**
	 * Digit, star and pound codes equal the ASCII characters '0'..'9', '*' (42) and '#' (35), as
	 * MIDP Canvas uses.
	 */
	static final byte 	KEY_NUM0 = 48;
	static final byte 	KEY_NUM1 = 49;
	static final byte 	KEY_NUM2 = 50;
	static final byte 	KEY_NUM3 = 51;
	static final byte 	KEY_NUM4 = 52;
	static final byte 	KEY_NUM5 = 53;
	static final byte 	KEY_NUM6 = 54;
	static final byte 	KEY_NUM7 = 55;
	static final byte 	KEY_NUM8 = 56;
	static final byte 	KEY_NUM9 = 57;
	static final byte 	KEY_STAR = 42;
	static final byte 	KEY_POUND = 35;
	static final byte 	KEY_CLEAR = -8;
	
	public static Image[] mainMenuListImage, mainMenuListImage_big, sunSignImage, sunSignImage_big;
	public static Image up, down, radioOn, radioOff, button, logo, infologo, about,
		changesize, changecolor, changeticker;

	/**
	 * Loading stops at the first image that throws, for example a missing resource. Fields
	 * assigned before it keep their images, the rest stay null, and the exception is only printed,
	 * so callers get no error signal.
	 */
	public static void createImages(){
		try{
			// If this first load fails, all four arrays stay null rather than holding empty slots.
			about = Image.createImage("/engine/about_migital.png");
			mainMenuListImage	= new Image[5];
			mainMenuListImage_big	= new Image[5];
			sunSignImage = new Image[12];
			sunSignImage_big = new Image[12];
			// Menu slots are not in file order: 1 holds the thought image and 2 the joke image, so
			// any index that selects a menu entry must follow this order.
			mainMenuListImage[0] = Image.createImage("/astrology.png");
			mainMenuListImage[2] = Image.createImage("/joke.png");
			mainMenuListImage[1] = Image.createImage("/thought.png");
			mainMenuListImage[3] = Image.createImage("/love.png");
			mainMenuListImage[4] = Image.createImage("/settings.png");
			mainMenuListImage_big[0] = Image.createImage("/astrology_big.png");
			mainMenuListImage_big[2] = Image.createImage("/joke_big.png"); 
			mainMenuListImage_big[1] = Image.createImage("/thought_big.png");
			mainMenuListImage_big[3] = Image.createImage("/love_big.png");
			mainMenuListImage_big[4] = Image.createImage("/settings_big.png");
			
			// Sign slots 0..11 run Aries to Pisces. Slot 4 reuses the picture from menu slot 0.
			sunSignImage[0] = Image.createImage("/aries.png");
			sunSignImage[1] = Image.createImage("/taurus.png");
			sunSignImage[2] = Image.createImage("/gemini.png");
			sunSignImage[3] = Image.createImage("/cancer.png");
			sunSignImage[4] = Image.createImage("/astrology.png");
			sunSignImage[5] = Image.createImage("/virgo.png");
			sunSignImage[6] = Image.createImage("/libra.png");
			sunSignImage[7] = Image.createImage("/scorpio.png");
			sunSignImage[8] = Image.createImage("/sagittarius.png");
			sunSignImage[9] = Image.createImage("/capricorn.png");
			sunSignImage[10] = Image.createImage("/aquarius.png");
			sunSignImage[11] = Image.createImage("/pisces.png");
	  
			// Assigned out of order, but each index gets the large version of the same picture as
			// the small array.
			sunSignImage_big[0] = Image.createImage("/aries_big.png");
			sunSignImage_big[10] = Image.createImage("/aquarius_big.png");
			sunSignImage_big[3] = Image.createImage("/cancer_big.png");
			sunSignImage_big[9] = Image.createImage("/capricorn_big.png");
			sunSignImage_big[2] = Image.createImage("/gemini_big.png"); 
			sunSignImage_big[4] = Image.createImage("/astrology_big.png");
			sunSignImage_big[6] = Image.createImage("/libra_big.png");
			sunSignImage_big[11] = Image.createImage("/pisces_big.png");
			sunSignImage_big[8] = Image.createImage("/sagittarius_big.png");
			sunSignImage_big[7] = Image.createImage("/scorpio_big.png");
			sunSignImage_big[1] = Image.createImage("/taurus_big.png");
			sunSignImage_big[5] = Image.createImage("/virgo_big.png");
			
			up = Image.createImage("/up.png");
			down = Image.createImage("/down.png");
			radioOn = Image.createImage("/radioOn.PNG");
			radioOff = Image.createImage("/radioOff.PNG");
			button = Image.createImage("/button.png");
			logo = Image.createImage("/logo.png");
			infologo=Image.createImage("/infologo.png");

			changecolor= Image.createImage("/changefontcolor.png");
			changesize  = Image.createImage("/changeFontSize.png");
			changeticker=Image.createImage("/changeticker.png");
			
	}
	catch(Exception e){
		System.out.println("error here" + e);
	}
	}
	
	/**
	 * The body has no statements, so a call leaves every image field unchanged.
	 */
	public static void setImagesNull(){
	}
}
