package com.dorvarex.velsanor.profile.giftwall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the sticky header drawn over a list: StickyItemDecoration tells it which header position is
 * on top (passed on to the data callback when it changes) and how far the next header pushes it up.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback dataCallback;
    private int lastPosition = Integer.MIN_VALUE;
    private int offset = 0;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** The sticky header now shows the item at position; the callback hears only changes. */
    public void setPosition(int position) {
        if (dataCallback != null && lastPosition != position) {
            dataCallback.onDataChange(position);
        }
        lastPosition = position;
    }

    /** Height of the header view (the first child), or of this container when it holds none. */
    public int getChildHeight() {
        View child = getChildCount() > 0 ? getChildAt(0) : this;
        return child.getHeight();
    }

    /** Moves the header up by the given (negative) offset, as the next header pushes it. */
    public void scrollChild(int translationY) {
        offset = translationY;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    public void reset() {
        scrollChild(0);
    }
}
