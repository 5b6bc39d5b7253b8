/*
 * Pairs the review reply with the image location used to build face addresses.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** Reply of GoloAction.getAppraiseList: the reviews (response) and the reviewer's face (img). */
public class GoloAppraiseAllData extends BaseModel {
	private static final long serialVersionUID = 1L;
	private GoloAppraiseResponse response;
	private AppraiseImageInfo img;

	public GoloAppraiseResponse getResponse() {
		return response;
	}

	public AppraiseImageInfo getImg() {
		return img;
	}
}
