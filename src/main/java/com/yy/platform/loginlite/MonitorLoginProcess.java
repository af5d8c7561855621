package com.yy.platform.loginlite;

/**
 * Holds the callback that LoginLog tells of repeated calls, logins after a login and frequent SMS
 * requests.
 */
public class MonitorLoginProcess {

    public interface ILoginProcessCallback {
        void onRepeatCall(String func, long startTime, String threadName);

        void onLoginAgain(String lastFunc, long lastStartTime, String lastThreadName, String func, long startTime,
                          String threadName);

        void onGetSmsFrequent(long lastFinishTime, String lastThreadName, long startTime, String threadName, long gap);
    }

    private static final MonitorLoginProcess INSTANCE = new MonitorLoginProcess();

    private volatile ILoginProcessCallback loginCallback;

    public static MonitorLoginProcess getInstance() {
        return INSTANCE;
    }

    public ILoginProcessCallback getLoginCallback() {
        return loginCallback;
    }

    public void unRegisterLoginProcessCallback() {
        loginCallback = null;
    }
}
