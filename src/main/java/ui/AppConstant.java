/*
 * Application-wide static state that the screens read and write directly: server URLs, values
 * parsed from the ticker response, screen status codes, layout sizes, colors and the ad library
 * handles.
 */
package ui;

import com.smaato.soma.BannerItem;
import com.smaato.soma.SomaLibrary;

import javax.microedition.lcdui.Image;

public class AppConstant {

	public static String Infotainment_Url ="http://www.appserver.example/MCDP/DailyAsrology.aspx";
	public static String Subscription_Url ="http://www.appserver.example/MCDP/SubscriptionStatus.aspx?app_id=41&dest_id=1";

	/**
	 * tickerString, bannerUrl, splashUrl and bannerclickUrl are filled from the four $...# fields
	 * of the ticker response in InfoMidlet.receive.
	 */
	public static String tickerString;
	public static String bannerUrl;
	public static String splashUrl;
	public static String bannerclickUrl;
	public static String title;
	public static String data;
	public static String data1;
	public static Image bannerImg;
	/**
	 * Screen status codes numbered 2 to 9, each distinct.
	 */
	public static final byte STATUS_MAINMENU = 2;
	public static final byte STATUS_SUNSIGN = 3;
	public static final byte STATUS_DATA = 4;
	public static final byte STATUS_OPTION = 5;
	public static final byte STATUS_SETTING = 6;
	public static final byte STATUS_LOVE_COMPATIBILITY = 7;
	public static final byte STATUS_ABOUT = 8;
	public static final byte STATUS_ALERT = 9;

	public static  int delay=150;

	/**
	 * The splash screen sets height to the canvas height, with a floor of 240.
	 */
	public static  int height,width,orgheight;
	
	public static int i_optionSelectedIndex =0;

	public static boolean showTicker=true;

	public static int fontSize =0;
	
	/**
	 * Colors are 0xRRGGBB values, the form Graphics.setColor takes.
	 */
	public static final int COLOR_RED = 0xff0000,
	COLOR_GREEN = 0x00ff00,
	COLOR_BLUE = 0x0000ff,
	COLOR_BLACK = 0x00000000;
	public static String phonenumber;
	
	public static boolean bannerSelectionFlag;
	
	// Smaato
	public static final long MY_PUBLISHER_ID				=	0L;
	public static final long MY_APPLICATION_ID				=	0L;
	public static final long MY_SPACE_ID_STANDARD			=	0L;
	
	/**
	 * Created in the InfoMidlet constructor from the publisher and application IDs above.
	 */
	public static SomaLibrary somaLibrary;
	public static BannerItem banner; 
	public static boolean BannerActive;


	
}
