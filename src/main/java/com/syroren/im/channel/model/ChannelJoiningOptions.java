package com.syroren.im.channel.model;

/**
 * Options when joining a channel.
 */
public class ChannelJoiningOptions {
}
