/*
 * Holds one page of warnings with two counts kept as text. Only the unread count has a setter, so
 * it can be updated in place without refetching the page.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;
import java.util.List;

/** One page of a customer's vehicle warnings with the counts (as text) of all and of the unread ones. */
public class WarnListData extends BaseModel {
	private static final long serialVersionUID = 1L;
	private List<WarnList> list;
	private String count;
	private String unreadsize;

	public List<WarnList> getList() {
		return list;
	}

	public String getCount() {
		return count;
	}

	public String getUnreadsize() {
		return unreadsize;
	}

	public void setUnreadsize(String unreadsize) {
		this.unreadsize = unreadsize;
	}
}
