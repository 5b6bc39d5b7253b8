/*
 * Adds a tick state (false at first) and a list position num (0 at first), both stored as given
 * with no range check.
 */
package com.renvenix.diagnosemodule.bean;

/** One item the user can tick (data stream selection); num is its place in the software's list. */
public class BasicSelectMenuBean extends BasicBean {
	private static final long serialVersionUID = 1L;
	private boolean check = false;
	private int num = 0;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
