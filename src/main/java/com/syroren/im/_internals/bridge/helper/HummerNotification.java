/*
 * Defines the value objects that the IM core's notifications decode into, with Marshallable
 * decoders for three of them. A decoder reads its fields in wire order and looks the uuid up in
 * HummerNative's message table. That way the same Message object passed to
 * HummerNative.sendMessage comes back in the notification. An unknown or missing uuid yields a
 * fresh empty Message, never null. get() returns null until unmarshall has run.
 */
package com.syroren.im._internals.bridge.helper;

import com.syroren.im._internals.bridge.marshall.Marshallable;
import com.syroren.im.model.chat.Message;

import java.util.Map;

/**
 * Notifications from the IM core and their decoders. The core's payloads name a message by its
 * uuid (HummerNative keeps the message objects).
 */
public final class HummerNotification {
    private HummerNotification() {
    }

    /**
     * Outcome of one send, matched to its request by requestId; code and desc report the result
     * and extraInfo adds key-value details.
     */
    public static class OnSendMessage {
        private final long requestId;
        private final int code;
        private final String desc;
        private final Map<String, String> extraInfo;
        private final Message message;

        public OnSendMessage(long requestId, int code, String desc, Map<String, String> extraInfo, Message message) {
            this.requestId = requestId;
            this.code = code;
            this.desc = desc;
            this.extraInfo = extraInfo;
            this.message = message;
        }

        public long getRequestId() {
            return requestId;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public Map<String, String> getExtraInfo() {
            return extraInfo;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * Pairs a Message with chat-room fields: the message type, the sending user's id, the room id
     * and the data string.
     */
    public static class OnMessage {
        private final Message message;
        private final int msgType;
        private final long userId;
        private final long roomId;
        private final String data;

        public OnMessage(Message message, int msgType, long userId, long roomId, String data) {
            this.message = message;
            this.msgType = msgType;
            this.userId = userId;
            this.roomId = roomId;
            this.data = data;
        }

        public Message getMessage() {
            return message;
        }

        public int getMsgType() {
            return msgType;
        }

        public long getUserId() {
            return userId;
        }

        public long getRoomId() {
            return roomId;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * The message is the object whose state changed, for example one set to Archived by
     * HummerNative.sendMessage just before it sends notification 307.
     */
    public static class OnMessageStateUpdated {
        private final long requestId;
        private final Message message;

        public OnMessageStateUpdated(long requestId, Message message) {
            this.requestId = requestId;
            this.message = message;
        }

        public long getRequestId() {
            return requestId;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnMessagePrepareProgress {
        private final Message message;

        public OnMessagePrepareProgress(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnMessageReceived {
        private final Message message;

        public OnMessageReceived(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** requestId (int64), uuid. */
    public static class NotifyOnMessageStateUpdated extends Marshallable {
        private OnMessageStateUpdated value;

        @Override
        public void unmarshall(byte[] data) {
            // After super.unmarshall loads the buffer, the pops must keep the order the sender
            // pushed. Notification 307 from HummerNative carries the int64 requestId and then the
            // uuid, which is the layout read here.
            super.unmarshall(data);
            long requestId = popInt64();
            // messageOf returns null for a null uuid, or for one never stored through
            // HummerNative.sendMessage.
            Message message = HummerNative.messageOf(popString16UTF8());
            // The empty Message fallback keeps listeners from ever receiving null, but it is a new
            // object, not the sent message.
            value = new OnMessageStateUpdated(requestId, message != null ? message : new Message());
        }

        public OnMessageStateUpdated get() {
            return value;
        }
    }

    /** uuid. */
    public static class NotifyOnMessagePrepareProgress extends Marshallable {
        private OnMessagePrepareProgress value;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The payload is the uuid alone; an unknown uuid gives an empty Message, as in the
            // state-update decoder.
            Message message = HummerNative.messageOf(popString16UTF8());
            value = new OnMessagePrepareProgress(message != null ? message : new Message());
        }

        public OnMessagePrepareProgress get() {
            return value;
        }
    }

    /** uuid. */
    public static class NotifyOnMessageReceived extends Marshallable {
        private OnMessageReceived value;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The payload is the uuid alone; an unknown uuid gives an empty Message, as in the
            // state-update decoder.
            Message message = HummerNative.messageOf(popString16UTF8());
            value = new OnMessageReceived(message != null ? message : new Message());
        }

        public OnMessageReceived get() {
            return value;
        }
    }
}
