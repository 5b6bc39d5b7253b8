/*
 * Adds no fields; its own serialVersionUID keeps its serialized form separate.
 */
package com.renvenix.x431pro.module.base;

/** A reply that carries nothing but its code and message. */
public class CommonResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
