/*
 * Lets a parent register a fragment result listener and remove one by its time code.
 */
package com.renvenix.x431pro.activity.golo.listenter;

public interface InfaceFragmentParent {
	public void setOnFragmentResultListenter(OnActivityResultListenter listener);
	public void removeListener(long timeCode);
}
