// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the descriptions of its result codes.
package com.yy.platform.baseservice;

public final class ConstCode {
    private ConstCode() {
    }

    public static final class SdkResCode {
        public static final int SUCCESS = 0;

        public static String desc(int code) {
            return code == SUCCESS ? "success" : "sdk error " + code;
        }
    }

    public static final class SrvResCode {
        public static final int SUCCESS = 200;

        public static String desc(int code) {
            return code == SUCCESS ? "success" : "server error " + code;
        }
    }
}
