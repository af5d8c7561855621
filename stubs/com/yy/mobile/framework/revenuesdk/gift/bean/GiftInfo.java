// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): a gift (props) of a
// channel's gift list.
package com.yy.mobile.framework.revenuesdk.gift.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GiftInfo {
    public int propsId;
    public String name;
    public int type;
    public int usedChannel;
    public String urlPrefix;
    public String staticIcon;
    public String description;
    public JSONObject desc;
    public String expand;
    public boolean usable = true;
    public boolean visible = true;
    public int count;
    public List<Pricing> pricingList = new ArrayList<>();
    public List<Effect> effectList = new ArrayList<>();

    /** One price of a gift in one currency. */
    public static class Pricing {
        public int currencyType;
        public long currencyAmount;
        public long revenueAmount;
        public int userTypeLimit;
    }

    /** One stream light level of a gift: from which value it applies, how long it shows, its
     * background. */
    public static class Effect {
        public int level;
        public long value;
        public long displayTime;
        public String effectUrls;
    }

    @Override
    public String toString() {
        return "GiftInfo{propsId=" + propsId + ", name='" + name + "', type=" + type
                + ", usedChannel=" + usedChannel + ", count=" + count + "}";
    }
}
