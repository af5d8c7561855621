/*
 * Records one channel attempt: its channel, start and end times, success flag, message and code.
 * success builds a successful record from the channel and the times, leaving message null and code
 * 0.
 */
package com.yy.platform.base;

public class LoginStatus {
    public long startTime;
    public long endTime;
    public boolean isSuccess;
    public String message;
    public int code;
    public ChannelType channel;

    @Override
    public String toString() {
        // The label printed is YYLoginStatus, not the class name.
        return "YYLoginStatus{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", isSuccess=" + isSuccess +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", channel=" + channel +
                '}';
    }

    public static LoginStatus success(ChannelType channel, long startTime, long endTime) {
        LoginStatus loginStatus = new LoginStatus();
        loginStatus.channel = channel;
        loginStatus.isSuccess = true;
        loginStatus.startTime = startTime;
        loginStatus.endTime = endTime;
        return loginStatus;
    }

}
