/*
 * Checks activation by SMS from the engine menu. With a key typed in Create License, choosing SMS
 * shows an alert whose OK returns to the menu, still unlicensed. A message to port 50000 from an
 * unknown number changes nothing. The licence server's number with code 1003 shows Network Error.
 */
package engine;

import static org.junit.Assert.assertEquals;

import engine.ui.EngineCanvas;
import engine.ui.RegisterForm;
import engine.utils.EngineDataBase;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;
import org.microemu.cldc.sms.LicenceServer;

import support.Emulator;

public class SmsActivationTest {

	/** Types a key in Create License, goes back and chooses "SMS", as a user would. */
	private static Alert activateBySms() {
		Emulator.start();
		// The key field is static and outlives a test, so the form is filled only once per JVM.
		// Without a key, the SMS row opens the form instead.
		if (RegisterForm.key == null) {
			Emulator.press(-2);
			Emulator.press(-5);
			Emulator.await(RegisterForm.class);
			RegisterForm.key.setString("4711");
			Emulator.command("Back");
			Emulator.await(EngineCanvas.class);
		}
		// Down is harmless if the SMS row is already selected, since the list does not move past
		// its last row.
		Emulator.press(-2);
		Emulator.press(-5);
		return (Alert) Emulator.await(Alert.class);
	}

	private static void okBackToTheMenuUnlicensed() {
		Emulator.command("ok");
		Emulator.await(EngineCanvas.class);
		assertEquals("", EngineDataBase.instance.getRecord(1));
	}

	@Test
	public void smsWithAKeyIsRefusedAndOkReturnsToTheMenu() {
		assertEquals("Invalid Key", activateBySms().getString());
		okBackToTheMenuUnlicensed();
	}

	@Test
	public void onlyTheLicenceServerIsHeardAndAnotherCodeIsANetworkError() throws Exception {
		activateBySms();
		okBackToTheMenuUnlicensed();

		MessageConnection other = (MessageConnection) Connector.open("sms://5550100999:50000");
		TextMessage message = (TextMessage) other.newMessage(MessageConnection.TEXT_MESSAGE);
		message.setPayloadText("MIGKEY;1001");
		other.send(message);
		other.close();
		// A fixed wait, since an ignored message gives nothing on screen to wait for.
		Thread.sleep(500);
		assertEquals(EngineCanvas.class, Emulator.current().getClass());
		assertEquals("", EngineDataBase.instance.getRecord(1));

		Connection.deliver(LicenceServer.NUMBER, 50000, "MIGKEY;1003");
		assertEquals("Network Error", ((Alert) Emulator.await(Alert.class)).getString());
		okBackToTheMenuUnlicensed();
	}
}
