/*
 * Wraps the friend list in the base response. data stays null unless the reply filled it.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;
import java.util.List;

/** Reply of FriendAction.getFriendList. */
public class FriendListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<FriendInfo> data;

	public List<FriendInfo> getData() {
		return data;
	}
}
