package com.syroren.im._internals.bridge.helper;

import com.syroren.im._internals.ChatServiceImpl;
import com.syroren.im._internals.bridge.marshall.Marshallable;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.utility.DispatchQueue;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.MessageOptions;
import com.syroren.im.model.chat.states.Archived;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bridge to the IM core. There is no IM server here: a message handed over is accepted at
 * once (Archived, code 0) and answered through the same notifications the core would send; no
 * message ever arrives. Log calls go to the app log.
 */
public final class HummerNative {
    private static final String TAG = "HummerNative";

    public interface NotificationListener {
        void handleNotify(int type, byte[] data);
    }

    private static final CopyOnWriteArrayList<NotificationListener> LISTENERS = new CopyOnWriteArrayList<>();
    /** Messages handed to the core, by uuid, so notifications can name them. */
    private static final Map<String, Message> MESSAGES = new ConcurrentHashMap<>();

    private HummerNative() {
    }

    public static void registerNotificationListener(NotificationListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    /** RPCs the core asked the service channel to run, by request id. */
    private static final Map<Long, com.midato.RPCParam> RPC_PARAMS = new ConcurrentHashMap<>();

    static com.midato.RPCParam rpcParamOf(long requestId) {
        return RPC_PARAMS.remove(requestId);
    }

    static Message messageOf(String uuid) {
        return uuid == null ? null : MESSAGES.get(uuid);
    }

    private static void notifyAll(final int type, final byte[] data) {
        DispatchQueue.direct.async(new Runnable() {
            @Override
            public void run() {
                for (NotificationListener l : LISTENERS) {
                    l.handleNotify(type, data);
                }
            }
        });
    }

    /** A p2p message: stored by the server at once, answered with notification 307 (Archived). */
    public static void sendMessage(long requestId, Message message, MessageOptions options) {
        Log.i(TAG, "sendMessage requestId=" + requestId + " " + message);
        MESSAGES.put(message.getUuid(), message);
        message.setState(new Archived());
        Marshallable m = new Marshallable();
        m.pushInt64(requestId);
        m.pushString16UTF8(message.getUuid());
        notifyAll(307, m.marshall());
    }

    /** A chat-room packet: answered with notification 301, code 0. */
    public static void sendMessage(long requestId, ChatServiceImpl.MessagePacket packet) {
        Log.i(TAG, "sendMessage(chatroom) requestId=" + requestId + " room=" + (packet == null ? 0 : packet.getRoomId()));
        Marshallable m = new Marshallable();
        m.pushInt64(requestId);
        m.pushInt(0);
        m.pushString16UTF8("ok");
        m.pushMap(null);
        m.pushInt(packet == null ? 0 : packet.getMsgType());
        m.pushInt(0);
        m.pushString16UTF8(packet == null ? "" : packet.getUuid());
        m.pushString16UTF8("");
        m.pushInt64(packet == null ? 0 : packet.getRoomId());
        m.pushString16UTF8("");
        m.pushString16UTF8(packet == null ? "" : packet.getExtra());
        m.pushString32(packet == null ? "" : packet.getData(), "utf-8");
        m.pushString16("");
        m.pushString16("");
        notifyAll(301, m.marshall());
    }

    /** Service-channel events for the core; the core keeps no channel state here. */
    public static void sdkProcess(Object event) {
        Log.d(TAG, "sdkProcess " + (event == null ? "null" : event.getClass().getSimpleName()));
    }

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void disableLogConsole(boolean disable) {
    }

    public static long setLogFilePath(String filePath) {
        return 0;
    }

    public static void logText(int level, int uid, String module, String clazz, String text) {
        if (level >= logLevel) android.util.Log.println(android.util.Log.INFO, module + "/" + clazz, text);
    }

    public static void uploadLog(String userCustomId) {
        Log.i(TAG, "uploadLog " + userCustomId);
    }

    public static void setLogCallback(boolean enable) {
    }
}
