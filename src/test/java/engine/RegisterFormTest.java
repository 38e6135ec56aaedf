/*
 * Exercises the Create License form and the register ID made without Bluetooth. The first test
 * opens the form from the menu and checks that its ID is read-only and 15 digits long. An empty
 * key and a wrong key each give the incorrect-key alert and store no licence. The second test
 * traces how the ID is filled out from record 2.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.ui.EngineCanvas;
import engine.ui.RegisterForm;
import engine.utils.EngineDataBase;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import support.Emulator;

public class RegisterFormTest {

	private static void okShowsIncorrectKey() {
		Emulator.command("Ok");
		assertEquals("Incorrect key,Pleae try again!", ((Alert) Emulator.await(Alert.class)).getString());
		// Record 1 stays empty, so the menu still offers no Continue row.
		assertEquals("", EngineDataBase.instance.getRecord(1));
	}

	@Test
	public void createLicenseRefusesEmptyAndWrongKeysAndBackReturnsToTheMenu() {
		Emulator.start();
		Emulator.press(-5);
		RegisterForm form = (RegisterForm) Emulator.await(RegisterForm.class);
		Item id = form.get(0);
		assertEquals("ID", id.getLabel());
		assertTrue(((TextField) id).getString().matches("[0-9]{15}"));
		assertEquals(TextField.UNEDITABLE, ((TextField) id).getConstraints() & TextField.UNEDITABLE);

		okShowsIncorrectKey();
		// The alert's OK returns to the form.
		Emulator.command("OK");
		Emulator.await(RegisterForm.class);
		RegisterForm.key.setString("1234567890");
		okShowsIncorrectKey();

		Emulator.command("OK");
		Emulator.await(RegisterForm.class);
		Emulator.command("Back");
		Emulator.await(EngineCanvas.class);
	}

	@Test
	public void idWithoutBluetoothComesFromTheFirstStartTimeFilledTo15Digits() {
		Emulator.start();
		String time = new String(EngineDataBase.instance.getTime());
		String id = RegisterForm.getRegisterId(false);
		// 13 digits of time, then the digits at its odd indexes until there are 15
		assertEquals(time + time.charAt(1) + time.charAt(3), id);
		new EngineDataBase();
		assertEquals("the same after a restart", id, RegisterForm.getRegisterId(false));

		try {
			EngineDataBase.instance.setRecord("123456789012", 2);
			// Worked: 123456789012 has 12 digits and needs 3 more. Its odd indexes give 2, 4 and
			// 6, so the ID is 123456789012246.
			assertEquals("123456789012246", RegisterForm.getRegisterId(false));
			// too few odd-index digits: zeros fill the rest
			EngineDataBase.instance.setRecord("123", 2);
			// 123 gives only the 2 at index 1, so the ID is 1232 followed by eleven zeros.
			assertEquals("123200000000000", RegisterForm.getRegisterId(false));
		} finally {
			// Restores the real start time, so later tests in this JVM see the same ID.
			EngineDataBase.instance.setRecord(time, 2);
		}
	}
}
