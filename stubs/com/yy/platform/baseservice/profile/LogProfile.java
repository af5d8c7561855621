// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// where a channel writes its log.
package com.yy.platform.baseservice.profile;

public interface LogProfile {
    String logPath();

    void log(String msg);
}
