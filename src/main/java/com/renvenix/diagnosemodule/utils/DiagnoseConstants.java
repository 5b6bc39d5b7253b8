/*
 * Holds the diagnose module's shared state and fixed string codes, all as static members, so every
 * class that uses them reads and writes one copy per loaded class. Mutable public statics carry
 * flags, counters and runtime values such as the current car name, page size, refresh delays and
 * the last public feedback. Final String constants give codes for UI types, feedback replies,
 * dialog buttons and broadcast actions. The four static setters only assign their arguments, and
 * getDiagIdentity returns whatever was last stored. Codes are compared as text, and several
 * differently named constants share the same value.
 */
package com.renvenix.diagnosemodule.utils;

public class DiagnoseConstants {

	public static int SO_DIAG_VERSION = 0;
	public static boolean DIAG_LIB_OLD = false;
	/**
	 * Has no initializer, so it stays null until some caller assigns an array, and readers must
	 * handle null.
	 */
	public static byte[] OLD_DIAG_FEEDBACK;
	public static boolean driviceConnStatus = false;
	public static boolean datastreamRecord = false;
	public static boolean autoConcecting = false;
	public static String DIAGNOSE_LANGUAGE;
	public static String LOAD_SO_LIST = "";
	public static String DIAGNOSE_LIB_PATH;
	/**
	 * Defaults to the text DemoA; since it is not final, any class can overwrite it and later
	 * readers see the new name.
	 */
	public static String CURRENT_DIAG_CAR = "DemoA";
	/**
	 * Holds the same text, "0", as FEEDBACK_DEFAULT and FEEDBACK_DEFAULT_REFRESH, so a
	 * String.equals check cannot tell these three apart.
	 */
	public static final String NO_BUTTON_COMMAND = "0";
	public static int DATASTREAM_PAGE = 15;
	public static boolean SHOW_EXIT_DIALOG = false;
	/**
	 * Starts equal to the final DIAG_VERSION, 3, but setDiagIdentity can move it away: after
	 * setDiagIdentity(1), getDiagIdentity() returns 1 while DIAG_VERSION stays 3.
	 */
	public static int diagIdentity = 3;
	public static final int DIAG_VERSION = 3;
	/**
	 * Refresh starts enabled with a delay of 300, which the setter's Javadoc gives in
	 * milliseconds.
	 */
	public static boolean DATASTREAM_REFRESH_CONTROL = true;
	public static int DATASTREAM_REFRESH_DELAY = 300;
	public static int  PROGRESS_DIALOG_DELAY = 300;
	public static boolean  FAULTCODE_REFRESH = true;
	/**
	 * Starts null, so readers must check for null before using it.
	 */
	public static String DIAGNOSE_CURRENT_PATH = null;
	public static boolean IS_SORT = true; 
	public static boolean  SF_IS_SHOW_REPORT = false;
	/**
	 * Stores num as given with no range check, so 0 or a negative page count is kept as is.
	 */
	public static void setDataStreamPageNum(int num) {
		DATASTREAM_PAGE = num;
	}

	/**
	 * The parameter has the same name as the field, so the assignment qualifies the field with the
	 * class name; an unqualified diagIdentity = diagIdentity would only reassign the parameter and
	 * leave the field unchanged.
	 */
	public static void setDiagIdentity(int diagIdentity) {
		DiagnoseConstants.diagIdentity = diagIdentity;
	}

	public static int getDiagIdentity() {
		return diagIdentity;
	}
	/**
	 * 设置数据流刷新延时
	 * @param datastream_refresh_control 要不要开启
	 * @param datastream_refresh_delay  延时时间 MS
	 */
	public static void setDatastream_refresh_control(boolean datastream_refresh_control,int datastream_refresh_delay){
		// Both fields are written together, and the delay is stored even when the control flag is
		// false.
		DATASTREAM_REFRESH_CONTROL = datastream_refresh_control;
		DATASTREAM_REFRESH_DELAY = datastream_refresh_delay;
	}
	/**
	 * 设置进度条框展示延时
	 * @param progress_dialog_delay
	 */
	public static void  setProgressDialogDelay(int progress_dialog_delay){
		PROGRESS_DIALOG_DELAY = progress_dialog_delay;
	}


