// Stand-in for the hdbase library's UrlConstants: the server and web app addresses of this build.
package com.elrolor.hdbaselibrary.common;

public class UrlConstants {

    public static String URLFormal = "https://api.shop-client.example/";

    /** The active server; this release build uses the formal one. */
    public static String URL = URLFormal;

    public static String WebURLManage = "https://manage.shop-client.example/#/";

    public static String WebURLBuyer = "https://buyer.shop-client.example/#/";

    /** The web app entry that the start screen chose. */
    public static String BASE_WEBAPP_URL = WebURLManage;

    /** Whether the manage side opens as a web app rather than the home screen. */
    public static boolean isManagerH5 = false;
}
