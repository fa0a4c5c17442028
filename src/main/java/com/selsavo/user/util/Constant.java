package com.selsavo.user.util;

/**
 * App-wide constants; Appinfo holds SPCache keys.
 */
public class Constant {
    public static class Appinfo {
        /** true once the first-run guide has been shown */
        public static final String APP_VERSION = "app_version";
    }
}
