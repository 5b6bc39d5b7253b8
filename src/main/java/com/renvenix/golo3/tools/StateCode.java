/*
 * Integer status codes and one string key shared across the app. Most groups use their own block
 * of numbers: HTTP results 3–8, generic success and failure 0 and -1, diagnostic-service init
 * results from 1000, socket results, and nested groups for car monitoring (10s), Wi-Fi setting
 * (20s) and connector registration (40s).
 */
package com.renvenix.golo3.tools;

public final class StateCode {
   

    /**HTTP请求处理成功*/
    public static final int HTTP_REQUEST_SUCCESS=4;
    /**HTTP请求处理失败*/
    public static final int HTTP_REQUEST_FAIL=3;
    /**解析数据失败*/
    public static final int DECODE_DATA_FAIL=5;
    /**HTTP返回的数据有误*/
    public static final int HTTP_ERROR_DATA=6;
    /**HTTP没有数据*/
    public static final int HTTP_NO_DATA=7;
    /**HTTP请求错误*/
    public static final int HTTP_SEARCH_ACTION_FAIL=8;
    
    //错误操作
    public static final int ERROR_FAIL = -1;
    //成功
    public static final int ERROR_SUCCESS = 0;
    
    /**
     * A string key rather than a status code; the DIAG_STATE_INIT_* values below are grouped with
     * it by name.
     */
    public static final String DIAG_STATE = "diag_state";

    /**初始化诊断服务成功*/
    public static final int DIAG_STATE_INIT_SUCC = 1000;
    /**初始化诊断服务失败*/
    public static final int DIAG_STATE_INIT_FAIL = 1001;
    /**初始化诊断服务没有车辆*/
    public static final int DIAG_STATE_INIT_NO_CAR = 1002;
    /**初始化诊断服务，Activity no minidiag*/
    public static final int DIAG_STATE_INIT_NO_minidiag = 1003;
    /**初始化诊断服务，Activity no config file*/
    public static final int DIAG_STATE_INIT_NO_CONFIG_FILE = 1005;
    
    /**初始化诊断服务，no activity*/
    public static final int DIAG_STATE_INIT_NO_ACTIVITY = 1003;

    /**
     * Unlike the other members, these four are not final, so they are not compile-time constants
     * and cannot serve as switch case labels.
     */
    public static int SOKCET_CONNECT_SUCCESS = 0;
    public static int SOCKET_CONNECT_FIAL = -1;
    public static int SOCKET_READ_DATA_SUCCESS = 2;
    public static int SOCKET_READ_DATA_FIAL = 1;
    
    /**
     * Results from the car monitoring socket, in the 10s block.
     */
    public final class CarMonitoringState {
       /**车辆监控Socket返回成功*/
       public static final int MONITORING_SUCC=10;
       /**车辆监控Socket返回失败*/
       public static final int MONITORING_FAIL=11;
    }
    
    /**
     * Connector registration results, in the 40s block.
     */
    public final class ConnectorState{
       /**Connector注册成功*/
       public static final int REGISTER_REQUEST_SUCC=40;
       /**Connector注册失败*/
       public static final int REGISTER_REQUEST_FAIL=41;
    }
    
    /**
     * Wi-Fi setting and query results, in the 20s block.
     */
    public final class GoloWiFiSettingState{
        /**golo wifi 设置成功*/
        public static final int SETTING_SUCC=20;
        /**golo wifi 设置失败*/
        public static final int SETTING_FAIL=21;
        /**golo wifi 查询成功*/
        public static final int QUERY_SUCC=22;
        /**golo wifi 查询失败*/
        public static final int QUERY_FAIL=23;
        /**golo wifi 连接到其它设备，串号不一致*/
        public static final int SERIAL_NO_ERROR=24;
     }
        
}
