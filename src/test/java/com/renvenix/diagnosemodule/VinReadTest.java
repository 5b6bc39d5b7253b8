/*
 * Reads a VIN through DiagnoseBusiness, the native library and a serial connector that answers
 * in-process. ConnectorStandIn is attached on /dev/ttyMT0 with a responder that returns a VIN
 * reply to one request and POSITIVE's answer to all others. The library is copied into
 * EOBD2/V10.00 under the files directory. readVin gives null before the serial port is open and
 * the connection flag is set. After both, it gives the VIN and "SVW".
 */
package com.renvenix.diagnosemodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.serialport.SerialPortManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.ConnectorStandIn;

/** The VIN read over OBD by the VIN library, through the VIN local-socket client and the connector. */
@RunWith(RobolectricTestRunner.class)
public class VinReadTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ConnectorStandIn connector;

	@After
	public void unplug() {
		// The connection flag is static, so it is reset for later tests, and the connector is
		// detached from the serial path.
		DiagnoseConstants.driviceConnStatus = false;
		connector.detach();
	}

	@Test
	public void theVinIsReadFromTheCarAndNamesItsSoftware() throws Exception {
		// the car's engine answers service 09 02 with its VIN
		connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new ConnectorStandIn.Responder() {
			public byte[] answer(byte[] r) {
				// Every request other than those starting 0x09 0x10 gets POSITIVE's answer.
				if (r[0] != 0x09 || r[1] != 0x10) {
					return ConnectorStandIn.POSITIVE.answer(r);
				}
				byte[] vin = "LSVAB4187D2091234".getBytes();
				// The reply is these four header bytes followed by the 17 VIN bytes, 21 bytes in
				// all; copyOf pads the header to 21 bytes and arraycopy fills from offset 4.
				byte[] reply = { 0x49, 0x10, 0x02, 0x01 };
				reply = java.util.Arrays.copyOf(reply, 4 + vin.length);
				System.arraycopy(vin, 0, reply, 4, vin.length);
				return reply;
			}
		});
		File lib = new File(app.getFilesDir(), "EOBD2/V10.00");
		CopyFile.copyFile("target/native/libDEMO.so", lib + "/libDEMO.so");
		DiagnoseBusiness business = DiagnoseBusiness.getInstance(app);
		assertNull(business.readVin(lib.getPath())); // no connector connected yet

		SerialPortManager link = SerialPortManager.getInstance(app);
		// connect returns ret_open when the port opens.
		assertEquals(link.ret_open, link.connect(app));
		// The open port alone is not enough; readVin also needs this static flag.
		DiagnoseConstants.driviceConnStatus = true;
		assertArrayEquals(new String[] { "LSVAB4187D2091234", "SVW" }, business.readVin(lib.getPath()));
	}
}