	// Diag notify
	public static final String DIAG_ERROR_BROADCAST = "com.renvenix.diagnose.err";
	public static final String DIAG_EXIT_BROADCAST = "com.renvenix.diagnose.exit";

	// UI type
	public static final String UI_Type_DownloadFile="2700";
	/**
	 * UI type codes are decimal strings rather than ints, so they match only by exact text; "0800"
	 * would not equal UI_TYPE_DATASTREAM.
	 */
	public static final String UI_TYPE_NO_UI_CMD = "1000";

	public static final String UI_TYPE_SPECIAL_FUNCTION = "1100";
	public static final String UI_TYPE_COMBINE_MENU = "1200";
	public static final String UI_TYPE_DATASTREAM = "800";
	/**
	 * The codes 1900 to 1919 pair by name with the history feedback codes below, where the leading
	 * 19 becomes 105: 1906 pairs with FEEDBACK_HIS_SET_VIN, 1056, and 1910 pairs with
	 * FEEDBACK_HIS_GET_SYSID, 10510.
	 */
	public static final String UI_TYPE_DEVICE = "1900";
	public static final String UI_TYPE_DEVICE_GET_SYSNUM = "1909"; // 诊断系统个数
	public static final String UI_TYPE_DEVICE_SET_SYSID = "1908"; // 设置按顺序执行的系统ID
	public static final String UI_TYPE_DEVICE_SET_VIN = "1906"; // 设置车架号
	public static final String UI_TYPE_DEVICE_SET_YEAR = "1905";
	public static final String UI_TYPE_DEVICE_SET_ENGINE = "1904";
	public static final String UI_TYPE_DEVICE_SET_SUBMODEL = "1903";
	public static final String UI_TYPE_DEVICE_SET_MODEL = "1902";
	public static final String UI_TYPE_DEVICE_SET_MAKE = "1901";
	public static final String UI_TYPE_DEVICE_SET_ENABLE_RECORD = "1900";
	public static final String UI_TYPE_DEVICE_SET_AT_RESULT = "1907";
	public static final String UI_TYPE_DEVICE_GET_DSITEM = "1912";
	public static final String UI_TYPE_DEVICE_SET_DSITEM = "1911";
	public static final String UI_TYPE_DEVICE_GET_SYSIDL = "1910";
	public static final String UI_TYPE_DEVICE_GET_ATITEM = "1914";
	public static final String UI_TYPE_DEVICE_SET_ATITEM = "1913";
	public static final String UI_TYPE_DEVICE_GET_VEHINFO = "1916";
	public static final String UI_TYPE_DEVICE_SET_VEHINFO = "1915";
	public static final String UI_TYPE_DEVICE_SET_MENUPATH = "1917";
	public static final String UI_TYPE_DEVICE_GET_MENUPATH = "1918";
	public static final String UI_TYPE_DEVICE_GET_DIAG_PROCESS_WAY_ID = "1919";

	public static final String FEEDBACK_DIAG_CALL_SERVICE_ALGORITHM_BASE = "72";

