/*
 * Holds three image URLs for a user face: original, thumbnail and portrait. The FaceType codes 1,
 * 2 and 3 name these variants, but nothing here maps a code to a field, so callers choose the URL
 * themselves.
 */
package com.renvenix.im.model;

import java.io.Serializable;

/**
 * 
 * providing user face type
 * 
 *
 */
public class UserFace implements Serializable {
	/**
	 * Holds only constants, and the outer class never reads them.
	 */
	public static class FaceType {
		/** 原图 **/
		public static final int TYPE_ORIGINAL = 1;
		/** 缩略图 **/
		public static final int TYPE_THUMB = 2;
		/** 头像**/
		public static final int TYPE_PORTRAIT = 3;
	}
	

	private String face_url;
	private String thumb_url;
	private String portrait_url;// 大头像
	public String getFace_url() {
		return face_url;
	}
	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}
	public String getThumb_url() {
		return thumb_url;
	}
	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}
	public String getPortrait_url() {
		return portrait_url;
	}
	public void setPortrait_url(String portrait_url) {
		this.portrait_url = portrait_url;
	}
	
	
}
