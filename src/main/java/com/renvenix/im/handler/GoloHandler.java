package com.renvenix.im.handler;

import android.os.Handler;

/***
 *商汇通功能处理Handler
 */
public abstract class GoloHandler extends Handler{
	/**最新聊天记录*/
	public static final int LAST_CHAT_LOG = 0X3E9;
	/**最新转贴记录*/
	public static final int LAST_SHARE_LOG = 0X7D1;
	/***0**插入face*/
	public static final int CHAT_INSERT_FACE = 100000;
	/***1**删除face*/
	public static final int CHAT_DELETE_FACE = 100001;
	/***2**选择顾问*/
	public static final int CHAT_SELECT_FACE = 100002;
	/***3**选择图片*/
	public static final int CHAT_SELECT_PICTURE = 100003;
	/***4**选择文件*/
	public static final int CHAT_SELECT_FILE = 100004;
	/***5**选择位置*/
	public static final int CHAT_SELECT_PLACE = 100005;
	/***6**加载完成*/
	public static final int CHAT_REQUEST_LOAD = 100006;
	/***7**接收到新消息*/
	public static final int CHAT_NEW_MESSAGE = 100007;
	/***8**请求刷新*/
	public static final int CHAT_REQUEST_UPDATE = 100008;
	/***9**选择名片*/
	public static final int CHAT_SELECT_CARD = 100009;
	/***10*选择远程协助*/
	public static final int CHAT_SELECT_REMOTE = 100010;
	/***11*选择视 频通话*/
	public static final int CHAT_SELECT_VIDEO = 100011;
	/***12*插入图片得到表情*/
	public static final int CHAT_INSERT_PIC_FACE = 100012;
	/***13*隐藏底部控件*/
	public static final int CHAT_HIDDEN_BOTTOM = 100013;
	/***14*插入自定义表情*/
	public static final int CHAT_INSERT_CUSTOM_FACE = 100014;
	/***15*打开常用语界面*/
	public static final int CHAT_SELECT_COMMON = 100015;
	/***16*发送常用语界面内容*/
	public static final int CHAT_SEND_COMMON_TEXT = 100016;
	/***17*常用语界面按返回键*/
	public static final int CHAT_COMMON_BACK = 100017;
	/***18*常用语界面编辑*/
	public static final int CHAT_COMMON_EDIT = 100018;
	/***19*打开微聊界面*/
	public static final int CHAT_SELECT_TALK = 100019;
	/***20*打开追踪界面*/
	public static final int CHAT_TRACK = 100020;
}
