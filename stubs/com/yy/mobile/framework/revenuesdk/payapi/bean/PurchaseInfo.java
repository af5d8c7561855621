// Stand-in for the YY revenue SDK (not served): a store purchase (its data and signature) that
// still has to be reported to the revenue server.
package com.yy.mobile.framework.revenuesdk.payapi.bean;

public class PurchaseInfo {
    public String data;
    public String signature;

    public PurchaseInfo() {
        this("", "");
    }

    public PurchaseInfo(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo{data='" + data + "', signature='" + signature + "'}";
    }
}
