/*
 * Integer keys, 1 to 5, for the backends that BaseHost.getHost can resolve.
 */
package com.selsavo.user.net;

public class HostType {
    public static final int TYPE_APP = 1;           //App
    public static final int TYPE_APP_WX = 2;
    public static final int TYPE_APP_REG = 3;
    public static final int TYPE_APP_LOGIN = 4;
    public static final int TYPE_APP_PASSPORT = 5;

    /**
     * Equal to the number of types above, and also to the highest value.
     */
    public static final int TYPE_COUNT = 5;
}
