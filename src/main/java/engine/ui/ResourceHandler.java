/*
 * Holds the shared fonts, key codes, item-type and screen-state constants, labels and images used
 * by the UI classes. Constructing it loads the images first, then builds the three selection-bar
 * layers, then the background, top and bottom layers; the layer builders read image sizes, so this
 * order is required. The static drawSelectionBar and drawBackground paint the shared layers, so
 * they need an instance to have been constructed first. destroy releases some of the images.
 */
package engine.ui;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

/**
* This class is used for loading images,fonts,item_type
*
*/

public  class ResourceHandler {
		
	public static Font 	 MONOSPACE_PLAIN_SMALL = Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static Font   MONOSPACE_BOLD_MEDIUM =Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    public static Font	 MONOSPACE_BOLD_SMALL = Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static Font   MONOSPACE_PLAIN_MEDIUM =Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
    public static Font   MONOSPACE_PLAIN_LARGE =Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_PLAIN,Font.SIZE_LARGE);
    /**
     * Tile counts and the bottom bar's position are computed from these when the constructor runs,
     * so changing them later does not resize layers already built.
     */
    public static int CANVAS_WIDTH = 320;
    public static int CANVAS_HEIGHT = 240;
	/**
	 * Item.draw uses the menu-row layout only when an item's type equals ITEM_MENU; any other
	 * value, ITEM_COMMAND included, gets the command-row layout at the bottom of the canvas.
	 */
	public static final byte ITEM_MENU = 1;
	public static final byte ITEM_COMMAND = 2;
	public static final byte STATUS_ENGINESTATUS = 1;
	public static final byte STATUS_CANVASMENU = 2;
	public static final byte STATUS_SPLASH = 3;	
	public static final byte STATUS_MAINMENU = 4;
	public static final byte STATUS_APPLICATION = 5;
	public static final byte STATUS_ABOUT_MIGITAL = 6;
	public static final byte STATUS_PROGRESSBAR = 7;
	public static int OFFSET_ID = 321;
	public static final boolean  DMODE = true;
	public static final String CONTINUE_LABLE = "Continue...";
	public static final String TRY_NOW_LABLE = "Subscribe Now";
	public static final String BY_LABLE = "Buy";
	public static final String REGISTER_LABLE = "Create License";
	public static final String SHARE_WITH_FRIENDS_LABLE = "Share With Friends"; 
	public static final String MOREDOWNLOADS_LABLE = "More Downloads"; 
	public static final String VIA_SMS_LABE = "SMS";
	/**
	 * List.handle compares its key input with UPKEY and DOWNKEY; the other codes are not used in
	 * the code shown.
	 */
	public static final byte UPKEY = -1;
	public static final byte DOWNKEY = -2;
	public static final byte RIGHTKEY = -4;
	public static final byte LEFTKEY = -3;
	public static final byte FIREKEY =-5;	
	public static final byte LEFT_SOFTKEY = -6;
	public static final byte RIGHT_SOFTKEY = -7;
	public static final byte DELETE_KEY = -8;
	/**
	 * Y of the first menu row; Item.draw places row n at n * height + ITEM_STARTY, so with a
	 * 12-pixel small font row 0 starts at 42 and, with 40-pixel rows, row 2 at 122.
	 */
	public static final byte ITEM_STARTY = (byte)(30+ (byte)MONOSPACE_PLAIN_SMALL.getHeight());
	public static final byte BOTTOMBAR_HEIGHT = 17;
	public static final byte COMMAND_HEIGHT = 20;
	public static Image bottomcenter;
	public static Image centerbar_small;
	public static Image centerbar_medium;
	public static Image centerbar_big;
	static TiledLayer big_sellayer;
	static TiledLayer medium_sellayer;
	static TiledLayer small_sellayer;
	public static TiledLayer bg_layer; 
	static TiledLayer upper_layer; 
	public static TiledLayer bottom_layer;
	static LayerManager layerManager;
	
	public static Image img_moredownload;
	public static Image about_migital;
	public static Image wallet_image;
	public static Image mainmenubg;
	public static Image topcenter;
	public static Image migitallogo_mainscreen;
	public static Image fonobackup_mainscreen;
	public static Image about;
	public static Image splash_top;
	public static Image splash_center;
	public static Image moreDownloads;
	public static Image img_continue;
	public static Image img_trynow;
	public static Image img_buy;
	public static Image img_register ;
	public static Image img_share ;
	
	public static final int CONTINUE_ID = 1;
	public static final int TRYNOW_ID = 2;
	public static final int BUY_ID = 3;
	public static final int REGISTER_ID = 4;
	public static final int SHARE_ID = 5;
	public static final int MOREDOWNLOAD_ID = 6;
	public static final int ABOUT_MIGITAL_ID = 7;
	public static final int GETACTIVATION_ID = 8;
	public static final int DESUBSCRIBE_ID = 10;
	
	public static final String  CONFIG_PATH = "/config.txt";
	
	
	public ResourceHandler() {
		load();
		loadLayers();
		initializeTiledLayer();
	}

	
	/**
	 * All loads share one try block, so the first failed createImage skips every later line, and
	 * loadLayers then reads a null image. migitallogo_mainscreen and splash_top are assigned
	 * twice, so the /engine images are the ones kept.
	 */
	public void  load(){
		try{
			
			mainmenubg =  Image.createImage("/tiled/backimage.png");
			bottomcenter  = Image.createImage("/tiled/bottomcenter.png");
			centerbar_big = Image.createImage("/tiled/centerbar_big.png");
			centerbar_medium = Image.createImage("/tiled/centerbar_medium.png");
			centerbar_small = Image.createImage("/tiled/centerbar_small.png");	
			fonobackup_mainscreen = Image.createImage("/tiled/mainscreen.png");
			migitallogo_mainscreen = Image.createImage("/tiled/migitallogo.png");
			splash_top = Image.createImage("/tiled/splash_top.png");
			topcenter=Image.createImage("/tiled/topcenter.png");
			img_trynow = Image.createImage("/engine/img_trynow.png");
			img_buy = Image.createImage("/engine/img_buy.png");
			img_register = Image.createImage("/engine/img_register.png");
			img_share    = Image.createImage("/engine/img_share.png");
			img_moredownload = Image.createImage("/engine/img_moredownloads.png");
			migitallogo_mainscreen = Image.createImage("/engine/migitallogo.png");
			splash_top = Image.createImage("/engine/splash_top.png");
			img_trynow = Image.createImage("/engine/img_trynow.png");
			img_buy = Image.createImage("/engine/img_buy.png");
			img_register = Image.createImage("/engine/img_register.png");
			img_share    = Image.createImage("/engine/img_share.png");
			about_migital = Image.createImage("/engine/about_migital.png");
			about = Image.createImage("/engine/about.png");
			moreDownloads = Image.createImage("/engine/img_moredownloads.png");
			img_continue = Image.createImage("/engine/contine.png");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Each bar is one row with width / tileWidth + 1 columns, so it covers the full canvas width
	 * even when that is not a multiple of the tile; a 50-pixel tile gives 320 / 50 + 1 = 7 tiles,
	 * 350 pixels. Cell value 1 selects the first tile of the image, since TiledLayer treats 0 as
	 * empty.
	 */
	public void loadLayers() {
		int numrow = 1;
		int numcol = CANVAS_WIDTH / centerbar_big.getWidth() +1;
		big_sellayer = new TiledLayer(numcol,numrow ,centerbar_big,centerbar_big.getWidth(),centerbar_big.getHeight());
		for(int i =0 ; i< numcol; i++) {
			for (int j =0 ; j< numrow ; j++) {
				big_sellayer.setCell(i,j,1);
			}
		}
		numrow = 1;
		numcol = CANVAS_WIDTH / centerbar_medium.getWidth() +1;
		medium_sellayer = new TiledLayer(numcol,numrow ,centerbar_medium,centerbar_medium.getWidth(),centerbar_medium.getHeight());
		for(int i =0 ; i< numcol; i++) {
			for (int j =0 ; j< numrow ; j++) {
				medium_sellayer.setCell(i,j,1);
			}
		}
		numrow = 1;
		numcol = CANVAS_WIDTH / centerbar_small.getWidth() +1;
		small_sellayer = new TiledLayer(numcol,numrow ,centerbar_small,centerbar_small.getWidth(),centerbar_small.getHeight());
		for(int i =0 ; i< numcol; i++) {
			for (int j =0 ; j< numrow ; j++) {
				small_sellayer.setCell(i,j,1);
			}
		}
	}
	/**
	 * i picks the bar: 1 small, 2 medium, 3 big; any other value draws nothing. The shared layer
	 * keeps the position given here until the next call.
	 */
	public static void  drawSelectionBar(Graphics g,int i, int dx, int dy) {
		switch(i) {
		case 1:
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
	 * Layers paint in this order, so the top and bottom bars cover the tiled background and the
	 * two images cover the bars. The second image sits 2 pixels from the right edge.
	 */
	public static void drawBackground(Graphics g) {
	
		bg_layer.paint(g);
		upper_layer.paint(g);
		bottom_layer.paint(g);
		g.drawImage(migitallogo_mainscreen, 0, 2, 0);
		g.drawImage(fonobackup_mainscreen, ResourceHandler.CANVAS_WIDTH - fonobackup_mainscreen.getWidth() - 2, 5  , 0);
		
	}
	/**
	 * Same column rule as loadLayers. The bottom bar is placed so its lower edge meets the canvas
	 * bottom, e.g. 240 - 17 = 223 for a 17-pixel tile. The background adds one extra tile on each
	 * axis so that both dimensions are covered.
	 */
	public void  initializeTiledLayer(){
        int numrow = 1;
        int numcol = CANVAS_WIDTH / topcenter.getWidth() +1;
        upper_layer = new TiledLayer(numcol ,numrow ,topcenter ,topcenter.getWidth() ,topcenter.getHeight());
        for(int i =0 ; i< numcol; i++)
                        for (int j =0 ; j< numrow ; j++)
                                      upper_layer.setCell(i,j,1);
        upper_layer.setPosition(0,0);
        numrow = 1;
        numcol = CANVAS_WIDTH / bottomcenter.getWidth() +1;
        bottom_layer = new TiledLayer(numcol ,numrow ,bottomcenter ,bottomcenter.getWidth() ,bottomcenter.getHeight());
        for(int i =0 ; i< numcol; i++)
                        for (int j =0 ; j< numrow ; j++)
                        	bottom_layer.setCell(i,j,1);
        bottom_layer.setPosition(0,CANVAS_HEIGHT-bottomcenter.getHeight());
        numrow = CANVAS_HEIGHT / mainmenubg.getHeight() + 1;
        numcol = CANVAS_WIDTH / mainmenubg.getWidth() +1;
        bg_layer = new TiledLayer(numcol,numrow,mainmenubg,mainmenubg.getWidth(),mainmenubg.getHeight());
        for(int i =0 ; i< numcol; i++)
			for (int j =0 ; j< numrow ; j++)
			bg_layer.setCell(i,j,1);
        bg_layer.setPosition(0,0);
	
	}
	/**
	 * Returns null when the image cannot be read, so callers must check the result before drawing
	 * it.
	 */
	public static Image getImage(String path){
		System.out.println("ResourceHandler.getImage()==>Loading image here==="+path
				);
		try{
			
			Image img = Image.createImage(path);
			return img;
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Only these image fields are cleared; the tiled layers and the other images keep their
	 * references.
	 */
	public void destroy() {
		about_migital = null;
		wallet_image = null;
		mainmenubg  = null;
		topcenter = null;
		migitallogo_mainscreen = null;
		fonobackup_mainscreen = null;
		splash_top  = null;
		splash_center = null;
	}
}
