// Stand-in for the YY A/B test SDK's entry under the garbled name its callers use (not served):
// 꿽() is the YYABTestSDK instance.
package com.yy.abtest;

public final class u9b62 {
    private u9b62() { }

    public static YYABTestSDK 꿽() {
        return YYABTestSDK.getInstance();
    }
}
