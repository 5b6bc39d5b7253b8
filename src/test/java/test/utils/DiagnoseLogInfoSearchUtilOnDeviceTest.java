/*
 * Writes ten diagnosis logs through DiagnoseLogUtil into the device's logs folder, one for each
 * software name with its own serial number. It then runs the JUnit 3 suite
 * DiagnoseLogInfoSearchUtilTestCase inside this test, checks that its three tests pass, and
 * queries the search util directly.
 */
package test.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.diagnose.DiagnoseLogInfoSearchUtil;

import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Runs the first commit's on-device JUnit 3 test DiagnoseLogInfoSearchUtilTestCase on Robolectric's
 * device, whose logs folder holds the ten diagnosis logs the program's DiagnoseLogUtil wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseLogInfoSearchUtilOnDeviceTest {

	@Test
	public void theLogSearchTestCasePassesOnTheDevice() throws Exception {
		String[] softs = { "smart", "BENZ", "BMW", "VW", "FORD", "TOYOTA", "HYUNDAI", "DEMO", "EOBD2", "SVW" };
		for (int i = 0; i < softs.length; i++) {
			// Serials are 982690001100 for smart, then 982690001101 for BENZ, up to 982690001109
			// for SVW.
			DiagnoseLogUtil.getInstance().startLog(PathUtils.getLogsPath(), i == 0 ? "982690001100" : "98269000110" + i, softs[i]);
			DiagnoseLogUtil.getInstance().writeBytes(new byte[] { 0x55, (byte) 0xaa }, (byte) 0x03);
			DiagnoseLogUtil.getInstance().stopLog();
		}
		new File(PathUtils.getLogsPath(), "notes.txt").createNewFile(); // no diagnosis log: not listed

		TestResult result = new TestResult();
		// The suite reports into this result rather than to the runner, so its failures appear in
		// the assertion message.
		new TestSuite(DiagnoseLogInfoSearchUtilTestCase.class).run(result);
		assertEquals(3, result.runCount());
		assertTrue(result.failures() + " " + result.errors(), result.wasSuccessful());

		assertEquals(3, DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(3).size());
		// The only log with serial 982690001101 belongs to BENZ, so no smart log matches.
		assertNull(DiagnoseLogInfoSearchUtil.getDiagnoseLogFile("smart", "982690001101"));
	}
}
