/*
 * JUnit 3 tests that inspect diagnostic log files on the device. The first test reads the logs
 * folder itself, orders its plain files by modification time and logs them, then logs the list
 * that DiagnoseLogInfoSearchUtil builds so the two can be compared by eye. The other two tests
 * check that utility's list size and its lookup by vehicle software name and device serial number.
 */
package test.utils;

import com.renvenix.physics.utils.MLog;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.diagnose.DiagnoseLogInfoSearchUtil;
import com.renvenix.x431pro.utils.diagnose.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;

import java.io.File;
import java.util.Vector;

import junit.framework.TestCase;

public class DiagnoseLogInfoSearchUtilTestCase extends TestCase {
	protected static final String TAG = "DiagnoseLogInfo Search Until TestCase";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testscanFiles() {

		Vector<File> diagnoseLogFileVector = new Vector<File>();

		File root = new File(PathUtils.getLogsPath());
		File[] files = root.listFiles();
		
		// Subfolders are skipped, so only plain files in the logs folder are sorted and logged.
		for (File file : files) {
			if (!file.isDirectory()) {
				diagnoseLogFileVector.add(file);
			}
		}
		// Sort the log files by last modified time, oldest first
		for (int i = 0; i < diagnoseLogFileVector.size() - 1; i++) {
			File flag = diagnoseLogFileVector.elementAt(i);
			for (int j = i + 1; j < diagnoseLogFileVector.size(); j++) {
				if (flag.lastModified() > diagnoseLogFileVector.elementAt(j)
						.lastModified()) {
					diagnoseLogFileVector.setElementAt(
							diagnoseLogFileVector.elementAt(j), i);
					diagnoseLogFileVector.setElementAt(flag, j);
					// Reloading flag keeps it equal to the smallest value found so far at slot i.
					// For times 30, 10, 20, slot 0 takes 10 and the rest compare against 10, so 20
					// stays; the next pass gives 10, 20, 30.
					flag = diagnoseLogFileVector.elementAt(i);
				}
			}
		}
		for (int i = 0; i < diagnoseLogFileVector.size(); i++) {
			MLog.i(TAG, diagnoseLogFileVector.elementAt(i).getName()
					+ " last modify time is"
					+ diagnoseLogFileVector.elementAt(i).lastModified());
		}
		Vector<DiagnoseLogFileInfo> diagnoseLogFileInfoVector = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(0);
		for(int i = 0; i < diagnoseLogFileInfoVector.size(); i++){
			MLog.i(TAG, diagnoseLogFileInfoVector.elementAt(i).getFilename()
					+ " last Create Date time is"
					+ diagnoseLogFileInfoVector.elementAt(i).getCreateDate());
		}
		
		assertFalse(false);
	}
	public void testgetDiagnoseLogFileList(){
		Vector<DiagnoseLogFileInfo> diagnoseLogFileInfoList = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(0);
		// The result depends on the files present on the device, and exactly 10 entries are
		// expected.
		assertEquals(diagnoseLogFileInfoList.size(), 10);
	}
	public void testgetDiagnoseLogFile(){
		// The lookup is by vehicle software name, then device serial number, and the returned
		// record must carry both values back.
		DiagnoseLogFileInfo diagnoseLogFileInfo = DiagnoseLogInfoSearchUtil.getDiagnoseLogFile("smart", "982690001100");
		assertNotNull(diagnoseLogFileInfo);
		assertEquals(diagnoseLogFileInfo.getDeviceSN(), "982690001100");
		assertEquals(diagnoseLogFileInfo.getVehicleSoftname(), "smart");
	}
}
