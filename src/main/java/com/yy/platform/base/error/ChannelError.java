package com.yy.platform.base.error;

/**
 * A failure of a non-service channel: its name, code and message.
 */
public class ChannelError {
    public String name = "";
    public int code;
    public String message = "";

    @Override
    public String toString() {
        return "ChannelError{name='" + name + "', code=" + code + ", message='" + message + "'}";
    }
}
