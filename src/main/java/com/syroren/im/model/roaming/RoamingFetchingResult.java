/*
 * Mutable holder for one fetch's messages and whether more remain, where each setter returns this
 * and toString prints both fields for logging.
 */
package com.syroren.im.model.roaming;

import com.syroren.im.model.chat.Message;

import java.util.List;

public class RoamingFetchingResult {
    private List<Message> messages;
    private boolean hasMore;

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Stores the caller's list reference, so a later change to that list also changes this result.
     */
    public RoamingFetchingResult setMessages(List<Message> messages) {
        this.messages = messages;
        return this;
    }

    /**
     * Returns false until setHasMore(true) is called.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public RoamingFetchingResult setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }

    @Override
    public String toString() {
        return "RoamingFetchingResult{" +
                "messages=" + messages +
                ", hasMore=" + hasMore +
                '}';
    }
}
