/*
 * Starts the app's front end. The constructor initializes the comm system, keeps the MIDlet in a
 * static field, creates the ad library and requests the ticker data. The ticker reply's four $...#
 * fields go into AppConstant, and then the DrawSplash canvas requests the splash image and
 * repaints once a second. The image bytes land in the owner's img, which both the paint code and
 * the key handling check. A failed request, or an answer other than 200 on either request, shows a
 * Network Error alert whose OK ends the MIDlet.
 */
package ui;

import com.smaato.soma.SomaLibrary;

import engine.CommImpl.CommSystem;
import engine.CommImpl.Connect;
import engine.CommImpl.Listener;
import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logic.Splash;

public class InfoMidlet implements Listener,CommandListener{
	/**
	 * Static so the nested canvas and other screens can reach the Display without holding a
	 * reference.
	 */
	public static  EngineMidlet infoMidlet;
	 public static Vector hashtable = new Vector();
	ProcessSplashList processSplashList=new ProcessSplashList();
	
    Command ok				= new Command("OK", Command.SCREEN, 7);
    Splash splash;
	Image img,img1;
	/**
	 * Its parity decides whether paint shows the prompt; run() increments it.
	 */
	int blinkCount=1; 
	/**
	 * Width in pixels of the filled progress bar, grown by one on each paint.
	 */
	int progressCounter = 0;
	public InfoMidlet(EngineMidlet midlet) {
		// CommSystem.init runs before startApp sends its request through Connect.
		CommSystem.init(midlet);
		infoMidlet =midlet;
		AppConstant.somaLibrary = new SomaLibrary(AppConstant.MY_PUBLISHER_ID, AppConstant.MY_APPLICATION_ID);
		startApp();
	}

	public  void startApp()  {
			 sendData();
	}
	public void sendData()
	{
		 Request req = new Request("http://www.appserver.example/mcdp/ticker.aspx?dest_id=1&app_id=41",20);
		 req.addParam("reqid","20");
		 Connect conn = new Connect(req);
		 // The reply is delivered to this object's receive() or error().
		 conn.send(this,true);
		 System.out.println("BlogMIDlet.sendData()"+req.getURL());
		 
	}
	public void authentication(Request req, Response resp) {
		
	}

	public void error(Request req, Exception e) {
		e.printStackTrace();
		showNetworkError();
	}

