package com.renvenix.x431pro.activity.golo.listenter;

import android.os.Message;

/**
 * 这个接口非常重要,在每一次界面改变都要实现此接口
 */

public interface OnSurfaceChangeListenter {
	/***获取当前渲染Surface的类型,单聊用于获取单聊的状态 ****/
	String getSurfaceType();
	
	/**
	 * <p>请求服务器相关,返回几乎都是在 @see requestResult中</p>
	 * */
	void requestCodeWithLock(int type);
	/**
	 * <p>显示Fragment</p>
	 * @param fragType	FragmentID
	 * 
	 * */
	void showSubFragment(int fragType, int request, Object bind, int open);
	/**
	 * <p>更新渲染器的更新句柄<br/>
	 * 因为在每个surface中的Adapter都是view的变量,而默认更新方法,都是Service中的handle.<br/>
	 * 而在翻页时候service的handle通过这个更新</p> 
	 * @param handle:不可以为空
	 * */
	void updateSurfaceChangeHandler(Message handle);
	/**
	 * 重置为初始
	 * */
	void clearData();
}
