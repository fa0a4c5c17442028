/*
 * Keeps the base URL of each backend and maps a HostType value to its URL.
 */
package com.selsavo.user.net;

public class BaseHost {

    public static final String APP_HOST = "http://www.app-host.example/";   //app环境

    public static final String APP_LOGIN_HOST = "xxxx";   //app环境

    public static final String APP_REG_HOST = "xxxx";   //app环境

    public static final String APP_PASSPORT_HOST = "xxxx";

    public static final String APP_WX_HOST = "https://api.weixin.qq.com/";


    /**
     * Returns the URL for a HostType constant; any value it does not know, such as 0, falls back
     * to APP_HOST, so the result is never null.
     */
    public static String getHost(int type) {
        String host = null;
        switch (type) {
            case HostType.TYPE_APP:
                host = APP_HOST;
                break;
            case HostType.TYPE_APP_LOGIN:
                host = APP_LOGIN_HOST;
                break;
            case HostType.TYPE_APP_WX:
                host = APP_WX_HOST;
                break;
            case HostType.TYPE_APP_REG:
                host = APP_REG_HOST;
                break;
            case HostType.TYPE_APP_PASSPORT:
                host = APP_PASSPORT_HOST;
                break;
            default:
                host = APP_HOST;
                break;
        }
        return host;
    }
}
