/*
 * Extends RtlViewPager so that paging by touch can be switched on and off at runtime through
 * setSwipeEnabled. While it is off, neither touch method passes events to the pager, so it neither
 * intercepts touches from children nor consumes them. While it is on, events go to the superclass,
 * and any exception thrown there is logged and treated as not handled.
 */
package com.dorvarex.velsanor.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager;

import tv.athena.klog.api.KLog;

public class SwipeControllableViewPager extends RtlViewPager {
    private static final String TAG = "SwipeControllableViewPager";

    /**
     * Starts as false, so paging by touch stays off until setSwipeEnabled(true) is called.
     */
    private boolean swipeEnabled = false;

    public SwipeControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeControllableViewPager(Context context) {
        this(context, null);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        KLog.i(TAG, "setSwipeEnabled =" + swipeEnabled);
        this.swipeEnabled = swipeEnabled;
    }

    public boolean getSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!this.swipeEnabled) {
            return this.swipeEnabled;
        } else {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (Exception e) {
                KLog.e(TAG, "onInterceptTouchEvent error", e);
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.swipeEnabled) {
            return this.swipeEnabled;
        } else {
            // Actions 5 and 6 are reported as handled without reaching the pager; all other
            // actions go to the superclass.
            if (event.getAction() != 5 && event.getAction() != 6) {
                try {
                    return super.onTouchEvent(event);
                } catch (Exception e) {
                    KLog.e(TAG, "onTouchEvent error", e);
                    return false;
                }
            } else {
                return true;
            }
        }
    }
}
