/*
 * Lays out one child view per tab from a TabItemManager, equal in width unless a view has its own
 * layout params, and keeps one of them selected. A tap reports a click or double click, then
 * selects the tab and moves the bound ViewPager to it without animation; a page change made on the
 * ViewPager selects the matching tab too. select ignores the tab that is already selected, which
 * stops the ViewPager's callback from selecting the same tab twice.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs built by a TabItemManager. A tap selects the tab (and the bound ViewPager's page);
 * a second tap within 300 ms is reported as a double click.
 */
public class TabContainer extends LinearLayout {

    public interface OnItemListener {
        /**
         * first is true only for the very first selection.
         */
        void onTabSelect(int pos, boolean first);

        void onTabClick(int pos);

        void onTabDoubleClick(int pos);
    }

    private static final long DOUBLE_CLICK_TIME = 300L;

    private TabItemManager adapter;
    private ViewPager viewPager;
    private OnItemListener listener;
    /**
     * -1 means no tab is selected; buildViews resets it, but not firstSelect.
     */
    private int selected = -1;
    private boolean firstSelect = true;
    private long lastClickTime = 0L;
    private int lastClickPos = -1;

    public TabContainer(@NonNull Context context) {
        this(context, null);
    }

    public TabContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds every tab view straight away.
     */
    public void setAdpater(TabItemManager adapter) {
        this.adapter = adapter;
        buildViews();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** The position of the tab selected last, or -1 before any. */
    public int getLastSelectTab() {
        return selected;
    }

    public void setOnItemClickListener(OnItemListener listener) {
        this.listener = listener;
    }

    public void setSelectTab(int pos) {
        // The views are rebuilt when the manager's count differs from the number of tabs built.
        if (adapter != null && getChildCount() != adapter.getCount()) {
            buildViews();
        }
        select(pos);
        // select runs first, so the onPageSelected callback this may trigger finds the tab already
        // selected and returns.
        if (viewPager != null && viewPager.getCurrentItem() != pos) {
            viewPager.setCurrentItem(pos, false);
        }
    }

    private void buildViews() {
        removeAllViews();
        selected = -1;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.createView(this, i);
            // Width 0 with weight 1 shares the row equally among tabs that have no params of their
            // own.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            adapter.bindView(view, i);
            final int pos = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabTapped(pos);
                }
            });
            addView(view);
        }
    }

    private void onTabTapped(int pos) {
        long now = SystemClock.elapsedRealtime();
        // Taps at 1000 and 1250 ms on the same tab give a double click (250 < 300); a tap on
        // another tab, or 300 ms or more later, does not. Each tap restarts the window, so a third
        // quick tap also counts as a double click.
        boolean doubleClick = pos == lastClickPos && now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        lastClickPos = pos;
        if (listener != null) {
            if (doubleClick) {
                listener.onTabDoubleClick(pos);
            } else {
                listener.onTabClick(pos);
            }
        }
        // The selection follows every tap, single or double.
        setSelectTab(pos);
    }

    private void select(int pos) {
        // Out-of-range positions and the tab already selected are ignored, so onTabSelect fires
        // once per change.
        if (pos < 0 || pos >= getChildCount() || pos == selected) return;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == pos);
        }
        selected = pos;
        if (listener != null) {
            listener.onTabSelect(pos, firstSelect);
        }
        firstSelect = false;
    }
}
