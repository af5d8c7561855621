// Stand-in for the YY revenue SDK (not served): the server's broadcast that a charge is credited
// late.
package com.yy.mobile.framework.revenuesdk.payapi.bean;

public class AccountDelayMessage {
    public long uid;
    public String orderId;
    public String expand;
}
