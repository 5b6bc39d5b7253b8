/*
 * Keeps the car-make rows and installed-version rows that the make grids show, for each connector
 * serial number. Templates built from the built-in tables must be stored first (isNeedInit, then
 * initCarIcon), because update copies every template into a serial number's rows. update then
 * scans that serial number's vehicle folders and sets download flags and version lists; it adds
 * rows for makes known only by folder and drops such rows once their folder is gone. The query
 * methods order by the current language's sort key, and removeTheCarVersion keeps both tables
 * consistent when one version is removed. Writers are synchronized on the instance.
 */
package com.renvenix.x431pro.utils.icon;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.physics.utils.PhysicsCommonUtils;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.db.CarIconDao;
import com.renvenix.x431pro.utils.db.CarVersion;
import com.renvenix.x431pro.utils.db.CarVersionDao;
import com.renvenix.x431pro.utils.db.base.DBManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * The make database of the car-icon grids. initCarIcon stores the built-in tables (ChinaIcon,
 * AsiaIcon) as template rows (empty serial number); update copies them to a connector serial
 * number and marks from its installed vehicle folders which makes have software, with which
 * versions. A vehicle folder is PathUtils.getVehiclesPath(serial)/PACKAGE/VERSION; the package
 * folder may hold ICONCN.PNG (the logo of a make the tables lack) and AREA (one line, the area
 * of such a make), a version folder holds the software and its INI_LANG texts.
 */
public class CarIconUtils {
    public static final String CHINA = "CHINA";
    public static final String ASIA = "ASIA";
    public static final String EUROPE = "EUROPE";
    public static final String USA = "USA";
    public static final String RESET = "RESET";
    public static final String HEAVYDUTY = "HEAVYDUTY";

    /**
     * Rows whose serial number equals TEMPLATE are the built-in templates, kept apart from any
     * connector's rows.
     */
    private static final String TEMPLATE = "";
    private final Context mContext;
    private final CarIconDao carIconDao;
    private final CarVersionDao carVersionDao;

    public CarIconUtils(Context context) {
        mContext = context;
        carIconDao = DBManager.getInstance(context).getDaoSession().getCarIconDao();
        carVersionDao = DBManager.getInstance(context).getDaoSession().getCarVersionDao();
    }

