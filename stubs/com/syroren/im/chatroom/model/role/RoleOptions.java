// Stand-in for the Hummer IM SDK (com.syroren HMR core, not served): a parameter type of its chat-room / channel API.
package com.syroren.im.chatroom.model.role;

public class RoleOptions {
}
