/*
 * Builds the fixed catalogue of Asian vehicle entries as a list of string maps, one map per entry,
 * in a set display order. Its only method, getLists, uses the Context only to resolve string
 * resources, so the localized names it returns follow the configuration in force at call time.
 * Every map carries the same seven keys: softPackageId, name, name_zh, icon, areaId, sname and
 * sname_zh. No state is kept between calls, and each call builds fresh maps, so a caller can
 * change or reorder what it gets without affecting the next call.
 */
package com.renvenix.x431pro.utils.icon;

import android.content.Context;

import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and only a static method, so it is never instantiated to be used; all data lives
 * inside getLists.
 */
public class AsiaIcon {
	/***
	 * 亚洲车系
	 */
	public static List<HashMap<String, String>> getLists(Context context) {

		// ArrayList keeps insertion order, so the order of the blocks below is the order callers
		// see: DEMO at index 0, EOBD2 at 1, then ACURA onward, ending with LUXGEN, SAIPA and IKCO
		// at indexes 40 to 42, for 43 entries in all. A null context throws NullPointerException
		// at the first getString call, before anything is returned.
		List<HashMap<String, String>> lists = new ArrayList<HashMap<String, String>>();
		//亚
		HashMap<String, String> item = new HashMap<String, String>();
		// softPackageId is a plain code with no resource lookup; in the blocks below it matches
		// the R.string field name except for the two Malaysian entries.
		item.put("softPackageId", "DEMO");
		item.put("name", context.getString(R.string.DEMO));
		// name_zh holds no text: String.valueOf turns the int resource id into its decimal digits.
		// For example, an id of 2131 would be stored as the text 2131, so reading the real string
		// needs Integer.parseInt on this value and then getString. Every entry below stores
		// name_zh the same way.
		item.put("name_zh", String.valueOf(R.string.DEMO_zh));
		// icon is a plain name, not a drawable id; it is passed through unresolved. The value is
		// not unique per entry: SAIPA and IKCO at the end carry this same icon_demo.
		item.put("icon", "icon_demo");
		// areaId is the same literal in all 43 entries, so filtering this list by area keeps every
		// entry.
		item.put("areaId", "ASIA");
		// DEMO and EOBD2 are the only entries whose sname is a fixed code rather than the
		// localized name, and their sname_zh repeats that code.
		item.put("sname", "A09");
		item.put("sname_zh", "A09");
		// The list holds the map object itself, so any later put into this same object would
		// change the entry already added; this is why item is reassigned to a new map before each
		// block.
		lists.add(item);

		//亚
		item = new HashMap<String, String>();
		item.put("softPackageId", "EOBD2");
		item.put("name", context.getString(R.string.EOBD2));
		item.put("name_zh", String.valueOf(R.string.EOBD2_zh));
		item.put("icon", "icon_eobd2");
		item.put("areaId", "ASIA");
		// A10 follows the A09 used by DEMO; no other entry uses this code form for sname.
		item.put("sname", "A10");
		item.put("sname_zh", "A10");
		lists.add(item);
		
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "ACURA");
		item.put("name", context.getString(R.string.ACURA));
		item.put("name_zh", String.valueOf(R.string.ACURA_zh));
		item.put("icon", "icon_acura");
		item.put("areaId", "ASIA");
		// From here on sname is the same localized string as name, fetched by a second getString
		// call. sname_zh is fixed uppercase Latin text that does not change with locale.
		item.put("sname", context.getString(R.string.ACURA));
		item.put("sname_zh", "OUGE");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "AUSTHOLDEN");
		item.put("name", context.getString(R.string.AUSTHOLDEN));
		item.put("name_zh", String.valueOf(R.string.AUSTHOLDEN_zh));
		item.put("icon", "icon_austholden");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.AUSTHOLDEN));
		item.put("sname_zh", "AOZHOUHUODUN");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "DAEWOO");
		item.put("name", context.getString(R.string.DAEWOO));
		item.put("name_zh", String.valueOf(R.string.DAEWOO_zh));
		item.put("icon", "icon_daewoo");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.DAEWOO));
		item.put("sname_zh", "DAYU");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "DAIHATSU");
		item.put("name", context.getString(R.string.DAIHATSU));
		item.put("name_zh", String.valueOf(R.string.DAIHATSU_zh));
		item.put("icon", "icon_daihatsu");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.DAIHATSU));
		item.put("sname_zh", "DAFA");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "HM");
		item.put("name", context.getString(R.string.HM));
		item.put("name_zh", String.valueOf(R.string.HM_zh));
		item.put("icon", "icon_hm");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.HM));
		// sname_zh equals softPackageId here, as it also does for INDIANMARUTI, MARUTI, PERODUA,
		// TATA, LUXGEN, SAIPA and IKCO.
		item.put("sname_zh", "HM");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "HOLDEN");
		item.put("name", context.getString(R.string.HOLDEN));
		item.put("name_zh", String.valueOf(R.string.HOLDEN_zh));
		item.put("icon", "icon_holden");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.HOLDEN));
		item.put("sname_zh", "HUODUN");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "HONDA");
		item.put("name", context.getString(R.string.HONDA));
		item.put("name_zh", String.valueOf(R.string.HONDA_zh));
		item.put("icon", "icon_honda");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.HONDA));
		item.put("sname_zh", "BENTIANCHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		// HYUNDAI and KOREAHYUNDAI below are separate entries with their own ids and icon names;
		// nothing here checks for repeated makes.
		item.put("softPackageId", "HYUNDAI");
		item.put("name", context.getString(R.string.HYUNDAI));
		item.put("name_zh", String.valueOf(R.string.HYUNDAI_zh));
		item.put("icon", "icon_hyundai");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.HYUNDAI));
		item.put("sname_zh", "XIANDAI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "INDIANMAHINDRA");
		item.put("name", context.getString(R.string.INDIANMAHINDRA));
		item.put("name_zh", String.valueOf(R.string.INDIANMAHINDRA_zh));
		// INDIANMAHINDRA shares icon_mahindra with MAHINDRA below. Likewise INDIANMARUTI and
		// MARUTI share icon_maruti, and INDIANTATA and TATA share icon_tata, so icon cannot serve
		// as a key for an entry.
		item.put("icon", "icon_mahindra");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INDIANMAHINDRA));
		item.put("sname_zh", "YINDUMAHENGDA");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "INDIANMARUTI");
		item.put("name", context.getString(R.string.INDIANMARUTI));
		item.put("name_zh", String.valueOf(R.string.INDIANMARUTI_zh));
		item.put("icon", "icon_maruti");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INDIANMARUTI));
		item.put("sname_zh", "INDIANMARUTI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "INDIANTATA");
		item.put("name", context.getString(R.string.INDIANTATA));
		item.put("name_zh", String.valueOf(R.string.INDIANTATA_zh));
		item.put("icon", "icon_tata");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INDIANTATA));
		item.put("sname_zh", "YINDUTATA");
		lists.add(item);
		
		
		item = new HashMap<String, String>();
		// INDONESIADAIHATSU and DAIHATSU, and INDONESIASUZUKI and SUZUKI, each keep their own icon
		// names, unlike the Indian pairs, which share theirs.
		item.put("softPackageId", "INDONESIADAIHATSU");
		item.put("name", context.getString(R.string.INDONESIADAIHATSU));
		item.put("name_zh", String.valueOf(R.string.INDONESIADAIHATSU_zh));
		item.put("icon", "icon_indonesiadaihatsu");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INDONESIADAIHATSU));
		item.put("sname_zh", "YINNIDAFA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "INDONESIASUZUKI");
		item.put("name", context.getString(R.string.INDONESIASUZUKI));
		item.put("name_zh", String.valueOf(R.string.INDONESIASUZUKI_zh));
		item.put("icon", "icon_indonesiasuzuki");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INDONESIASUZUKI));
		item.put("sname_zh", "YINNILINGMU");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "INFINITI");
		item.put("name", context.getString(R.string.INFINITI));
		item.put("name_zh", String.valueOf(R.string.INFINITI_zh));
		item.put("icon", "icon_infiniti");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.INFINITI));
		item.put("sname_zh", "YINGFEINIDI");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "IRCITROEN");
		item.put("name", context.getString(R.string.IRCITROEN));
		item.put("name_zh", String.valueOf(R.string.IRCITROEN_zh));
		item.put("icon", "icon_ircitroen");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.IRCITROEN));
		item.put("sname_zh", "YILANGXUETIELONG");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "IRKIA");
		item.put("name", context.getString(R.string.IRKIA));
		item.put("name_zh", String.valueOf(R.string.IRKIA_zh));
		item.put("icon", "icon_irkia");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.IRKIA));
		item.put("sname_zh", "YILANGQIYA");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "IRPEUGEOT");
		item.put("name", context.getString(R.string.IRPEUGEOT));
		item.put("name_zh", String.valueOf(R.string.IRPEUGEOT_zh));
		item.put("icon", "icon_irpeugeot");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.IRPEUGEOT));
		item.put("sname_zh", "YILANGBIAOZHI");
		lists.add(item);

		item = new HashMap<String, String>();
		// JPISUZU and TLISUZU below are distinct entries with distinct icon names, icon_jpisuzu
		// and icon_tlisuzu.
		item.put("softPackageId", "JPISUZU");
		item.put("name", context.getString(R.string.JPISUZU));
		item.put("name_zh", String.valueOf(R.string.JPISUZU_zh));
		item.put("icon", "icon_jpisuzu");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.JPISUZU));
		item.put("sname_zh", "WUSHILING");
		lists.add(item);

		item = new HashMap<String, String>();
		// KIA, IRKIA above and KOREAKIA below are three separate maps, each with its own
		// softPackageId and icon name.
		item.put("softPackageId", "KIA");
		item.put("name", context.getString(R.string.KIA));
		item.put("name_zh", String.valueOf(R.string.KIA_zh));
		item.put("icon", "icon_kia");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.KIA));
		item.put("sname_zh", "QIYA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "KOREAHYUNDAI");
		item.put("name", context.getString(R.string.KOREAHYUNDAI));
		item.put("name_zh", String.valueOf(R.string.KOREAHYUNDAI_zh));
		item.put("icon", "icon_koreahyundai");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.KOREAHYUNDAI));
		item.put("sname_zh", "HANGUOXIANDAI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "KOREAKIA");
		// name is a literal here rather than a getString result, so for this entry alone it is the
		// same in every locale. sname below is still resolved from R.string.KOREAKIA, so name and
		// sname may differ for this entry.
		item.put("name", "KIA (KOREA)");
		item.put("name_zh", String.valueOf(R.string.KOREAKIA_zh));
		item.put("icon", "icon_koreakia");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.KOREAKIA));
		item.put("sname_zh", "HANGUOQIYA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "LEXUS");
		item.put("name", context.getString(R.string.LEXUS));
		item.put("name_zh", String.valueOf(R.string.LEXUS_zh));
		item.put("icon", "icon_lexus");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.LEXUS));
		item.put("sname_zh", "LEIKESASI");
		lists.add(item);
		//Mahindra
		item = new HashMap<String, String>();
		item.put("softPackageId", "MAHINDRA");
		item.put("name", context.getString(R.string.MAHINDRA));
		item.put("name_zh", String.valueOf(R.string.MAHINDRA_zh));
		// Same icon value as INDIANMAHINDRA, so both maps carry identical icon strings.
		item.put("icon", "icon_mahindra");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MAHINDRA));
		item.put("sname_zh", "MAHENGDA");
		lists.add(item);
		//Malaysia Perodua
		item = new HashMap<String, String>();
		// This softPackageId contains a space, while the R.string field MALAYSIAPERODUA and the
		// icon and sname_zh values have none. Code matching on softPackageId must use the spaced
		// form. MALAYSIA PROTON below follows the same pattern.
		item.put("softPackageId", "MALAYSIA PERODUA");
		item.put("name", context.getString(R.string.MALAYSIAPERODUA));
		item.put("name_zh", String.valueOf(R.string.MALAYSIAPERODUA_zh));
		item.put("icon", "icon_malaysiaperodua");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MALAYSIAPERODUA));
		item.put("sname_zh", "MALAYSIAPERODUA");
		lists.add(item);
		//Malaysia Proton
		item = new HashMap<String, String>();
		item.put("softPackageId", "MALAYSIA PROTON");
		item.put("name", context.getString(R.string.MALAYSIAPROTON));
		item.put("name_zh", String.valueOf(R.string.MALAYSIAPROTON_zh));
		item.put("icon", "icon_malaysiaproton");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MALAYSIAPROTON));
		item.put("sname_zh", "MALAIXIYABAOTENG");
		lists.add(item);
		//Maruti
		item = new HashMap<String, String>();
		item.put("softPackageId", "MARUTI");
		item.put("name", context.getString(R.string.MARUTI));
		item.put("name_zh", String.valueOf(R.string.MARUTI_zh));
		// Same icon value as INDIANMARUTI, and sname_zh equals softPackageId.
		item.put("icon", "icon_maruti");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MARUTI));
		item.put("sname_zh", "MARUTI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "MAZDA");
		item.put("name", context.getString(R.string.MAZDA));
		item.put("name_zh", String.valueOf(R.string.MAZDA_zh));
		item.put("icon", "icon_mazda");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MAZDA));
		item.put("sname_zh", "MAZIDACHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "MITSUBISHI");
		item.put("name", context.getString(R.string.MITSUBISHI));
		item.put("name_zh", String.valueOf(R.string.MITSUBISHI_zh));
		item.put("icon", "icon_mitsubishi");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.MITSUBISHI));
		item.put("sname_zh", "SANLINGCHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "NISSAN");
		item.put("name", context.getString(R.string.NISSAN));
		item.put("name_zh", String.valueOf(R.string.NISSAN_zh));
		item.put("icon", "icon_nissan");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.NISSAN));
		item.put("sname_zh", "RICHANCHEXI");
		lists.add(item);
		//Perodua
		item = new HashMap<String, String>();
		// PERODUA and MALAYSIA PERODUA are separate entries with separate ids and icon names, so
		// both appear in the list. The same holds for PROTON and MALAYSIA PROTON.
		item.put("softPackageId", "PERODUA");
		item.put("name", context.getString(R.string.PERODUA));
		item.put("name_zh", String.valueOf(R.string.PERODUA_zh));
		item.put("icon", "icon_perodua");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.PERODUA));
		item.put("sname_zh", "PERODUA");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "PROTON");
		item.put("name", context.getString(R.string.PROTON));
		item.put("name_zh", String.valueOf(R.string.PROTON_zh));
		item.put("icon", "icon_proton");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.PROTON));
		item.put("sname_zh", "BAOTENG");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SAMSUNG");
		item.put("name", context.getString(R.string.SAMSUNG));
		item.put("name_zh", String.valueOf(R.string.SAMSUNG_zh));
		item.put("icon", "icon_samsung");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.SAMSUNG));
		item.put("sname_zh", "SANXING");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SSANGYONG");
		item.put("name", context.getString(R.string.SSANGYONG));
		item.put("name_zh", String.valueOf(R.string.SSANGYONG_zh));
		item.put("icon", "icon_ssangyong");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.SSANGYONG));
		item.put("sname_zh", "SHUANGLONG");
		lists.add(item);


		item = new HashMap<String, String>();
		item.put("softPackageId", "SUBARU");
		item.put("name", context.getString(R.string.SUBARU));
		item.put("name_zh", String.valueOf(R.string.SUBARU_zh));
		item.put("icon", "icon_subaru");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.SUBARU));
		item.put("sname_zh", "SIBALU");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "SUZUKI");
		item.put("name", context.getString(R.string.SUZUKI));
		item.put("name_zh", String.valueOf(R.string.SUZUKI_zh));
		item.put("icon", "icon_suzuki");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.SUZUKI));
		item.put("sname_zh", "LINGMU");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "TATA");
		item.put("name", context.getString(R.string.TATA));
		item.put("name_zh", String.valueOf(R.string.TATA_zh));
		// Shares icon_tata with INDIANTATA, so both maps carry the same icon string.
		item.put("icon", "icon_tata");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.TATA));
		item.put("sname_zh", "TATA");
		lists.add(item);

		item = new HashMap<String, String>();
		item.put("softPackageId", "TLISUZU");
		item.put("name", context.getString(R.string.TLISUZU));
		item.put("name_zh", String.valueOf(R.string.TLISUZU_zh));
		item.put("icon", "icon_tlisuzu");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.TLISUZU));
		item.put("sname_zh", "TAIGUOWUSHILING");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "TOYOTA");
		item.put("name", context.getString(R.string.TOYOTA));
		item.put("name_zh", String.valueOf(R.string.TOYOTA_zh));
		item.put("icon", "icon_toyota");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.TOYOTA));
		item.put("sname_zh", "FENGTIANCHEXI");
		lists.add(item);

		item = new HashMap<String, String>();
		// LUXGEN, SAIPA and IKCO are appended after TOYOTA rather than at their alphabetical
		// place, so code that needs sorted order must sort the list itself.
		item.put("softPackageId", "LUXGEN");
		item.put("name", context.getString(R.string.LUXGEN));
		item.put("name_zh", String.valueOf(R.string.LUXGEN_zh));
		item.put("icon", "icon_luxgen");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.LUXGEN));
		item.put("sname_zh", "LUXGEN");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "SAIPA");
		item.put("name", context.getString(R.string.SAIPA));
		item.put("name_zh", String.valueOf(R.string.SAIPA_zh));
		// SAIPA and IKCO both reuse icon_demo, the same icon value as the DEMO entry at index 0.
		item.put("icon", "icon_demo");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.SAIPA));
		item.put("sname_zh", "SAIPA");
		lists.add(item);
		
		item = new HashMap<String, String>();
		item.put("softPackageId", "IKCO");
		item.put("name", context.getString(R.string.IKCO));
		item.put("name_zh", String.valueOf(R.string.IKCO_zh));
		item.put("icon", "icon_demo");
		item.put("areaId", "ASIA");
		item.put("sname", context.getString(R.string.IKCO));
		item.put("sname_zh", "IKCO");
		lists.add(item);

		// Returns the list built on this call. Nothing is cached, so every call repeats 83
		// getString lookups, 42 for name (all but KOREAKIA) and 41 for sname (all but DEMO and
		// EOBD2), and allocates all 43 maps again.
		return lists;
	}
}
