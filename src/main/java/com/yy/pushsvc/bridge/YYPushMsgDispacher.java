/*
 * Routes push-related broadcast intents through a chain of interceptors, kept in ascending
 * priority order. dispatch stops at the first interceptor whose intercept returns true. Six
 * built-in interceptors each recognise one kind of intent by its extras: a transferred message, a
 * token, a bind result, an unbind result, a notification click and a notification arrival. Each
 * forwards the decoded fields to the public on* methods, which log, report to APM and the register
 * manager, and call the host's push callback taken from YYPushCallBackManager. Hosts can add
 * interceptors, and one of exactly the same class replaces the existing entry.
 */
package com.yy.pushsvc.bridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotifyInfo;
import com.yy.pushsvc.newregist.RegisterManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Map;

public class YYPushMsgDispacher  {
    private static final String TAG = "YYPushMsgDispacher";
    /**
     * The chain in dispatch order. The built-ins are added in their priority order (100 to 105),
     * so the initial list is already sorted without a sort call.
     */
    private LinkedList<IChainIntercept> list = new LinkedList<>();

    private YYPushMsgDispacher() {
        list.add(new TransferIntercept());
        list.add(new TokenIntercept());
        list.add(new BindAccountIntercept());
        list.add(new UnBindAccountIntercept());
        list.add(new NotificationClickIntercept());
        list.add(new NotificationArrivedIntercept());
    }

    /**
     * The single instance is created when Holder is first loaded, which happens on the first call
     * here.
     */
    public static YYPushMsgDispacher getInstance() {
        return Holder.dispacher;
    }

    /**
     * Replaces any entry of exactly the same class, then inserts the new one by priority. Only an
     * exact class match counts, so a subclass of an existing interceptor is added next to it
     * rather than replacing it.
     */
    public void add(IChainIntercept intercept) {
        try {

            for (IChainIntercept e : list) {
                if (e.getClass().equals(intercept.getClass())) {
                    // The break after removing is required: going on with the for-each loop after
                    // remove would throw ConcurrentModificationException. It also means only the
                    // first same-class entry is removed.
                    list.remove(e);
                    break;
                }
            }

            if (!list.contains(intercept)) {
                list.add(intercept);
            }

            // Re-sorting after each add places the newcomer by priority. An interceptor with
            // priority 99 lands ahead of the transfer interceptor at 100. Collections.sort is
            // stable, so an interceptor whose priority equals an existing one goes after it.
            sortIntercept();

            PushLog.inst().log("YYPushMsgDispacher,IChainIntercept(),list=" + list);
        } catch (Throwable e){
            PushLog.inst().log("YYPushMsgDispacher,addFirst(),erro=" + e);
        }
    }

    private void sortIntercept() {

        Collections.sort(list, new Comparator<IChainIntercept>() {
            @Override
            public int compare(IChainIntercept o1, IChainIntercept o2) {
                // Lower values sort first and therefore get the intent earlier.
                return o1.getPriority() - o2.getPriority();
            }
        });
    }

    /**
     * Each interceptor is asked in list order, and the first that returns true ends the walk. An
     * exception from any interceptor also ends it, so later interceptors are skipped and the error
     * is only logged.
     */
    public final void dispatch(Context context, Intent intent) {
        try {

            for (IChainIntercept c : list) {
                boolean result = c.intercept(intent, context);
                PushLog.inst().log("YYPushMsgDispacher,dispatch()," + c.getClass().getName() + ",result = " + result);
                if (result) {
                    return;
                }
            }
        } catch (Throwable e){
            PushLog.inst().log("YYPushMsgDispacher,dispatch,erro=" + e);

        }
    }


    class TransferIntercept implements IChainIntercept {
        private static final String TAG = "TransferIntercept";

        public TransferIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {

            // Claims an intent only when both payload and ChannelType are present. MsgID and
            // PushID default to 0, and extras is null when MsgData is absent.
            if (intent.hasExtra("payload")
                    && intent.hasExtra("ChannelType")) {
                PushLog.inst().log("TransferIntercept.intercept intent contens payload.");
                byte[] payload = intent.getByteArrayExtra("payload");
                long msgId = intent.getLongExtra("MsgID", 0);
                long pushId = intent.getLongExtra("PushID", 0);
                String messageType = intent.getStringExtra("ChannelType");
                Map<String,String> extras = (Map<String,String>)intent.getSerializableExtra("MsgData");
                onPushMessageReceived(msgId,pushId,payload,messageType,context, extras);
                return true;
            }
            return false;
        }

        @Override
        public int getPriority() {
            return IChainIntercept.TRANSFER_INTERCEPT;
        }
    }

    class TokenIntercept implements IChainIntercept {
        private static final String TAG = "TokenIntercept";

