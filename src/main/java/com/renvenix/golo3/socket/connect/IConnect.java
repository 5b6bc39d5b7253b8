package com.renvenix.golo3.socket.connect;

/**
 * 底层连接接口，tcp或bluetooth或其它
 * 首先调用checkConnect验证连接，接结果调用connect
 */
public interface IConnect {
	
	/**
	 * Error codes sit above this base, so CONNECT_ERROR_NONE is 1001 and
	 * CONNECT_ERROR_OUT_IOEXCEPTION is 1007; they never overlap CONNECT_FAIL or CONNECT_SUCCESS.
	 */
	public static final int CONNECT_ERROR_CODE_BEGIN = 1000;
	/**< 连接建立成功 */
	public static final int CONNECT_ERROR_NONE = CONNECT_ERROR_CODE_BEGIN + 1;
	/**< 连接参数无效 */
	public static final int CONNECT_ERROR_PARAMENTER_INVALID = CONNECT_ERROR_CODE_BEGIN + 2;
	/**< 链接地址无效 */
	public static final int CONNECT_ERROR_HOST_INVALID = CONNECT_ERROR_CODE_BEGIN + 3;
	/**< 连接超时 */
	public static final int CONNECT_ERROR_TIMEOUT = CONNECT_ERROR_CODE_BEGIN + 4;
	/**< 连接成功但是获取通道无效 */
	public static final int CONNECT_ERROR_GET_STREAM_INVALID = CONNECT_ERROR_CODE_BEGIN + 5;
	/**< 输出流为空 */
	public static final int CONNECT_ERROR_OUT_STREAM_NULL = CONNECT_ERROR_CODE_BEGIN + 6;
	/**< 输出流IO异常 */
	public static final int CONNECT_ERROR_OUT_IOEXCEPTION = CONNECT_ERROR_CODE_BEGIN + 7;
	
	/**
	 * connect reports success as 0, the same as CONNECT_SUCCESS and not CONNECT_ERROR_NONE; send
	 * reports failure as -1, matching CONNECT_FAIL.
	 */
	public final static int CONNECT_FAIL = -1;
	public final static int CONNECT_SUCCESS = 0;
	
	/**
	 * 设置连接通道输入数据监听器，一般情况下上层会在调用connect函数之前先调用此函数
	 * @param listener	IConnectInputListener
	 */
	public abstract void setConnectInputListener(IConnectInputListener listener);
	
	/**
	 * 新增连接错误监听器，用于监听连接错误信息并传递给上层，
	 * 一般情况下上层会在调用connect函数之前先调用此函数
	 * @param listener	IConnectErrorListener
	 */
	public void setConnectErrorListener(IConnectErrorListener listener);
	
	/**
	 * 往连接通道发送数据
	 * @param data      需要发送的数据
	 * @return int      0代表数据发送成功，非0代表发生错误，返回-1
	 */
	public abstract int send(byte[] data);
	
	/**
	 * 连接通道,开始连接
	 * @param parameters 连接参数，例如TCP连接时，parameters[0]存放的是IP地址，parameters[1]存放的是port端口号
	 * @return int
	 * 		1.创建连接成功:返回0；
	 *  	2.参数无效：CONNECT_ERROR_PARAMENTER_INVALID；
	 *  	3.链接地址无效：CONNECT_ERROR_HOST_INVALID；
	 *  	4.连接超时：CONNECT_ERROR_TIMEOUT；
	 *  	5.连接成功但是获取通道无效: CONNECT_ERROR_GET_STREAM_INVALID;
	 */
	public abstract int connect(String[] parameters);
	
	/**
	 * 连接前检查通道是否有效
	 * @param parameters  连接参数，例如TCP连接时，parameters[0]存放的是IP地址，parameters[1]存放的是port端口号
	 * @return boolean true为有效
	 */
	public abstract boolean checkConnect(String[] parameters);
	
	/**
	 * 释放资源
	 */
	public abstract void release();
	
	/**
	 * 判断连接是否有效
	 * @return boolean true为有效
	 */
	public abstract boolean isValid();
}
