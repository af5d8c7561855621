/*
 * Extends LinearLayoutManager to log and swallow failures in layout and prefetch. A flag lets it
 * skip restoring saved state. Smooth scrolls use a time-per-pixel rate fixed from screen density
 * at construction, and a long jump collapses to a fixed short duration once the list is already
 * scrolled past its first items.
 */
package com.duowan.voice.shortvideo.play.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import tv.athena.klog.api.KLog;

public class ContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Read on each restore; while true, the saved state RecyclerView hands in is not applied to
     * this layout manager.
     */
    private boolean ignoreRestoreState = false;

    public ContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Milliseconds per pixel from 25 ms per screen inch: at 480 dpi that is 25 / 480, about
        // 0.052 ms per pixel.
        scrollMillisPerPixel = 25f / context.getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        KLog.i("ContentLinearLayoutManager", "onRestoreInstanceState ignore=%b", ignoreRestoreState);
        if (!ignoreRestoreState) {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the base layout pass is logged and swallowed instead of reaching
        // RecyclerView's caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            KLog.e("ContentLinearLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
        // Failures here are logged as a warning without the exception, and the scroll carries on
        // with whatever positions were already registered.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch (Exception e) {
            KLog.w("ContentLinearLayoutManager", "collectAdjacentPrefetchPositionsre");
        }
    }

    private final int fastScrollDistanceThreshold = 200;
    private final int fastScrollPositionThreshold = 10;
    private final int fastScrollTimeCap = 10;
    private float scrollMillisPerPixel;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller
                = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Example at 480 dpi: dx of 5000 px gives ceil(5000 × 25 / 480) = 261 ms, over
                // 200. If the first visible item is past index 10, the scroll takes 10 ms instead.
                // The test uses the current first visible position, not the target.
                int time = (int) Math.ceil(Math.abs(dx) * scrollMillisPerPixel);
                // long scrolls far down the list finish almost instantly
                if (time > fastScrollDistanceThreshold && findFirstVisibleItemPosition() > fastScrollPositionThreshold) {
                    return fastScrollTimeCap;
                }
                return time;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
