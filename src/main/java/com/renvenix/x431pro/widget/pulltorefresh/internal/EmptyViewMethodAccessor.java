package com.renvenix.x431pro.widget.pulltorefresh.internal;

import android.view.View;

//////////////////////////////////////////////////////////////////////
/** EmptyViewMethodAccessor -- Used by EmptyView classes to gain access to particular protected
 * methods in AdapterView.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * This is the hook through which the protected AdapterView method described above is reached,
	 * kept apart from setEmptyView below.
	 */
	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);

}
