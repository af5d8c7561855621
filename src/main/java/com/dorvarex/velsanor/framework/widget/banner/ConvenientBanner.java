/*
 * Shows a list of items as the pages of a ViewPager. setPages copies the items, installs a fresh
 * BannerAdapter and jumps to the start page. With looping on and more than one item, the adapter
 * reports LOOP_FACTOR times as many pages, and each pager position maps back to an item index
 * modulo the item count. One main-looper Handler drives turnTask, which moves one page and posts
 * itself again; startTurning, stopTurning and the attach and detach callbacks start and cancel it.
 * The page change listener marks the dot of the current item and forwards events to the caller's
 * listener with item indexes.
 */
package com.dorvarex.velsanor.framework.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: pages built by holders from a creator, optional endless looping, automatic
 * turning every few seconds and indicator dots along the bottom.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * The side of the dot row; setPageIndicatorAlign turns it into RelativeLayout rules.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages of a looping banner: the pager starts in the middle so it can run both ways. */
    private static final int LOOP_FACTOR = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * One dot per item, in item order, rebuilt by setPageIndicator.
     */
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Main-looper handler, so turnTask changes the pager on the UI thread whichever thread starts
     * turning.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Private copy of the items; its size is the real item count behind every position
     * calculation.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<?> holderCreator;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Kept so setPages can rebuild the dots for new items; while null, no dot images are set.
     */
    private int[] indicatorIds;
    private boolean canLoop = true;
    /**
     * True from startTurning until stopTurning, and kept across detach so a later attach resumes
     * turning.
     */
    private boolean turning = false;
    private long turningTime = 0;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With one item or none the task does not post itself again, so turning ends until
            // startTurning is called again.
            if (turning && getRealCount() > 1) {
                // Wraps to page 0 after the last page; with looping on, 3 items give 900 pages and
                // a start page of 450, so the wrap comes only after 450 turns.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < getPageCount()
                        ? viewPager.getCurrentItem() + 1 : 0);
                handler.postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager fills the banner and is added first, so the dot row added next is drawn above
        // it.
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Dots sit at the bottom, centred until setPageIndicatorAlign changes the horizontal rule.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    // Pager positions are turned into item indexes before they reach the caller's
                    // listener; the offsets pass unchanged.
                    onPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots follow the selected item even when no outside listener is set.
                updateIndicators(toRealPosition(position));
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<? extends T> datas) {
        this.holderCreator = holderCreator;
        // Copies the list, so later changes to the caller's list do not reach the pages.
        this.datas = new ArrayList<>(datas);
        // A new adapter on each call, so every page is rebuilt by the holder creator for the new
        // items.
        viewPager.setAdapter(new BannerAdapter());
        if (indicatorIds != null) {
            // Rebuilds the dots so their number matches the new items.
            setPageIndicator(indicatorIds);
        }
        // Jumps without animation to the middle when looping: 4 items give page 4 * 150 = 600,
        // which maps to item 0 and leaves 600 pages to scroll either way.
        viewPager.setCurrentItem(startPosition(), false);
        return this;
    }

    /**
     * ids[0] is the dot of the other pages, ids[1] the dot of the current page.
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        return setPageIndicator(ids, 0);
    }

    public ConvenientBanner<T> setPageIndicator(int[] ids, int spacing) {
        indicatorIds = ids;
        // Drops the old dots before making one per current item; called before setPages with no
        // items, it makes none, but setPages rebuilds them later from the stored ids.
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the spacing on each side, so neighbouring dots end up spacing pixels apart: 10
            // gives 5 + 5, while an odd 9 gives 4 + 4.
            lp.leftMargin = spacing / 2;
            lp.rightMargin = spacing / 2;
            indicatorLayout.addView(dot, lp);
            indicators.add(dot);
        }
        // Marks the dot of the item now on screen right away.
        updateIndicators(toRealPosition(viewPager.getCurrentItem()));
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // Each rule is set to TRUE for the chosen align and to 0, which removes it, for the other
        // two, so only one horizontal rule stays on.
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorMarginBottom(int margin) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        lp.bottomMargin = margin;
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    /**
     * Turns to the next page every turningTime ms until stopTurning.
     */
    public ConvenientBanner<T> startTurning(long turningTime) {
        // Clears any pending task first, so repeated calls never leave two chains of turns
        // running.
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        // The first turn comes only after a full interval.
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing the flag also stops a task that is already running from posting itself again.
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /**
     * With looping off the pager stops at the first and last page.
     */
    public void setCanLoop(boolean canLoop) {
        // The item index is read before the change, so the same item stays on screen afterwards.
        int current = toRealPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            // The page count depends on canLoop; getItemPosition returning POSITION_NONE makes the
            // pager rebuild every page.
            viewPager.getAdapter().notifyDataSetChanged();
            // With 3 items on page 451 (item 1), turning looping off moves to page 1 and turning
            // it on moves to 450 + 1 = 451.
            viewPager.setCurrentItem(canLoop ? startPosition() + current : current, false);
        }
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public List<T> getDatas() {
        // Returns the banner's own list, not a copy.
        return datas;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            // Removes any task left pending and restarts the countdown, so the first turn after
            // attach comes a full interval later.
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turns while detached but keeps turning set, so onAttachedToWindow can resume them.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private int getRealCount() {
        return datas.size();
    }

    private int getPageCount() {
        // One item or none is never multiplied, so such a banner does not scroll past its only
        // page.
        return canLoop && getRealCount() > 1 ? getRealCount() * LOOP_FACTOR : getRealCount();
    }

    private int startPosition() {
        // Uses LOOP_FACTOR / 2 = 150 whole blocks of the count, so the start page always maps to
        // item 0.
        return canLoop && getRealCount() > 1 ? getRealCount() * (LOOP_FACTOR / 2) : 0;
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // Guards the empty list, where int modulo by zero would throw; page 451 with 3 items gives
        // item 1.
        return count == 0 ? 0 : position % count;
    }

    private void updateIndicators(int current) {
        // Needs both drawables, ids[0] and ids[1]; with fewer, the dots stay as they are.
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    /**
     * Pages are made through holderCreator and dropped on destroy; nothing is recycled.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            // A new holder for each page, cast unchecked to Holder<T>, so a creator making
            // anything other than a Holder fails here with a ClassCastException.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.updateUI(container.getContext(), realPosition, datas.get(realPosition));
            // The click reports the item index captured when the page was built and reads the
            // listener at click time, so a listener set later still applies.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page stale on notifyDataSetChanged, so setCanLoop rebuilds them all.
            return POSITION_NONE;
        }
    }
}
