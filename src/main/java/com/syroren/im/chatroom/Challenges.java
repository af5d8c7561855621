package com.syroren.im.chatroom;

import com.syroren.im.Error;

/**
 * Steps of joining a chat room.
 */
public final class Challenges {
    private Challenges() {
    }

    public interface JoiningCompletion {
        void onSucceed();

        void onFailure(Error error);
    }
}
