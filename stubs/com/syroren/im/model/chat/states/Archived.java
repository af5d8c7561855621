// Stand-in for the Hummer IM SDK message state Archived (com.syroren HMR core, not served).
package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

public class Archived extends Message.State {
}
