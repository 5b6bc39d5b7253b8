package com.renvenix.x431pro.common;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;

import java.util.ArrayList;

/** Setting keys and run-time flags shared by the screens. */
public class Constants {
	/** Setting: the address of the network printer that printouts go to. */
	public static final String printerIp = "printerIp";
	/** Setting (boolean): printouts go to the network printer at printerIp. */
	public static final String IS_SHOW_PRINTER_SET = "is_show_printer_set";
	/** Factory mode: only the demo and EOBD software may be started. */
	public static boolean FactoryPattern = false;
	/** The data stream menu entry last chosen; -1 for none. */
	public static int MENU_SELECT_INDEX = -1;
	/** The data stream items of the last selection page, kept to restore their checks. */
	public static ArrayList<BasicSelectMenuBean> LAST_DATA_STREAM_LIST = null;
}
