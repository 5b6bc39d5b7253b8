/*
 * Builds the ordered list of tool entries, each pairing an icon and title resource with a package
 * and class name to launch. The constructor fills the list once through refreshData, and later
 * refreshData calls rebuild that same list in place, so a reference taken from getList sees each
 * rebuild. Each entry is added only when SystemAppTools.getAppsIsExist reports its package, except
 * the browser entry, which is always added.
 */
package com.renvenix.x431pro.module.tool;

import android.content.Context;

import com.renvenix.diagnosemodule.utils.SystemAppTools;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.base.BaseModel;
import com.renvenix.x431pro.module.tool.model.ToolBaseDataInfo;

import java.util.ArrayList;

/**
 * 工具app加载类
 */
public class ToolDataInfoList extends BaseModel {
	
	private static final long serialVersionUID = 2688699541675754386L;
	/**
	 * Never reassigned, so getList always hands out this same instance, and callers see
	 * refreshData clear and refill it.
	 */
	private ArrayList<ToolBaseDataInfo> list = new ArrayList<ToolBaseDataInfo>();
	
	public ToolDataInfoList(Context context) {
		refreshData(context);
	}
	
	public ArrayList<ToolBaseDataInfo> getList() {
		return list;
	}
	
	/**
	 * Clears the list, then re-adds entries in a fixed order, so list order follows the order of
	 * the checks below. For example, with only the sensor package present the result has three
	 * entries: sensor, multimeter, browser.
	 */
	public void refreshData(Context context){
		ToolBaseDataInfo infoTemp;
		
		if (list.size() > 0){
		    list.clear();
		}
		if (SystemAppTools.getAppsIsExist(context, "com.renvenix.oscilloscope")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_oscilloscope_normal);
			infoTemp.setTitleResid(R.string.tool_item_name_oscillograph);
			infoTemp.setPkgeName("com.renvenix.oscilloscope");
			infoTemp.setClsName("com.renvenix.oscilloscope.OscilloscopeActivity");
			list.add(infoTemp);
		}
		
		if (SystemAppTools.getAppsIsExist(context, "com.renvenix.sensor")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_sensor_normal);
			infoTemp.setTitleResid(R.string.tool_item_name_sensor);
			infoTemp.setPkgeName("com.renvenix.sensor");
			infoTemp.setClsName("com.renvenix.sensor.SensorActivity");
			list.add(infoTemp);
		}
		
		// 万用表包含在传感器应用中
		if (SystemAppTools.getAppsIsExist(context, "com.renvenix.sensor")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_multimeter_normal);
			infoTemp.setTitleResid(R.string.tool_item_name_multimeter);
			infoTemp.setPkgeName("com.renvenix.sensor");
			infoTemp.setClsName("com.renvenix.multimeter.MultimeterActivity");
			list.add(infoTemp);
		}
		
		if (SystemAppTools.getAppsIsExist(context, "com.renvenix.batterytest")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_check_normal);
			infoTemp.setTitleResid(R.string.tool_item_name_battery_detection);
			infoTemp.setPkgeName("com.renvenix.batterytest");
			infoTemp.setClsName("com.renvenix.batterytest.BatteryTestActivity");
			list.add(infoTemp);
		}
		
		if (SystemAppTools.getAppsIsExist(context, "com.android.gallery3d")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_endoscopy_normal);
			infoTemp.setTitleResid(R.string.tool_item_name_endoscope);
			infoTemp.setPkgeName("com.android.gallery3d");
			infoTemp.setClsName("com.android.camera.CameraLauncher");
			list.add(infoTemp);
		}
		
		// Has the same package and launch class as the entry above and differs only in icon and
		// title, so the two always appear together.
		if (SystemAppTools.getAppsIsExist(context, "com.android.gallery3d")){
		    infoTemp = new ToolBaseDataInfo();
		    infoTemp.setImageResid(R.drawable.left_picture_normal);
		    infoTemp.setTitleResid(R.string.tool_item_name_photograph);
		    infoTemp.setPkgeName("com.android.gallery3d");
		    infoTemp.setClsName("com.android.camera.CameraLauncher");
		    list.add(infoTemp);
		}
		
		// Added without any check, so the list is never empty after a refresh. Its package and
		// class names are both the literal string browser, unlike the other entries.
		infoTemp = new ToolBaseDataInfo();
		infoTemp.setImageResid(R.drawable.left_web_normal);
		infoTemp.setTitleResid(R.string.tool_item_name_browser);
		infoTemp.setPkgeName("browser");
		infoTemp.setClsName("browser");
		list.add(infoTemp);

		if (SystemAppTools.getAppsIsExist(context, "com.renvenix.ignition")){
			infoTemp = new ToolBaseDataInfo();
			infoTemp.setImageResid(R.drawable.left_fire);
			infoTemp.setTitleResid(R.string.tool_item_name_ignitionanalysis);
			infoTemp.setPkgeName("com.renvenix.ignition");
			infoTemp.setClsName("com.renvenix.ignition.IgnitionActivity");
			list.add(infoTemp);
		}
	}
}
