/*
 * Checks with the in-process Bluetooth emulator that the register ID comes from the local address,
 * read as hex and written in decimal, then extended.
 */
package engine;

import static org.junit.Assert.assertEquals;

import com.intel.bluetooth.EmulatorTestsHelper;

import engine.ui.RegisterForm;

import org.junit.Test;

public class BluetoothIdTest {

	@Test
	public void idWithBluetoothComesFromTheLocalAddress() throws Exception {
		EmulatorTestsHelper.startInProcessServer();
		try {
			EmulatorTestsHelper.useThreadLocalEmulator();
			assertEquals("0B1000000000", RegisterForm.getBluetoothAddress());
			// 0x0B1000000000 = 11 * 16^10 + 16^9
			assertEquals(12163347382272L, RegisterForm.convertHextoNum("0B1000000000"));
			// Hex digits are read without regard to case.
			assertEquals(255L, RegisterForm.convertHextoNum("fF"));
			// 14 digits, then the one at index 1
			assertEquals("12163347382272" + "2", RegisterForm.getRegisterId(true));
		} finally {
			// Stopped in finally, so a failed assertion does not leave the server running for
			// later tests.
			EmulatorTestsHelper.stopInProcessServer();
		}
	}
}