        public TokenIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {
            // An intent carrying a token but no RealTokenType is not claimed, so later
            // interceptors still receive it.
            if (intent.hasExtra("token_key_v1")) {
                byte[] token = intent
                        .getByteArrayExtra("token_key_v1");
                // The token text is decoded with the platform default charset and is used only for
                // logging; the raw bytes are what get forwarded.
                String tokenString = new String(token);
                String tokenType = intent
                        .getStringExtra("RealTokenType");
                boolean isThirdPartyPush = true;
                if (tokenType == null) {
                    PushLog.inst().log("TokenIntercept.onReceive invalid token or push type or token type");
                    return false;
                }

                PushLog.inst().log("TokenIntercept.onReceive intent contains token, token="
                        + tokenString + ", tokentype = " + tokenType);
                // Only the type "yypush" is treated as the SDK's own channel; every other type is
                // flagged as third-party.
                if (tokenType.equals("yypush")) {
                    isThirdPartyPush = false;
                }
                onTokenReceived(tokenType,token,isThirdPartyPush,context);
                return true;
            }
            return false;
        }

        @Override
        public int getPriority() {
            return TOKEN_INTERCEPT;
        }
    }

    class BindAccountIntercept implements IChainIntercept {
        private static final String TAG = "BindAccountIntercept";

        public BindAccountIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {
            if (intent.hasExtra("RegPushAppRes")) {
                PushLog.inst().log("BindAccountIntercept.onReceive intent contains reg push app res.");
                // The -1 default appears only when RegPushAppRes is present but not stored as an
                // int, because hasExtra has already ruled out a missing key. The account may be
                // null.
                int errCode = intent.getIntExtra("RegPushAppRes", -1);
                String account = intent.getStringExtra("account");
                onAppBindRes(errCode,account,context);
                return true;
            }
            return false;
        }

        @Override
        public int getPriority() {
            return BINDACCOUNT_INTERCEPT;
        }
    }

    class UnBindAccountIntercept implements IChainIntercept {
        private static final String TAG = "UnBindAccountIntercept";

        public UnBindAccountIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {
            if (intent.hasExtra("UnregPushAppRes")) {
                PushLog.inst().log("UnBindAccountIntercept.onReceive intent contains unreg push app res.");
                // The default of -1 works the same way as in the bind interceptor: it shows up
                // only when UnregPushAppRes is present with a non-int value.
                int errCode = intent.getIntExtra("UnregPushAppRes", -1);
                String account = intent.getStringExtra("account");
                onAppUnbindRes(errCode,account,context);
                return true;
            }
            return false;
        }

        @Override
        public int getPriority() {
            return UNBINDACCOUNT_INTERCEPT;
        }
    }

    class NotificationClickIntercept implements IChainIntercept {
        private static final String TAG = "NotificationClickInterc";

        public NotificationClickIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {
            if (intent != null) {
                String type = intent
                        .getStringExtra("PushBroadcastType");
                // A click is recognised by the PushBroadcastType value alone. YY_EFOX_TYPE
                // defaults to 0 and is passed through to the host callback unchanged.
                if (type != null && type.equals("NotificationClicked")) {
                    long msgId = intent.getLongExtra("MsgID", 0);
                    long pushId = intent.getLongExtra("PushID", 0);
                    byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                    String messageType = intent.getStringExtra("ChannelType");
                    int efoxType = intent.getIntExtra("YY_EFOX_TYPE", 0);
                    PushLog.inst().log("NotificationClickInterc.onReceive notification is clicked="+msgId);
                    onNotificationClicked(msgId,pushId,payload,messageType,context,efoxType);
                    return true;
                }
            }


            return false;
        }

        @Override
        public int getPriority() {
            return NOTIFICATIONCLICK_INTERCEPT;
        }
    }

    class NotificationArrivedIntercept implements IChainIntercept {
        private static final String TAG = "NotificationArrivedInte";

        public NotificationArrivedIntercept() {
        }

        @Override
        public boolean intercept(Intent intent, Context context) {
            if (intent != null) {
                String type = intent.getStringExtra("PushBroadcastType");
                // The arrival is handled, but intercept returns false in every case. dispatch
                // therefore keeps walking, and any interceptor with a higher priority value still
                // receives the same intent.
                if (type != null && type.equals("NotificationArrived")) {
                    long msgId = intent.getLongExtra("MsgID", 0);
                    long pushId = intent.getLongExtra("PushID", 0);
                    byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                    String messageType = intent.getStringExtra("ChannelType");
                    PushLog.inst().log("NotificationArrivedInte.onReceive notification is arrived="+msgId);
                    // Result 0 here, compared with the 1 passed when the SDK shows the
                    // notification itself in onPushMessageReceived.
                    onNotificationArrived(msgId,pushId,payload,messageType,context, 0);
                }

            }
            return false;
        }

        @Override
        public int getPriority() {
            return NOTIFICATIONARRIVED_INTERCEPT;
        }
    }

