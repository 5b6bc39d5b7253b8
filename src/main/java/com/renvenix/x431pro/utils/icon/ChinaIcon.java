/*
 * Builds a new list of string maps on every call, one map per entry keyed by a softPackageId
 * string, in the exact order the blocks below run. Each block fills a fresh HashMap with the same
 * seven keys: the id, a display name read from the Context's string resources at call time, a
 * Chinese-name resource id kept as text, an icon key made from the shared "icon_" prefix, the area
 * tag "CHINA", and two short names, sname and sname_zh. Nothing is cached or kept in fields, so
 * each result follows the Context's current locale, and the caller owns the list and its maps.
 */
package com.renvenix.x431pro.utils.icon;

import android.content.Context;

import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and only the one static builder, so there is no setup or call order to follow. Two
 * calls to getLists share no objects: each returns its own list holding its own maps.
 */
public class ChinaIcon {

    /**
     * Precondition: context must be non-null, because the first getString call dereferences it and
     * a null would throw NullPointerException before any entry is built. Every getString call is
     * made again on each call, so the work grows with the number of blocks. If any referenced
     * resource has no value for the current configuration, getString throws
     * Resources.NotFoundException. Nothing here catches it, so the whole call fails and no partial
     * list is returned.
     */
    public static List<HashMap<String, String>> getLists(Context context) {
        // Every "icon" value is this prefix plus a lowercase suffix, for example "icon_" + "demo"
        // gives "icon_demo". Changing the prefix changes the icon key of every entry at once, so
        // anything that finds an image by these keys would need matching names.
        String iconStr = "icon_";
        // An ArrayList keeps insertion order, so a map's index in the result is its position among
        // the blocks below. Moving a block changes the indexes of every entry after it.
        List<HashMap<String, String>> lists = new ArrayList<HashMap<String, String>>();
        lists = new ArrayList<HashMap<String, String>>();
        // One local variable is reused for every entry. Each block must assign a new HashMap
        // before its puts. Without that, every add would append the same object, and the list
        // would hold many references to one map carrying only the last block's values.
        HashMap<String, String> map;
        // name_zh holds the resource id of the Chinese name, not the text
        // demo
        map = new HashMap<String, String>();
        // softPackageId is stored as a literal, so it is the same in every locale, unlike "name"
        // and most "sname" values, which depend on the device language.
        map.put("softPackageId", "DEMO");
        // The text is resolved now, in the Context's current configuration. If the user changes
        // language later, maps already built keep the old text until getLists is called again.
        map.put("name", context.getString(R.string.DEMO));
        // String.valueOf turns the int id into its decimal text. For example, an id of 0x7f0a0001
        // would be stored as "2131361793". A reader turns it back with Integer.parseInt and then
        // calls getString. Resource ids are assigned at build time and can differ between builds,
        // so the text only matches resources of the same installed build.
        map.put("name_zh", String.valueOf(R.string.DEMO_zh));
        // Builds the key by string concatenation. Here that gives "icon_demo". The suffix does not
        // always match the id, so entries cannot be assumed to share or own icons by id alone.
        map.put("icon", iconStr + "demo");
        // Every block below puts the same "CHINA" value, so filtering this list by areaId keeps
        // all of its entries.
        map.put("areaId", "CHINA");
        // For this entry and the next, sname is a fixed literal rather than a string resource. So
        // unlike the other entries, it does not change with the locale and is not equal to "name".
        map.put("sname", "A09");
        // "A09" and "A10" sort before every other sname_zh value under String.compareTo. Digits
        // rank below letters, so "A09" against "AOKESI" is decided at the second character, where
        // '0' is less than 'O'.
        map.put("sname_zh", "A09");
        lists.add(map);

        // EOBD2 obd诊断
        map = new HashMap<String, String>();
        map.put("softPackageId", "EOBD2");
        map.put("name", context.getString(R.string.EOBD2));
        map.put("name_zh", String.valueOf(R.string.EOBD2_zh));
        map.put("icon", iconStr + "eobd2");
        map.put("areaId", "CHINA");
        // Compared with the previous entry's "A09", the strings first differ at index 1, where '1'
        // is greater than '0', so "A10" sorts right after "A09".
        map.put("sname", "A10");
        map.put("sname_zh", "A10");
        lists.add(map);

        // ALTO 江南奥托汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "ALTO");
        map.put("name", context.getString(R.string.ALTO));
        map.put("name_zh", String.valueOf(R.string.ALTO_zh));
        map.put("icon", iconStr + "alto");
        map.put("areaId", "CHINA");
        // From here on, sname is read from the same resource as "name". The two getString calls
        // return equal text, so comparing name and sname shows no difference for these entries.
        map.put("sname", context.getString(R.string.ALTO));
        // sname_zh is a fixed uppercase ASCII literal, so it is the same whatever the device
        // language. Any ordering or matching done on it will not change with the locale.
        map.put("sname_zh", "JIANGNANAOTUO");
        lists.add(map);
        
        // AOKESI 澳克斯汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "AOKESI");
        map.put("name", context.getString(R.string.AOKESI));
        map.put("name_zh", String.valueOf(R.string.AOKESI_zh));
        map.put("icon", iconStr + "aokesi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.AOKESI));
        // Here sname_zh is the same text as softPackageId. For other entries the two differ, so
        // code must not treat one as a copy of the other.
        map.put("sname_zh", "AOKESI");
        lists.add(map);

        // BAIC 北京汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "BAIC");
        map.put("name", context.getString(R.string.BAIC));
        map.put("name_zh", String.valueOf(R.string.BAIC_zh));
        map.put("icon", iconStr + "baic");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BAIC));
        // Unlike AOKESI above, this sname_zh differs from the id "BAIC". A lookup that expects
        // sname_zh to equal softPackageId would miss this entry.
        map.put("sname_zh", "BEIJINGQICHE");
        lists.add(map);
        // BAOLONG 宝隆
        map = new HashMap<String, String>();
        map.put("softPackageId", "BAOLONG");
        map.put("name", context.getString(R.string.BAOLONG));
        map.put("name_zh", String.valueOf(R.string.BAOLONG_zh));
        map.put("icon", iconStr + "baolong");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BAOLONG));
        // Another entry whose sname_zh repeats its softPackageId exactly, as AOKESI does.
        map.put("sname_zh", "BAOLONG");
        lists.add(map);
        // BEILV 北旅
        map = new HashMap<String, String>();
        map.put("softPackageId", "BEILV");
        map.put("name", context.getString(R.string.BEILV));
        map.put("name_zh", String.valueOf(R.string.BEILV_zh));
        map.put("icon", iconStr + "beilv");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BEILV));
        map.put("sname_zh", "BEILVYUHU");
        lists.add(map);

        // BEIQI_TY 北汽越野车
        map = new HashMap<String, String>();
        map.put("softPackageId", "BEIQI_TY");
        map.put("name", context.getString(R.string.BEIQI_TY));
        map.put("name_zh", String.valueOf(R.string.BEIQI_TY_zh));
        // This icon suffix is "beiqizy", not derived from the id BEIQI_TY. The next block uses the
        // same key, so both entries show one image, and renaming that image affects both.
        map.put("icon", iconStr + "beiqizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BEIQI_TY));
        map.put("sname_zh", "BEIQIYOUXIAN");
        lists.add(map);
        // BEIQIZY 北汽越野车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "BEIQIZY");
        map.put("name", context.getString(R.string.BEIQIZY));
        map.put("name_zh", String.valueOf(R.string.BEIQIZY_zh));
        // Shares "icon_beiqizy" with BEIQI_TY above. The two maps stay separate objects, so
        // changing one map's icon value at runtime does not change the other.
        map.put("icon", iconStr + "beiqizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BEIQIZY));
        map.put("sname_zh", "BEIQIYOUXIANZHUANYONG");
        lists.add(map);
        // BJCAZY 北京长安专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "BJCAZY");
        map.put("name", context.getString(R.string.BJCAZY));
        map.put("name_zh", String.valueOf(R.string.BJCAZY_zh));
        map.put("icon", iconStr + "bjcazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BJCAZY));
        map.put("sname_zh", "BEIJINGZHANGANZHUANYONG");
        lists.add(map);
        // BJJEEP 北京jeep
        map = new HashMap<String, String>();
        map.put("softPackageId", "BJJEEP");
        map.put("name", context.getString(R.string.BJJEEP));
        map.put("name_zh", String.valueOf(R.string.BJJEEP_zh));
        map.put("icon", iconStr + "bjjeep");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BJJEEP));
        map.put("sname_zh", "BEIJINGJIPU");
        lists.add(map);
        // BJJPZY 北京jeep专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "BJJPZY");
        map.put("name", context.getString(R.string.BJJPZY));
        map.put("name_zh", String.valueOf(R.string.BJJPZY_zh));
        map.put("icon", iconStr + "bjjpzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BJJPZY));
        map.put("sname_zh", "BEIJINGJIPUZHUANYONG");
        lists.add(map);
        // BJXD 北京现代
        map = new HashMap<String, String>();
        map.put("softPackageId", "BJXD");
        map.put("name", context.getString(R.string.BJXD));
        map.put("name_zh", String.valueOf(R.string.BJXD_zh));
        map.put("icon", iconStr + "bjxd");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BJXD));
        map.put("sname_zh", "BEIJINGXIANDAI");
        lists.add(map);
        // BQFTZY 北汽福田专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "BQFTZY");
        map.put("name", context.getString(R.string.BQFTZY));
        map.put("name_zh", String.valueOf(R.string.BQFTZY_zh));
        // The suffix "futian" is shared with the FUTIAN entry further down. Two different
        // softPackageIds map to one icon key.
        map.put("icon", iconStr + "futian");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BQFTZY));
        map.put("sname_zh", "BEIQIFUTIANZHUANYONG");
        lists.add(map);
        
        // BQZZ 北汽制造
        map = new HashMap<String, String>();
        map.put("softPackageId", "BQZZ");
        map.put("name", context.getString(R.string.BQZZ));
        map.put("name_zh", String.valueOf(R.string.BQZZ_zh));
        map.put("icon", iconStr + "bqzz");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BQZZ));
        map.put("sname_zh", "BEIQIZHIZAO");
        lists.add(map);
        // CALM 长安铃木
        map = new HashMap<String, String>();
        map.put("softPackageId", "CALM");
        map.put("name", context.getString(R.string.CALM));
        map.put("name_zh", String.valueOf(R.string.CALM_zh));
        map.put("icon", iconStr + "calm");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CALM));
        map.put("sname_zh", "ZHANGANLINGMU");
        lists.add(map);
        // CALMZY 长安铃木专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CALMZY");
        map.put("name", context.getString(R.string.CALMZY));
        map.put("name_zh", String.valueOf(R.string.CALMZY_zh));
        // Reuses "icon_calm" from CALM just above. The pair differ in id, name and sname_zh but
        // share the icon.
        map.put("icon", iconStr + "calm");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CALMZY));
        map.put("sname_zh", "ZHANGANLINGMUZHUANYONG");
        lists.add(map);
        // CHANGAN 长安汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGAN");
        map.put("name", context.getString(R.string.CHANGAN));
        map.put("name_zh", String.valueOf(R.string.CHANGAN_zh));
        // The icon suffix is the id in lower case, "CHANGAN" becoming "changan". Many entries
        // follow this pattern, but not all, so code cannot rebuild the icon key from the id.
        map.put("icon", iconStr + "changan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGAN));
        map.put("sname_zh", "ZHANGANQICHE");
        lists.add(map);
        // CHANGANFORD 中国福特
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGANFORD");
        map.put("name", context.getString(R.string.CHANGANFORD));
        map.put("name_zh", String.valueOf(R.string.CHANGANFORD_zh));
        map.put("icon", iconStr + "changanford");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGANFORD));
        map.put("sname_zh", "ZHONGGUOFUTE");
        lists.add(map);
        // CHANGCHAIZY 常柴专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGCHAIZY");
        map.put("name", context.getString(R.string.CHANGCHAIZY));
        map.put("name_zh", String.valueOf(R.string.CHANGCHAIZY_zh));
        map.put("icon", iconStr + "changchaizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGCHAIZY));
        // The sname_zh literal equals the id, so this entry behaves like AOKESI when matched on
        // either field.
        map.put("sname_zh", "CHANGCHAIZY");
        lists.add(map);
        // CHANGCHENG 长城汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGCHENG");
        map.put("name", context.getString(R.string.CHANGCHENG));
        map.put("name_zh", String.valueOf(R.string.CHANGCHENG_zh));
        map.put("icon", iconStr + "changcheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGCHENG));
        map.put("sname_zh", "ZHANGCHENGQICHE");
        lists.add(map);
        // CHANGCHENGKEYZY 长城防盗钥匙匹配专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGCHENGKEYZY");
        map.put("name", context.getString(R.string.CHANGCHENGKEYZY));
        map.put("name_zh", String.valueOf(R.string.CHANGCHENGKEYZY_zh));
        // The four CHANGCHENG-prefixed entries, this one and the blocks just before and after, all
        // use "icon_changcheng". Renaming that single image would affect all four.
        map.put("icon", iconStr + "changcheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGCHENGKEYZY));
        map.put("sname_zh", "ZHANGCHENGFANGDAOYAOCHIPIPEIZHUANYONG");
        lists.add(map);
        // CHANGCHENGNRJZY 长城内燃机刷写专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGCHENGNRJZY");
        map.put("name", context.getString(R.string.CHANGCHENGNRJZY));
        map.put("name_zh", String.valueOf(R.string.CHANGCHENGNRJZY_zh));
        // Still "icon_changcheng", the third of the four entries sharing it.
        map.put("icon", iconStr + "changcheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGCHENGNRJZY));
        map.put("sname_zh", "ZHANGCHENGNEIRANJISHUAXIEZHUANYONG");
        lists.add(map);
        // CHANGCHENGZY 长城汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGCHENGZY");
        map.put("name", context.getString(R.string.CHANGCHENGZY));
        map.put("name_zh", String.valueOf(R.string.CHANGCHENGZY_zh));
        // Last of the four entries that share "icon_changcheng".
        map.put("icon", iconStr + "changcheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGCHENGZY));
        map.put("sname_zh", "ZHANGCHENGQICHEZHUANYONG");
        lists.add(map);
        // CHANGFENG 长丰猎豹
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGFENG");
        map.put("name", context.getString(R.string.CHANGFENG));
        map.put("name_zh", String.valueOf(R.string.CHANGFENG_zh));
        map.put("icon", iconStr + "changfeng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGFENG));
        map.put("sname_zh", "ZHANGFENGLIEBAO");
        lists.add(map);
        // CHANGHE 昌河汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHANGHE");
        map.put("name", context.getString(R.string.CHANGHE));
        map.put("name_zh", String.valueOf(R.string.CHANGHE_zh));
        map.put("icon", iconStr + "changhe");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHANGHE));
        map.put("sname_zh", "CHANGHEQICHE");
        lists.add(map);
        // CHDAIHATSU 一汽森雅专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHDAIHATSU");
        map.put("name", context.getString(R.string.CHDAIHATSU));
        map.put("name_zh", String.valueOf(R.string.CHDAIHATSU_zh));
        map.put("icon", iconStr + "chdaihatsu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHDAIHATSU));
        map.put("sname_zh", "YIQISENYAZHUANYONG");
        lists.add(map);
        // CHDAIHATSUTY 一汽大发通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHDAIHATSUTY");
        map.put("name", context.getString(R.string.CHDAIHATSUTY));
        map.put("name_zh", String.valueOf(R.string.CHDAIHATSUTY_zh));
        // Shares "icon_chdaihatsu" with CHDAIHATSU just above, even though its id adds a TY
        // suffix.
        map.put("icon", iconStr + "chdaihatsu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHDAIHATSUTY));
        map.put("sname_zh", "YIQIDAFATONGYONG");
        lists.add(map);
        // CHLMZY 昌河铃木专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHLMZY");
        map.put("name", context.getString(R.string.CHLMZY));
        map.put("name_zh", String.valueOf(R.string.CHLMZY_zh));
        // The suffix "chsuzuki" belongs to the next block's id, CHSUZUKI, so both entries use one
        // key.
        map.put("icon", iconStr + "chsuzuki");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHLMZY));
        map.put("sname_zh", "CHANGHELINGMUZHUANYONG");
        lists.add(map);
        // CHSUZUKI 昌河铃木
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHSUZUKI");
        map.put("name", context.getString(R.string.CHSUZUKI));
        map.put("name_zh", String.valueOf(R.string.CHSUZUKI_zh));
        map.put("icon", iconStr + "chsuzuki");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHSUZUKI));
        map.put("sname_zh", "CHANGHELINGMU");
        lists.add(map);
        // CHUANQI 传奇
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHUANQI");
        map.put("name", context.getString(R.string.CHUANQI));
        map.put("name_zh", String.valueOf(R.string.CHUANQI_zh));
        map.put("icon", iconStr + "chuanqi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHUANQI));
        // sname_zh again equals softPackageId, here "CHUANQI", while the next block's sname_zh
        // adds a suffix to it.
        map.put("sname_zh", "CHUANQI");
        lists.add(map);
        // CHUANQIZY 传奇专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHUANQIZY");
        map.put("name", context.getString(R.string.CHUANQIZY));
        map.put("name_zh", String.valueOf(R.string.CHUANQIZY_zh));
        map.put("icon", iconStr + "chuanqizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHUANQIZY));
        map.put("sname_zh", "CHUANQIZHUANYONG");
        lists.add(map);

        // CHZY 昌河汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "CHZY");
        map.put("name", context.getString(R.string.CHZY));
        map.put("name_zh", String.valueOf(R.string.CHZY_zh));
        // Uses "icon_changhe", the same key as the CHANGHE entry earlier, so the two share an
        // image.
        map.put("icon", iconStr + "changhe");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CHZY));
        map.put("sname_zh", "CHANGHEQICHEZHUANYONG");
        lists.add(map);
        // COWINZY 凯翼专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "COWINZY");
        map.put("name", context.getString(R.string.COWINZY));
        map.put("name_zh", String.valueOf(R.string.COWINZY_zh));
        map.put("icon", iconStr + "cowinzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.COWINZY));
        // sname_zh repeats the id "COWINZY" instead of spelling out a longer name as most blocks
        // do.
        map.put("sname_zh", "COWINZY");
        lists.add(map);
        // CQISUZU 庆铃汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "CQISUZU");
        map.put("name", context.getString(R.string.CQISUZU));
        map.put("name_zh", String.valueOf(R.string.CQISUZU_zh));
        map.put("icon", iconStr + "cqisuzu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.CQISUZU));
        map.put("sname_zh", "QINGLING");
        lists.add(map);
        // DADI 大迪汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "DADI");
        map.put("name", context.getString(R.string.DADI));
        map.put("name_zh", String.valueOf(R.string.DADI_zh));
        // The suffix is written out as "cadi", which is different from the lowercased id "dadi".
        // Anything that builds the key from the id would not find this entry's icon.
        map.put("icon", iconStr + "cadi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DADI));
        map.put("sname_zh", "DADIQICHE");
        lists.add(map);
        
        // DFBF 东风风神专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFBF");
        map.put("name", context.getString(R.string.DFBF));
        map.put("name_zh", String.valueOf(R.string.DFBF_zh));
        map.put("icon", iconStr + "dfbf");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFBF));
        map.put("sname_zh", "DONGFENGFENGSHENZHUANYONG");
        lists.add(map);
        
        // DFCNG 东风天然气专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFCNG");
        map.put("name", context.getString(R.string.DFCNG));
        map.put("name_zh", String.valueOf(R.string.DFCNG_zh));
        map.put("icon", iconStr + "dfcng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFCNG));
        map.put("sname_zh", "DONGFENGCNGZHUANYONG");
        lists.add(map);
        // DFCNG_TY 东风天然气通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFCNG_TY");
        map.put("name", context.getString(R.string.DFCNG_TY));
        map.put("name_zh", String.valueOf(R.string.DFCNG_TY_zh));
        map.put("icon", iconStr + "dfcng_ty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFCNG_TY));
        map.put("sname_zh", "DONGFENGCNG");
        lists.add(map);
        // DFFX 东风风行
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFFX");
        map.put("name", context.getString(R.string.DFFX));
        map.put("name_zh", String.valueOf(R.string.DFFX_zh));
        map.put("icon", iconStr + "dffx");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFFX));
        map.put("sname_zh", "DONGFENGFENGXING");
        lists.add(map);
        // DFFXZY 东风风行专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFFXZY");
        map.put("name", context.getString(R.string.DFFXZY));
        map.put("name_zh", String.valueOf(R.string.DFFXZY_zh));
        map.put("icon", iconStr + "dffxzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFFXZY));
        map.put("sname_zh", "DONGFENGFENGXINGZHUANYONG");
        lists.add(map);
        // DFHONDA 东风本田
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFHONDA");
        map.put("name", context.getString(R.string.DFHONDA));
        map.put("name_zh", String.valueOf(R.string.DFHONDA_zh));
        map.put("icon", iconStr + "dfhonda");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFHONDA));
        map.put("sname_zh", "DONGFENGBENTIAN");
        lists.add(map);
        // DFNISSAN 东风日产
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFNISSAN");
        map.put("name", context.getString(R.string.DFNISSAN));
        map.put("name_zh", String.valueOf(R.string.DFNISSAN_zh));
        map.put("icon", iconStr + "dfnissan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFNISSAN));
        map.put("sname_zh", "DONGFENGRICHAN");
        lists.add(map);
        // DFPEUGEOT东风标致
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFPEUGEOT");
        map.put("name", context.getString(R.string.DFPEUGEOT));
        map.put("name_zh", String.valueOf(R.string.DFPEUGEOT_zh));
        map.put("icon", iconStr + "dfpeugeot");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFPEUGEOT));
        map.put("sname_zh", "DONGFENGBIAOZHI");
        lists.add(map);
        // DFWK 东风微卡
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFWK");
        map.put("name", context.getString(R.string.DFWK));
        map.put("name_zh", String.valueOf(R.string.DFWK_zh));
        // This entry and DFWKZY in the next block both use "icon_dfwkzy", although this id has no
        // ZY suffix.
        map.put("icon", iconStr + "dfwkzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFWK));
        map.put("sname_zh", "DONGFENGWEIKA");
        lists.add(map);
        // DFWKZY 东风微卡专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFWKZY");
        map.put("name", context.getString(R.string.DFWKZY));
        map.put("name_zh", String.valueOf(R.string.DFWKZY_zh));
        // Second user of "icon_dfwkzy". Both entries resolve to one image.
        map.put("icon", iconStr + "dfwkzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFWKZY));
        map.put("sname_zh", "DONGFENGWEIKAZHUANYONG");
        lists.add(map);
        // DFXK 东风小康
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFXK");
        map.put("name", context.getString(R.string.DFXK));
        map.put("name_zh", String.valueOf(R.string.DFXK_zh));
        map.put("icon", iconStr + "dfxk");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFXK));
        map.put("sname_zh", "DONGFENGXIAOKANG");
        lists.add(map);
        // DFXKZY 东风小康专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DFXKZY");
        map.put("name", context.getString(R.string.DFXKZY));
        map.put("name_zh", String.valueOf(R.string.DFXKZY_zh));
        map.put("icon", iconStr + "dfxkzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DFXKZY));
        // This sname_zh is the same literal as the DFXK entry above. Looking up by sname_zh alone
        // can therefore match two entries.
        map.put("sname_zh", "DONGFENGXIAOKANG");
        lists.add(map);

        // DIAS 联创专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "DIAS");
        map.put("name", context.getString(R.string.DIAS));
        map.put("name_zh", String.valueOf(R.string.DIAS_zh));
        map.put("icon", iconStr + "dias");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DIAS));
        map.put("sname_zh", "LIANCHUANGZHUANYONG");
        lists.add(map);
        // DONGFENGFS 东风风神
        map = new HashMap<String, String>();
        map.put("softPackageId", "DONGFENGFS");
        map.put("name", context.getString(R.string.DONGFENGFS));
        map.put("name_zh", String.valueOf(R.string.DONGFENGFS_zh));
        map.put("icon", iconStr + "dongfengfs");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DONGFENGFS));
        map.put("sname_zh", "DONGFENGFENGSHENTONGYONG");
        lists.add(map);
        // DONGNAN 东南汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "DONGNAN");
        map.put("name", context.getString(R.string.DONGNAN));
        map.put("name_zh", String.valueOf(R.string.DONGNAN_zh));
        map.put("icon", iconStr + "dongnan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.DONGNAN));
        map.put("sname_zh", "DONGNANQICHE");
        lists.add(map);

        // FLYER 比亚迪
        map = new HashMap<String, String>();
        map.put("softPackageId", "FLYER");
        map.put("name", context.getString(R.string.FLYER));
        map.put("name_zh", String.valueOf(R.string.FLYER_zh));
        map.put("icon", iconStr + "flyer");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FLYER));
        map.put("sname_zh", "BIYADIQICHE");
        lists.add(map);
        // FUDI 福迪
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUDI");
        map.put("name", context.getString(R.string.FUDI));
        map.put("name_zh", String.valueOf(R.string.FUDI_zh));
        // The suffix "fudizy" is shared with FUDIZY in the next block, so FUDI does not have its
        // own key.
        map.put("icon", iconStr + "fudizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUDI));
        map.put("sname_zh", "NANHAIFUDI");
        lists.add(map);
        // FUDIZY 福迪专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUDIZY");
        map.put("name", context.getString(R.string.FUDIZY));
        map.put("name_zh", String.valueOf(R.string.FUDIZY_zh));
        map.put("icon", iconStr + "fudizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUDIZY));
        map.put("sname_zh", "FUDIZHUANYONG");
        lists.add(map);
        // FUKANG 东风雪铁龙
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUKANG");
        map.put("name", context.getString(R.string.FUKANG));
        map.put("name_zh", String.valueOf(R.string.FUKANG_zh));
        map.put("icon", iconStr + "fukang");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUKANG));
        map.put("sname_zh", "DONGFENGXUETIELONG");
        lists.add(map);
        // FUQI 富奇汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUQI");
        map.put("name", context.getString(R.string.FUQI));
        map.put("name_zh", String.valueOf(R.string.FUQI_zh));
        map.put("icon", iconStr + "fuqi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUQI));
        map.put("sname_zh", "FUQIQICHE");
        lists.add(map);
        // FUQIZY富奇汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUQIZY");
        map.put("name", context.getString(R.string.FUQIZY));
        map.put("name_zh", String.valueOf(R.string.FUQIZY_zh));
        map.put("icon", iconStr + "fuqizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUQIZY));
        map.put("sname_zh", "FUQIQICHEZHUANYONG");
        lists.add(map);
        // FUTIAN 福田汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "FUTIAN");
        map.put("name", context.getString(R.string.FUTIAN));
        map.put("name_zh", String.valueOf(R.string.FUTIAN_zh));
        // Same key as BQFTZY earlier, "icon_futian". Any change to that image shows on both.
        map.put("icon", iconStr + "futian");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FUTIAN));
        map.put("sname_zh", "BEIQIFUTIAN");
        lists.add(map);
        // FZMAZDA 福州马自达
        map = new HashMap<String, String>();
        map.put("softPackageId", "FZMAZDA");
        map.put("name", context.getString(R.string.FZMAZDA));
        map.put("name_zh", String.valueOf(R.string.FZMAZDA_zh));
        map.put("icon", iconStr + "fzmazda");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FZMAZDA));
        map.put("sname_zh", "FUZHOUMAZIDA");
        lists.add(map);
        // FZQICHE 福州汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "FZQICHE");
        map.put("name", context.getString(R.string.FZQICHE));
        map.put("name_zh", String.valueOf(R.string.FZQICHE_zh));
        map.put("icon", iconStr + "fzqiche");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.FZQICHE));
        map.put("sname_zh", "FUZHOUQICHE");
        lists.add(map);
        // GZHONDA 广州本田
        map = new HashMap<String, String>();
        map.put("softPackageId", "GZHONDA");
        map.put("name", context.getString(R.string.GZHONDA));
        map.put("name_zh", String.valueOf(R.string.GZHONDA_zh));
        map.put("icon", iconStr + "gzhonda");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.GZHONDA));
        map.put("sname_zh", "GUANGZHOUBENTIAN");
        lists.add(map);
        // HAFEI 哈飞
        map = new HashMap<String, String>();
        map.put("softPackageId", "HAFEI");
        map.put("name", context.getString(R.string.HAFEI));
        map.put("name_zh", String.valueOf(R.string.HAFEI_zh));
        map.put("icon", iconStr + "hafei");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HAFEI));
        // The sname_zh "HAFEI" matches the id exactly, as in the other entries noted above.
        map.put("sname_zh", "HAFEI");
        lists.add(map);
        // HAFEIMINIZY 哈飞微型车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HAFEIMINIZY");
        map.put("name", context.getString(R.string.HAFEIMINIZY));
        map.put("name_zh", String.valueOf(R.string.HAFEIMINIZY_zh));
        map.put("icon", iconStr + "hafeiminizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HAFEIMINIZY));
        map.put("sname_zh", "HAFEIWEIXINGCHEZHUANYONG");
        lists.add(map);
        // HAFEIZY 哈飞专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HAFEIZY");
        map.put("name", context.getString(R.string.HAFEIZY));
        map.put("name_zh", String.valueOf(R.string.HAFEIZY_zh));
        // Reuses "icon_hafei" from HAFEI two blocks up, while HAFEIMINIZY between them has its own
        // key.
        map.put("icon", iconStr + "hafei");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HAFEIZY));
        map.put("sname_zh", "HAFEIZHUANYONG");
        lists.add(map);
        // HANGTIANMIT_TY 航天三菱通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HANGTIANMIT_TY");
        map.put("name", context.getString(R.string.HANGTIANMIT_TY));
        map.put("name_zh", String.valueOf(R.string.HANGTIANMIT_TY_zh));
        map.put("icon", iconStr + "hangtianmit_ty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HANGTIANMIT_TY));
        map.put("sname_zh", "HANGTIANSANLING");
        lists.add(map);
        // HANJIANG 韩江
        map = new HashMap<String, String>();
        map.put("softPackageId", "HANJIANG");
        map.put("name", context.getString(R.string.HANJIANG));
        map.put("name_zh", String.valueOf(R.string.HANJIANG_zh));
        map.put("icon", iconStr + "hanjiang");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HANJIANG));
        map.put("sname_zh", "HANJIANGQICHE");
        lists.add(map);
        // HAOQING 豪情
        map = new HashMap<String, String>();
        map.put("softPackageId", "HAOQING");
        map.put("name", context.getString(R.string.HAOQING));
        map.put("name_zh", String.valueOf(R.string.HAOQING_zh));
        // The suffix "geely" shares no text with the id HAOQING, so the icon key cannot be found
        // by searching for the id.
        map.put("icon", iconStr + "geely");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HAOQING));
        map.put("sname_zh", "ZHEJIANGHAOQING");
        lists.add(map);
        // HBQC 华北汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "HBQC");
        map.put("name", context.getString(R.string.HBQC));
        map.put("name_zh", String.valueOf(R.string.HBQC_zh));
        map.put("icon", iconStr + "hbqc");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HBQC));
        map.put("sname_zh", "HUABEIQICHE");
        lists.add(map);
        // HCBMW 华晨宝马
        map = new HashMap<String, String>();
        map.put("softPackageId", "HCBMW");
        map.put("name", context.getString(R.string.HCBMW));
        map.put("name_zh", String.valueOf(R.string.HCBMW_zh));
        map.put("icon", iconStr + "hcbmw");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HCBMW));
        map.put("sname_zh", "HUACHENBAOMA");
        lists.add(map);
        // HCXY 华晨
        map = new HashMap<String, String>();
        map.put("softPackageId", "HCXY");
        map.put("name", context.getString(R.string.HCXY));
        map.put("name_zh", String.valueOf(R.string.HCXY_zh));
        map.put("icon", iconStr + "hcxy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HCXY));
        // sname_zh equals the id "HCXY", a short code rather than a longer uppercase name.
        map.put("sname_zh", "HCXY");
        lists.add(map);
        // HEIBAO 黑豹
        map = new HashMap<String, String>();
        map.put("softPackageId", "HEIBAO");
        map.put("name", context.getString(R.string.HEIBAO));
        map.put("name_zh", String.valueOf(R.string.HEIBAO_zh));
        map.put("icon", iconStr + "heibao");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HEIBAO));
        map.put("sname_zh", "SHANDONGHEIBAO");
        lists.add(map);
        // HIGER 苏州金龙专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HIGER");
        map.put("name", context.getString(R.string.HIGER));
        map.put("name_zh", String.valueOf(R.string.HIGER_zh));
        // The suffix "higerzy" adds ZY to the id HIGER. The next block uses the same key.
        map.put("icon", iconStr + "higerzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HIGER));
        map.put("sname_zh", "SUZHOUJINLONGZHUANYONG");
        lists.add(map);
        // HIGER_TY 苏州金龙通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HIGER_TY");
        // The resources read here are named HIGERTY, without the underscore that the id "HIGER_TY"
        // has. Renaming either the id or the resources does not rename the other.
        map.put("name", context.getString(R.string.HIGERTY));
        map.put("name_zh", String.valueOf(R.string.HIGERTY_zh));
        // Shares "icon_higerzy" with HIGER above, so both entries show one image.
        map.put("icon", iconStr + "higerzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HIGERTY));
        map.put("sname_zh", "SUZHOUJINLONG");
        lists.add(map);
        // HMAZDA 海马
        map = new HashMap<String, String>();
        map.put("softPackageId", "HMAZDA");
        map.put("name", context.getString(R.string.HMAZDA));
        map.put("name_zh", String.valueOf(R.string.HMAZDA_zh));
        // The suffix "haima" does not contain the id HMAZDA. The ZHENGZHOUHMAZDA entry near the
        // end uses the same key.
        map.put("icon", iconStr + "haima");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HMAZDA));
        map.put("sname_zh", "HAIMATONGYONG");
        lists.add(map);
        // HMAZDA_ZY 海马专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HMAZDA_ZY");
        map.put("name", context.getString(R.string.HMAZDA_ZY));
        map.put("name_zh", String.valueOf(R.string.HMAZDA_ZY_zh));
        map.put("icon", iconStr + "hmazdazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HMAZDA_ZY));
        map.put("sname_zh", "HAIMAZHUANYONG");
        lists.add(map);
        // HTJT 华泰汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "HTJT");
        map.put("name", context.getString(R.string.HTJT));
        map.put("name_zh", String.valueOf(R.string.HTJT_zh));
        map.put("icon", iconStr + "htjt");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HTJT));
        map.put("sname_zh", "HUATAIQICHE");
        lists.add(map);
        // HUACHEN 华晨汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUACHEN");
        map.put("name", context.getString(R.string.HUACHEN));
        map.put("name_zh", String.valueOf(R.string.HUACHEN_zh));
        map.put("icon", iconStr + "huachen");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUACHEN));
        map.put("sname_zh", "HUACHENQICHE");
        lists.add(map);
        // HUACHENZY 华晨汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUACHENZY");
        map.put("name", context.getString(R.string.HUACHENZY));
        map.put("name_zh", String.valueOf(R.string.HUACHENZY_zh));
        map.put("icon", iconStr + "huachenzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUACHENZY));
        map.put("sname_zh", "HUACHENZHUANYONG");
        lists.add(map);
        // HUAPU 上海华普
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUAPU");
        map.put("name", context.getString(R.string.HUAPU));
        map.put("name_zh", String.valueOf(R.string.HUAPU_zh));
        map.put("icon", iconStr + "huapu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUAPU));
        map.put("sname_zh", "SHANGHAIHUAPU");
        lists.add(map);
        // HUAPUZY 华普专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUAPUZY");
        map.put("name", context.getString(R.string.HUAPUZY));
        map.put("name_zh", String.valueOf(R.string.HUAPUZY_zh));
        // Uses "icon_huapu" from HUAPU above, so the two entries share an icon.
        map.put("icon", iconStr + "huapu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUAPUZY));
        map.put("sname_zh", "HUAPUZHUANYONG");
        lists.add(map);
        // HUAYANG 华阳汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUAYANG");
        map.put("name", context.getString(R.string.HUAYANG));
        map.put("name_zh", String.valueOf(R.string.HUAYANG_zh));
        map.put("icon", iconStr + "huayang");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUAYANG));
        map.put("sname_zh", "HUAYANGQICHE");
        lists.add(map);
        // HUANGHAI黄海
        map = new HashMap<String, String>();
        map.put("softPackageId", "HUANGHAI");
        map.put("name", context.getString(R.string.HUANGHAI));
        map.put("name_zh", String.valueOf(R.string.HUANGHAI_zh));
        // The suffix "shuguangzy" is the one used by SHUGUANG and SHUGUANGZY further down, so
        // three entries share that key.
        map.put("icon", iconStr + "shuguangzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.HUANGHAI));
        map.put("sname_zh", "HUANGHAI");
        lists.add(map);

        // ISUZU 五十铃
        map = new HashMap<String, String>();
        map.put("softPackageId", "ISUZU");
        map.put("name", context.getString(R.string.ISUZU));
        map.put("name_zh", String.valueOf(R.string.ISUZU_zh));
        map.put("icon", iconStr + "isuzu");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ISUZU));
        // The sname_zh literal does not spell the id ISUZU. Matching on sname_zh must use this
        // exact text.
        map.put("sname_zh", "JIANGLINGQICHE");
        lists.add(map);
        // JAC 江淮
        map = new HashMap<String, String>();
        map.put("softPackageId", "JAC");
        map.put("name", context.getString(R.string.JAC));
        map.put("name_zh", String.valueOf(R.string.JAC_zh));
        map.put("icon", iconStr + "jac");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JAC));
        map.put("sname_zh", "JIANGHUAIJIAOCHEZHUANYONG");
        lists.add(map);
        
        // JACCARZY 江淮乘用车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACCARZY");
        map.put("name", context.getString(R.string.JACCARZY));
        map.put("name_zh", String.valueOf(R.string.JACCARZY_zh));
        // "icon_jac" is shared by JAC, this entry, JACDGNCZY and JACTY. The other JAC-prefixed
        // entries have their own suffixes.
        map.put("icon", iconStr + "jac");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACCARZY));
        map.put("sname_zh", "JIANGHUAICHENGYONGCHEZHUANYONG");
        lists.add(map);
        // JACDGNCZY江淮多功能商用车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACDGNCZY");
        map.put("name", context.getString(R.string.JACDGNCZY));
        map.put("name_zh", String.valueOf(R.string.JACDGNCZY_zh));
        // The third entry using "icon_jac".
        map.put("icon", iconStr + "jac");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACDGNCZY));
        map.put("sname_zh", "JIANGHUAIDUOGONGNENGSHANGYONGCHEZHUANYONG");
        lists.add(map);
        // JACMINITRUCKZY江淮微型货车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACMINITRUCKZY");
        map.put("name", context.getString(R.string.JACMINITRUCKZY));
        map.put("name_zh", String.valueOf(R.string.JACMINITRUCKZY_zh));
        map.put("icon", iconStr + "jacminitruckzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACMINITRUCKZY));
        map.put("sname_zh", "JIANGHUAIWEIHUOZHUANYONG");
        lists.add(map);
        // JACPICKUPZY 江淮皮卡专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACPICKUPZY");
        map.put("name", context.getString(R.string.JACPICKUPZY));
        map.put("name_zh", String.valueOf(R.string.JACPICKUPZY_zh));
        map.put("icon", iconStr + "jacpickupzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACPICKUPZY));
        map.put("sname_zh", "JIANGHUAIPIKAZHUANYONG");
        lists.add(map);
        // JACSHUAILINGZY江淮帅铃专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACSHUAILINGZY");
        map.put("name", context.getString(R.string.JACSHUAILINGZY));
        map.put("name_zh", String.valueOf(R.string.JACSHUAILINGZY_zh));
        map.put("icon", iconStr + "jacshuailingzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACSHUAILINGZY));
        map.put("sname_zh", "JIANGHUAISHUAILINGZHUANYONG");
        lists.add(map);
        // JACTY江淮通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JACTY");
        map.put("name", context.getString(R.string.JACTY));
        map.put("name_zh", String.valueOf(R.string.JACTY_zh));
        // The fourth and last entry in this run using "icon_jac".
        map.put("icon", iconStr + "jac");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JACTY));
        map.put("sname_zh", "JIANGHUAIJIAOCHETONGYONG");
        lists.add(map);

        // JBCJZY 金杯气囊解锁专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JBCJZY");
        map.put("name", context.getString(R.string.JBCJZY));
        map.put("name_zh", String.valueOf(R.string.JBCJZY_zh));
        map.put("icon", iconStr + "jbcjzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JBCJZY));
        map.put("sname_zh", "JINBEIQINANGJIESUOZHUANYONG");
        lists.add(map);

        // JIACHUANZY 嘉川专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIACHUANZY");
        map.put("name", context.getString(R.string.JIACHUANZY));
        map.put("name_zh", String.valueOf(R.string.JIACHUANZY_zh));
        map.put("icon", iconStr + "jiachuanzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIACHUANZY));
        map.put("sname_zh", "ZHONGQINGJIACHUANZHUANYONG");
        lists.add(map);
        // JIANGHUAI 江淮瑞风
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIANGHUAI");
        map.put("name", context.getString(R.string.JIANGHUAI));
        map.put("name_zh", String.valueOf(R.string.JIANGHUAI_zh));
        map.put("icon", iconStr + "jianghuai");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIANGHUAI));
        map.put("sname_zh", "JIANGHUAIRUIFENG");
        lists.add(map);
        // JIANGLINGZY 江铃系列专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIANGLINGZY");
        map.put("name", context.getString(R.string.JIANGLINGZY));
        map.put("name_zh", String.valueOf(R.string.JIANGLINGZY_zh));
        map.put("icon", iconStr + "jianglingzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIANGLINGZY));
        map.put("sname_zh", "BAXIJCHEXINGZHUANYONG");
        lists.add(map);
        // JIAO 吉奥
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIAO");
        map.put("name", context.getString(R.string.JIAO));
        map.put("name_zh", String.valueOf(R.string.JIAO_zh));
        map.put("icon", iconStr + "jiao");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIAO));
        map.put("sname_zh", "JIAOQICHE");
        lists.add(map);
        // JIAOZY 吉奥专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIAOZY");
        map.put("name", context.getString(R.string.JIAOZY));
        map.put("name_zh", String.valueOf(R.string.JIAOZY_zh));
        map.put("icon", iconStr + "jiaozy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIAOZY));
        map.put("sname_zh", "JIAOZHUANYONG");
        lists.add(map);
        // JILIZY 吉利专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JILIZY");
        map.put("name", context.getString(R.string.JILIZY));
        map.put("name_zh", String.valueOf(R.string.JILIZY_zh));
        map.put("icon", iconStr + "jilizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JILIZY));
        map.put("sname_zh", "JILIQICHEZHUANYONG");
        lists.add(map);

        // JINANYUNBAO 运宝
        map = new HashMap<String, String>();
        map.put("softPackageId", "JINANYUNBAO");
        map.put("name", context.getString(R.string.JINANYUNBAO));
        map.put("name_zh", String.valueOf(R.string.JINANYUNBAO_zh));
        map.put("icon", iconStr + "jinanyunbao");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JINANYUNBAO));
        map.put("sname_zh", "GUANGZHOUJINGANYUNBAO");
        lists.add(map);
        // JINCHENG 金程
        map = new HashMap<String, String>();
        map.put("softPackageId", "JINCHENG");
        map.put("name", context.getString(R.string.JINCHENG));
        map.put("name_zh", String.valueOf(R.string.JINCHENG_zh));
        map.put("icon", iconStr + "jincheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JINCHENG));
        map.put("sname_zh", "QINHUANGDAOJINCHENG");
        lists.add(map);
        // JINLONG 金龙
        map = new HashMap<String, String>();
        map.put("softPackageId", "JINLONG");
        map.put("name", context.getString(R.string.JINLONG));
        map.put("name_zh", String.valueOf(R.string.JINLONG_zh));
        map.put("icon", iconStr + "jinlong");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JINLONG));
        map.put("sname_zh", "SHAMENJINLONG");
        lists.add(map);
        // JINLONGZY 金龙专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JINLONGZY");
        map.put("name", context.getString(R.string.JINLONGZY));
        map.put("name_zh", String.valueOf(R.string.JINLONGZY_zh));
        map.put("icon", iconStr + "jinlongzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JINLONGZY));
        map.put("sname_zh", "SHAMENJINLONGZHUANYONG");
        lists.add(map);
        // JIQING 吉庆
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIQING");
        map.put("name", context.getString(R.string.JIQING));
        map.put("name_zh", String.valueOf(R.string.JIQING_zh));
        // The suffix "xiali" is also used by the XIALI entry near the end, so JIQING has no key of
        // its own. JIQINGZY in the next block has one.
        map.put("icon", iconStr + "xiali");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIQING));
        map.put("sname_zh", "YIQIJIQING");
        lists.add(map);
        // JIQINGZY 吉庆专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIQINGZY");
        map.put("name", context.getString(R.string.JIQINGZY));
        map.put("name_zh", String.valueOf(R.string.JIQINGZY_zh));
        map.put("icon", iconStr + "jiqingzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIQINGZY));
        // sname_zh is the id itself, "JIQINGZY", where its neighbours use a longer literal.
        map.put("sname_zh", "JIQINGZY");
        lists.add(map);
        // JMMOTOR 大金马摩托
        map = new HashMap<String, String>();
        map.put("softPackageId", "JMMOTOR");
        map.put("name", context.getString(R.string.JMMOTOR));
        map.put("name_zh", String.valueOf(R.string.JMMOTOR_zh));
        map.put("icon", iconStr + "jmmotor");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JMMOTOR));
        map.put("sname_zh", "DAJINMAMOTUO");
        lists.add(map);
        // JOYLONG 九龙
        map = new HashMap<String, String>();
        map.put("softPackageId", "JOYLONG");
        map.put("name", context.getString(R.string.JOYLONG));
        map.put("name_zh", String.valueOf(R.string.JOYLONG_zh));
        // This entry and JOYLONGZY both use "icon_joylongzy", although this id lacks the ZY
        // suffix.
        map.put("icon", iconStr + "joylongzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JOYLONG));
        map.put("sname_zh", "JIULONGQICHE");
        lists.add(map);
        // JOYLONGZY 九龙专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JOYLONGZY");
        map.put("name", context.getString(R.string.JOYLONGZY));
        map.put("name_zh", String.valueOf(R.string.JOYLONGZY_zh));
        map.put("icon", iconStr + "joylongzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JOYLONGZY));
        map.put("sname_zh", "JIULONGQICHEZHUANYONG");
        lists.add(map);
        // KANGJIAZY 康佳专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "KANGJIAZY");
        map.put("name", context.getString(R.string.KANGJIAZY));
        map.put("name_zh", String.valueOf(R.string.KANGJIAZY_zh));
        map.put("icon", iconStr + "kangjiazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KANGJIAZY));
        map.put("sname_zh", "KANGJIAZHUANYONG");
        lists.add(map);

        // KARRY 奇瑞微车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "KARRY");
        map.put("name", context.getString(R.string.KARRY));
        map.put("name_zh", String.valueOf(R.string.KARRY_zh));
        map.put("icon", iconStr + "karryzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KARRY));
        map.put("sname_zh", "QIRUIWEICHEZHUANYONG");
        lists.add(map);

        // KARRY_TY 奇瑞微车
        map = new HashMap<String, String>();
        map.put("softPackageId", "KARRY_TY");
        map.put("name", context.getString(R.string.KARRY_TY));
        map.put("name_zh", String.valueOf(R.string.KARRY_TY_zh));
        // Shares "icon_karryzy" with KARRY above.
        map.put("icon", iconStr + "karryzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KARRY_TY));
        map.put("sname_zh", "QIRUIWEICHEZHUANYONG");
        lists.add(map);

        // KAWEIZY 卡威专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "KAWEIZY");
        map.put("name", context.getString(R.string.KAWEIZY));
        map.put("name_zh", String.valueOf(R.string.KAWEIZY_zh));
        map.put("icon", iconStr + "kaweizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KAWEIZY));
        map.put("sname_zh", "KAWEIZHUANYONG");
        lists.add(map);
        // KINGLONG 厦门大金龙专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "KINGLONG");
        map.put("name", context.getString(R.string.KINGLONG));
        map.put("name_zh", String.valueOf(R.string.KINGLONG_zh));
        map.put("icon", iconStr + "kinglongzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KINGLONG));
        map.put("sname_zh", "SHAMENDAJINLONGZHUANYONG");
        lists.add(map);

        // KINGLONGTY 厦门大金龙通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "KINGLONGTY");
        map.put("name", context.getString(R.string.KINGLONGTY));
        map.put("name_zh", String.valueOf(R.string.KINGLONGTY_zh));
        // Same key as KINGLONG above, "icon_kinglongzy".
        map.put("icon", iconStr + "kinglongzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.KINGLONGTY));
        map.put("sname_zh", "SHAMENDAJINLONG");
        lists.add(map);
        // LIEBAOZY 猎豹专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIEBAOZY");
        map.put("name", context.getString(R.string.LIEBAOZY));
        map.put("name_zh", String.valueOf(R.string.LIEBAOZY_zh));
        map.put("icon", iconStr + "liebaozy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIEBAOZY));
        map.put("sname_zh", "LIEBAOZHUANYONG");
        lists.add(map);

        

        // LIFAN 力帆汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIFAN");
        map.put("name", context.getString(R.string.LIFAN));
        map.put("name_zh", String.valueOf(R.string.LIFAN_zh));
        map.put("icon", iconStr + "lifan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIFAN));
        map.put("sname_zh", "LIFANQICHE");
        lists.add(map);
        // LIFANZY 力帆汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIFANZY");
        map.put("name", context.getString(R.string.LIFANZY));
        map.put("name_zh", String.valueOf(R.string.LIFANZY_zh));
        // Uses "icon_lifan" from LIFAN, so the two entries share one image.
        map.put("icon", iconStr + "lifan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIFANZY));
        map.put("sname_zh", "LIFANQICHEZHUANYONG");
        lists.add(map);
        // LIUWEI 柳微
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIUWEI");
        map.put("name", context.getString(R.string.LIUWEI));
        map.put("name_zh", String.valueOf(R.string.LIUWEI_zh));
        map.put("icon", iconStr + "liuwei");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIUWEI));
        map.put("sname_zh", "LIUZHOUWULINGZHUANYONG");
        lists.add(map);
        // LIUWEI_TY 柳微通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIUWEI_TY");
        map.put("name", context.getString(R.string.LIUWEI_TY));
        map.put("name_zh", String.valueOf(R.string.LIUWEI_TY_zh));
        // The suffix "liuwei_ty" is also used by LIUJIZY, the last block, so two different ids map
        // to this key.
        map.put("icon", iconStr + "liuwei_ty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIUWEI_TY));
        map.put("sname_zh", "LIUZHOUWULING");
        lists.add(map);
        // LUFENG 江铃陆风
        map = new HashMap<String, String>();
        map.put("softPackageId", "LUFENG");
        map.put("name", context.getString(R.string.LUFENG));
        map.put("name_zh", String.valueOf(R.string.LUFENG_zh));
        map.put("icon", iconStr + "lufeng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LUFENG));
        map.put("sname_zh", "JIANGLINGLUFENG");
        lists.add(map);
        // MEIYA 美亚
        map = new HashMap<String, String>();
        map.put("softPackageId", "MEIYA");
        map.put("name", context.getString(R.string.MEIYA));
        map.put("name_zh", String.valueOf(R.string.MEIYA_zh));
        map.put("icon", iconStr + "meiya");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.MEIYA));
        map.put("sname_zh", "MEIYAQICHE");
        lists.add(map);
        // MYHRTY 绵阳华瑞通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "MYHRTY");
        map.put("name", context.getString(R.string.MYHRTY));
        map.put("name_zh", String.valueOf(R.string.MYHRTY_zh));
        // Uses the ZY key "icon_myhrzy" even though the id ends in TY. MYHRZY in the next block
        // uses the same key.
        map.put("icon", iconStr + "myhrzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.MYHRTY));
        map.put("sname_zh", "MIANYANGHUARUI");
        lists.add(map);
        // MYHRZY 绵阳华瑞专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "MYHRZY");
        map.put("name", context.getString(R.string.MYHRZY));
        map.put("name_zh", String.valueOf(R.string.MYHRZY_zh));
        map.put("icon", iconStr + "myhrzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.MYHRZY));
        map.put("sname_zh", "MIANYANGHUARUIZHUANYONG");
        lists.add(map);
        // MYXCTY 绵阳新晨通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "MYXCTY");
        map.put("name", context.getString(R.string.MYXCTY));
        map.put("name_zh", String.valueOf(R.string.MYXCTY_zh));
        map.put("icon", iconStr + "myxcty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.MYXCTY));
        map.put("sname_zh", "MIANYANGXINCHENTONGYONG");
        lists.add(map);
        // MYXINCHEN 绵阳新晨专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "MYXINCHEN");
        map.put("name", context.getString(R.string.MYXINCHEN));
        map.put("name_zh", String.valueOf(R.string.MYXINCHEN_zh));
        map.put("icon", iconStr + "myxinchen");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.MYXINCHEN));
        map.put("sname_zh", "MIANYANGXINCHENZHUANYONG");
        lists.add(map);
        // NJCAZY 南京长安专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJCAZY");
        map.put("name", context.getString(R.string.NJCAZY));
        map.put("name_zh", String.valueOf(R.string.NJCAZY_zh));
        map.put("icon", iconStr + "njcazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJCAZY));
        map.put("sname_zh", "NANJINGZHANGANZHUANYONG");
        lists.add(map);
        // NJFIAT 南京菲亚特
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJFIAT");
        map.put("name", context.getString(R.string.NJFIAT));
        map.put("name_zh", String.valueOf(R.string.NJFIAT_zh));
        // The suffix "fiat" drops the city prefix from the id NJFIAT.
        map.put("icon", iconStr + "fiat");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJFIAT));
        map.put("sname_zh", "NANJINGFEIYATE");
        lists.add(map);
        // NJXYT 南汽新亚途专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJXYT");
        map.put("name", context.getString(R.string.NJXYTTY));
        map.put("name_zh", String.valueOf(R.string.NJXYTTY_zh));
        map.put("icon", iconStr + "njxyt");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJXYTTY));
        map.put("sname_zh", "NANQIXINYATUZHUANYONG");
        lists.add(map);
        // NJXYTTY 南汽新亚途通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJXYTTY");
        map.put("name", context.getString(R.string.NJXYTTY));
        map.put("name_zh", String.valueOf(R.string.NJXYTTY_zh));
        map.put("icon", iconStr + "njxytty");
        map.put("icon", iconStr + "njxyt");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJXYTTY));
        map.put("sname_zh", "NANQIXINYATUTONGYONG");
        lists.add(map);
        // NJYWK 南京依维柯专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJYWK");
        map.put("name", context.getString(R.string.NJYWK));
        map.put("name_zh", String.valueOf(R.string.NJYWK_zh));
        map.put("icon", iconStr + "njywk");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJYWK));
        map.put("sname_zh", "NANJINGYIWEIKEZHUANYONG");
        lists.add(map);
        // NJYWKTY 南京依维柯
        map = new HashMap<String, String>();
        map.put("softPackageId", "NJYWKTY");
        map.put("name", context.getString(R.string.NJYWKTY));
        map.put("name_zh", String.valueOf(R.string.NJYWKTY_zh));
        // Shares "icon_njywk" with NJYWK above.
        map.put("icon", iconStr + "njywk");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.NJYWKTY));
        map.put("sname_zh", "NANJINGYIWEIKE");
        lists.add(map);
        // QIRUI 奇瑞专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "QIRUI");
        map.put("name", context.getString(R.string.QIRUI));
        map.put("name_zh", String.valueOf(R.string.QIRUI_zh));
        map.put("icon", iconStr + "qiruizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QIRUI));
        map.put("sname_zh", "QIRUIZHUANYONG");
        lists.add(map);
        // QIRUI_TY 奇瑞轿车
        map = new HashMap<String, String>();
        map.put("softPackageId", "QIRUI_TY");
        map.put("name", context.getString(R.string.QIRUI_TY));
        map.put("name_zh", String.valueOf(R.string.QIRUI_TY_zh));
        map.put("icon", iconStr + "qirui");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QIRUI_TY));
        map.put("sname_zh", "QIRUIJIAOCHE");
        lists.add(map);
        // QIRUIXNY_TY 奇瑞新能源通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "QIRUIXNY_TY");
        map.put("name", context.getString(R.string.QIRUIXNY_TY));
        map.put("name_zh", String.valueOf(R.string.QIRUIXNY_TY_zh));
        // Shares "icon_qiruixnyzy" with QIRUIXNYZY in the next block.
        map.put("icon", iconStr + "qiruixnyzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QIRUIXNY_TY));
        map.put("sname_zh", "QIRUIXINNENGYUANZHUANYONG");
        lists.add(map);
        // QIRUIXNYZY 奇瑞新能源专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "QIRUIXNYZY");
        map.put("name", context.getString(R.string.QIRUIXNYZY));
        map.put("name_zh", String.valueOf(R.string.QIRUIXNYZY_zh));
        map.put("icon", iconStr + "qiruixnyzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QIRUIXNYZY));
        map.put("sname_zh", "QIRUIXINNENGYUANZHUANYONG");
        lists.add(map);
        // QNLHZY 青年莲花专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "QNLHZY");
        map.put("name", context.getString(R.string.QNLHZY));
        map.put("name_zh", String.valueOf(R.string.QNLHZY_zh));
        map.put("icon", iconStr + "qnlhzyzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QNLHZY));
        map.put("sname_zh", "QINGNIANLIANHUAZHUANYONG");
        lists.add(map);
        // QRWHZY 奇瑞威虎专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "QRWHZY");
        map.put("name", context.getString(R.string.QRWHZY));
        map.put("name_zh", String.valueOf(R.string.QRWHZY_zh));
        map.put("icon", iconStr + "qrwhzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.QRWHZY));
        map.put("sname_zh", "QIRUIWEIHUZHUANYONG");
        lists.add(map);
        // RELY 威麟专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "RELY");
        map.put("name", "RELY");
        map.put("name_zh", String.valueOf(R.string.RELY_zh));
        map.put("icon", iconStr + "relyzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.RELY));
        map.put("sname_zh", "QIRUIWEILINZHUANYONG");
        lists.add(map);

        // RELY_TY 威麟通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "RELY_TY");
        map.put("name", context.getString(R.string.RELY_TY));
        map.put("name_zh", String.valueOf(R.string.RELY_TY_zh));
        // Shares "icon_relyzy" with the RELY entry above.
        map.put("icon", iconStr + "relyzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.RELY_TY));
        map.put("sname_zh", "QIRUIWEILINZHUANYONG");
        lists.add(map);

        // RIICH 瑞麒
        map = new HashMap<String, String>();
        map.put("softPackageId", "RIICH");
        map.put("name", context.getString(R.string.RIICH));
        map.put("name_zh", String.valueOf(R.string.RIICH_zh));
        map.put("icon", iconStr + "riichzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.RIICH));
        map.put("sname_zh", "RUIQIZHUANYONG");
        lists.add(map);

        // RIICH_TY 瑞麒通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "RIICH_TY");
        map.put("name", context.getString(R.string.RIICH_TY));
        map.put("name_zh", String.valueOf(R.string.RIICH_TY_zh));
        // Shares "icon_riichzy" with RIICH above.
        map.put("icon", iconStr + "riichzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.RIICH_TY));
        map.put("sname_zh", "RUIQIZHUANYONG");
        lists.add(map);

        // SAIBAO 赛宝
        map = new HashMap<String, String>();
        map.put("softPackageId", "SAIBAO");
        map.put("name", context.getString(R.string.SAIBAO));
        map.put("name_zh", String.valueOf(R.string.SAIBAO_zh));
        map.put("icon", iconStr + "saibao");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SAIBAO));
        map.put("sname_zh", "SHANGHAISAIBAO");
        lists.add(map);
        // SAICMG 上汽名爵
        map = new HashMap<String, String>();
        map.put("softPackageId", "SAICMG");
        map.put("name", context.getString(R.string.SAICMG));
        map.put("name_zh", String.valueOf(R.string.SAICMG_zh));
        map.put("icon", iconStr + "saicmg");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SAICMG));
        map.put("sname_zh", "MINGJUE");
        lists.add(map);

        // SAICROEWE 上海荣威
        map = new HashMap<String, String>();
        map.put("softPackageId", "SAICROEWE");
        map.put("name", context.getString(R.string.SAICROEWE));
        map.put("name_zh", String.valueOf(R.string.SAICROEWE_zh));
        map.put("icon", iconStr + "saicroewe");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SAICROEWE));
        map.put("sname_zh", "SHANGHAILONGWEI");
        lists.add(map);
        // SGM SGM通用 通用协议
        map = new HashMap<String, String>();
        map.put("softPackageId", "SGM");
        map.put("name", context.getString(R.string.SGM));
        map.put("name_zh", String.valueOf(R.string.SGM_zh));
        map.put("icon", iconStr + "sgm");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SGM));
        map.put("sname_zh", "ZHONGGUOTONGYONG");
        lists.add(map);
        // SHUANGHUAN双环汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "SHUANGHUAN");
        map.put("name", context.getString(R.string.SHUANGHUAN));
        map.put("name_zh", String.valueOf(R.string.SHUANGHUAN_zh));
        map.put("icon", iconStr + "shuanghuan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SHUANGHUAN));
        map.put("sname_zh", "SHUANGHUANQICHE");
        lists.add(map);
        // SHUGUANG 曙光
        map = new HashMap<String, String>();
        map.put("softPackageId", "SHUGUANG");
        map.put("name", context.getString(R.string.SHUGUANG));
        map.put("name_zh", String.valueOf(R.string.SHUGUANG_zh));
        // The second of three entries using "icon_shuguangzy", after HUANGHAI and before
        // SHUGUANGZY.
        map.put("icon", iconStr + "shuguangzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SHUGUANG));
        map.put("sname_zh", "DANDONGSHUGUANG");
        lists.add(map);
        // SHUGUANGZY 曙光专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "SHUGUANGZY");
        map.put("name", context.getString(R.string.SHUGUANGZY));
        map.put("name_zh", String.valueOf(R.string.SHUGUANGZY_zh));
        map.put("icon", iconStr + "shuguangzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SHUGUANGZY));
        map.put("sname_zh", "DANDONGSHUGUANGZHUANYONG");
        lists.add(map);
        // SHVW 上海大众
        map = new HashMap<String, String>();
        map.put("softPackageId", "SHVW");
        map.put("name", context.getString(R.string.SHVW));
        map.put("name_zh", String.valueOf(R.string.SHVW_zh));
        map.put("icon", iconStr + "shvw");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SHVW));
        map.put("sname_zh", "SHANGHAIDAZHONG");
        lists.add(map);
        // SPARK 雪佛兰SPARK专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "SPARK");
        map.put("name", context.getString(R.string.SPARK));
        map.put("name_zh", String.valueOf(R.string.SPARK_zh));
        map.put("icon", iconStr + "spark");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SPARK));
        map.put("sname_zh", "XUEFOLAISPARKZHUANYONG");
        lists.add(map);
        // SPARK_TY 雪佛兰SPARK通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "SPARK_TY");
        map.put("name", context.getString(R.string.SPARK_TY));
        map.put("name_zh", String.valueOf(R.string.SPARK_TY_zh));
        // Shares "icon_spark" with SPARK in the block above.
        map.put("icon", iconStr + "spark");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SPARK_TY));
        map.put("sname_zh", "XUEFOLAISPARKTONGYONG");
        lists.add(map);
        // TIANMA 天马
        map = new HashMap<String, String>();
        map.put("softPackageId", "TIANMA");
        map.put("name", context.getString(R.string.TIANMA));
        map.put("name_zh", String.valueOf(R.string.TIANMA_zh));
        map.put("icon", iconStr + "tianma");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TIANMA));
        map.put("sname_zh", "TIANMAQICHE");
        lists.add(map);
        // TIANYE 田野
        map = new HashMap<String, String>();
        map.put("softPackageId", "TIANYE");
        map.put("name", context.getString(R.string.TIANYE));
        map.put("name_zh", String.valueOf(R.string.TIANYE_zh));
        map.put("icon", iconStr + "tianye");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TIANYE));
        map.put("sname_zh", "TIANYEQICHE");
        lists.add(map);

        // TJTOYOTA 一汽丰田
        map = new HashMap<String, String>();
        map.put("softPackageId", "TJTOYOTA");
        map.put("name", context.getString(R.string.TJTOYOTA));
        map.put("name_zh", String.valueOf(R.string.TJTOYOTA_zh));
        map.put("icon", iconStr + "tjtoyota");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TJTOYOTA));
        map.put("sname_zh", "ZHONGGUOFENGTIAN");
        lists.add(map);
        // TJYQZY 天津一汽专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "TJYQZY");
        map.put("name", context.getString(R.string.TJYQZY));
        map.put("name_zh", String.valueOf(R.string.TJYQZY_zh));
        map.put("icon", iconStr + "tjyqzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TJYQZY));
        // sname_zh equals the id "TJYQZY". TJYQZHY near the end spells its sname_zh out in full
        // instead.
        map.put("sname_zh", "TJYQZY");
        lists.add(map);
        // TOBEZY 酷比专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "TOBEZY");
        map.put("name", context.getString(R.string.TOBEZY));
        map.put("name_zh", String.valueOf(R.string.TOBEZY_zh));
        map.put("icon", iconStr + "tobezy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TOBEZY));
        map.put("sname_zh", "KUBIQICHEZHUANYONG");
        lists.add(map);
        // TONGBAO 通宝
        map = new HashMap<String, String>();
        map.put("softPackageId", "TONGBAO");
        map.put("name", context.getString(R.string.TONGBAO));
        map.put("name_zh", String.valueOf(R.string.TONGBAO_zh));
        map.put("icon", iconStr + "tongbao");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TONGBAO));
        map.put("sname_zh", "TONGBAOQICHE");
        lists.add(map);
        // TRUMPCHI 传祺
        map = new HashMap<String, String>();
        map.put("softPackageId", "TRUMPCHI");
        map.put("name", context.getString(R.string.TRUMPCHI));
        map.put("name_zh", String.valueOf(R.string.TRUMPCHI_zh));
        map.put("icon", iconStr + "trumpchi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TRUMPCHI));
        // The sname_zh literal equals the id "TRUMPCHI".
        map.put("sname_zh", "TRUMPCHI");
        lists.add(map);
        // UFO 永源汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "UFO");
        map.put("name", context.getString(R.string.UFO));
        map.put("name_zh", String.valueOf(R.string.UFO_zh));
        map.put("icon", iconStr + "ufo");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.UFO));
        map.put("sname_zh", "YONGYUANQICHEZHUANYONG");
        lists.add(map);
        // WANFENG万丰
        map = new HashMap<String, String>();
        map.put("softPackageId", "WANFENG");
        map.put("name", context.getString(R.string.WANFENG));
        map.put("name_zh", String.valueOf(R.string.WANFENG_zh));
        map.put("icon", iconStr + "wanfeng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.WANFENG));
        map.put("sname_zh", "WANFENGAOTE");
        lists.add(map);
        // WANFENGZY万丰专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "WANFENGZY");
        map.put("name", context.getString(R.string.WANFENGZY));
        map.put("name_zh", String.valueOf(R.string.WANFENGZY_zh));
        map.put("icon", iconStr + "wanfengzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.WANFENGZY));
        map.put("sname_zh", "ZHEJIANGWANFENGZHUANYONG");
        lists.add(map);
        // WANTONG 万通
        map = new HashMap<String, String>();
        map.put("softPackageId", "WANTONG");
        map.put("name", context.getString(R.string.WANTONG));
        map.put("name_zh", String.valueOf(R.string.WANTONG_zh));
        map.put("icon", iconStr + "wantong");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.WANTONG));
        map.put("sname_zh", "WUHANWANTONG");
        lists.add(map);
        // WEILI 威力
        map = new HashMap<String, String>();
        map.put("softPackageId", "WEILI");
        map.put("name", context.getString(R.string.WEILI));
        map.put("name_zh", String.valueOf(R.string.WEILI_zh));
        map.put("icon", iconStr + "weili");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.WEILI));
        // The sname_zh literal equals the id "WEILI".
        map.put("sname_zh", "WEILI");
        lists.add(map);
        // WLGY 五菱工业专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "WLGY");
        map.put("name", context.getString(R.string.WLGY));
        map.put("name_zh", String.valueOf(R.string.WLGY_zh));
        map.put("icon", iconStr + "wlgy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.WLGY));
        map.put("sname_zh", "LIUZHOUWULINGGONGYEZHUANYONG");
        lists.add(map);
        // XGHC 鑫广华晨
        map = new HashMap<String, String>();
        map.put("softPackageId", "XGHC");
        map.put("name", context.getString(R.string.XGHC));
        map.put("name_zh", String.valueOf(R.string.XGHC_zh));
        map.put("icon", iconStr + "xghc");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XGHC));
        map.put("sname_zh", "XINGUANGHUACHEN");
        lists.add(map);
        // XGHCZY 鑫广华晨专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "XGHCZY");
        map.put("name", context.getString(R.string.XGHCZY));
        map.put("name_zh", String.valueOf(R.string.XGHCZY_zh));
        map.put("icon", iconStr + "xghczy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XGHCZY));
        map.put("sname_zh", "XINGUANGHUACHENZHUANYONG");
        lists.add(map);
        // XGHXZY 鑫广华翔专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "XGHXZY");
        map.put("name", context.getString(R.string.XGHXZY));
        map.put("name_zh", String.valueOf(R.string.XGHXZY_zh));
        map.put("icon", iconStr + "xghxzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XGHXZY));
        map.put("sname_zh", "XINGUANGHUAXIANGZHUANYONG");
        lists.add(map);
        // XIALI 夏利
        map = new HashMap<String, String>();
        map.put("softPackageId", "XIALI");
        map.put("name", context.getString(R.string.XIALI));
        map.put("name_zh", String.valueOf(R.string.XIALI_zh));
        // Second user of "icon_xiali", after JIQING.
        map.put("icon", iconStr + "xiali");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XIALI));
        map.put("sname_zh", "TIANJINYIQI");
        lists.add(map);
        // XINDADI 成都新大地
        map = new HashMap<String, String>();
        map.put("softPackageId", "XINDADI");
        map.put("name", context.getString(R.string.XINDADI));
        map.put("name_zh", String.valueOf(R.string.XINDADI_zh));
        map.put("icon", iconStr + "xindadi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XINDADI));
        map.put("sname_zh", "CHENGDOUXINDADI");
        lists.add(map);
        // XINKAI 新凯汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "XINKAI");
        map.put("name", context.getString(R.string.XINKAI));
        map.put("name_zh", String.valueOf(R.string.XINKAI_zh));
        map.put("icon", iconStr + "xinkai");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XINKAI));
        map.put("sname_zh", "XINKAIQICHE");
        lists.add(map);
        // XINTIANDI 北京新天地
        map = new HashMap<String, String>();
        map.put("softPackageId", "XINTIANDI");
        map.put("name", context.getString(R.string.XINTIANDI));
        map.put("name_zh", String.valueOf(R.string.XINTIANDI_zh));
        map.put("icon", iconStr + "xintiandi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.XINTIANDI));
        map.put("sname_zh", "BEIJINGXINTIANDI");
        lists.add(map);
        // YANGCHENG 羊城汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "YANGCHENG");
        map.put("name", context.getString(R.string.YANGCHENG));
        map.put("name_zh", String.valueOf(R.string.YANGCHENG_zh));
        map.put("icon", iconStr + "yangcheng");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YANGCHENG));
        map.put("sname_zh", "GUANGZHOUYANGCHENGQICHE");
        lists.add(map);
        // YANGZI 扬子汽车集团
        map = new HashMap<String, String>();
        map.put("softPackageId", "YANGZI");
        map.put("name", context.getString(R.string.YANGZI));
        map.put("name_zh", String.valueOf(R.string.YANGZI_zh));
        map.put("icon", iconStr + "yangzi");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YANGZI));
        map.put("sname_zh", "YANGZIJITUAN");
        lists.add(map);
        // YINXIANG 北汽银翔
        map = new HashMap<String, String>();
        map.put("softPackageId", "YINXIANG");
        map.put("name", context.getString(R.string.YINXIANG));
        map.put("name_zh", String.valueOf(R.string.YINXIANG_zh));
        map.put("icon", iconStr + "yinxiang");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YINXIANG));
        map.put("sname_zh", "BEIQIYINXIANG");
        lists.add(map);
        // YIZHONG 一众
        map = new HashMap<String, String>();
        map.put("softPackageId", "YIZHONG");
        map.put("name", context.getString(R.string.YIZHONG));
        map.put("name_zh", String.valueOf(R.string.YIZHONG_zh));
        map.put("icon", iconStr + "yizhong");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YIZHONG));
        map.put("sname_zh", "QINGDAOYIZHONG");
        lists.add(map);
        // YONGYUAN 永源汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "YONGYUAN");
        map.put("name", context.getString(R.string.YONGYUAN));
        map.put("name_zh", String.valueOf(R.string.YONGYUAN_zh));
        map.put("icon", iconStr + "yongyuan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YONGYUAN));
        map.put("sname_zh", "YONGYUANQICHE");
        lists.add(map);
        // YOUNGLOTUS 青年莲花
        map = new HashMap<String, String>();
        map.put("softPackageId", "YOUNGLOTUS");
        map.put("name", context.getString(R.string.YOUNGLOTUS));
        map.put("name_zh", String.valueOf(R.string.YOUNGLOTUS_zh));
        map.put("icon", iconStr + "qingnianlianhua");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YOUNGLOTUS));
        map.put("sname_zh", "QINGNIANLIANHUA");
        lists.add(map);
        // YQEF 一汽二发
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQEF");
        map.put("name", context.getString(R.string.YQEF));
        map.put("name_zh", String.valueOf(R.string.YQEF_zh));
        map.put("icon", iconStr + "yqef");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQEF));
        map.put("sname_zh", "YIQIERFA");
        lists.add(map);
        // YQHT 一汽红塔专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQHT");
        map.put("name", context.getString(R.string.YQHT));
        map.put("name_zh", String.valueOf(R.string.YQHT_zh));
        map.put("icon", iconStr + "yqht");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQHT));
        map.put("sname_zh", "YIQIHONGTAZHUANYONG");
        lists.add(map);
        // YQHTTY 一汽红塔通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQHTTY");
        map.put("name", context.getString(R.string.YQHTTY));
        map.put("name_zh", String.valueOf(R.string.YQHTTY_zh));
        map.put("icon", iconStr + "yqhtty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQHTTY));
        map.put("sname_zh", "YIQIHONGTATONGYONG");
        lists.add(map);
        // YQJC 一汽轿车
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQJC");
        map.put("name", context.getString(R.string.YQJC));
        map.put("name_zh", String.valueOf(R.string.YQJC_zh));
        map.put("icon", iconStr + "yqjc");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQJC));
        map.put("sname_zh", "YIQIJIAOCHE");
        lists.add(map);
        // YQMAZDA 一汽马自达
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQMAZDA");
        map.put("name", context.getString(R.string.YQMAZDA));
        map.put("name_zh", String.valueOf(R.string.YQMAZDA_zh));
        map.put("icon", iconStr + "yqmazda");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQMAZDA));
        map.put("sname_zh", "ZHONGGUOMAZIDA");
        lists.add(map);
        // YQVW 一汽大众
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQVW");
        map.put("name", context.getString(R.string.YQVW));
        map.put("name_zh", String.valueOf(R.string.YQVW_zh));
        map.put("icon", iconStr + "yqvw");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQVW));
        map.put("sname_zh", "YIQIDAZHONG");
        lists.add(map);
        // YUEDA 东风悦达起亚
        map = new HashMap<String, String>();
        map.put("softPackageId", "YUEDA");
        map.put("name", context.getString(R.string.YUEDA));
        map.put("name_zh", String.valueOf(R.string.YUEDA_zh));
        map.put("icon", iconStr + "yueda");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YUEDA));
        map.put("sname_zh", "DONGFENGYUEDAQIYA");
        lists.add(map);
        // YUEJIN 跃进汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "YUEJIN");
        map.put("name", context.getString(R.string.YUEJIN));
        map.put("name_zh", String.valueOf(R.string.YUEJIN_zh));
        map.put("icon", iconStr + "yuejin");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YUEJIN));
        map.put("sname_zh", "YUEJINQICHE");
        lists.add(map);
        // ZHENGZHOUHMAZDA 郑州海马
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHENGZHOUHMAZDA");
        map.put("name", context.getString(R.string.ZHENGZHOUHMAZDA));
        map.put("name_zh", String.valueOf(R.string.ZHENGZHOUHMAZDA_zh));
        // Reuses "icon_haima" from HMAZDA, so both entries share one image.
        map.put("icon", iconStr + "haima");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHENGZHOUHMAZDA));
        map.put("sname_zh", "HAIMA");
        lists.add(map);
        // ZHONGSHUN 中顺
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGSHUN");
        map.put("name", context.getString(R.string.ZHONGSHUN));
        map.put("name_zh", String.valueOf(R.string.ZHONGSHUN_zh));
        map.put("icon", iconStr + "zhongshun");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGSHUN));
        map.put("sname_zh", "ZHONGSHUNQICHE");
        lists.add(map);
        // ZHONGSHUNZY 中顺汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGSHUNZY");
        map.put("name", context.getString(R.string.ZHONGSHUNZY));
        map.put("name_zh", String.valueOf(R.string.ZHONGSHUNZY_zh));
        // ZHONGSHUNZY shares "icon_zhongshun" with ZHONGSHUN above.
        map.put("icon", iconStr + "zhongshun");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGSHUNZY));
        map.put("sname_zh", "ZHONGSHUNQICHEZHUANYONG");
        lists.add(map);
        // ZHONGTAI 众泰
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGTAI");
        map.put("name", context.getString(R.string.ZHONGTAI));
        map.put("name_zh", String.valueOf(R.string.ZHONGTAI_zh));
        map.put("icon", iconStr + "zhongtai");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGTAI));
        map.put("sname_zh", "ZHONGTAIQICHE");
        lists.add(map);
        // ZHONGTAIZY 众泰汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGTAIZY");
        map.put("name", context.getString(R.string.ZHONGTAIZY));
        map.put("name_zh", String.valueOf(R.string.ZHONGTAIZY_zh));
        // ZHONGTAIZY shares "icon_zhongtai" with ZHONGTAI above.
        map.put("icon", iconStr + "zhongtai");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGTAIZY));
        map.put("sname_zh", "ZHONGTAIQICHEZHUANYONG");
        lists.add(map);
        // ZHONGXING 中兴汽车
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGXING");
        map.put("name", context.getString(R.string.ZHONGXING));
        map.put("name_zh", String.valueOf(R.string.ZHONGXING_zh));
        map.put("icon", iconStr + "zhongxing");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGXING));
        map.put("sname_zh", "ZHONGXINGQICHE");
        lists.add(map);
        // ZHONGXINGZHY 中兴汽车专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZHONGXINGZHY");
        map.put("name", context.getString(R.string.ZHONGXINGZHY));
        map.put("name_zh", String.valueOf(R.string.ZHONGXINGZHY_zh));
        // ZHONGXINGZHY shares "icon_zhongxing" with ZHONGXING above.
        map.put("icon", iconStr + "zhongxing");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZHONGXINGZHY));
        map.put("sname_zh", "ZHONGXINGQICHEZHUANYONG");
        lists.add(map);
        // ZZMAZDA 郑州海马专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZZMAZDA");
        map.put("name", context.getString(R.string.ZZMAZDA));
        map.put("name_zh", String.valueOf(R.string.ZZMAZDA_zh));
        map.put("icon", iconStr + "zzmazdazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZZMAZDA));
        map.put("sname_zh", "ZHENGZHOUHAIMAZHUANYONG");
        lists.add(map);
        // ZZNISSAN 郑州日产通用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZZNISSAN");
        map.put("name", context.getString(R.string.ZZNISSAN));
        map.put("name_zh", String.valueOf(R.string.ZZNISSAN_zh));
        map.put("icon", iconStr + "zznissan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZZNISSAN));
        map.put("sname_zh", "ZHENGZHOURICHANTONGYONG");
        lists.add(map);
        // ZZNISSANZY 郑州日产专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "ZZNISSANZY");
        map.put("name", context.getString(R.string.ZZNISSANZY));
        map.put("name_zh", String.valueOf(R.string.ZZNISSANZY_zh));
        // ZZNISSANZY shares "icon_zznissan" with ZZNISSAN above.
        map.put("icon", iconStr + "zznissan");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.ZZNISSANZY));
        map.put("sname_zh", "ZHENGZHOURICHANZHUANYONG");
        lists.add(map);
        // BRILLIANCE 欧洲华晨
        map = new HashMap<String, String>();
        // From here to the end, entries come after the Z-prefixed ids, for example BRILLIANCE
        // after ZZNISSANZY. Code that expects the list to be ordered by id must sort it itself.
        map.put("softPackageId", "BRILLIANCE");
        map.put("name", context.getString(R.string.BRILLIANCE));
        map.put("name_zh", String.valueOf(R.string.BRILLIANCE_zh));
        map.put("icon", iconStr + "brilliance");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.BRILLIANCE));
        map.put("sname_zh", "OUZHOUHUACHEN");
        lists.add(map);
        // SFZY 双福发动机专用
        map = new HashMap<String, String>();
        // Appended after BRILLIANCE, so it takes the next index regardless of where its id would
        // fall in order.
        map.put("softPackageId", "SFZY");
        map.put("name", context.getString(R.string.SFZY));
        map.put("name_zh", String.valueOf(R.string.SFZY_zh));
        map.put("icon", iconStr + "sfzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SFZY));
        map.put("sname_zh", "SHUANGFUFADONGJIZHUANYONG");
        lists.add(map);

        // JIANHUAIZY 江淮瑞风专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "JIANHUAIZY");
        map.put("name", context.getString(R.string.JIANHUAIZY));
        map.put("name_zh", String.valueOf(R.string.JIANHUAIZY_zh));
        map.put("icon", iconStr + "jianhuaizy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.JIANHUAIZY));
        map.put("sname_zh", "JIANGHUAIRUIFENGZHUANYONG");
        lists.add(map);
        // SUDAZY 速达专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "SUDAZY");
        map.put("name", context.getString(R.string.SUDAZY));
        map.put("name_zh", String.valueOf(R.string.SUDAZY_zh));
        map.put("icon", iconStr + "sudazy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SUDAZY));
        // The sname_zh literal equals the id "SUDAZY".
        map.put("sname_zh", "SUDAZY");
        lists.add(map);
        // TJYQZHY 天津一汽专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "TJYQZHY");
        map.put("name", context.getString(R.string.TJYQZHY));
        map.put("name_zh", String.valueOf(R.string.TJYQZHY_zh));
        map.put("icon", iconStr + "tjyqzhy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.TJYQZHY));
        map.put("sname_zh", "TIANJINYIQIZHUANYONG");
        lists.add(map);
        // SOUND 音响解码
        map = new HashMap<String, String>();
        map.put("softPackageId", "SOUND");
        map.put("name", context.getString(R.string.SOUND));
        map.put("name_zh", String.valueOf(R.string.SOUND_zh));
        map.put("icon", iconStr + "sound");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.SOUND));
        map.put("sname_zh", "YINXIANGJIEMA");
        lists.add(map);
        // YQZY 一汽二发专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "YQZY");
        map.put("name", context.getString(R.string.YQZY));
        map.put("name_zh", String.valueOf(R.string.YQZY_zh));
        map.put("icon", iconStr + "yqzy");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.YQZY));
        map.put("sname_zh", "YIQIERFAZHUANYONG");
        lists.add(map);
        // LIUJIZY 柳机专用
        map = new HashMap<String, String>();
        map.put("softPackageId", "LIUJIZY");
        map.put("name", context.getString(R.string.LIUJIZY));
        map.put("name_zh", String.valueOf(R.string.LIUJIZY_zh));
        // Uses "icon_liuwei_ty", the key of LIUWEI_TY, even though this id starts with LIUJI.
        map.put("icon", iconStr + "liuwei_ty");
        map.put("areaId", "CHINA");
        map.put("sname", context.getString(R.string.LIUJIZY));
        // sname_zh repeats the id "LIUJIZY", as several other entries do.
        map.put("sname_zh", "LIUJIZY");
        lists.add(map);
        // Returns the list that was filled here, so the maps in it are the same objects built
        // above. The caller may sort or change them, and the next call still builds new ones from
        // scratch.
        return lists;
    }

}
