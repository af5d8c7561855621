// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the broadcast that the
// gift package (backpack) changed.
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class PackageWalletUpdateMessage {
    public long uid;
    public String expand;
}
