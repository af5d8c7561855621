// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the profiles a channel is built with.
package com.yy.platform.baseservice.profile;

public interface ServiceProfileFactory {
    LogProfile logProfile();

    ChannelProfile channelProfile();
}
