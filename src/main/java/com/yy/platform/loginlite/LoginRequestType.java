package com.yy.platform.loginlite;

/**
 * Which channel the login requests go through: the service channel or plain HTTP.
 */
public enum LoginRequestType {
    SERVICE,
    HTTP
}
