// Stand-in for the YY revenue SDK (not served): a chargeable product as the product list gives it.
package com.yy.mobile.framework.revenuesdk.payapi.bean;

public class ProductInfo {
    public String productId;
    public String name;
    public int cid;
    public double srcAmount;
    public String srcCurrencySymbol;
    public long destAmount;
    public int currencyType;
    public int offersType;
    public int offersRate;
    public double otherPrice;
    public int usedChannelType;
    public String expand;

    @Override
    public String toString() {
        return "ProductInfo{productId='" + productId + "', name='" + name + "', cid=" + cid
                + ", srcAmount=" + srcAmount + ", srcCurrencySymbol='" + srcCurrencySymbol
                + "', destAmount=" + destAmount + ", currencyType=" + currencyType
                + ", offersType=" + offersType + ", offersRate=" + offersRate
                + ", usedChannelType=" + usedChannelType + ", expand='" + expand + "'}";
    }
}
