/*
 * Declares the client contract: state and clock getters, listener registration for connection
 * events and incoming messages, and asynchronous calls whose outcome arrives through a success or
 * a failure callback.
 */
package com.midato;

import java.util.Set;

/**
 * The RPC channel (Hydra): its state, calls with their answers, pushes to listeners and string
 * group subscriptions. The int forms of State and ConnectionState are their ordinals.
 */
public interface MidaTo {

    /**
     * The int forms are ordinals, so adding or reordering constants changes the numbers of the
     * later ones.
     */
    enum State {
        UNAVAILABLE,
        CONNECTING,
        CONNECTED,
        ANONYMOUS,
        LOGGING_IN,
        LOGED_IN
    }

    enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    interface EventListener {
        void onStateChanged(State oldState, State newState);

        void onConnectionChanged(ConnectionState connectionState);

        void onKickoff(int code, String reason, long ts);

        void onTokenEvent(long expireTs, int type, String tokenAndDiversion);
    }

    interface MessageListener {
        void onRecv(ServiceId serviceId, Message message);

        /**
         * The overloads separate plain messages from those delivered to a string group or to a
         * DigitGroup.
         */
        void onRecv(ServiceId serviceId, String group, Message message);

        void onRecv(ServiceId serviceId, DigitGroup digitGroup, Message message);
    }

    interface OneWayMessageListener {
        void onRecvOneWay(ServiceId serviceId, Message message);
    }

    interface IRPCSuccess {
        void onCallback(long callbackId, ServiceId replyTo, Message message);
    }

    interface IRPCFailed {
        /**
         * A failure carries both a result Code and a Message body, and replyTo names the answering
         * service.
         */
        void onCallback(long callbackId, ServiceId replyTo, Code errCode, Message errMsg);
    }

    State getState();

    long getUid();

    long getInstanceId();

    long getLastSyncServerTS();

    long getAlignmentServerTS();

    void addEventListener(EventListener listener);

    void removeEventListener(EventListener listener);

    void addMessageListener(MessageListener listener);

    void removeMessageListener(MessageListener listener);

    long rpc(RPCParam param, IRPCSuccess success, IRPCFailed failed);

    /**
     * Takes the same callbacks as rpc for the subscription's result.
     */
    void subscribeStrGroups(Set<String> groups, IRPCSuccess success, IRPCFailed failed);

    void unsubscribeStrGroups(Set<String> groups, IRPCSuccess success, IRPCFailed failed);
}
