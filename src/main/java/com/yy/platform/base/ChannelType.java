package com.yy.platform.base;

/**
 * The kind of a login channel: the YY service channel, or plain HTTP.
 */
public enum ChannelType {
    SERVICE,
    HTTP
}
