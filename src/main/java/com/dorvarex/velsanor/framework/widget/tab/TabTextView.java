/*
 * Shows a TabItem's description as centred text whose colour follows the view's selected state.
 * setData and setSelected both go through updateContent, so text, size and colour are applied
 * again whenever the item or the selection changes.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text tab: the description in the colour of the selection state.
 */
public class TabTextView extends AppCompatTextView {
    /**
     * Null until setData is called; updateContent does nothing while it is unset.
     */
    private TabItem mData;

    public TabTextView(@NonNull Context context) {
        this(context, null);
    }

    public TabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TabTextView setData(TabItem data) {
        mData = data;
        // Applies the current state at once, so an item set on a tab that is already selected
        // shows its selected colour.
        updateContent(isSelected());
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateContent(selected);
    }

    private void updateContent(boolean selected) {
        if (mData == null) return;
        setText(mData.description);
        // A textSize of 0 keeps the view's current size instead of setting it to zero.
        if (mData.textSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mData.textSize);
        }
        setTextColor(selected ? mData.selectedTextColor : mData.normalTextColor);
    }
}
