// Stand-in for the Hummer IM SDK message state Failed (com.syroren HMR core, not served).
package com.syroren.im.model.chat.states;

import com.syroren.im.Error;
import com.syroren.im.model.chat.Message;

public class Failed extends Message.State {
    public final Error error;

    public Failed(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Failed{" + error + "}";
    }
}
