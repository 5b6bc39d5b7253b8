/*
 * Builds vehicle folders for two serial numbers and checks how CarIconUtils fills its make rows
 * from its area tables and from those folders. initCarIcon runs while isNeedInit is true.
 * updateCarAndHeavyduty then loads the car serial and the heavy-duty serial, and the area lists,
 * version lists and download flags are read back per serial. Removing a version, and renaming a
 * folder followed by update(), show how the rows follow changes on disk.
 */
package com.renvenix.x431pro.utils.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.db.CarIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/** The make database: rows per serial number, filled from the tables and the vehicle folders. */
@RunWith(RobolectricTestRunner.class)
public class CarIconUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Installs version folders of a package for serialNo; area (may be null) goes in its AREA file. */
    public static void install(Context context, String serialNo, String pkg, String area, String... versions) throws IOException {
        for (String version : versions) {
            // Each version folder gets an INI_EN whose first line is the package name and the
            // version.
            File dir = new File(new PathUtils(context).getVersionPath(serialNo, pkg, version));
            dir.mkdirs();
            new FileWriter(new File(dir, "INI_EN")).append(pkg + " " + version + "\n").close();
        }
        // The AREA file goes into the package folder, which only the version loop creates, so an
        // area needs at least one version.
        if (area != null) {
            new FileWriter(new PathUtils(context).getVehiclesPath(serialNo) + "/" + pkg + "/AREA").append(area).close();
        }
    }

    static CarIcon find(List<CarIcon> list, String pkg) {
        for (CarIcon carIcon : list) {
            // Returns the first row with that package id, or null if there is none. A row with a
            // null package id would throw here.
            if (carIcon.getSoftPackageId().equals(pkg)) {
                return carIcon;
            }
        }
        return null;
    }

    @Test
    public void rowsPerSerialFollowTheVehicleFolders() throws IOException {
        install(context, "988690000001", "DEMO", null, "V10.00", "V10.20");
        // BENZ gets the area "europe" and is then found in the EUROPE list for that serial.
        install(context, "988690000001", "BENZ", "europe", "V30.00");
        install(context, "986290000002", "TRUCK", null, "V1.00");
        CarIconUtils utils = new CarIconUtils(context);
        // A fresh database needs initCarIcon before any list is read.
        assertTrue(utils.isNeedInit());
        utils.initCarIcon();
        assertFalse(utils.isNeedInit());
        // The first serial is the car connector and the second is the heavy-duty one.
        utils.updateCarAndHeavyduty("988690000001", "986290000002");

        CarIcon demo = find(utils.getAreaCarList(CarIconUtils.CHINA, "988690000001"), "DEMO");
        assertTrue(demo.getIsDownload());
        // The installed versions are joined by commas, V10.00 before V10.20.
        assertEquals("V10.00,V10.20", demo.getVersionlist());
        // ALTO comes from the tables only. With no folder it is listed but not marked downloaded.
        assertFalse(find(utils.getAreaCarList(CarIconUtils.CHINA, "988690000001"), "ALTO").getIsDownload());
        assertTrue(find(utils.getAreaCarList(CarIconUtils.EUROPE, "988690000001"), "BENZ").getIsDownload());
        // TRUCK appears in the heavy-duty list of the heavy-duty serial.
        assertTrue(find(utils.getAreaCarList(CarIconUtils.HEAVYDUTY, "986290000002"), "TRUCK").getIsDownload());
        // the tables make no area for a make they lack, and each serial has its own rows
        assertEquals(null, find(utils.getAreaCarList(CarIconUtils.CHINA, "986290000002"), "BENZ"));
        // DEMO is a table row for the other serial too, but it is marked downloaded only where its
        // folders exist.
        assertFalse(find(utils.getAreaCarList(CarIconUtils.CHINA, "986290000002"), "DEMO").getIsDownload());
        // All lists DEMO (China and Asia tables) once
        int demos = 0;
        for (CarIcon carIcon : utils.getAllCarList("988690000001")) {
            demos += carIcon.getSoftPackageId().equals("DEMO") ? 1 : 0;
        }
        assertEquals(1, demos);
        // Both installed versions are found for DEMO.
        assertEquals(2, utils.getMatchedVersionListByLanguage("988690000001", "DEMO").size());

        // a removed version goes, the last one takes the software with it; a gone folder-only make goes
        utils.removeTheCarVersion("988690000001", "DEMO", "V10.00");
        // The removal shows in the ASIA list as well, so a make's versions are held once and not
        // per area.
        assertEquals("V10.20", find(utils.getAreaCarList(CarIconUtils.ASIA, "988690000001"), "DEMO").getVersionlist());
        assertEquals(1, utils.getMatchedVersionListByLanguage("988690000001", "DEMO").size());
        // Renaming BENZ's only version folder leaves the package with no version, which update()
        // then finds.
        new File(new PathUtils(context).getVehiclesPath("988690000001") + "/BENZ/V30.00").renameTo(
                new File(new PathUtils(context).getVehiclesPath("988690000001") + "/BENZ/old"));
        utils.update("988690000001");
        assertEquals(null, find(utils.getAreaCarList(CarIconUtils.EUROPE, "988690000001"), "BENZ"));
    }
}
