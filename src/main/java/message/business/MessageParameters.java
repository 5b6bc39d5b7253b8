/*
 * Holds process-wide messaging settings as mutable static fields, plus a lazily created singleton
 * whose only job is initParameters, which picks public account IDs from ApplicationConfig.APP_ID.
 * The other statics keep login state, the server-to-client time offset, message timing, alarm
 * action names and roster refusal codes.
 */
package message.business;

import com.renvenix.golo3.config.ApplicationConfig;

public class MessageParameters {
    private static MessageParameters instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static MessageParameters getInstance() {
        if (instance == null) {
            instance = new MessageParameters();
        }
        return instance;
    }

    private MessageParameters() {
    }

    public void initParameters(){
        initPublicAccountNum();
    }

    // 初始化公众号
    private void initPublicAccountNum() {
        // Defaults are restored before the switch, so an unmatched APP_ID never keeps another
        // app's values from an earlier call.
        LITTLE_HELP_MSG = "golo_sys";
        LITTLE_HELP = "100000";
        GOLO_GROUP = "600000";
        DIAGNOSE = "600088";
        // Throws NumberFormatException if APP_ID is not numeric. For example, "122" sets both
        // helper IDs to 608833, the group to 608834 and the diagnose ID to 608835, while "141"
        // changes only the group, to 1242746.
        switch (Integer.parseInt(ApplicationConfig.APP_ID)) {
            case 121:
                LITTLE_HELP_MSG = "golo_sys";
                LITTLE_HELP = "100000";
                GOLO_GROUP = "600000";
                DIAGNOSE = "600088";
                break;
            case 122:
                LITTLE_HELP_MSG = "608833";
                LITTLE_HELP = "608833";
                GOLO_GROUP = "608834";
                DIAGNOSE = "608835";
                break;
            case 141:
                LITTLE_HELP_MSG = "golo_sys";
                LITTLE_HELP = "100000";
                GOLO_GROUP = "1242746";
                DIAGNOSE = "600088";
        }
    }

    public enum Type {
        single, group
    }

    /**
     * The initial values equal the defaults set in initPublicAccountNum, so the IDs are usable
     * before initParameters runs.
     */
    public static String LITTLE_HELP_MSG = "golo_sys";
    public static String LITTLE_HELP = "100000";// 小助手
    public static String GOLO_NEWS = "200000";// 新闻
    public static String GOLO_GROUP = "600000";// 官方群
    /**
     * initParameters never changes this field, although case 141 gives GOLO_GROUP the same value.
     */
    public static String GOLO_VMT_CUSTOM = "1242746";// 官方群
    public static String DIAGNOSE = "600088";// 检测
    public static boolean isDiaging = false;
    /**
     * 获取系统时间和客户端时间差
     */
    public static long server_time_deviation = 0l;
    /**
     * 收发消息时记录消息发出时间和接收时间
     */
    public static long rec_msg_current_time = 0, rec_msg_last_time = 0;

    /**
     * 解决通知需要用到的一些信息
     */
    public static String TIMEOUT_ALARM = "ALARM_TIMEOUT";
    public static String ALARM = "ALARMCONNECT";
    public static String noticfication_title = "golo";

    public static boolean isDealOffLineEnd = true;

    // 1:拒收;0：不拒收;2:不存在
    public static int ROSTER_REFUSE = 1;
    public static int ROSTER_NOT_REFUSE = 0;
    public static int ROSTER_NULL = 2;
    // 引擎服务包名
    public static String ServicePackageName = "message.service.GoloService";

    /**
     * 当前是否已登录
     */
    public static boolean isLogin = false;
}
