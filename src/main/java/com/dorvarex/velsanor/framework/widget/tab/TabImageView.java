/*
 * Builds its views in code: a vertical icon-and-description column centred in the frame, and a
 * small white message text at the top end that starts hidden. setData and setSelected both redraw
 * through updateContent, which picks the selected or normal icon and text color for the current
 * state. The message text changes only when showMessageView is called.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image tab: the icon of the selection state with the description below it, and a message text
 * at the top end.
 */
public class TabImageView extends FrameLayout {
    private TabItem mData;
    private final ImageView mImageView;
    private final TextView mDescTextView;
    private final TextView mMessageTextView;

    public TabImageView(@NonNull Context context) {
        this(context, null);
    }

    public TabImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        content.addView(mImageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mDescTextView = new TextView(context);
        content.addView(mDescTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMessageTextView = new TextView(context);
        mMessageTextView.setTextColor(Color.WHITE);
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessageTextView.setVisibility(GONE);
        addView(mMessageTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    /**
     * A null item clears only the icon; the description and the message keep what they showed.
     */
    public TabImageView setData(TabItem data) {
        mData = data;
        if (data == null) {
            mImageView.setImageDrawable(null);
            return this;
        }
        // The stored selection state is used, so data set after the tab was selected still shows
        // as selected.
        updateContent(isSelected());
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        // A selection change, such as the one TabContainer.select makes on each tab, redraws the
        // content.
        super.setSelected(selected);
        updateContent(selected);
    }

    private void updateContent(boolean selected) {
        if (mData == null) return;
        if (mData.iconSize != 0) {
            // The cast holds because the icon was added to a LinearLayout with LinearLayout
            // params; an iconSize of 0 keeps the icon at wrap-content size with its old margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            params.width = mData.iconSize;
            params.height = mData.iconSize;
            params.bottomMargin = mData.bottomMargin;
            mImageView.setLayoutParams(params);
        }
        mImageView.setImageDrawable(selected ? mData.selectedIcon : mData.normalIcon);
        // A null or empty description hides the text, so the icon is centred alone.
        if (mData.description == null || mData.description.isEmpty()) {
            mDescTextView.setVisibility(GONE);
        } else {
            mDescTextView.setVisibility(VISIBLE);
            mDescTextView.setText(mData.description);
            // textSize is read as sp.
            mDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mData.textSize);
            mDescTextView.setTextColor(selected ? mData.selectedTextColor : mData.normalTextColor);
        }
    }

    /**
     * Message type 2 shows the item's message text; 0 and 1 hide it.
     */
    public void showMessageView() {
        if (mData == null) return;
        if (mData.messageType == 2) {
            mMessageTextView.setVisibility(VISIBLE);
            mMessageTextView.setText(mData.messageText);
        } else if (mData.messageType == 0 || mData.messageType == 1) {
            mMessageTextView.setVisibility(GONE);
        }
    }
}
