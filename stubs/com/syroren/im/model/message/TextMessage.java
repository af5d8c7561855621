// Stand-in for the Hummer IM SDK (com.syroren HMR core, not served): a parameter type of its chat-room / channel API.
package com.syroren.im.model.message;

public class TextMessage extends BaseMessage {
    private final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
