/*
 * A text view that always reports itself as focused, so TextView's marquee scrolling keeps
 * running. Focus changes from the view and from its window are swallowed, so they never reach
 * TextView.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终处于获得焦点状态以保持跑马灯效果的TextView
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * The empty body skips the superclass, so TextView's focus-change handling never runs. The
     * annotation silences the lint warning about the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    /**
     * Also empty, so a change in window focus does not reach TextView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
