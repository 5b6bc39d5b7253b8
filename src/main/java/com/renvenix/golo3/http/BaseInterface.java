/*
 * Base for interface classes: the constructor takes the shared HttpUtils and context from
 * HttpMsgCenter.builder(context) and creates its own InterfaceDao, which subclasses then use to
 * look up an interface's path.
 */
package com.renvenix.golo3.http;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceDao;
import com.renvenix.golo3.config.SearchCallBack;
import com.lidroid.xutils.HttpUtils;

/**
 * 描述：接口基类。主要提供网络访问对象和接口路径查询
 */
public abstract class BaseInterface {
	/**
	 * 网络访问接口
	 */
	public HttpUtils http;
	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 网络访问路径搜索类
	 */
	protected InterfaceDao interfaceDao;
	
	public BaseInterface(Context context){
		this.http = HttpMsgCenter.builder(context).getHttpUtils();
		this.context = HttpMsgCenter.builder(context).getContext();
		//初始化网络路径配置类
		interfaceDao = new InterfaceDao();
	}
	/**
	 * 取消接口访问
	 */
	public void destroy() {

	}
	
	/**
	 * 查询接口路径
	 * @param interfaceName
	 * @param searchCallBack
	 */
	protected void searchAction(String interfaceName, SearchCallBack searchCallBack){
		// Passes the name and callback straight to the dao, so the result reaches the caller only
		// through searchCallBack.
		interfaceDao.requetConfigUrl(interfaceName, searchCallBack);
	}
}
