/*
 * Registers a new ServiceChannel with LoginChannelManager and supplies the channel name its log
 * lines use.
 */
package com.yy.platform.service;

import com.yy.platform.base.IBaseLog;
import com.yy.platform.base.LoginChannelManager;

public class ServiceChannelRegistry {
    public static void register(IBaseLog log) {
        LoginChannelManager.register(new ServiceChannel(log));
    }
    public static String getChannelName() {
        return "serviceChannel";
    }
}
