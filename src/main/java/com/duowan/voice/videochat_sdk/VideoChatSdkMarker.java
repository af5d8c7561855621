package com.duowan.voice.videochat_sdk;

/**
 * Empty final class with no members; it only gives this package a type.
 */
public final class VideoChatSdkMarker {
}
