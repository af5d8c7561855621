// Stand-in for the Hummer IM SDK message store strategy (com.syroren HMR core, not served).
package com.syroren.im.model.chat.store;

public class MessageStoreStrategy {
}
