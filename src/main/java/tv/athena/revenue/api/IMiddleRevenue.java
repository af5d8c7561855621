package tv.athena.revenue.api;

import com.yy.mobile.framework.revenuesdk.gift.IGiftService;

import tv.athena.revenue.api.pay.IMiddlePayService;

/**
 * The middle revenue layer: its pay service and its gift service.
 */
public interface IMiddleRevenue {
    IMiddlePayService getMiddlePayService();

    IGiftService getGiftService();
}
