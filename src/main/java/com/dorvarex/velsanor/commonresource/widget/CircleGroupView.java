/*
 * Shows a row of overlapping circular icons from picture URLs. An optional maxShowNum cap adds one
 * extra "more" icon that carries the total count. updateData trims the list, then refreshViews
 * rebinds existing CircleItemView children, appends new ones and removes surplus ones. Each new
 * item's start margin comes from lastLeftMargin, which every item advances in turn, so children
 * must be handled from position 0 upward. In RTL layouts the offset goes into rightMargin. Size,
 * border and spacing setters affect only items added later, because existing children keep their
 * layout params and border.
 */
package com.dorvarex.velsanor.commonresource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dorvarex.velsanor.commonresource.widget.CircleItemView.ViewType;
import com.dorvarex.velsanor.framework.util.RtlUtil2;

import java.util.ArrayList;
import java.util.List;

import tv.athena.klog.api.KLog;
import tv.athena.util.DensityUtil;
import tv.athena.util.RuntimeInfo;

public class CircleGroupView extends RelativeLayout {
    private final static String TAG = CircleGroupView.class.getSimpleName();
    private List<String> mDatas = new ArrayList<>();
    /**
     * Start offset that the next item is measured from: the previous item's margin plus iconSize.
     * It is reset to 0 on each non-empty update.
     */
    private int lastLeftMargin = 0;
    /**
     * A value of 0 or less means no limit (see updateData).
     */
    private int maxShowNum;/**限制显示个数**/
    private int iconSize = DensityUtil.dpToPx(30f);/**图标尺寸**/
    private int borderWidth = DensityUtil.dpToPx(1.5f);/**图标边框宽度**/
    private int borderColor = ContextCompat.getColor(RuntimeInfo.appContext, 2131034172);/**图标边框颜色**/
    private int iconSpace = DensityUtil.dpToPx(8f);/**图标间距**/
    private String morePic = "";/**超过限制显示的一张图片**/
    private boolean iconBlur = false;
    /**
     * allNum is the full list size passed to the "more" item; moreNum is the count of hidden items
     * and only triggers the "more" item when positive.
     */
    private int allNum;
    private int moreNum;

    public CircleGroupView(Context context) {
        super(context);
    }

    public CircleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exceptions thrown while measuring children are logged instead of propagated.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "onMeasure fail", e);
        }
    }

    public void setMaxShowNum(int maxShowNum) {
        this.maxShowNum = maxShowNum;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;

    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setIconSpace(int iconSpace) {
        this.iconSpace = iconSpace;
    }


    public void setIconBlur(boolean iconBlur) {
        this.iconBlur = iconBlur;
    }

    public void updateData(List<String> datas) {
        if (datas == null || datas.isEmpty()) {
            // Null or empty input removes every child and returns without a relayout.
            int childCount = getChildCount();
            if (childCount > 0) {
                removeViews(0, childCount);
                mDatas.clear();
            }
            return;
        }
        KLog.info(TAG, "updateData:" + datas);
        lastLeftMargin = 0;
        mDatas.clear();
        moreNum = 0;
        morePic = "";
        allNum = 0;
        if (maxShowNum > 0) {
            allNum = datas.size();
            // Example: 7 URLs with maxShowNum 5 give moreNum 2, morePic = the sixth URL, mDatas =
            // the first five, and a "more" item showing 7.
            moreNum = allNum - maxShowNum;
            //为正数时，显示限制数量内其余合并
            if (moreNum > 0) {
                morePic = datas.get(maxShowNum);
                mDatas.addAll(datas.subList(0, maxShowNum));
            }
            //为负数时，显示全部小于限制数量内
            else {
                mDatas.addAll(datas);
            }
        } else {
            mDatas.addAll(datas);
        }
        refreshViews();
    }

    private void refreshViews() {
        int childCount = getChildCount();
        // Surplus children, including a previous "more" item, are removed from the end.
        if (childCount > mDatas.size()) {
            removeViews(mDatas.size(), childCount - mDatas.size());
        }
        KLog.info(TAG, "updateView,childCount:" + childCount + ",mDataSize:" + mDatas.size());
        for (int pos = 0; pos < mDatas.size(); pos++) {
            // Kept children, which may include an old "more" item, are rebound in place. Positions
            // beyond them are appended.
            if (pos < childCount) {
                updateItem(mDatas.get(pos), pos);
            } else {
                addItem(mDatas.get(pos), pos);
            }
        }

        // The "more" item is always a freshly added last child.
        if (moreNum > 0) {
            addMoreItem();
        }
    }

    private void updateItem(String currentPicUrl, int pos) {
        CircleItemView childAt = (CircleItemView) getChildAt(pos);
        ViewType viewType;
        if (iconBlur) {
            viewType = ViewType.TYPE_NORMAL_BLUR;
        } else {
            viewType = ViewType.TYPE_NORMAL_CLEAR;
        }
        childAt.updateView(viewType, currentPicUrl, 0);
        LayoutParams leftMargin = (LayoutParams) childAt.getLayoutParams();
        if (RtlUtil2.isRtl()) {
            // The chain is recomputed from the child's existing margin so a following addItem
            // continues it. Example: iconSize 30 and margin 44 give 74.
            lastLeftMargin = iconSize + leftMargin.rightMargin;
        } else {
            lastLeftMargin = iconSize + leftMargin.leftMargin;
        }
        KLog.info(TAG, "updateItem:currentPicUrl:" + currentPicUrl + ",pos:" + pos);
    }

    private void addItem(String currentPicUrl, int pos) {
        CircleItemView itemView = new CircleItemView(getContext());
        itemView.setItemParams(borderWidth, borderColor);
        ViewType viewType;
        if (iconBlur) {
            viewType = ViewType.TYPE_NORMAL_BLUR;
        } else {
            viewType = ViewType.TYPE_NORMAL_CLEAR;
        }
        itemView.updateView(viewType, currentPicUrl, 0);
        LayoutParams params = new LayoutParams(iconSize, iconSize);
        //每个item左间距
        int leftMargin = lastLeftMargin - iconSpace;
        if (leftMargin < 0) {
            leftMargin = 0;
        }
        //更新上个位置左margin
        lastLeftMargin = iconSize + leftMargin;
        //RTL布局时使用rightMargin
        if (RtlUtil2.isRtl()) {
            params.rightMargin = leftMargin;
        } else {
            params.leftMargin = leftMargin;
        }
        KLog.info(TAG, "addItem:currentPicUrl:" + currentPicUrl + ",pos:" + pos + ",leftMargin:" + leftMargin);
        addView(itemView, params);
    }

    private void addMoreItem() {
        CircleItemView itemView = new CircleItemView(getContext());
        itemView.setItemParams(borderWidth, borderColor);
        // allNum goes in as the count shown on the "more" icon, along with the first hidden URL.
        itemView.updateView(ViewType.TYPE_MORE, morePic, allNum);
        LayoutParams params = new LayoutParams(iconSize, iconSize);
        //每个item左间距
        int leftMargin = lastLeftMargin - iconSpace;
        if (leftMargin < 0) {
            leftMargin = 0;
        }
        //更新今个位置左margin
        lastLeftMargin = iconSize + leftMargin;
        //RTL布局时使用rightMargin
        if (RtlUtil2.isRtl()) {
            params.rightMargin = leftMargin;
        } else {
            params.leftMargin = leftMargin;
        }
        KLog.info(TAG, "addMoreItem:leftMargin:" + leftMargin);
        addView(itemView, params);
    }

}
