/*
 * Drives long-press drag reordering for the photo wall list. Photo rows can be dragged in all four
 * directions, the add tile can neither move nor be dropped on, and swiping is off. Each move
 * passes the source and target adapter positions to onRowMoved, and the start and end of a drag on
 * a photo row go to onRowSelected and onRowClear.
 */
package com.dorvarex.velsanor.profile.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.profile.adapter.PhotoWallAdapter.AddViewHolder
import com.dorvarex.velsanor.profile.adapter.PhotoWallAdapter.PhotoViewHolder
import tv.athena.klog.api.KLog

class ItemMoveCallback(mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {
    private val adapter: ItemTouchHelperContract

    companion object

    /**
     * Implemented by the adapter; since onMove always returns true, the touch helper treats the
     * row as already at the target position after onRowMoved.
     */
    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: PhotoViewHolder)
        fun onRowClear(myViewHolder: PhotoViewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        KLog.i("ItemMoveCallback", "isLongPressDragEnabled()")
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        KLog.i("ItemMoveCallback", "isItemViewSwipeEnabled()")
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        KLog.i("ItemMoveCallback", "onSwiped() $direction")
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        KLog.i("ItemMoveCallback", "getMovementFlags() $viewHolder")
        // Zero flags keep the add tile fixed, so it cannot be dragged like a photo.
        if (viewHolder is AddViewHolder) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rejecting the add tile as a target keeps photos from being dropped into its slot.
        return if (target is AddViewHolder) {
             false
        } else {
             super.canDropOver(recyclerView, current, target)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        KLog.i("ItemMoveCallback", "onMove() $source and target is: $target")
        // Fires for each target the dragged row reaches during one drag, with positions as they
        // stand at that moment.
        adapter.onRowMoved(
            source.adapterPosition,
            target.adapterPosition
        )
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        KLog.i(
            "ItemMoveCallback",
            "onSelectedChanged() $viewHolder and state is: $actionState"
        )
        // The idle state comes with a null holder when a drag ends, so only non-idle states report
        // a selection; the end is reported from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is PhotoViewHolder) {
                val myViewHolder = viewHolder as PhotoViewHolder
                adapter.onRowSelected(myViewHolder)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        KLog.i("ItemMoveCallback", "clearView() $viewHolder")
        // The base call resets the row's drawn offset before the adapter hears that the drag has
        // ended.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is PhotoViewHolder) {
            val myViewHolder = viewHolder as PhotoViewHolder
            adapter.onRowClear(myViewHolder)
        }
    }

    init {
        adapter = mAdapter
    }
}
