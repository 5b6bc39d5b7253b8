/*
 * Declares no fields, so an instance carries only what BaseModel holds.
 */
package com.renvenix.x431pro.module.setting.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** The detail of a diagnosis log (DiagLogHistoryDetailResponse). */
public class DiagLogHistoryDetailInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
}
