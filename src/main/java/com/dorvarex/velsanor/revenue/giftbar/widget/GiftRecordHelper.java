/*
 * Remembers the gift-bar choice between sessions. recordGiftResult writes the category, gift id
 * and count to the app preferences. restoreGiftResult clears the in-memory fields and reads back
 * the category and id. setGifts then searches the list whose category matches, filling in the
 * gift's overall index, page, in-page position and saved count. The singleton's public fields are
 * the shared state callers read afterwards, so restoreGiftResult must run before setGifts. When
 * nothing is found, those fields stay at -1 and the count stays at 1.
 */
package com.dorvarex.velsanor.revenue.giftbar.widget;

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo;

import java.util.List;

import tv.athena.klog.api.KLog;
import tv.athena.util.pref.PrefManager;
import tv.athena.util.RuntimeInfo;

/**
 * 礼物栏记录上次选项的帮助类,在本地存储中读写上次选择的礼物类型、礼物及数量
 */
public class GiftRecordHelper {

    private static GiftRecordHelper giftRecordHelper;
    private static final String TAG = "GiftRecordHelper";

    //上次打开的礼物类型
    public final static String LAST_SELECT_CATEGORY = "LAST_SELECT_CATEGORY";

    //上次使用的礼物Id
    public final static String LAST_GIFT_RESULT_PROPSID = "LAST_GIFT_RESULT_PROPSID";

    //上次赠送的礼物个数
    public final static String LAST_SELECT_COUNT = "LAST-SELECT_COUNT";
    //上次赠送的礼物的个数
    public int lastGiftCount = 1;

    //上次发送的礼物的索引
    public int lastGiftIndex = -1;

    //上次送的礼物是哪一类
    public int lastGiftCategory = -1;

    //上次赠送礼物的propsId
    public int lastGiftPropsId = -1;

    //上次赠送礼物位于页面的哪页
    public int lastGiftPage = -1;

    //上次赠送礼物位于当前页的位置
    public int lastGiftPosition = -1;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static GiftRecordHelper getInstance() {
        if (giftRecordHelper == null) {
            giftRecordHelper = new GiftRecordHelper();
        }
        return giftRecordHelper;
    }

    /**
     * 记录上一次设置
     *
     * @param category 礼物页分类index
     * @param giftInfo 选择的礼物
     * @param count    选择礼物的个数
     */
    public void recordGiftResult(int category, GiftInfo giftInfo, int count) {
        KLog.i(TAG, "record gift category success,category = " + category);
        // The category is stored even when giftInfo is null.
        PrefManager.getInstance().putInt(LAST_SELECT_CATEGORY, category);
        if (giftInfo != null) {
            KLog.i(TAG, "record gift success ,propsId = " + giftInfo.propsId + ",gift name = " + giftInfo.name + ",gift count = " + count);
            PrefManager.getInstance().putInt(LAST_GIFT_RESULT_PROPSID, giftInfo.propsId);
            PrefManager.getInstance().putInt(LAST_SELECT_COUNT, count);
        } else {
            KLog.i(TAG, "record gift fail ,propsId = -1,gift = null");
            //礼物不存在的时候存本地
            PrefManager.getInstance().putInt(LAST_GIFT_RESULT_PROPSID, -1);
            // A null gift stores id -1, the same value restore uses for "no record", and the count
            // falls back to 1.
            PrefManager.getInstance().putInt(LAST_SELECT_COUNT, 1);
        }
    }

    /**
     * 读取上一次设置
     */
    public void restoreGiftResult() {
        // Clears every last* field first, so values from an earlier restore do not survive a
        // failed lookup.
        resetParam();
        // Returns -1 on first use, before anything has been recorded.
        lastGiftCategory = PrefManager.getInstance().getInt(LAST_SELECT_CATEGORY, -1);

        KLog.i(TAG, "restore gift category success,category = " + lastGiftCategory);

        lastGiftPropsId = PrefManager.getInstance().getInt(LAST_GIFT_RESULT_PROPSID, -1);

        KLog.i(TAG, "restore gift propsId success,propsId = " + lastGiftPropsId);

        // This only logs; the fields stay at -1 for callers to test.
        if (lastGiftCategory == -1 || lastGiftPropsId == -1) {
            KLog.i(TAG, "恢复失败，首次打开 或者 上次选择为空");
        }
    }

    /**
     * 根据上次礼物的propsId去列表中获取该礼物在列表中的index,page,以及在页内的position
     *
     * @param giftInfos 礼物列表
     */
    private void getGiftFromList(List<GiftInfo> giftInfos) {
        // A null list leaves the fields as restoreGiftResult set them.
        if (giftInfos == null) {
            KLog.i(TAG, "gifts == null ");
            return;
        }
        for (int i = 0; i < giftInfos.size(); i++) {
            // Linear scan in which the first gift with a matching id wins.
            if (giftInfos.get(i).propsId == lastGiftPropsId) {
                int orientation = RuntimeInfo.getAppContext().getResources().getConfiguration().orientation;
                lastGiftIndex = i;
                // 每页8个礼物
                lastGiftPage = i / 8;
                // Both values are zero-based, for example i = 19 gives page 19 / 8 = 2 and
                // position 19 % 8 = 3.
                lastGiftPosition = i % 8;
                // The count is read only when the gift is found; otherwise it keeps the 1 set by
                // resetParam.
                lastGiftCount = PrefManager.getInstance().getInt(LAST_SELECT_COUNT, 1);
                KLog.i(TAG, "上次礼物为：" + giftInfos.get(i).name + ",在第" + lastGiftCategory + "个fragment,总排列第"
                        + i + "个,具体在第" + lastGiftPage + "页,页面内位置为：" + lastGiftPosition+"，数量："+lastGiftCount);
                return;
            }
        }
        // No match, so index, page and position stay at -1.
        KLog.i(TAG, "恢复失败，索引不到该礼物");
    }

    private void resetParam() {
        lastGiftCount = 1;
        lastGiftIndex = -1;
        lastGiftCategory = -1;
        lastGiftPropsId = -1;
        lastGiftPage = -1;
        lastGiftPosition = -1;
    }

    /**
     * 设置礼物列表
     *
     * @param category         该列表对应礼物的类型
     * @param giftInfo 礼物列表
     */
    public void setGifts(int category, List<GiftInfo> giftInfo) {
        // Only the list for the remembered category is searched. Calling again with a matching
        // list repeats the lookup and overwrites the position fields.
        if (lastGiftCategory == category) {
            getGiftFromList( giftInfo);
        }
    }
}
