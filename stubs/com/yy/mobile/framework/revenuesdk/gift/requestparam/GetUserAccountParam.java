// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the parameters of a
// balance query.
package com.yy.mobile.framework.revenuesdk.gift.requestparam;

public class GetUserAccountParam {
    public long uid;

    public GetUserAccountParam(long uid) {
        this.uid = uid;
    }
}
