package com.yy.platform.loginlite.utils;

/**
 * The login server's HTTP entry, to which "Server.Obj/Function" is appended.
 */
public class ServerUrls {

    private static final String HTTP_URL = "https://auth-api.example/";

    public static String getHttpUrl() {
        return HTTP_URL;
    }
}
