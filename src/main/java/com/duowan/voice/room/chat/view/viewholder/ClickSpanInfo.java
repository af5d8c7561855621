/*
 * Plain mutable holder for a name, user id, message and message time, which start as null or zero.
 */
package com.duowan.voice.room.chat.view.viewholder;

class ClickSpanInfo {
    String name = null;
    long uid = 0;
    String message = null;
    long msgTime = 0;
}
