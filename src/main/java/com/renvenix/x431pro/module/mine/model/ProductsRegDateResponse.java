/*
 * Wraps the list of registration dates of the connectors asked for.
 */
package com.renvenix.x431pro.module.mine.model;

import com.renvenix.x431pro.module.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/** The registration times of the connectors asked for. */
public class ProductsRegDateResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<ProductsRegDateDTO> productsRegDateDTOs;

	public List<ProductsRegDateDTO> getProductsRegDateDTOs() {
		// Returns a fresh empty list when none was received, so callers can loop without a null
		// check; anything added to that empty list is lost.
		return productsRegDateDTOs == null ? new ArrayList<ProductsRegDateDTO>() : productsRegDateDTOs;
	}
}
