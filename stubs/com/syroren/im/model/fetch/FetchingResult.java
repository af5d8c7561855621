// Stand-in for the Hummer IM SDK (com.syroren HMR core, not served): a parameter type of its chat-room / channel API.
package com.syroren.im.model.fetch;

public class FetchingResult {
    public java.util.List<com.syroren.im.model.chat.Message> messages = new java.util.ArrayList<>();
}
