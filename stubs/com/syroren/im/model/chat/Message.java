// Stand-in for the Hummer IM SDK chat message (com.syroren HMR core, not served).
package com.syroren.im.model.chat;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.chat.states.Delivering;
import com.syroren.im.model.chat.states.Failed;
import com.syroren.im.model.chat.states.Init;
import com.syroren.im.model.chat.states.Preparing;
import com.syroren.im.model.chat.store.MessageStoreStrategy;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message {

    /** A message's delivery state: Init, Preparing, Delivering, then Archived or Failed. */
    public abstract static class State {
        @NonNull
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private Identifiable sender;
    private Identifiable receiver;
    private Content content;
    private State state = new Init();
    private String uuid = UUID.randomUUID().toString();
    private long timestamp = System.currentTimeMillis();
    private String appExtra;
    private Map<String, String> kvExtra = new HashMap<>();
    private PushContent pushContent;
    private MessageStoreStrategy storeStrategy;

    public Message() {
        User me = HMR.getMe();
        if (me != null) sender = me;
    }

    public Message(Identifiable receiver, Content content) {
        this();
        this.receiver = receiver;
        this.content = content;
    }

    public Message(Identifiable receiver, Content content, MessageStoreStrategy storeStrategy) {
        this(receiver, content);
        this.storeStrategy = storeStrategy;
    }

    /** status 0 Init, 1 Preparing, 2 Delivering, 3 Archived, 4 Failed with code, desc and extra. */
    public static State buildSate(int status, int code, String desc, Map<String, String> extra) {
        switch (status) {
            case 1:
                return new Preparing();
            case 2:
                return new Delivering();
            case 3:
                return new Archived();
            case 4:
                return new Failed(new Error(code, desc, extra));
            default:
                return new Init();
        }
    }

    /** The other party of the message as seen from me. */
    public Identifiable getTarget() {
        User me = HMR.getMe();
        if (me != null && sender != null && sender.getId() != me.getId()) return sender;
        return receiver;
    }

    public Identifiable getSender() {
        return sender;
    }

    public void setSender(Identifiable sender) {
        this.sender = sender;
    }

    public Identifiable getReceiver() {
        return receiver;
    }

    public void setReceiver(Identifiable receiver) {
        this.receiver = receiver;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppExtra() {
        return appExtra;
    }

    public void setAppExtra(String appExtra) {
        this.appExtra = appExtra;
    }

    public Map<String, String> getKvExtra() {
        return kvExtra;
    }

    public void setKvExtra(Map<String, String> kvExtra) {
        this.kvExtra = kvExtra;
    }

    public PushContent getPushContent() {
        return pushContent;
    }

    public void setPushContent(PushContent pushContent) {
        this.pushContent = pushContent;
    }

    public MessageStoreStrategy getStoreStrategy() {
        return storeStrategy;
    }

    public void setStoreStrategy(MessageStoreStrategy storeStrategy) {
        this.storeStrategy = storeStrategy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Message && uuid != null && uuid.equals(((Message) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Message{uuid=" + uuid + ", sender=" + sender + ", receiver=" + receiver + ", state=" + state
                + ", content=" + content + ", appExtra=" + appExtra + ", kvExtra=" + kvExtra + "}";
    }
}
