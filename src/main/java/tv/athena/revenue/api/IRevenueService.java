package tv.athena.revenue.api;

import com.yy.mobile.framework.revenuesdk.IRevenue;

/**
 * The revenue service: set up once with the app's revenue config, then hands out the revenue
 * instance of an app id and the middle revenue (pay and gift services), and subscribes the gift
 * broadcasts of a room.
 */
public interface IRevenueService {
    void initRevenue(RevenueConfig config);

    IRevenue getRevenue(int appId);

    IMiddleRevenue getMiddleRevenue();

    void subscribeBroadcast(long groupType, long sid);

    void unSubscribeBroadcast(long groupType, long sid);
}
