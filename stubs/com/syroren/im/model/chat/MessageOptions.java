// Stand-in for the Hummer IM SDK send options (com.syroren HMR core, not served).
package com.syroren.im.model.chat;

public class MessageOptions {
}
