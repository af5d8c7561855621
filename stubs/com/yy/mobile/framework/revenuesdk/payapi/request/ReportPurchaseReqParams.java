// Stand-in for the YY revenue SDK (not served): the parameters that report a finished store
// purchase to the revenue server.
package com.yy.mobile.framework.revenuesdk.payapi.request;

import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo;

public class ReportPurchaseReqParams {
    public long uid;
    public String token;
    public int appId;
    public long sid;
    public int usedChannel;
    public int currencyType;
    public String clientVersion;
    public PurchaseInfo purchaseInfo;
    public int from;

    @Override
    public String toString() {
        return "ReportPurchaseReqParams{uid=" + uid + ", appId=" + appId + ", sid=" + sid
                + ", usedChannel=" + usedChannel + ", currencyType=" + currencyType
                + ", clientVersion='" + clientVersion + "', purchaseInfo=" + purchaseInfo
                + ", from=" + from + "}";
    }
}
