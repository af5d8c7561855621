// Stand-in for the YY revenue SDK (not served): the server's broadcast that a consumption needs
// the user's confirmation.
package com.yy.mobile.framework.revenuesdk.payapi.bean;

public class ConsumeConfirmMessage {
    public long uid;
    public String orderId;
    public String expand;
}
