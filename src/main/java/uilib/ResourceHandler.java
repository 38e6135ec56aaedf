/*
 * Loads the app's images and fonts into static fields and builds the tiled layers that draw the
 * background, the top and bottom bars and the selection bars. The constructor must run before any
 * drawing. It loads the images, then builds layers whose tile counts come from those images' sizes
 * and from CANVAS_WIDTH and CANVAS_HEIGHT. After that, the static draw methods paint the shared
 * layers, and Item and List read fonts, key codes and layout constants from here.
 */
package uilib;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

public class ResourceHandler {


	/**
	 * Fonts are created once when the class loads; Item uses MONOSPACE_BOLD_SMALL both for labels
	 * and to centre text against icons.
	 */
	static Font MONOSPACE_BOLD_MEDIUM = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static Font MONOSPACE_BOLD_SMALL = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL);
	static Font MONOSPACE_PLAIN_MEDIUM = Font.getFont(Font.FACE_MONOSPACE,	Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	static Font MONOSPACE_PLAIN_LARGE = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_LARGE);
	/**
	 * Layers are sized and placed from these values when the constructor runs, so any change must
	 * happen before that.
	 */
	public static int CANVAS_WIDTH=176;
	public static int CANVAS_HEIGHT=208;
	
	/**
	 * Raw key codes that List.handle compares against the code it is given.
	 */
	public static final byte UPKEY = -1;
	public static final byte DOWNKEY = -2;
	public static final byte RIGHTKEY = -4;
	public static final byte LEFTKEY = -3;
	public static final byte FIREKEY = -5;
	public static final byte LEFT_SOFTKEY = -6;
	public static final byte RIGHT_SOFTKEY = -7;
	public static final byte DELETE_KEY = -8;
	
	
	/**
	 * Vertical offset added to every item's y in Item.draw; as a byte it can hold at most 127.
	 */
	public static byte ITEM_STARTY = 125;
	public static final byte BOTTOMBAR_HEIGHT = 17;
	public static final byte COMMAND_HEIGHT = 20;
	public static Image about_migital;
	
	public static Image wallet_image;
	public static Image mainmenubg;
	public static Image topcenter;
	public static Image migitallogo_mainscreen;
	public static Image fonobackup_mainscreen;
	public static Image bottomcenter;
	public static Image centerbar_small;
	public static Image centerbar_medium;
	public static Image centerbar_big;
	public static Image splash_top;
	
	static TiledLayer big_sellayer;
	static TiledLayer medium_sellayer;
	static TiledLayer small_sellayer;
	static TiledLayer bg_layer;
	static TiledLayer upper_layer;	
	public static TiledLayer bottom_layer;
	LayerManager layerManager;
	
	/**
	 * Item types; Item.draw lays out ITEM_MENU by row number and any other value by its own dy.
	 */
	public static final byte ITEM_MENU=1;
	public static final byte ITEM_COMMAND=2;
	
	public static final byte STATUS_SPLASH=3;
	public static final byte STATUS_MAINMENU=4;
	public static final byte STATUS_ABOUT_MIGITAL = 5;
	
	public static int OFFSET_ID=321;
	
	public static final boolean DMODE=true;
	
	public static final String CONTINUE_LABLE="Continue";
	public static final String TRY_NOW_LABLE="Try Now";
	public static final String BY_LABLE="Buy";
	public static final String REGISTER_LABLE="Create License";
	public static final String SHARE_WITH_FRIENDS_LABLE="Share With Friends";
	public static final String MOREDOWNLOADS_LABLE="More Downloads";
	public static final String VIA_SMS_LABE = "SMS";
	
	public static Image img_trynow;
	public static Image img_continue;
	public static Image img_buy;
	public static Image img_register;
	public static Image img_share;
	public static Image img_moredownloads;
	public static Image migital2;
	public static Image about;
	public static final int CONTINUE_ID=1;
	public static final int TRYNOW_ID=2;
	public static final int BUY_ID=3;
	public static final int REGISTER_ID=4;
	public static final int SHARE_ID=5;
	public static final int MOREDOWNLOAD_ID=6;
	public static final int ABOUT_MIGITAL_ID=7;
	public static final int GETACTIVATION_ID=8;
	public static final String CONFIG_PATH = "/config.txt";
	
	/**
	 * The order matters: loadLayers and initializeTiledLayer read the sizes of images set in load,
	 * and any image left null there makes these calls throw NullPointerException.
	 */
	public ResourceHandler() {
		load();
		loadLayers();
		initializeTiledLayer();
	}
	
	public void load(){
		// A single try covers every image, so the first failure skips all the images after it.
		try {
			mainmenubg= Image.createImage("/engine/backimage.png");
			bottomcenter= Image.createImage("/engine/bottomcenter.png");
			centerbar_big= Image.createImage("/engine/centerbar_big.png");
			centerbar_medium= Image.createImage("/engine/centerbar_medium.png");
			centerbar_small= Image.createImage("/engine/centerbar_small.png");
			fonobackup_mainscreen= Image.createImage("/engine/mainscreen.png");
			migitallogo_mainscreen= Image.createImage("/engine/migitallogo.png");
			splash_top= Image.createImage("/engine/splash_top.png");
			topcenter= Image.createImage("/engine/topcenter.png");
			img_trynow = Image.createImage("/engine/img_trynow.png");
			img_continue = Image.createImage("/engine/contine.png");
			img_buy = Image.createImage("/engine/img_buy.png");
			img_register = Image.createImage("/engine/img_register.png");
			img_share = Image.createImage("/engine/img_share.png");
			img_moredownloads = Image.createImage("/engine/img_moredownloads.png");
			migital2 = Image.createImage("/engine/migital2.png");
			about_migital = Image.createImage("/engine/about_migital.png");
			about = Image.createImage("/engine/about.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadLayers(){
		int numrow=1;
		// One more column than fits wholly, so the row spans the canvas even when the widths don't
		// divide; a 50-pixel bar gives 176/50+1 = 4 tiles, 200 pixels.
		int numcol=(CANVAS_WIDTH/centerbar_big.getWidth())+1;
		// Each image forms a single tile of its own size, so tile index 1 is the whole image; 0
		// would leave a cell empty.
		big_sellayer=new TiledLayer(numcol,numrow,centerbar_big,centerbar_big.getWidth(),centerbar_big.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				big_sellayer.setCell(i, j, 1);
		
		numrow=1;
		numcol=(CANVAS_WIDTH/centerbar_medium.getWidth())+1;
		medium_sellayer=new TiledLayer(numcol,numrow,centerbar_medium,centerbar_medium.getWidth(),centerbar_medium.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				medium_sellayer.setCell(i, j, 1);
		
		
		numrow=1;
		numcol=(CANVAS_WIDTH/centerbar_small.getWidth())+1;
		small_sellayer=new TiledLayer(numcol,numrow,centerbar_small,centerbar_small.getWidth(),centerbar_small.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				small_sellayer.setCell(i, j, 1);
	}
	
	public static void drawSelectionBar(Graphics g,int index,int dx,int dy){
		// index picks the bar: 1 small, 2 medium, 3 big. Any other value draws nothing.
		switch (index) {
		case 1:
			// These layers are shared statics, so each call moves the layer to the given position
			// before painting it.
			small_sellayer.setPosition(dx, dy);
			small_sellayer.paint(g);
			break;
		case 2:
			medium_sellayer.setPosition(dx, dy);
			medium_sellayer.paint(g);
			break;
		case 3:
			big_sellayer.setPosition(dx, dy);
			big_sellayer.paint(g);
			break;
		}
		
	}
	
	/**
	 * Returns null if the image can't be read, so callers must check before drawing or measuring
	 * it.
	 */
	public static Image getImage(String path){
		System.out.println("ResourceHandler.getImage()==>Loading image here==="+path);
		Image img=null;
		try {
			img=Image.createImage(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		return img;
		
	}
	
	public static void drawBackground(Graphics g){
		// Paint order sets the stacking: tiled background first, then the top bar, then the two
		// images over it; the second is right-aligned with a 2-pixel margin.
		bg_layer.paint(g);
		upper_layer.paint(g);
		g.drawImage(migitallogo_mainscreen, 0, 2, 0);
		g.drawImage(fonobackup_mainscreen, CANVAS_WIDTH-fonobackup_mainscreen.getWidth()-2, 5, 0);
	
	}
	
	public void initializeTiledLayer(){
		int numrow=1;
		int numcol=(CANVAS_WIDTH/topcenter.getWidth())+1;
		upper_layer=new TiledLayer(numcol,numrow,topcenter,topcenter.getWidth(),topcenter.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				upper_layer.setCell(i, j, 1);
		upper_layer.setPosition(0, 0);
		
		numrow=1;
		numcol=(CANVAS_WIDTH/bottomcenter.getWidth())+1;
		bottom_layer=new TiledLayer(numcol,numrow,bottomcenter,bottomcenter.getWidth(),bottomcenter.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				bottom_layer.setCell(i, j, 1);
		// Pins the bottom bar to the canvas bottom; a 17-pixel image lands at y = 208-17 = 191.
		bottom_layer.setPosition(0, CANVAS_HEIGHT-bottomcenter.getHeight());
		
		// The background tiles in both directions with one extra row and column, so it always
		// covers the full canvas.
		numrow=CANVAS_HEIGHT/mainmenubg.getHeight()+1;
		numcol=CANVAS_WIDTH/mainmenubg.getWidth()+1;
		bg_layer=new TiledLayer(numcol,numrow,mainmenubg,mainmenubg.getWidth(),mainmenubg.getHeight());
		for(int i=0;i<numcol;i++)
			for(int j=0;j<numrow;j++)
				bg_layer.setCell(i, j, 1);
		bg_layer.setPosition(0, 0);
		
	}
	
	public  static void draw_bottomlayer(Graphics g){
		bottom_layer.paint(g);
	}
	
	public static void drawString(Graphics g,String str, int dx, int dy, int index){
		// The index argument is ignored; Graphics treats anchor 0 as TOP|LEFT.
		g.drawString(str, dx, dy, 0);
	}
	
	public void destroy(){
		// Only these two images are released; every other image and layer stays referenced.
		about_migital = null;
		wallet_image = null;
	}

}
