/*
 * Connects a native layer to one MidaTo channel in both directions. The native side calls
 * handleNotify with a type code and a byte body, and each body is decoded into a call on the
 * channel: subscribe or unsubscribe string groups, run an RPC, or add or remove a listener.
 * Channel callbacks are wrapped as HMRChannelEvent objects and handed to HummerNative.sdkProcess.
 * The channel lives in the static mService set by registerChannel. Until that runs, the static
 * getters throw, and the handlers fail inside handleNotify, which only logs the error.
 */
package com.syroren.im._internals.bridge.helper;

import com.syroren.im._internals.log.Log;
import com.midato.Code;
import com.midato.DigitGroup;
import com.midato.MidaTo;
import com.midato.Message;
import com.midato.ServiceId;

/**
 * Singleton that connects native notifications to one MidaTo channel. The constructor
 * registers it as the notification listener, so that happens once, on the first getInstance call.
 */
public class HMRChannelEngine implements HummerNative.NotificationListener {
    /**
     * Created lazily by getInstance and then reused for the life of the class.
     */
    private static HMRChannelEngine INSTANCE = null;
    private static final String TAG = "HMRChannelEngine";

    /**
     * Static, so the static getters and the instance handlers use the same channel.
     */
    private static MidaTo mService;

    private HMRChannelEngine() {
        // Registration happens here, so it runs once for each instance, and getInstance only ever
        // makes one.
        HummerNative.registerNotificationListener(this);
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot build two
     * instances and register the listener twice.
     */
    public synchronized static HMRChannelEngine getInstance() {
        if (INSTANCE == null) INSTANCE = new HMRChannelEngine();
        return INSTANCE;
    }

    public void registerChannel(MidaTo rpc_service_channel) {
        Log.i(TAG, "registerCustomerChannel");
        // Overwrites any earlier channel, and listeners added to the earlier channel are not moved
        // by this method.
        mService = rpc_service_channel;
    }

    public static long getLastSyncServerTS() {
        return mService.getLastSyncServerTS();
    }

    public static long getAlignmentServerTS() {
        return mService.getAlignmentServerTS();
    }

    public static long getInstanceId() {
        return mService.getInstanceId();
    }

    public static long getUid() {
        return mService.getUid();
    }

    /**
     * Maps the channel state to the integer the native side expects: CONNECTING 1, ANONYMOUS 2,
     * LOGGING_IN 3, LOGED_IN 4, and any other state 0; for example, LOGGING_IN returns 3.
     */
    public static int getState() {
        switch (mService.getState()) {
            case CONNECTING:
                return 1;
            case ANONYMOUS:
                return 2;
            case LOGGING_IN:
                return 3;
            case LOGED_IN:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Kept as a single shared object so that removeECDelegate passes the very listener that
     * addECDelegate added.
     */
    private static MidaTo.EventListener eventListener = new MidaTo.EventListener() {
        @Override
        public void onStateChanged(MidaTo.State oldState, MidaTo.State newState) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnStateChange(oldState, newState));
        }

        @Override
        public void onConnectionChanged(MidaTo.ConnectionState connectionState) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnConnectStateChange(connectionState));
        }

        @Override
        public void onKickoff(int code, String reason, long ts) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnKicked(code, reason, ts));
        }

        @Override
        public void onTokenEvent(long expireTs, int type, String tokenAndDiversion) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnTokenEvent(expireTs, type, tokenAndDiversion));
        }
    };

    /**
     * Forwards unicast and broadcast messages, while messages delivered with a DigitGroup reach an
     * empty method and are not forwarded.
     */
    private static MidaTo.MessageListener msgListener = new MidaTo.MessageListener() {

        @Override
        public void onRecv(ServiceId serviceId, Message message) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnRecvUnicast(serviceId, message));
        }

        @Override
        public void onRecv(ServiceId serviceId, String str, Message message) {
            HummerNative.sdkProcess(new HMRChannelEvent.EventOnRecvBroadcast(serviceId, str, message));
        }

        @Override
        public void onRecv(ServiceId serviceId, DigitGroup digitGroup, Message message) {

        }
    };

    @Override
    public void handleNotify(int type, byte[] body) {
        // Any exception from decoding the body or calling the channel is logged with the type and
        // then dropped, not rethrown.
        try {
            // 1200: subscribe string groups, 1201: modify listener, 1202: run RPC
            switch (type) {
                case 1201:
                    handleModifyListener(body);
                    break;
                case 1200:
                    handleSubscribeStrGroups(body);
                    break;
                case 1202:
                    handleRunRPC(body);
            }
        } catch (Exception err) {
            Log.e(TAG, "handleNotify | type: " + type + ", err: " + err.getMessage());
        }
    }

    private void handleSubscribeStrGroups(byte[] body) {
        HMRChannelEngineNotification.NotifyOnSubscribeStrGroups notify = new HMRChannelEngineNotification.NotifyOnSubscribeStrGroups();
        notify.unmarshall(body);
        HMRChannelEngineNotification.OnSubscribeStrGroups notifyBody = notify.get();
        // Action 10 subscribes, and every other action unsubscribes; no callbacks are passed for
        // either.
        if (notifyBody.getAction() == 10) {
            mService.subscribeStrGroups(notifyBody.getGroups(), null, null);
        } else {
            mService.unsubscribeStrGroups(notifyBody.getGroups(), null, null);
        }
    }

    private void handleRunRPC(byte[] body) {
        HMRChannelEngineNotification.NotifyOnRunRPC notify = new HMRChannelEngineNotification.NotifyOnRunRPC();
        notify.unmarshall(body);
        HMRChannelEngineNotification.OnRunRPC notifyBody = notify.get();
        // The requestId from the notification goes into the completion event so the native side
        // can match the reply to its request, and callbackId is not used.
        mService.rpc(notifyBody.getRpcParam(), new MidaTo.IRPCSuccess() {
            @Override
            public void onCallback(long callbackId, ServiceId replyTo, Message message) {
                // A successful call is reported with Code(200), while a failed call passes on the
                // channel's own error code.
                HummerNative.sdkProcess(new HMRChannelEvent.EventOnRpcComplete(notifyBody.getRequestId(), new Code(200), replyTo, message));
            }
        }, new MidaTo.IRPCFailed() {
            @Override
            public void onCallback(long callbackId, ServiceId replyTo, Code errCode, Message errMsg) {
                HummerNative.sdkProcess(new HMRChannelEvent.EventOnRpcComplete(notifyBody.getRequestId(), errCode, replyTo, errMsg));
            }
        });
    }

    private void handleModifyListener(byte[] body) {
        HMRChannelEngineNotification.NotifyOnModifyListener notify = new HMRChannelEngineNotification.NotifyOnModifyListener();
        notify.unmarshall(body);
        // Actions 10 and 11 add and remove the event listener, 12 and 13 add and remove the
        // message listener, and any other value does nothing.
        switch (notify.get().getAction()) {
            case 10:
                addECDelegate();
                break;
            case 11:
                removeECDelegate();
                break;
            case 12:
                addECListener();
                break;
            case 13:
                removeECListener();
                break;
        }
    }

    private void addECDelegate() {
        mService.addEventListener(eventListener);
    }

    private void removeECDelegate() {
        mService.removeEventListener(eventListener);
    }

    private void addECListener() {
        mService.addMessageListener(msgListener);
    }

    private void removeECListener() {
        mService.removeMessageListener(msgListener);
    }

}