	public static final String UI_TYPE_DIALOG = "100";
	public static final String UI_TYPE_DIALOG_ENTER = "110";
	public static final String UI_TYPE_DIALOG_ENTER_CANCEL = "120";
	public static final String UI_TYPE_DIALOG_YES_NO = "130";
	public static final String UI_TYPE_DIALOG_RETRY_CANCEL = "140";
	public static final String UI_TYPE_DIALOG_EXIT = "150";
	public static final String UI_TYPE_NOWAITMESSAGEBOX = "160";
	public static final String UI_TYPE_PROGRESSBAR = "170";
	public static final String UI_TYPE_GGP_NAME = "180";
	public static final String UI_TYPE_DIALOG_FEEDBACK = "190";
	public static final String UI_TYPE_DIALOG_INPUT = "200";
	public static final String UI_TYPE_DIALOG_INPUTBOX_TEXT = "210";
	public static final String UI_TYPE_DIALOG_INPUTSTRING = "220";
	public static final String UI_TYPE_DIALOG_INPUT_NUMERIC = "230";
	public static final String UI_TYPE_DIALOG_INPUTSTRING_EX = "240";
	public static final String UI_TYPE_DIALOG_INPUTSTRING_CUSTEOM="245";
	public static final String UI_TYPE_MENU = "300";
	public static final String UI_TYPE_IDHELP_MENU = "310";
	public static final String UI_TYPE_HELP_MENU = "320";
	public static final String UI_TYPE_BUTTON = "400";
	public static final String UI_TYPE_DATASTREAM_SELECT = "500";
	public static final String UI_TYPE_ACTIVE_TEST = "600";
	public static final String UI_TYPE_FIXED_ITEM_ACTIVE_TEST = "610";
	public static final String UI_TYPE_FAULTCODE = "700";
	public static final String UI_TYPE_SUB_PAGE_DATASTREAM = "1730";
	public static final String UI_TYPE_SUB_FAULTCODE = "1720";
	public static final String UI_TYPE_FAULTCODE_LOOPMODE = "720";
	public static final String UI_TYPE_FREEZE = "710";
	public static final String UI_TYPE_FAULTCODE_ACTIVE = "730";
	public static final String UI_TYPE_FAULTCODE_RETURN_VALUE = "740";
	public static final String UI_TYPE_VW_DATASTREAM = "810";
	public static final String UI_TYPE_PAGE_DATASTREAM = "900";
	public static final String UI_TYPE_PARALLEL_MENU = "1700";
	public static final String UI_TYPE_PARALLEL_SUB_MENU = "1710";
	public static final String UI_TYPE_DISPLAY_VERSION = "1010";
	public static final String UI_TYPE_GET_VIN = "1020";
	public static final String UI_TYPE_SET_VIN = "1030";
	public static final String UI_TYPE_ARGING_WINDOW = "1300";
	public static final String UI_TYPE_GET_DEVICE_DISTRICT = "1500";
	public static final String UI_HIS_RECORD = "1040";
	public static final String UI_TYPE_GET_DIAGNOSE_RECORD = "1600";
	public static final String UI_TYPE_RESET_CARICON_MENU = "1610";
	public static final String UI_TYPE_CURRENT_MENU_PATH = "1800";
	public static final String UI_TYPE_SHOW_DIALOG_INFO = "1400";
	public static final String UI_TYPE_SHOW_PICTURE = "1420";
	public static final String UI_TYPE_SHOW_DIAG_PICTURE = "1410";
	public static final String UI_TYPE_UI_DIALOG = "90";
	public static final String UI_TYPE_DATASTREAM_ID_EX_STANDARDVALUE = "1740";
	public static final String UI_TYPE_MESSAGEBOX_TEXT_CUSTOMBUTTON = "2300";
	public static final String UI_TYPE_DIAG_FUN_INFO = "2000";
	public static final String UI_TYPE_SPECIAL_DATASTREAM = "2100";
	public static final String UI_TYPE_SELECT_FILEDIALOG = "2200";
	public static final String UI_TYPE_DIAG_CALL_SERVICE = "2400";
	public static final String UI_Type_ShowDTC_HELP="2500";
	public static final String UI_Type_ShowFunction_HELP="2600";
	public static final String FEEDBACK_SPT_DTC_HELP="73";
	public static final String FEEDBACK_SPT_FUNCTION_HELP="74";
	public static final String FEEDBACK_SPT_DOWNLOAD_FILE="75";
	public static final String FEEDBACK_SPT_INPUTSTRING_CUSTEOM="76";
	public static final String SCREEN_CHANGE="screen_change";

