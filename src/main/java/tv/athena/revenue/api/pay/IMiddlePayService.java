package tv.athena.revenue.api.pay;

import com.yy.mobile.framework.revenuesdk.baseapi.IResult;
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult;
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams;

import tv.athena.revenue.api.pay.data.MutablePayRequest;
import tv.athena.revenue.api.pay.data.PayRequestBuilder;

/**
 * The middle pay service: product lists and pay requests.
 */
public interface IMiddlePayService {
    /** Whether a charge is a plain charge or a subscription. */
    enum SubscriptType {
        NORMAL_CHARGE, SUBSCRIPT_CHARGE
    }

    /** Where a charge was started from. */
    enum ChargeSource {
        WALLET_CHARGE, ROOM_CHARGE, OTHER_CHARGE
    }

    void queryProductList(QueryCurrencyReqParams params, IResult<ProductListResult> callback);

    void payWithProductInfo(PayRequestBuilder request);

    void payWithProducts(MutablePayRequest request);
}
