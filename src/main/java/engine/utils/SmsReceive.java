/*
 * Registers the app by SMS. The constructor texts the user's key, with the app and destination
 * IDs, to a fixed server number, then listens on SMS port 50000 for the reply. Each
 * incoming-message notification starts a thread whose synchronized run() receives one message and
 * drops anything that is not a text from the server number. It then reads the status code after
 * the first ';'. Code 1001 writes a database record and leads to the engine canvas behind a
 * confirmation alert, 1002 warns of an invalid key, and anything else reports a network error; OK
 * on those warnings returns to the engine canvas.
 */
package engine.utils;

import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;
import engine.ui.RegisterForm;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class SmsReceive implements CommandListener ,MessageListener,Runnable{
	
	/**
	 * Listening connection opened on port 50000 in the constructor; run() receives from it.
	 */
	MessageConnection con;
	 /**
	  * Client connection to the server number; SendMessage opens, uses and closes it on each send.
	  */
	 MessageConnection sendCon;

	Thread t;
	Message	 msgReceive;
    Form form;
    Command ok = new Command("ok", Command.OK, 1);
    String address;
    /**
     * Payload built by SendMessage in the form MIGKEY <key>;<appId>;<destId>.
     */
    String userKey;
   
    	Alert alert  ;
    	EngineDataBase enginedatabase;
    	EngineCanvas enginecanvas;
	RegisterForm registerform;
	/**
	 * Server number used both as the send target and as the suffix that an accepted reply's sender
	 * must end with.
	 */
	String serverAddress="5550100200";
	
	/**
	 * The registration text goes out before the listening port is opened. RegisterForm.key must
	 * already be set, because SendMessage reads it outside its try block, so a null key makes this
	 * constructor throw. A failure to open port 50000 also throws IOException from here.
	 */
	public SmsReceive() throws IOException {
		System.out.println("SmsReceive.SmsReceive()====="+EngineConfig.getInstance().getDestId());
		form=new Form("");
		String port="sms://:50000";
	    SendMessage();
     	con = (MessageConnection) Connector.open(port);
	    	con.setMessageListener(this);
	    	System.out.println("SmsReceive.SmsReceive()"+port+"---in constructor");
	    	
	}
	 
	public void commandAction(Command c, Displayable d) {
		// Reached from the OK command on the invalid-key and network-error alerts.
		if(c == ok){
			 Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);
		}
	}

	public void notifyIncomingMessage(MessageConnection conn) {
		        System.out.println("SmsReceive.notifyIncomingMessage()===is in listener");
		        
		        // A new thread per notification keeps the blocking receive() off the thread that
		        // delivers the notification.
		        t=new Thread(this);
		        t.start();
		    
	}

	// one message at a time: the threads share msgReceive and alert
	public synchronized void run() {
		    
		try {
		  System.out.println("SmsReceive.run()====in run");
		  // Blocks until a message is available on port 50000.
		  msgReceive = con.receive();
		        if (msgReceive!=null) {
		        	System.out.println("SmsReceive.run()------"+address);
		        }

		        if (msgReceive instanceof TextMessage && isFromServer(msgReceive)) {
		        	
		            String data = ((TextMessage)msgReceive).getPayloadText();
                    // the status code follows the first ';'
                    data=data.substring(data.indexOf(";")+1,data.length());
                 	if(data.equals("1001"))
                	{
                		// Success is stored by calling setRecord with "1" and 1 on a new
                		// EngineDataBase.
                		enginedatabase= new EngineDataBase();
                		enginedatabase.setRecord("1", 1);
                		
                		alert = new Alert(null,"Register Successfully",null,AlertType.CONFIRMATION);
                		alert.setTimeout(Alert.FOREVER);
                		Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
                		 // The canvas is built here, before the next line reads
                		 // EngineCanvas.engineCanvas as the screen to show after the alert is
                		 // dismissed.
                		 enginecanvas=new EngineCanvas(EngineMidlet.midlet);
                		 Display.getDisplay(EngineMidlet.midlet).setCurrent(alert, EngineCanvas.engineCanvas);
                	}
                	else if(data.equals("1002"))
                	{
                		alert = new Alert(null,"Invalid Key",null,AlertType.WARNING);
                		alert.setTimeout(Alert.FOREVER);
                		// The OK command routes to commandAction, which returns to the engine
                		// canvas.
                		alert.addCommand(ok);
                		alert.setCommandListener(this);
                		Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
                	}
                	else { 
                		alert = new Alert(null,"Network Error",null,AlertType.WARNING);
                		alert.setTimeout(Alert.FOREVER);
                		alert.addCommand(ok);
                		alert.setCommandListener(this);
                		Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
                	}
		        }
		    } catch (final Exception exception) {
		    }
		
		
		}

	    private boolean isFromServer(Message msg) {
	    	String from = msg.getAddress();
	    	if (from == null) {
	    		return false;
	    	}
	    	if (from.startsWith("sms://")) {
	    		from = from.substring(6);
	    	}
	    	int colon = from.indexOf(':');
	    	if (colon != -1) {
	    		from = from.substring(0, colon);
	    	}
	    	return from.endsWith(serverAddress);
	    }

	    /**
	     * Opens a new client connection on each call and closes it after sending. Failures inside
	     * the try are only printed, so the constructor goes on to listen even when the text was
	     * not sent.
	     */
	    public void SendMessage(){
	    	System.out.println("SmsReceive.SendMessage()++++++1111");
	    	userKey="MIGKEY "+RegisterForm.key.getString()+";"+EngineConfig.getInstance().getAppId()+";"+EngineConfig.getInstance().getDestId();
	    	System.out.println("it is the user key==================");
	    	address="sms://"+serverAddress;
			try {
				
				sendCon = (MessageConnection) Connector.open(address);
				
				System.out.println("SmsSendReceive.commandAction()==========");
				TextMessage tmsg = (TextMessage)sendCon.newMessage(MessageConnection.TEXT_MESSAGE);
				tmsg.setPayloadText(userKey);			
				sendCon.send(tmsg);
				sendCon.close();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
	    }
	    }
