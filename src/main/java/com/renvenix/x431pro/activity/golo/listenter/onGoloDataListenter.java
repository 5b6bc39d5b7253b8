/*
 * Gives list listeners access to their host. This includes the surface-change listener used for
 * server requests, the shared GoloRunningInfo from which the order and customer lists read the
 * public group id and name, the GoloAction, and a way to push fragments. Key-down and surface
 * listeners are registered through its setters.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.app.Fragment;

import com.renvenix.x431pro.module.golo.GoloRunningInfo;
import com.renvenix.x431pro.module.golo.action.GoloAction;

/**
 * 用于获取GoloSurface中的数据
 */

public interface onGoloDataListenter {
	/**
	 * 获取GoloMainFragment的OnSurfaceChangeListenter
	 * */
	OnSurfaceChangeListenter getSurfaceChangeListenter();
	/**
	 * 设置Golo的全局变量
	 * */
	void setGoloRunningInfo(GoloRunningInfo info);
	/**专业版，云平台服务提供者。<b>http</b>*/
	GoloAction getAction();
	/**
	 * 设置一个StatckFragment
	 * @param fragment 需要add的Fragment,不可为空
	 * @param tag StacktFragment的标签
	 * @param replace true添加到FragmentFragmentManage.replace, false 为add
	 * */
	void addFragmentStack(Fragment fragment, String tag, boolean replace);
	/**获取运行时信息(好友密码,云平台密码,服务信息等)**/
	GoloRunningInfo getGoloRunningInfo();
	void setOnGoloKeyDownListener(OnGoloKeyDownListener keyDown);
	void setOnSurfaceChangeListenter(OnSurfaceChangeListenter listener);
}
