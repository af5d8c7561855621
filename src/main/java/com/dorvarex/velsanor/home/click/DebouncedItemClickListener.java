/*
 * Runs a subclass's item-click handler only when more than 1500 ms of elapsed realtime have passed
 * since the last accepted click. Earlier clicks go to a separate callback instead. Only an
 * accepted click restarts the interval.
 */
package com.dorvarex.velsanor.home.click;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener that ignores clicks coming within 1500 ms of the last accepted one.
 */
public abstract class DebouncedItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private long lastClickTime;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long uptimeMillis = SystemClock.elapsedRealtime();
        // The comparison is strict, so a click exactly 1500 ms after the last accepted one is
        // rejected. A rejected click leaves lastClickTime unchanged, so rapid tapping cannot push
        // the window forward.
        if (uptimeMillis - lastClickTime > 1500L) {
            onValidItemClick(view, position);
            // The time is stored after the callback returns, so if onValidItemClick throws, the
            // next click is not debounced.
            lastClickTime = uptimeMillis;
        } else {
            onClickTooFast();
        }
    }

    protected abstract void onValidItemClick(View v, int position);

    protected abstract void onClickTooFast();
}
