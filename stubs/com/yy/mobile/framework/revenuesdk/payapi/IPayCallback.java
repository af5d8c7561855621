// Stand-in for the YY revenue SDK (not served): the callback of a pay request.
package com.yy.mobile.framework.revenuesdk.payapi;

import com.yy.mobile.framework.revenuesdk.baseapi.IResult;
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean;
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus;

public interface IPayCallback<T> extends IResult<T> {
    void onPayStart();

    void onPayStatus(PurchaseStatus status, PayCallBackBean payCallBackBean);
}
