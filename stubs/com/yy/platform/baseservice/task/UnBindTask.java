// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the answer of a UnBind request.
package com.yy.platform.baseservice.task;

import java.util.Collections;
import java.util.Map;

public class UnBindTask {

    public static class ResponseParam {
        public String mContext = "";
        public int mResCode;
        public String mResMsg = "";
        public Map<String, String> mServerHeaders = Collections.emptyMap();
    }
}
