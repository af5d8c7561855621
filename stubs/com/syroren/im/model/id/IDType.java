// Stand-in for the Hummer IM SDK id kinds (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public enum IDType { USER, GROUP, CHAT_ROOM, CHANNEL_ID, APP_SESSION }
