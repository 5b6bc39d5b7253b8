/*
 * Static helpers save, read and delete the chat login record (the entity holds only a jid) through
 * SharePreferenceMsgUtils, while the instance methods start and stop GoloService. Logout stops the
 * service first, then clears cached event listeners, resets the service start counter, disconnects
 * XConnection and turns the shared login, message-dealing and unread-display flags back to false.
 */
package message.business;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.config.GoloCacheManager;

import message.model.MessageLoginEntity;
import message.service.GoloService;
import message.task.ReceiveTask;
import message.task.SharePreferenceMsgUtils;
import message.xmpp.XConnection;

public class MessageLoginManager {



    public static void deleteLoginInfo() {
        SharePreferenceMsgUtils.getInstance().deleteLoginInfo();
    }

    public static void saveLoginInfo(String jid) {
        MessageLoginEntity entity = new MessageLoginEntity(jid);
        SharePreferenceMsgUtils.getInstance().saveLoginInfo(entity);
    }

    public static MessageLoginEntity getLoginInfo(String usernamme) {
        // Returns null when SharePreferenceMsgUtils has no instance for this user name; otherwise
        // it fetches the instance a second time and returns its stored entity.
        return SharePreferenceMsgUtils.getInstance(usernamme) == null ? null : SharePreferenceMsgUtils.getInstance(usernamme).getLoginInfo();
    }

    /**
     * Goes online: starts the chat login service, which connects with the stored login.
     */
    public void login(Context context) {
        context.startService(new Intent(context, GoloService.class));
    }

    /**
     * 登出操作
     */
    public void logout(Context context) {
        Intent serviceIntent = new Intent(context, GoloService.class);
        context.stopService(serviceIntent);
        //清空系统缓存的监听事件
        GoloCacheManager.getEventListeners().clear();
        //清空登录服务startservice次数
        GoloService.createCount = 0;
        XConnection.getInstance().disConnect();  //断开连接
        //登出时将登陆标识改变
        MessageParameters.isLogin = false;
        // These static flags are shared with GoloService and ReceiveTask, so they must be reset
        // here or they keep their old values for the next login.
        GoloService.isDEALINGMSG = false;
        ReceiveTask.isShowUnReadMsg = false;
    }

}
