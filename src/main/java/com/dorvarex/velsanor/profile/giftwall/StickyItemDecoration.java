/*
 * Draws a pinned header for a RecyclerView. On each onDraw it finds the nearest item of the sticky
 * view type at or above the first visible position and hands that position to the
 * StickyHeadContainer, which it then shows. When no such item is known, it resets and hides the
 * container instead. When the next sticky item reaches the header's bottom edge, the header is
 * shifted up by the overlap. The decoration also follows the RecyclerView's adapter and registers
 * an observer that resets the container on any data change.
 */
package com.dorvarex.velsanor.profile.giftwall;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * ItemDecoration  实现吸附效果
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapter the data observer is registered on; it is compared with the parent's adapter on each
     * draw to detect a swap.
     */
    private RecyclerView.Adapter adapter;
    private StickyHeadContainer headContainer;
    private int stickyViewType;
    private int firstVisiblePosition;
    /**
     * Adapter position of the current sticky item, or -1 when none is known; it starts at 0 until
     * bindAdapter first sees an adapter and sets -1.
     */
    private int stickyPosition;

    /**
     * Used only for staggered grids and reallocated on each lookup, with one slot per span.
     */
    private int[] spanFirstPositions;

    private RecyclerView.AdapterDataObserver dataObserver;

    public StickyItemDecoration(StickyHeadContainer headContainer, int stickyViewType) {
        this.headContainer = headContainer;
        this.stickyViewType = stickyViewType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Binding runs first so that a replaced adapter is detected before any of its positions
        // are read.
        bindAdapter(parent);
        if (adapter == null) {
            return;
        }
        updateStickyPosition(parent);

        int width = c.getWidth();
        // 悬浮高度
        int stickyHeight = headContainer.getChildHeight();

        View underChildView = null;
        // 悬浮是否需要下滑
        if (firstVisiblePosition >= stickyPosition && stickyPosition != -1) {
            // 下一个切换的View
            underChildView = parent.findChildViewUnder(width / 2, stickyHeight + 0.01f);
            headContainer.setPosition(this.stickyPosition);
            int translationY = 0;
            if (isStickyView(parent, underChildView) && underChildView.getTop() > 0) {
                // Example: a header height of 120 and a next sticky item top of 80 give -40, which
                // moves the header up by 40 px. A top at or below 0 leaves the offset at 0.
                translationY = underChildView.getTop() - stickyHeight;
            }
            headContainer.scrollChild(translationY);
            headContainer.setVisibility(View.VISIBLE);
        } else {
            // Reached when the first visible item lies above the sticky position or no sticky
            // position is known.
            headContainer.reset();
            headContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新 stickyPosition
     */
    private void updateStickyPosition(RecyclerView parent) {
        // 找到第一个的可见view
        firstVisiblePosition = getFirstVisiblePosition(parent.getLayoutManager());
        int stickyPosition = findStickyPosition(firstVisiblePosition);
        // A negative result leaves the previous stickyPosition in place.
        if (stickyPosition < 0) {
            return;
        }
        // 显示新的吸附 View
        if (this.stickyPosition != stickyPosition) {
            this.stickyPosition = stickyPosition;
        }
    }

    /**
     * 找到悬浮 view 的 position
     *
     * @param firstItem 第一个可见的 item position
     */
    private int findStickyPosition(int firstItem) {
        // Scans backwards from the first visible item. For firstItem -1, as with an empty list,
        // the loop does not run and -1 is returned.
        for (int position = firstItem; position >= 0; position--) {
            int type = adapter.getItemViewType(position);
            if (isStickyType(type)) {
                return position;
            }
        }
        return -1;
    }

    /**
     * 是否是悬浮view的viewType
     *
     * @param type viewType
     */
    private boolean isStickyType(int type) {
        return stickyViewType == type;
    }

    /**
     * Returns the smallest first-visible adapter position; any other layout manager is treated as
     * starting at 0.
     */
    private int getFirstVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            return gridLayoutManager.findFirstVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            return linearLayoutManager.findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
            spanFirstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanFirstPositions);
            // Example: spans reporting 4, 2 and 7 yield 2.
            int firstVisiblePosition = Integer.MAX_VALUE;
            for (int spanFirstPosition : spanFirstPositions) {
                firstVisiblePosition = Math.min(spanFirstPosition, firstVisiblePosition);
            }
            return firstVisiblePosition;
        }
        return 0;
    }

    /**
     * 将当前Adapter绑定到adapter里面，并且注册数据更新监听事件
     */
    private void bindAdapter(RecyclerView parent) {
        RecyclerView.Adapter newAdapter = parent.getAdapter();
        // Runs only when the adapter instance changes, so each adapter gets one observer.
        if (adapter != newAdapter) {
            if (adapter != null) {
                // Removing the old observer stops the previous adapter from resetting this header.
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = newAdapter;
            // Positions from the old adapter do not apply to the new one, so the sticky position
            // is cleared.
            this.stickyPosition = -1;
            if (adapter == null) {
                return;
            }
            // 如果有数据变化，重置 StickyHeader
            dataObserver = new RecyclerView.AdapterDataObserver() {
                // Each notification, whatever its range, resets the container.
                @Override
                public void onChanged() {
                    resetHeader();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    resetHeader();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    resetHeader();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    resetHeader();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    resetHeader();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    resetHeader();
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * 重置header
     */
    private void resetHeader() {
        headContainer.reset();
    }

    /**
     * 是否是需要吸附的 view
     */
    private boolean isStickyView(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position count as not sticky.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int type = adapter.getItemViewType(position);
        return isStickyType(type);

    }
}
