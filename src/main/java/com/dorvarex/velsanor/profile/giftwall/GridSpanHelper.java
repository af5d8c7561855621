/*
 * Makes items of one view type fill a whole grid row by wrapping the grid's span size lookup, and
 * leaves every other item to the lookup that was set before.
 */
package com.dorvarex.velsanor.profile.giftwall;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanHelper {

    public static void setFullSpanType(final RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int fullSpanViewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager the call does nothing.
        if (layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The earlier lookup is captured and consulted for other types, so calling this again
            // wraps the previous wrapper.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    if (viewType == fullSpanViewType) {
                        // With a span count of 3, a matching item returns 3 and takes the row
                        // alone.
                        return gridLayoutManager.getSpanCount();
                    } else  if (originalLookup != null){
                        return originalLookup.getSpanSize(position);
                    } else {
                        return 1;
                    }
                }
            });
        }
    }
}
