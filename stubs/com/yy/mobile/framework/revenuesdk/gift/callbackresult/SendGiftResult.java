// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the answer to a gift
// send.
package com.yy.mobile.framework.revenuesdk.gift.callbackresult;

public class SendGiftResult {
    public ResInfo resInfo;

    /** What the server did with the send (how many were bought). */
    public static class ResInfo {
        public int buyCount;
    }

    @Override
    public String toString() {
        return "SendGiftResult{buyCount=" + (resInfo == null ? null : resInfo.buyCount) + "}";
    }
}
