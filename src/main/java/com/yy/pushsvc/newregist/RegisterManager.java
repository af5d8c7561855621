/*
 * Gates push callbacks by a registration mode. Token registrations go to an externally set
 * channel, and message arrived, show and click events go to an externally set event sink. Each is
 * forwarded only when its sink is non-null and the mode includes the business platform. The
 * process-wide instance comes from getInstance, and the setters may be called in any order. Until
 * both a suitable mode and the matching sink are set, calls are logged and dropped. Every
 * forwarding method catches any Throwable, so a failing sink never reaches the caller.
 */
package com.yy.pushsvc.newregist;

import com.yy.pushsvc.IPushEvent;
import com.yy.pushsvc.IRegistChannel;
import com.yy.pushsvc.core.log.PushLog;

public class RegisterManager implements IRegisterManager {

    /**
     * Defaults to MID_PLATFORM, under which containsBizPlatformType is false, so nothing is
     * forwarded until setRegistType picks BIZ_PLATFORM or MID_BIZ_PLATFORM.
     */
    public RegisterType mType = RegisterType.MID_PLATFORM;

    public boolean isMidPlatformType() {
        return mType == RegisterType.MID_PLATFORM;
    }

    public boolean isBizPlatformType() {
        return mType == RegisterType.BIZ_PLATFORM;
    }

    /**
     * Unlike isBizPlatformType, this also accepts the mixed MID_BIZ_PLATFORM mode, and it is the
     * test both guards below rely on.
     */
    public boolean containsBizPlatformType() {
        return mType == RegisterType.BIZ_PLATFORM || mType == RegisterType.MID_BIZ_PLATFORM;
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, without
     * explicit locking.
     */
    private static class Holder {
        static RegisterManager h = new RegisterManager();
    }

    public static RegisterManager getInstance() {
        return Holder.h;
    }

    @Override
    public void setRegistType(RegisterType type) {
        mType = type;
    }

    @Override
    public void setIRegistChannel(IRegistChannel channel) {
        mIRegistChannel = channel;
    }

    @Override
    public void setIPushEvent(IPushEvent event) {
        mIPushEvent = event;
    }

    public IRegistChannel mIRegistChannel;
    public IPushEvent mIPushEvent;

    /**
     * Example: with mType MID_BIZ_PLATFORM and a channel set, ("X", "t") reaches the channel
     * unchanged; with a null channel or MID_PLATFORM it is only logged.
     */
    public void onRegToken(String tokenType, String token) {
        try {
            if (checkToken()) {
                mIRegistChannel.onRegToken(tokenType, token);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onMsgArrived(String msgId, String payload, String notifyChannel) {
        try {
            if (checkReport()) {
                mIPushEvent.onMsgArrived(msgId, payload, notifyChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onMsgShow(String msgId, String payload, String notifyChannel) {
        try {
            if (checkReport()) {
                mIPushEvent.onMsgShow(msgId, payload, notifyChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onMsgClick(String msgId, String payload, String notifyChannel) {
        try {
            if (checkReport()) {
                mIPushEvent.onMsgClick(msgId, payload, notifyChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared guard for the three message events; its result is logged on every call, whether or
     * not the event is forwarded.
     */
    private boolean checkReport() {
        boolean result = mIPushEvent != null && containsBizPlatformType();
        PushLog.inst().log("[checkReport] isCheckReport:" + result);
        return result;
    }

    private boolean checkToken() {
        boolean result = mIRegistChannel != null && containsBizPlatformType();
        PushLog.inst().log("[checkToken] isCheckToken:" + result);
        return result;
    }

}