	// a failed request and an answer other than 200 end alike; OK ends the MIDlet
	private void showNetworkError() {
		Alert alert = new Alert("","Network Error",null,	AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		alert.addCommand(ok);
		alert.setCommandListener(this);
		Display.getDisplay(infoMidlet).setCurrent(alert);
	}

	public void receive(Request request, Response response) {
		int respCode = response.getResponseCode();
		if(respCode==200){
		byte[] resp_data = response.getData();
		String resp = new String(resp_data);
		System.out.println(resp);
			// each of the four fields is enclosed as $value#; a '$' inside a field and a marker
			// after the fourth field are text
			int dollarCount=0,hashCount=0;
			// Start and end indexes of the four fields. For example, "$a#$b#$c#$d#" gives dol
			// {0,3,6,9} and hash {2,5,8,11}, so bannerUrl is "a". With fewer than four complete
			// fields, the unset entries stay 0 and substring(1, 0) throws.
			int dol[]=new int[4];
			int hash[]=new int[4];
			System.out.println("InfoMidlet.receive()aaaaaaaaa");
			for(int i=0;i<resp.length();i++){
				// dollarCount==hashCount means every field opened so far has been closed.
				if(resp.charAt(i)=='$' && dollarCount==hashCount && dollarCount<4)
				{	
					System.out.println("InfoMidlet.receive()111111111"+i);
					dol[dollarCount]=i;
					System.out.println("InfoMidlet.receive()33333");
					dollarCount++;
				}
				else if(resp.charAt(i)=='#' && hashCount<dollarCount)
				{
					System.out.println("InfoMidlet.receive()111111111");
				hash[hashCount]=i;
				hashCount++;
				}
					
			}
			System.out.println("InfoMidlet.receive()"+dol[0]);
			AppConstant.bannerUrl=resp.substring(dol[0]+1, hash[0]);
			AppConstant.tickerString=resp.substring(dol[1]+1, hash[1]);
			AppConstant.splashUrl=resp.substring(dol[2]+1, hash[2]);
			AppConstant.bannerclickUrl=resp.substring(dol[3]+1, hash[3]);
				// The splash canvas takes over only after all four values are stored, since its
				// constructor reads AppConstant.splashUrl.
				Display.getDisplay(infoMidlet).setCurrent(new DrawSplash(this));	
		}
		else
		{
		showNetworkError();
		}
		}
	public static class DrawSplash extends Canvas implements Listener,Runnable{

		/**
		 * Shares img, blinkCount and progressCounter with the enclosing InfoMidlet.
		 */
		final InfoMidlet owner;
		Thread thread ;
		 public DrawSplash(InfoMidlet midlet) {
				owner = midlet ;
				thread = new Thread(this);
				System.out.println("DrawSplash.DrawSplash()"+AppConstant.splashUrl);
				// Full-screen mode is set before getHeight is read, so the height reflects it. A
				// 220-pixel canvas records 240 and a 320-pixel one records 320.
				setFullScreenMode(true);
				if(getHeight() < 240){
					AppConstant.height = 240;
				}else{
					AppConstant.height = getHeight();
				}
				
				
				 // Request id 21 fetches the splash image, and its reply goes to this canvas's
				 // receive().
				 Request req = new Request(AppConstant.splashUrl,21);
				 
				 Connect conn = new Connect(req);
				 conn.send(this,true);
				 
				 thread.start();
			}

			public void keyPressed(int keyCode) {
				switch (keyCode) {
				// The right soft key, labelled Cancel by drawProgressBar, leaves for the engine
				// canvas at any time.
				case Res.RIGHT_SOFTKEY:
					Display.getDisplay(infoMidlet).setCurrent(EngineCanvas.engineCanvas);
					break;
				// Any other key moves to the main menu, but only once the splash image has loaded.
				default:
					if(owner.img != null)
						Display.getDisplay(InfoMidlet.infoMidlet).setCurrent(new MainMenu());
				break;
				}
			}

			protected void paint(Graphics g){
				// The progress bar is drawn on every paint; once the image exists, the full-screen
				// white fill covers it.
				drawProgressBar( g);
				if(owner.img != null){
					g.setColor(255,255,255); 
					g.fillRect(0,0,getWidth(),getHeight());
					g.drawImage(owner.img,getWidth()/2-owner.img.getWidth()/2,getHeight()/2-owner.img.getHeight()/2, 0);
					// blink the prompt on every other repaint
					if(owner.blinkCount%2 == 0){
							g.setColor(0x0);
							g.setFont(Res.MONOSPACE_BOLD_MEDIUM);
							g.drawString("Press Any Key ", getWidth()/2,getHeight()/2, Graphics.BASELINE|Graphics.HCENTER );
					}else{
						g.drawImage(owner.img,getWidth()/2-owner.img.getWidth()/2,getHeight()/2-owner.img.getHeight()/2, 0);
					}
					
					
				}
			}
			
			public void drawProgressBar(Graphics g){
				// From the bottom up: a soft-key strip one small-font line high, then a 70-pixel
				// panel holding "Please Wait..." and a 10-pixel bar.
				g.setColor(255,204,204);
				g.drawRect(1, getHeight() - 70 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth()-1, 70);
				
				g.setColor(255,204,204);
				g.fillRect(2, getHeight() - 69 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth()-2, 70);
				
				g.setColor(255,255,255);
				g.fillRect(6, getHeight() - 64 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth()-10, 60);
				
				g.setColor(255,204,204);
				g.setFont(Res.MONOSPACE_BOLD_SMALL);
				g.drawString("Please Wait...", 20, getHeight() - 59 -Res.MONOSPACE_PLAIN_SMALL.getHeight(), 0);
				
				g.setColor(255,204,204);
				g.drawRect(10, getHeight() - 40 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth()-20, 10);
				
				g.setColor(255,255,255);
				g.fillRect(11, getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth()-21, 9);
				
				g.setColor(255,204,204);
				// The fill grows by one pixel per paint up to width-21 pixels, 219 on a 240-pixel
				// screen, and then restarts from 0.
				g.fillRect(11, getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), owner.progressCounter++, 9);
				
				// Still in the pink set above, this fills the soft-key strip behind "Cancel".
				g.fillRect(0, getHeight()- Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
				
				g.setFont(Res.MONOSPACE_PLAIN_SMALL);
				g.setColor(255,102,153);
				g.drawString("Cancel", getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), 0);
				
				if(owner.progressCounter >= getWidth() - 20){
					owner.progressCounter = 0;
				}
			}

			
			public void authentication(Request req, Response resp) {
				
			}

			public void error(Request req, Exception e) {
				// Delegating gives the image request the same Network Error alert as the ticker
				// request.
				owner.error(req, e);
			}

			public void receive(Request request, Response response) {
				// an answer other than 200 shows the ticker's "Network Error" alert
				if(response.getResponseCode() != 200){
					owner.receive(request, response);
					return;
				}
				byte[] resp_data = response.getData();
				System.out.println("DrawSplash.receive()"+resp_data);
				// Once img is set, paint shows the image and keys lead to the main menu.
				owner.img = Image.createImage(resp_data, 0, resp_data.length);
				
					repaint();
			}
			


			public void run() {
				// each pass repaints once and then hands over to a new thread
				Thread t1 = new Thread(this);
				// One increment per second flips the parity, so the prompt shows every other
				// second.
				owner.blinkCount++;
				repaint();
				try {
				Thread.sleep(1000);
				} catch (InterruptedException e) {
				e.printStackTrace();
				}
				t1.start();
			}

		}

	/**
	 * The only command here is OK from the Network Error alert, and it ends the MIDlet.
	 */
	public void commandAction(Command c, Displayable arg1) {
		if(c == ok){
			infoMidlet.notifyDestroyed();
			}
	}
}
