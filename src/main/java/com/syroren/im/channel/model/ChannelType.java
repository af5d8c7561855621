package com.syroren.im.channel.model;

/**
 * Kind of service channel to join.
 */
public enum ChannelType { DEFAULT }