    /** True while the built-in tables have not been stored. */
    public boolean isNeedInit() {
        // Zero template rows means initCarIcon has not run.
        return carIconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(TEMPLATE)).count() == 0;
    }

    /** Stores the built-in tables, in the names of the current language, as template rows. */
    public synchronized void initCarIcon() {
        List<CarIcon> templates = carIconDao.queryBuilder()
                .where(CarIconDao.Properties.SerialNo.eq(TEMPLATE)).list();
        // The old templates are removed first, so running it again (in a new language) replaces
        // them instead of duplicating them; connector rows are untouched.
        carIconDao.deleteInTx(templates);
        List<HashMap<String, String>> tables = new ArrayList<HashMap<String, String>>(ChinaIcon.getLists(mContext));
        tables.addAll(AsiaIcon.getLists(mContext));
        List<CarIcon> rows = new ArrayList<CarIcon>();
        for (HashMap<String, String> map : tables) {
            rows.add(new CarIcon(null, map.get("softPackageId"), map.get("name"), map.get("name_zh"),
                    map.get("icon"), map.get("areaId"), map.get("sname"), map.get("sname_zh"), "", false,
                    "", TEMPLATE, false));
        }
        // All templates go in one transaction.
        carIconDao.insertInTx(rows);
    }

    /** update for both serial numbers of the tablet, each when it is set. */
    public void updateCarAndHeavyduty(String carSerialNo, String heavydutySerialNo) {
        if (!TextUtils.isEmpty(carSerialNo)) {
            update(carSerialNo);
        }
        if (!TextUtils.isEmpty(heavydutySerialNo)) {
            update(heavydutySerialNo);
        }
    }

    /**
     * Brings the rows of serialNo in step with its vehicle folders: every make of the tables gets
     * a row, installed software marks its make downloaded with its versions (a make the tables
     * lack gets a row of its own, in the heavy-duty area for a heavy-duty serial number), and the
     * version table lists each installed version with its languages.
     */
    public synchronized void update(String serialNo) {
        if (TextUtils.isEmpty(serialNo)) {
            return;
        }
        // Rows are grouped by package id, because one package can have several rows, one per area
        // it appears in.
        Map<String, List<CarIcon>> rows = new LinkedHashMap<String, List<CarIcon>>();
        for (CarIcon row : carIconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo)).list()) {
            // Every existing row is first reset to not downloaded, so a package whose folder has
            // gone ends up unmarked.
            row.setIsDownload(false);
            row.setVersionlist("");
            row.setVehiclePath("");
            rowsOf(rows, row.getSoftPackageId()).add(row);
        }
        List<CarIcon> inserts = new ArrayList<CarIcon>();
        // A template is present when a row of its package already has its area. A template for
        // package P in ASIA, with only a CHINA row of P stored, gets a new ASIA row.
        for (CarIcon template : carIconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(TEMPLATE)).list()) {
            boolean present = false;
            for (CarIcon row : rowsOf(rows, template.getSoftPackageId())) {
                present |= TextUtils.equals(row.getAreaId(), template.getAreaId());
            }
            if (!present) {
                CarIcon row = new CarIcon(null, template.getSoftPackageId(), template.getName(), template.getName_zh(),
                        template.getIcon(), template.getAreaId(), template.getSname(), template.getSname_zh(), "",
                        false, "", serialNo, false);
                rowsOf(rows, row.getSoftPackageId()).add(row);
                inserts.add(row);
            }
        }
        String prefix = PhysicsCommonUtils.getProperty(mContext, "heavyduty_serialNo_Prefix");
        // Without the prefix property, no serial number counts as heavy-duty.
        boolean heavyduty = !TextUtils.isEmpty(prefix) && serialNo.startsWith(prefix);
        List<CarVersion> versions = new ArrayList<CarVersion>();
        File[] packages = new File(new PathUtils(mContext).getVehiclesPath(serialNo)).listFiles();
        // A missing vehicles folder gives no packages; every row then stays not downloaded and all
        // version rows of serialNo are deleted below.
        for (File pkg : packages == null ? new File[0] : packages) {
            List<String> found = new ArrayList<String>();
            File[] dirs = pkg.listFiles();
            dirs = dirs == null ? new File[0] : dirs;
            // File order is by path name as text, so "V10" comes before "V9" in the version list.
            Arrays.sort(dirs);
            for (File dir : dirs) {
                // Version folders are digits with an optional leading V and at most one dotted
                // part: "V10.20" and "7" qualify; "V10.2.1" and files do not.
                if (dir.isDirectory() && dir.getName().matches("[Vv]?\\d+(\\.\\d+)?")) {
                    CarVersion version = new CarVersion();
                    version.setSerialNo(serialNo);
                    version.setSoftPackageId(pkg.getName());
                    version.setVersionNo(dir.getName());
                    version.setLanguageList(getLanguages(dir));
                    versions.add(version);
                    found.add(dir.getName());
                }
            }
            // A package folder with no version folder marks nothing and gets no new row.
            if (found.isEmpty()) {
                continue;
            }
            // A package without any row gets one named after its folder, with no icon or Chinese
            // name; its area is HEAVYDUTY for a heavy-duty serial number, else what AREA says.
            if (rowsOf(rows, pkg.getName()).isEmpty()) {
                CarIcon row = new CarIcon(null, pkg.getName(), pkg.getName(), "", "",
                        heavyduty ? HEAVYDUTY : readArea(pkg), pkg.getName(), pkg.getName(), "", false, "",
                        serialNo, false);
                rowsOf(rows, pkg.getName()).add(row);
                inserts.add(row);
            }
            for (CarIcon row : rowsOf(rows, pkg.getName())) {
                row.setIsDownload(true);
                // Every area's row of the package gets the same list, such as "V1.00,V1.10", and
                // the package folder as its path.
                row.setVersionlist(TextUtils.join(",", found));
                row.setVehiclePath(pkg.getPath());
            }
        }
        List<CarIcon> updates = new ArrayList<CarIcon>();
        List<CarIcon> deletes = new ArrayList<CarIcon>();
        for (List<CarIcon> list : rows.values()) {
            for (CarIcon row : list) {
                // New rows are already in inserts; only stored rows are updated or deleted.
                if (row.getId() == null) {
                    continue;
                }
                // a make only its folder named goes with its folder
                if (!row.getIsDownload() && TextUtils.isEmpty(row.getIcon()) && TextUtils.isEmpty(row.getName_zh())) {
                    deletes.add(row);
                } else {
                    updates.add(row);
                }
            }
        }
        // Each of these calls runs in its own transaction, so an error partway leaves the earlier
        // steps stored.
        carIconDao.insertInTx(inserts);
        carIconDao.updateInTx(updates);
        carIconDao.deleteInTx(deletes);
        // The version rows of serialNo are all replaced by what the scan found.
        carVersionDao.deleteInTx(carVersionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo)).list());
        carVersionDao.insertInTx(versions);
    }

    /**
     * A lookup of an unknown package stores an empty list for it, so later calls add to that same
     * list.
     */
    private static List<CarIcon> rowsOf(Map<String, List<CarIcon>> rows, String softPackageId) {
        List<CarIcon> list = rows.get(softPackageId);
        if (list == null) {
            list = new ArrayList<CarIcon>();
            rows.put(softPackageId, list);
        }
        return list;
    }

    /** The languages of a version: the suffixes of its INI_ files, such as "CN,EN". */
    private static String getLanguages(File versionDir) {
        List<String> languages = new ArrayList<String>();
        String[] names = versionDir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (name.startsWith("INI_")) {
                    // The suffix after "INI_" is the language: "INI_CN" gives "CN".
                    languages.add(name.substring(4));
                }
            }
        }
        return TextUtils.join(",", languages);
    }

    private static String readArea(File packageDir) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(packageDir, "AREA")));
            try {
                String line = reader.readLine();
                // Only the first line counts, trimmed and upper-cased: " asia" gives "ASIA". A
                // missing or empty file gives "", an empty area.
                return line == null ? "" : line.trim().toUpperCase(Locale.US);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return "";
        }
    }

    /** The makes of one area for serialNo, in their sort order. */
    public List<CarIcon> getAreaCarList(String area, String serialNo) {
        // A null serial number reads the template rows.
        return sorted(carIconDao.queryBuilder().where(CarIconDao.Properties.AreaId.eq(area),
                CarIconDao.Properties.SerialNo.eq(serialNo == null ? TEMPLATE : serialNo)));
    }

    /** Every car make of serialNo once (the reset and heavy-duty areas aside), in sort order. */
    public List<CarIcon> getAllCarList(String serialNo) {
        List<CarIcon> all = sorted(carIconDao.queryBuilder().where(
                CarIconDao.Properties.SerialNo.eq(serialNo == null ? TEMPLATE : serialNo),
                CarIconDao.Properties.AreaId.notIn(RESET, HEAVYDUTY)));
        Map<String, CarIcon> once = new LinkedHashMap<String, CarIcon>();
        for (CarIcon carIcon : all) {
            // A package listed in several areas keeps only the row that sorts first.
            if (!once.containsKey(carIcon.getSoftPackageId())) {
                once.put(carIcon.getSoftPackageId(), carIcon);
            }
        }
        return new ArrayList<CarIcon>(once.values());
    }

    /** The makes of serialNo that are favourites, in sort order. */
    public List<CarIcon> getFavoritesCarList(String serialNo) {
        return sorted(carIconDao.queryBuilder().where(CarIconDao.Properties.IsFavorites.eq(true),
                CarIconDao.Properties.SerialNo.eq(serialNo == null ? TEMPLATE : serialNo)));
    }

    /** Every row of one software package, of all serial numbers and areas. */
    public List<CarIcon> getCarIconListBySoftId(String softPackageId) {
        return carIconDao.queryBuilder().where(CarIconDao.Properties.SoftPackageId.eq(softPackageId)).list();
    }

    /** The installed row of softPackageId for serialNo, null without one. */
    public CarIcon getDownloadedCarIcon(String serialNo, String softPackageId) {
        for (CarIcon carIcon : getCarIconListBySoftId(softPackageId)) {
            // TextUtils.equals lets a null serialNo match only a row with a null serial number.
            if (carIcon.getIsDownload() && TextUtils.equals(serialNo, carIcon.getSerialNo())) {
                return carIcon;
            }
        }
        return null;
    }

    /**
     * Sorted by the sort key of the language (sname_zh in Chinese, else sname) as text, so a key
     * the CN locale counts down from "9999" on each tap comes before the names.
     */
    private List<CarIcon> sorted(QueryBuilder<CarIcon> query) {
        if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
            query.orderAsc(CarIconDao.Properties.Sname_zh);
        } else {
            query.orderAsc(CarIconDao.Properties.Sname);
        }
        // Name orders the rows whose sort keys are equal.
        return query.orderAsc(CarIconDao.Properties.Name).list();
    }

    /**
     * The installed versions of a package for serialNo that have a text in the current language
     * (INI_ of the language or country); all of them when none has.
     */
    public List<CarVersion> getMatchedVersionListByLanguage(String serialNo, String softPackageId) {
        List<CarVersion> all = carVersionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId)).list();
        List<CarVersion> matched = new ArrayList<CarVersion>();
        for (CarVersion version : all) {
            // The stored list is upper-cased and split on commas, so "cn,EN" matches language
            // "en"; an empty list matches nothing.
            List<String> languages = Arrays.asList(version.getLanguageList().toUpperCase(Locale.US).split(","));
            if (languages.contains(LangManager.getLanguage().toUpperCase(Locale.US))
                    || languages.contains(LangManager.getCountry().toUpperCase(Locale.US))) {
                matched.add(version);
            }
        }
        // With no version in the current language, every installed version is offered.
        return matched.isEmpty() ? all : matched;
    }

    /** Forgets one version of a package for serialNo; the make is no longer downloaded without versions. */
    public synchronized void removeTheCarVersion(String serialNo, String softPackageId, String versionNo) {
        carVersionDao.deleteInTx(carVersionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId),
                CarVersionDao.Properties.VersionNo.eq(versionNo)).list());
        List<CarIcon> rows = carIconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.SoftPackageId.eq(softPackageId)).list();
        for (CarIcon row : rows) {
            // Splitting an empty list gives no entries, so the row stays not downloaded.
            List<String> left = new ArrayList<String>(Arrays.asList(TextUtils.split(row.getVersionlist(), ",")));
            // Removes the first equal entry only: "V1,V2" without "V1" leaves "V2", still
            // downloaded.
            left.remove(versionNo);
            row.setVersionlist(TextUtils.join(",", left));
            row.setIsDownload(!left.isEmpty());
        }
        carIconDao.updateInTx(rows);
    }
}
