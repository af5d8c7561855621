// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the combo state of a
// gift broadcast.
package com.yy.mobile.framework.revenuesdk.gift.bean;

public class GiftComboInfo {
    public long comboHits;
    public boolean isFinishCombo;
    public long intervalTime;
}
