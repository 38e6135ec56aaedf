package engine.ui;

import engine.utils.EngineDataBase;
import engine.utils.KeyGenerator;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
* This class displays the after subsription UI to user.
* Where on user is asked for key to check wheather he is
* subscribes for paid version of the midlet or not.
*
*/

public class RegisterForm extends  Form implements CommandListener{

	private static TextField bluetooth_Id;
	EngineDataBase enginedatabase;
	public static TextField key;
	private Command ok;
	private Command back;
	private Command exit;
	String devId = "";
	EngineMidlet midlet;
	String  fiftn_digitNumber;
	int regKeyOffset;
    /**
     * constructor
     * @param midlet
     */
	public RegisterForm(EngineMidlet midlet) {
		
		super("REGISTER");
		this.midlet = midlet;
		System.out.println("RegisterForm.RegisterForm()==1");
	}
	/**
	 * initailize user interface for registeration page.
	 * @param blueToothSupported status whether bluetooth is supported or not by device.
	 * @param offset key offset
	 */
	public void init(boolean blueToothSupported,int offset){
                regKeyOffset = offset;
		if(blueToothSupported) {
			devId = getRegisterId(true);
			fiftn_digitNumber = devId;
		}
		else {
			devId = getRegisterId(false);
			fiftn_digitNumber = devId;

		}

		// The field holds 15 characters, the length getRegisterId builds; a TextField rejects
		// initial text longer than its maximum size.
		bluetooth_Id = new TextField("ID",fiftn_digitNumber,15,TextField.UNEDITABLE);
		key = new TextField("Key", "", 100, TextField.ANY);
		ok = new Command("Ok",Command.OK, 0);
		back = new Command("Back", Command.BACK, 1);
		exit = new Command("Exit", Command.EXIT, 0);

		this.append(bluetooth_Id);
		this.append(key);
		this.addCommand(ok);
		this.addCommand(back);
		this.setCommandListener(this);
	}
                
	/**
	 * This builds a 15-character ID from decimal digits. If there are fewer than 15, the digits at
	 * odd indexes are appended, at most one per missing character. "123456789012" is 12 long, so
	 * indexes 1, 3 and 5 add "246", giving "123456789012246".
	 */
	public static String getRegisterId(boolean condi) {

		String devId = "";
		if(condi) {
			devId = java.lang.Long.toString(convertHextoNum(getBluetoothAddress()));
			int lenth = devId.length();
			int difference = 15 - lenth;
			String digits = devId;
			char id[] = digits.toCharArray();
			for(int i = 0;i < (difference)*2 && i<= id.length-1 ; i++)
			{
				if(i%2 != 0)
					devId += id[i];
			}
			if(devId.length() < 15) {
				while (devId.length() < 15){
					devId += "0";
				}

			}
		}else {
			// Without Bluetooth, the stored time value goes through the same digit filling.
			devId= new String(EngineDataBase.instance.getTime()); 
			int lenth = devId.length();
			int difference = 15 - lenth;
			String digits = devId;
			char id[] = digits.toCharArray();
			for(int i = 0;i < (difference)*2 && i<= id.length-1 ; i++)
			{
				if(i%2 != 0)
					devId += id[i];
			}
			if(devId.length() < 15) {
				while (devId.length() < 15){
					devId += "0";
				}

			}
		}
		return devId;

	}

	public void commandAction(Command c, Displayable d) {
		if(c == ok) {
			checkRegistrationCode();
		
		} else if(c == back) {
			changeDisplayable();

		} else if(c == exit){
			midlet.exitApp();
		}
	}
	/**
	 * Key given by user is compared against the generated one, for confirmation
	 * of user.
	 */
	private void checkRegistrationCode() {
		
		if(key.getString().length() == 0) {
			showAlert("Incorrect key,Pleae try again!");
		}
		else {
			KeyGenerator keyGen = new KeyGenerator();
                        // The entered key must equal KeyGenerator's output for the ID shown and
                        // the offset passed to init.
                        String gegeratedKey = keyGen.genereateKeyL(bluetooth_Id.getString(),regKeyOffset);
			if(gegeratedKey.equals(key.getString())) {
				// After a match, Ok and Back are replaced by Exit, so Exit is offered only once
				// registration succeeds.
				this.removeCommand(ok);
				this.removeCommand(back);
				this.addCommand(exit);
				EngineDataBase.instance.setRecord(gegeratedKey,1);
				showAlert("Registration Successful.Please exit and lunch Again.");
			}  else  {
				showAlert("Incorrect key,Pleae try again!");
			}
		}
	}
	private void showAlert(String msg) {
		Alert alert = new Alert("Alert", msg, null, AlertType.ERROR);
		// FOREVER keeps the alert up until it is dismissed; MIDP then returns to the form that was
		// current.
		alert.setTimeout(Alert.FOREVER);
		Display.getDisplay(midlet).setCurrent(alert);
	}
	/**
	 * If user cancels the later subscription process,
	 * then lastScreen is seted back.
	 */
	public void changeDisplayable() {
		Display.getDisplay(midlet).setCurrent(EngineCanvas.engineCanvas);
	}
	/**
	 * Method used to get user bluetooth address
	 */
	public static String getBluetoothAddress(){
		try {
			return LocalDevice.getLocalDevice().getBluetoothAddress().trim();
		} catch (BluetoothStateException e) {
			e.printStackTrace();
			return "ERROR";
		}
	}

	/**
	 * This returns 16 raised to exponent; pow(3) is 4096.
	 */
	private static long pow(int exponent){
		long p = 1;
		for (int k = exponent; k > 0; k--)
			p *= 16;

		return p;
	}

	/**
	 * Converts a hexadecimal string to its numeric value.
	 * @param s hexadecimal digits
	 * @return numeric value
	 */
	public static long convertHextoNum(String s){
		long result = 0;
		char c[] = s.toCharArray();
		int temp;
		int m_loopcounter = 0;
		for (int i = c.length-1; i >= 0; i--){
			temp = c[i];
			if( (temp>64) && (temp<=70) )
				temp = temp - 55;
			else if( (temp>96) && (temp<=102) ) 
				temp = temp-87;
			else 
				temp = temp - 48;
			result += temp*pow(m_loopcounter++);
		}
		return result;
	}
}
