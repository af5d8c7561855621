// Stand-in for the YY revenue SDK (not served): the order a pay request made.
package com.yy.mobile.framework.revenuesdk.payapi.callbackresult;

public class PayOrderResult {
    public String orderId;
    public String payUrl;
}
