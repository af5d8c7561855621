// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the host's sender of
// revenue request bytes.
package com.yy.mobile.framework.revenuesdk.baseapi.data;

import java.util.ArrayList;

public interface IRevenueDataSender {
    void sendData(int appId, String seqId, ArrayList<Integer> retrystrategy, byte[] data);
}
