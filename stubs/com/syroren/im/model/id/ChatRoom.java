// Stand-in for the Hummer IM SDK chat-room id (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public class ChatRoom extends Identifiable {
    private final long id;

    public ChatRoom(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    /** A signal sent inside a chat room. */
    public static class Signal {
        public final String content;

        public Signal(String content) {
            this.content = content;
        }
    }
}