	// Diag feedback
	public static  String FEEDBACK_DATASTREAM_REFRESH = "0";
	/**
	 * Uses uppercase FF, while FEEDBACK_FAULTCODE_BACK uses lowercase ff; String.equals is case
	 * sensitive, so the two never match each other.
	 */
	public static  String FEEDBACK_SPECIA_FUNCTION_REFRESH = "FF";
	public static  String FEEDBACK_FAULTCODE_REFRESH = "0";
	public static  String FEEDBACK_DATASTREAM_PAGE_REFRESH = "0";
	public static  String FEEDBACK_ACTIVE_TEST_NORMAL = "-1";
	public static final String FEEDBACK_DEFAULT = "0";
	public static final String FEEDBACK_DEFAULT_REFRESH = "0";
	public static final String FEEDBACK_MASK = "3";
	public static final String FEEDBACK_ARGING_WINDOW = "30";
	/**
	 * FEEDBACK_AGING_BACK, FEEDBACK_NORMAL_MENU, FEEDBACK_ARGINGWINDOW_BACK and
	 * FEEDBACK_VW_DATASTREAM_PRECHANNEL_BACK all hold "1", so a string switch could list only one
	 * of them as a case label, and a reader must know which screen produced the reply.
	 */
	public static final String FEEDBACK_AGING_BACK = "1";
	public static final String FEEDBACK_NORMAL_MENU = "1";
	public static final String FEEDBACK_COMBINATION_MENU = "46";
	public static final String FEEDBACK_SET_VIN = "47";
	public static final String FEEDBACK_GET_VIN = "48";
	public static final String FEEDBACK_SELECT_FILEDIALOG = "68";
	public static final String FEEDBACK_NORMAL_BUTTON = "6";
	public static final String FEEDBACK_INPUTBOX_TEXT = "7";
	public static final String FEEDBACK_INPUTSTRING = "8";
	public static final String FEEDBACK_CURRENT_MENU_PATH = "65";
	public static final String FEEDBACK_DIAG_RECORD = "63";
	public static final String FEEDBACK_MESSAGEBOX = "44";
	public static final String FEEDBACK_FREEZEFRAME = "14";
	public static final String FEEDBACK_SPECIA_FUNCTION = "36";
	public static final String FEEDBACK_RESET_CARICON_MENU = "56";
	public static final String FEEDBACK_PARALLEL_MENU = "59";
	public static final String FEEDBACK_DISPLAY_VERSION = "54";
	public static final String FEEDBACK_ARGINGWINDOW_BACK = "1";
	public static final String FEEDBACK_VW_DATASTREAM_PRECHANNEL_BACK = "1";
	public static final String FEEDBACK_VW_DATASTREAM_NEXTCHANNEL_BACK = "2";
	/**
	 * Page back is 9 and page forward is 8. The code 9 is also FEEDBACK_ACTIVITYTEST, and the 7 on
	 * the next line equals FEEDBACK_INPUTBOX_TEXT, so each value's meaning depends on the screen
	 * that sent it.
	 */
	public static final String FEEDBACK_DATASTREAM_PREPAGE_BACK = "9";
	public static final String FEEDBACK_DATASTREAM_NEXTPAGE_BACK = "8";
	public static final String FEEDBACK_DATASTREAM_EXIT_BACK = "7";
	/**
	 * The text -1 is shared by this constant, FEEDBACK_DATASTREAM_BACK, FEEDBACK_MENU_BACK,
	 * FEEDBACK_BUTTON_CMD and the default of FEEDBACK_ACTIVE_TEST_NORMAL.
	 */
	public static final String FEEDBACK_VW_DATASTREAM_BACK = "-1";
	public static final String FEEDBACK_DATASTREAM_BACK = "-1";
	/**
	 * Two characters, 00, so it differs from the one-character 0 of FEEDBACK_DEFAULT even though
	 * both parse to zero.
	 */
	public static final String FEEDBACK_DATASTREAM_SELECT_BACK = "00";
	public static final String FEEDBACK_MENU_BACK = "-1";
	public static final String FEEDBACK_FAULTCODE_BACK = "ff";
	public static final String FEEDBACK_INPUTSTRING_EX = "16";
	public static final String FEEDBACK_DATASTREAM = "18";
	public static final String FEEDBACK_INPUT_NUMBER = "15";
	public static final String FEEDBACK_DATASTREAM_VW = "19";
	public static final String FEEDBACK_DATASTREAM_SELECT_MENU = "17";
	public static final String FEEDBACK_DATASTREAM_PAGE = "34";
	public static final String FEEDBACK_DATASTREAM_PAGE_MASK = "35";
	public static final String FEEDBACK_SPECIADATASTREAM = "67";
	public static final String FEEDBACK_BUTTON_CMD = "-1";
	public static final String FEEDBACK_ACTIVITYTEST = "9";
	public static final String FEEDBACK_TROUBLE_CODE_ID_EX_RETURN_VALUE = "71";
	public static final String FEEDBACK_DATASTREAM_ID_EX_STANDARDVALUE = "69";
	public static final String FEEDBACK_PARALLEL_DATASTREAM = "61";
	public static final String FEEDBACK_PARALLEL_TROUBLE_CODE = "60";
	public static final String FEEDBACK_PARALLEL_SUB_MENU = "64";
	public static final String FEEDBACK_FAULTCODES = "27";
	public static final String FEEDBACK_FAULTCODES_ACTIVE = "55";
	/**
	 * Combined-menu replies are four-character zero-padded strings, and 0002 does not equal 2 as
	 * text, so callers must compare with the padded form.
	 */
	public static final String FEEDBACK_COMBINEMENU_BACK = "0002";

