// Stand-in for the YY revenue SDK (not served): the parameters of a product list query.
package com.yy.mobile.framework.revenuesdk.payapi.request;

public class QueryCurrencyReqParams {
    public long uid;
    public String token;
    public int currencyType;
    public int usedChannel;
    public String expand;
}
