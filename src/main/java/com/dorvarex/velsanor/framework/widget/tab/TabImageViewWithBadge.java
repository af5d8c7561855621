/*
 * Shows one tab as a FrameLayout holding an icon, a description label, a message label and a badge
 * image, all filled from a TabItem. setData stores the item and redraws it for the current
 * selected state, and every setSelected call redraws it again, so the icon, badge and text color
 * follow selection. The message label is handled apart from this, through showMessageView, which
 * TabItemManager calls when a message refresh is requested.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.hugo.DebugLog;

import tv.athena.util.FP;

public class TabImageViewWithBadge extends FrameLayout {
    private TabItem mData;
    private ImageView mImageView;
    private TextView mDescTextView;
    private TextView mMessageTextView;
    private ImageView mImageBadgeView;

    public TabImageViewWithBadge(@NonNull Context context) {
        this(context, null);
    }

    public TabImageViewWithBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor calls initViews, so the child view fields are set before setData or
     * setSelected can use them.
     */
    public TabImageViewWithBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @DebugLog
    private void initViews(){
        // Passing this as the root attaches the inflated children to this frame and returns this
        // frame, so the lookups below search those children.
        View rootV = LayoutInflater.from(getContext()).inflate(R.layout.ll,this);
        mImageView = rootV.findViewById(R.id.iv_icon);
        mDescTextView = rootV.findViewById(R.id.tv_desc);
        mMessageTextView = rootV.findViewById(R.id.tv_message);
        mImageBadgeView = rootV.findViewById(R.id.iv_badge);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabImageViewWithBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public TabImageViewWithBadge setData(TabItem data) {
        // A null item clears only the icon and drops the stored item; the badge, label and message
        // views keep what they last showed.
        if (data == null) {
            mImageView.setImageDrawable(null);
            mData = null;
            return this;
        }
        mData = data;
        // Uses the view's current selected state, so data set after selection still shows the
        // selected icon and color.
        updateContent(isSelected());
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call comes first so the view's own selected flag is already updated when the
        // content is redrawn.
        super.setSelected(selected);
        updateContent(selected);
    }

    private void updateContent(boolean selected) {
        // setSelected can run before any data is set; this guard makes that call do nothing.
        if (mData == null)  return;
        // An iconSize of 0 keeps the icon's size and margin from the layout; bottomMargin is
        // applied only along with a size. The cast requires the icon's parent in the layout to be
        // a LinearLayout. For example, an iconSize of 48 gives a 48 by 48 pixel icon.
        if(mData.iconSize != 0){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            params.width = mData.iconSize;
            params.height = mData.iconSize;
            params.bottomMargin = mData.bottomMargin;
            mImageView.setLayoutParams(params);
        }
        if(selected){
            mImageView.setImageDrawable(mData.selectedIcon);
        }else{
            mImageView.setImageDrawable(mData.normalIcon);
        }

        // The badge appears only while the tab is selected and is cleared otherwise.
        if(selected){
            mImageBadgeView.setImageDrawable(mData.selectedBadgeIcon);
        }else{
            mImageBadgeView.setImageDrawable(null);
        }

        if(FP.empty(mData.description)){
            mDescTextView.setVisibility(GONE);
        }else {
            mDescTextView.setVisibility(VISIBLE);
            mDescTextView.setText(mData.description);
            // textSize is read as sp, so a value of 12 gives 12sp text.
            mDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mData.textSize);
            mDescTextView.setTextColor(selected ? mData.selectedTextColor : mData.normalTextColor);
        }

    }

    /**
     * Reads the stored item directly, so a non-null item must be set first. Any messageType other
     * than 0, 1 or 2 leaves the message view unchanged.
     */
    public void showMessageView() {
        // message type 2 shows the message text, 0 and 1 hide it
        switch (mData.messageType) {
            case 2:
                mMessageTextView.setVisibility(VISIBLE);
                mMessageTextView.setText(mData.messageText);
                break;
            case 1:
                mMessageTextView.setVisibility(GONE);
                break;
            case 0:
                mMessageTextView.setVisibility(GONE);
                break;

        }


    }
}
