/*
 * Declares no fields of its own, so it carries only what BaseResponse holds.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** Reply of GoloAction.read (a warning marked read). */
public class ReadResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
