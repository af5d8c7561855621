/*
 * Declares an empty class with no members.
 */
package com.duowan.voice.videochat

class VideoChatUtils {
}