    public void onTokenReceived(String type,byte[] token, boolean isThirdPartyPush,Context context){
    	PushLog.inst().log(TAG + ",onTokenReceived,type=" + type +",token=" + new String(token));

        YYPushCallBackManager.getInstance().getPushCallback()
                .onTokenReceived(type,token, isThirdPartyPush,context);
    }
    
    public void onPushMessageReceived(long msgId,long pushId, byte[] payload, String type,Context context, Map<String,String> extras){
    	PushLog.inst().log(TAG + ",onPushMessageReceived,msgBody=" + new String(payload));
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        ITemplateManager templateManager = YYPushCallBackManager.getInstance().getTemplateManager();
        // When optInnerOnShow is enabled and a template manager is registered, the SDK shows the
        // notification itself and reports it to the host as an arrival, which drops extras.
        // Otherwise the raw message goes to the host's onPushMessageReceived together with extras.
        if(AppInfo.instance().getOptConfig().optInnerOnShow && templateManager != null){
            // The payload is decoded with the platform default charset into the text carried by
            // NotifyInfo.
            final NotifyInfo info = new NotifyInfo(pushId,msgId,type,new String(payload));
            templateManager.showDefaultNotification(context,info);

            ApmReportTools.reportPushShow(type);

            callback.onNotificationArrived(msgId,payload,type,context,
                    1);  //sdk 收到消息显示通知后，result为1
        }else {
            callback.onPushMessageReceived(msgId,payload,type,context, extras);
        }

        //push到达消息上报
        RegisterManager.getInstance().onMsgArrived(String.valueOf(pushId), String.valueOf(msgId), type);
        
    }

    public void onAppBindRes(int result,String account,Context context){
        PushLog.inst().log(TAG + ",onAppBindRes,account="+account);
        YYPushCallBackManager.getInstance().getPushCallback().onAppBindRes(result, account,context);
    }

    public void onAppUnbindRes(int result,String account,Context context){
        PushLog.inst().log(TAG + ",onAppUnbindRes,account="+account);
        YYPushCallBackManager.getInstance().getPushCallback().onAppUnbindRes(result,account, context);
    }

    public void onNotificationArrived(long msgId,long pushId, byte[] payload, String type,Context context,
    		int result) {
    	// NotificationPayload is not checked by the intercepts, so payload may be null here.
    	PushLog.inst().log(TAG + ",onNotificationArrived,payload=" + (payload == null ? "null" : new String(payload)));

        Log.i(TAG, "onNotificationArrived,pushId=" + pushId);

        ApmReportTools.reportPushShow(type);

        YYPushCallBackManager.getInstance().getPushCallback()
                .onNotificationArrived(msgId,payload,type,context,
                        result);

        // After the host callback, this path records both arrival and show with RegisterManager,
        // with ids as decimal text (pushId 42 becomes "42"). onPushMessageReceived records arrival
        // only.
        RegisterManager.getInstance().onMsgArrived(String.valueOf(pushId), String.valueOf(msgId), type);
        
        RegisterManager.getInstance().onMsgShow(String.valueOf(pushId), String.valueOf(msgId), type);

    }

    public void onNotificationClicked(long msgId,long pushId, byte[] payload, String type,Context context,
    		int efoxType) {
    	PushLog.inst().log(TAG + ",onNotificationClicked,msgID="+ msgId + ",pushId=" + pushId);

        Log.i(TAG, "onNotificationClicked,pushId=" + pushId);

        // The click is recorded with RegisterManager only after the host callback returns, so an
        // exception thrown by the callback also skips that record.
        ApmReportTools.reportPushClick(type);
        YYPushCallBackManager.getInstance().getPushCallback()
                .onNotificationClicked(msgId,payload, type,context,
                		efoxType);

        RegisterManager.getInstance().onMsgClick(String.valueOf(pushId), String.valueOf(msgId), type);
    }

    /**
     * Priority constants set the chain order, with lower values running first. Values 96 to 99
     * sort ahead of all the built-ins (100 to 105), so an interceptor using one of them sees
     * intents before the transfer interceptor.
     */
    public static interface IChainIntercept {
        int DELAY_INTERCEPTER = 96;
        int LOCK_INTERCEPT = 97;
        int FACK_INTERCEPT = 98;
        int TEMPLATE_INTERCEPT = 99;
        int TRANSFER_INTERCEPT = 100;
        int TOKEN_INTERCEPT = 101;
        int BINDACCOUNT_INTERCEPT = 102;
        int UNBINDACCOUNT_INTERCEPT = 103;
        int NOTIFICATIONCLICK_INTERCEPT = 104;
        int NOTIFICATIONARRIVED_INTERCEPT = 105;
        boolean intercept(Intent intent, Context context);

        int getPriority();

    }

    /**
     * Holder-class initialisation relies on the JVM's class-loading guarantees, so the dispatcher
     * is created once and is thread-safe to obtain, without explicit locking.
     */
    private static class Holder {
        static YYPushMsgDispacher dispacher = new YYPushMsgDispacher();
    }
}
