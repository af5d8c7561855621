/*
 * Drives a swipe-to-dismiss card stack on a RecyclerView. Left and right swipes are allowed only
 * when the layout manager is a SlideLayoutManager, and dragging is disabled. While a card is
 * swiped, onChildDraw tilts it and grows and lifts the cards beneath it in proportion to swipe
 * progress, reporting that progress to the listener. When a swipe completes, onSwiped removes the
 * item from the list the adapter also shows, refreshes the adapter and notifies the listener,
 * including when the list becomes empty; clearView resets the tilt.
 */
package com.dorvarex.velsanor.voicecard.views;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private List<T> items;
    private RecyclerView.Adapter adapter;
    private OnSlideListener<T> listener;

    public ItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> items, OnSlideListener<T> listener) {
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returning false stops ItemTouchHelper from starting swipes from touch on its own; a swipe
     * then begins only through startSwipe.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        int swipeFlags = 0;
        if (recyclerView.getLayoutManager() instanceof SlideLayoutManager) {
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        // The layout position is used directly as an index into items, so the list order must
        // match the adapter order.
        int layoutPosition = viewHolder.getLayoutPosition();
        T remove = items.remove(layoutPosition);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // LEFT maps to 1 and every other direction maps to 4, so a RIGHT swipe reports 4.
            listener.onSlided(viewHolder, remove, direction == ItemTouchHelper.LEFT ? 1 : 4);
        }
        if (adapter.getItemCount() == 0) {
            if (listener != null) {
                listener.onClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // With no threshold override the default of 0.5 applies: a 1080-pixel-wide list gives
            // a distance of 540, so dX 270 yields 0.5 and a rotation of 7.5 degrees.
            float width = dX / getSwipeDistance(recyclerView, viewHolder);
            if (width > 1) {
                width = 1;
            } else if (width < -1) {
                width = -1;
            }
            itemView.setRotation(width * 15);
            int childCount = recyclerView.getChildCount();
            // With more than two children, index 0 keeps its transform and the loop adjusts only
            // the middle cards. The last child, the swiped top card, is skipped in both branches.
            if (childCount > 2) {
                for (int i = 1; i < childCount - 1; i++) {
                    View child = recyclerView.getChildAt(i);
                    // With 4 children, i=1 gets level 2 and i=2 gets level 1; at rest their scales
                    // are 0.8 and 0.9. At full swipe these rise to 0.9 and 1.0, and the level-1
                    // card's offset drops to 0.
                    int level = childCount - i - 1;
                    child.setScaleX(1 - 0.1f * level + (Math.abs(width) * 0.1f));
                    child.setScaleY(1 - 0.1f * level + (Math.abs(width) * 0.1f));
                    child.setTranslationY((level - Math.abs(width)) * itemView.getMeasuredHeight() / 14);
                }
            } else {
                for (int i = 0; i < childCount - 1; i++) {
                    View child = recyclerView.getChildAt(i);
                    int level = childCount - i - 1;
                    child.setScaleX(1 - 0.1f * level + (Math.abs(width) * 0.1f));
                    child.setScaleY(1 - 0.1f * level + (Math.abs(width) * 0.1f));
                    child.setTranslationY((level - Math.abs(width)) * itemView.getMeasuredHeight() / 14);
                }
            }
            if (listener != null) {
                if (width != 0) {
                    listener.onSliding(viewHolder, width, width < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                } else {
                    // At exactly zero progress the listener receives the literal 1 instead of a
                    // direction constant.
                    listener.onSliding(viewHolder, width, 1);
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        itemView.setRotation(0);
    }

    /**
     * This is the horizontal offset at which a swipe counts as complete: list width times the
     * swipe threshold.
     */
    private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }
}