	public static final String FEEDBACK_COMBINEMENU_SURE = "0000";
	public static final String FEEDBACK_COMBINEMENU_CLEAR = "0001";
	public static final String FEEDBACK_MESSAGEBOX_TEXT_CUSTOMBUTTON = "70";

	// History record feedback
	public static final String FEEDBACK_HIS_RECORD = "105";
	public static final String FEEDBACK_HIS_RECORD_ENABLE = "1050";
	public static final String FEEDBACK_HIS_SET_MAKE = "1051";
	public static final String FEEDBACK_HIS_SET_MODEL = "1052";
	public static final String FEEDBACK_HIS_SET_SUBMODEL = "1053";
	public static final String FEEDBACK_HIS_SET_ENGINE = "1054";
	public static final String FEEDBACK_HIS_SET_YEAR = "1055";
	public static final String FEEDBACK_HIS_SET_VIN = "1056";
	public static final String FEEDBACK_HIS_SET_AT_RESULT = "1057";
	public static final String FEEDBACK_HIS_SET_SYSID = "1058";
	public static final String FEEDBACK_HIS_GET_SYSNUM = "1059";
	/**
	 * From here the suffix has two digits, so these codes are five characters long; sorted as
	 * text, 10510 falls between 1051 and 1052, while as numbers it is far larger.
	 */
	public static final String FEEDBACK_HIS_GET_SYSID = "10510";
	public static final String FEEDBACK_HIS_SET_DSITEM = "10511";
	public static final String FEEDBACK_HIS_GET_DSITEM = "10512";
	public static final String FEEDBACK_HIS_SET_ATITEM = "10513";
	public static final String FEEDBACK_HIS_GET_ATITEM = "10514";
	public static final String FEEDBACK_HIS_SET_VEHINFO = "10515";
	public static final String FEEDBACK_HIS_GET_VEHINFO = "10516";
	public static final String FEEDBACK_HIS_SET_MENUPATH = "10517";
	public static final String FEEDBACK_HIS_GET_MENUPATH = "10518";
	public static final String FEEDBACK_HIS_GET_DIAG_PROCESS_WAY = "10519";

	/**
	 * Starts as an empty string and can be reassigned by any class, like the mask, serial number
	 * and VIN fields that follow.
	 */
	public static  String DATASTREAM_MASK = "";
	// 数据留的过滤标志位
	public static  String DATASTREAM_TEMP_MASK = "";
	// 设备序列号
	public static  String DEVICE_SERIALNO = "";
	// 设备返回VIN码
	public static  String INPUT_VIN = "";

	/**
	 * Starts null, as does FEEDBACK_PUBLIC_TYPE, so readers must check for null before calling
	 * methods on either.
	 */
	public static  String FEEDBACK_PUBLIC_BACK = null;

	/**
	 * File-select and alert codes reuse the same texts with swapped meanings: 00 is file-select
	 * cancel but alert OK, and 01 is file-select OK but alert cancel, so a reply can only be read
	 * correctly against the dialog that produced it.
	 */
	public static final String FILESELECT_CANCEL_COMMAND = "00";
	public static final String FILESELECT_OK_COMMAND = "01";
	public static final String ALERT_CANCEL_COMMAND = "01";
	public static final String ALERT_OK_COMMAND = "00";
	public static final String ALERT_YES_COMMAND = "02";
	public static final String ALERT_NO_COMMAND = "03";
	public static final String ALERT_RETRY_COMMAND = "04";
	public static String FEEDBACK_PUBLIC_TYPE = null;
	public static boolean OLD_DIAG_WAIT = true;
	/**
	 * Both this and DIAG_ODO_DATA default to the text 0 rather than null.
	 */
	public static String DIAG_INPUT_TYPE = "0";
	public static String DIAG_ODO_DATA = "0";
	/**
	 * Has no initializer and stays null until assigned, unlike INPUT_VIN, which starts as an empty
	 * string.
	 */
	public static  String VIN_CODE;
	public static boolean ACTIVE_TEST_REFRESH = true;
	public static boolean IS_START_RECORD_DATASTREAM = true;

}
