/*
 * Holds a tool's icon and title as resource ids plus its package and class name. It has setters
 * only, so no getter in this class reads the values back.
 */
package com.renvenix.x431pro.module.tool.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** An installed tool app (ToolDataInfoList): its icon, name and the activity that starts it. */
public class ToolBaseDataInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	private int imageResid;
	private int titleResid;
	private String pkgeName;
	private String clsName;

	public void setImageResid(int imageResid) {
		this.imageResid = imageResid;
	}

	public void setTitleResid(int titleResid) {
		this.titleResid = titleResid;
	}

	public void setPkgeName(String pkgeName) {
		this.pkgeName = pkgeName;
	}

	public void setClsName(String clsName) {
		this.clsName = clsName;
	}
}
