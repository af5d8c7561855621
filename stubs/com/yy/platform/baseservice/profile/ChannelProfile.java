// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the server address a channel connects to.
package com.yy.platform.baseservice.profile;

public interface ChannelProfile {
    String ipAddress();

    int ipPort();
}
