/*
 * Pairs each service-channel request from the IM core with a Marshallable decoder and an immutable
 * value holder. The decoder reads the payload fields in wire order and exposes the result through
 * get(), which returns null until unmarshall has run. For a run-RPC request the decoder takes the
 * parameters out of HummerNative's table, so each stored RPCParam is handed out only once.
 */
package com.syroren.im._internals.bridge.helper;

import com.midato.RPCParam;
import com.syroren.im._internals.bridge.marshall.Marshallable;

import java.util.HashSet;
import java.util.Set;

/**
 * Requests of the IM core to the service channel (notifications 1200-1202) and their decoders.
 */
public final class HMRChannelEngineNotification {
    /**
     * Only a namespace for the nested types; it is never instantiated.
     */
    private HMRChannelEngineNotification() {
    }

    public static class OnSubscribeStrGroups {
        private final int action;
        private final Set<String> groups;

        public OnSubscribeStrGroups(int action, Set<String> groups) {
            this.action = action;
            this.groups = groups;
        }

        /** 10 subscribe, otherwise unsubscribe. */
        public int getAction() {
            return action;
        }

        public Set<String> getGroups() {
            return groups;
        }
    }

    public static class OnRunRPC {
        private final long requestId;
        private final RPCParam rpcParam;

        public OnRunRPC(long requestId, RPCParam rpcParam) {
            this.requestId = requestId;
            this.rpcParam = rpcParam;
        }

        public long getRequestId() {
            return requestId;
        }

        public RPCParam getRpcParam() {
            return rpcParam;
        }
    }

    public static class OnModifyListener {
        private final int action;

        public OnModifyListener(int action) {
            this.action = action;
        }

        /** 10/11 add/remove the event delegate, 12/13 add/remove the message listener. */
        public int getAction() {
            return action;
        }
    }

    /** action (int32), group count (int32), groups (string16 utf-8). */
    public static class NotifyOnSubscribeStrGroups extends Marshallable {
        private OnSubscribeStrGroups value;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The pops must follow the wire order: action first, then the count, then exactly that
            // many strings.
            int action = popInt();
            int count = popInt();
            // Duplicate names collapse in the HashSet, so groups can hold fewer than count
            // entries; a zero or negative count gives an empty set.
            Set<String> groups = new HashSet<>();
            for (int i = 0; i < count; i++) groups.add(popString16UTF8());
            value = new OnSubscribeStrGroups(action, groups);
        }

        public OnSubscribeStrGroups get() {
            return value;
        }
    }

    /** requestId (int64); the RPC itself is passed in-process by HummerNative. */
    public static class NotifyOnRunRPC extends Marshallable {
        private OnRunRPC value;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The payload holds only the id; the parameters come from HummerNative, keyed by this
            // id.
            long requestId = popInt64();
            // rpcParamOf removes the entry, so the RPCParam is null when nothing was stored under
            // this id or when it was already taken.
            value = new OnRunRPC(requestId, HummerNative.rpcParamOf(requestId));
        }

        public OnRunRPC get() {
            return value;
        }
    }

    /** action (int32). */
    public static class NotifyOnModifyListener extends Marshallable {
        private OnModifyListener value;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The whole payload is one int32, read as the action code.
            value = new OnModifyListener(popInt());
        }

        public OnModifyListener get() {
            return value;
        }
    }
}
