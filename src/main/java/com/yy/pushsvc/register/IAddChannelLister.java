package com.yy.pushsvc.register;

/** Takes a vendor push channel to register with. */
public interface IAddChannelLister {
    void addChannel(String channelName, IRegister register);
}
