/*
 * Defines the events that carry service-channel changes to the IM core through
 * HummerNative.sdkProcess. That method takes them as Object and logs only their class name. Each
 * event is a plain holder with public final fields set once in the constructor.
 */
package com.syroren.im._internals.bridge.helper;

import com.midato.Code;
import com.midato.Message;
import com.midato.MidaTo;
import com.midato.ServiceId;

/**
 * Service-channel events handed to the IM core (HummerNative.sdkProcess).
 */
public final class HMRChannelEvent {
    private HMRChannelEvent() {
    }

    /**
     * Holds both ends of a session-state transition, so a handler sees where the state came from
     * as well as where it went.
     */
    public static class EventOnStateChange {
        public final MidaTo.State oldState;
        public final MidaTo.State newState;

        public EventOnStateChange(MidaTo.State oldState, MidaTo.State newState) {
            this.oldState = oldState;
            this.newState = newState;
        }
    }

    /**
     * Unlike EventOnStateChange, this carries only the connection state reached, with no previous
     * value.
     */
    public static class EventOnConnectStateChange {
        public final MidaTo.ConnectionState state;

        public EventOnConnectStateChange(MidaTo.ConnectionState state) {
            this.state = state;
        }
    }

    /**
     * Code, reason text and timestamp arrive together and describe one kick.
     */
    public static class EventOnKicked {
        public final int code;
        public final String reason;
        public final long ts;

        public EventOnKicked(int code, String reason, long ts) {
            this.code = code;
            this.reason = reason;
            this.ts = ts;
        }
    }

    public static class EventOnTokenEvent {
        public final long expireTs;
        public final int type;
        public final String tokenAndDiversion;

        public EventOnTokenEvent(long expireTs, int type, String tokenAndDiversion) {
            this.expireTs = expireTs;
            this.type = type;
            this.tokenAndDiversion = tokenAndDiversion;
        }
    }

    /**
     * A message from one service to this client; unlike EventOnRecvBroadcast, it names no group.
     */
    public static class EventOnRecvUnicast {
        public final ServiceId serviceId;
        public final Message message;

        public EventOnRecvUnicast(ServiceId serviceId, Message message) {
            this.serviceId = serviceId;
            this.message = message;
        }
    }

    /**
     * group is the string group the broadcast came through, the kind of group
     * NotifyOnSubscribeStrGroups decodes.
     */
    public static class EventOnRecvBroadcast {
        public final ServiceId serviceId;
        public final String group;
        public final Message message;

        public EventOnRecvBroadcast(ServiceId serviceId, String group, Message message) {
            this.serviceId = serviceId;
            this.group = group;
            this.message = message;
        }
    }

    /**
     * Ties a finished RPC back to its requestId, with the result code, the service named by
     * replyTo and the reply message.
     */
    public static class EventOnRpcComplete {
        public final long requestId;
        public final Code code;
        public final ServiceId replyTo;
        public final Message message;

        public EventOnRpcComplete(long requestId, Code code, ServiceId replyTo, Message message) {
            this.requestId = requestId;
            this.code = code;
            this.replyTo = replyTo;
            this.message = message;
        }
    }
}
