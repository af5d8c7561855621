/*
 * Shows filter entries as icons whose overlay reflects each entry's download state, and keeps one
 * entry selected. Callers load the list through bindData, which also restores the chosen entry.
 * They push a state change for one entry through refreshItem, and RecyclerView binds rows through
 * onBindViewHolder into bindItem. A click moves the selection by restyling the old and new holders
 * directly, then reports the entry to the FilterItemClickListener given at construction.
 * selectedPosition is shared by binding and clicks, so a row that is bound again shows the current
 * selection.
 */
package com.dorvarex.velsanor.videobeauty.ui;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper;
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog;

import java.util.List;

class FilterViewAdapter extends RecyclerView.Adapter {

    private List<BeautyFileWrapper> items;
    /**
     * Index into items of the selected entry; it starts at 0 and is not reset when bindData finds
     * no match, so it then keeps its previous value.
     */
    private int selectedPosition;
    private RecyclerView recyclerView;
    private FilterItemClickListener listener;

    FilterViewAdapter(RecyclerView recyclerView, FilterItemClickListener listener) {
        this.items = new java.util.ArrayList<>();
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface FilterItemClickListener {
        void onItemClick(View view, int position, BeautyFileWrapper data);
    }

    /**
     * The chosen entry is found by reference identity, not equals, so wrapper must be the very
     * object held in list; a null list leaves the adapter empty.
     */
    public void bindData(List<BeautyFileWrapper> list, BeautyFileWrapper wrapper) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        VideoBeautyLog.logDebug("FilterViewAdapter", "bindData2Adapter-> size=" + items.size() + " hasChosen=" + (wrapper != null));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == wrapper) {
                selectedPosition = i;
                break;
            }
        }
        // A full refresh is used because both the contents and selectedPosition may have changed.
        notifyDataSetChanged();
    }

    /**
     * Matches with equals and rebinds only the first equal entry; wrapper must not be null because
     * its fields are read for the log line.
     */
    public void refreshItem(BeautyFileWrapper wrapper) {
        VideoBeautyLog.logDebug("FilterViewAdapter", "notifyItemDataChanged-> " + wrapper.name + " state=" + wrapper.fileState);
        for (int i = 0; i < items.size(); i++) {
            BeautyFileWrapper oldItem = items.get(i);
            if (oldItem.equals(wrapper)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    public FilterViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_ar_filter1, parent, false));
    }

    public void bindItem(@NonNull final FilterViewHolder holder, final int position) {
        final BeautyFileWrapper wrapper = items.get(position);
        // An entry with a null name is an empty slot: all views are hidden and the click listener
        // is cleared, since a recycled holder would otherwise keep the listener of the row it
        // showed before.
        if (wrapper.name != null) {
            holder.icon.setVisibility(View.VISIBLE);
            // The entry with id -1 shows the built-in disable drawable and never shows download
            // indicators.
            if (wrapper.id == -1) {
                holder.icon.setImageResource(R.drawable.video_effect_disable);
                holder.progressBar.setVisibility(View.GONE);
                holder.downIcon.setVisibility(View.GONE);
            } else {
                GlideUtils.loadImage(holder.icon, wrapper.iconUrl);

                // DONE and DOWNLODED both count as ready and hide both indicators; DOWNLAODING
                // shows the progress bar; any other state shows the download icon.
                if (wrapper.fileState == BeautyFileWrapper.FileState.DONE
                        || wrapper.fileState == BeautyFileWrapper.FileState.DOWNLODED) {
                    holder.downIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                } else if (wrapper.fileState == BeautyFileWrapper.FileState.DOWNLAODING) {
                    holder.downIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.downIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                }

            }

            boolean state = selectedPosition == position;
            setSelectedState(holder, state);
            // Set on every bind because holders are reused for different positions and entries.
            holder.itemView.setOnClickListener(v -> onItemClicked(position, holder, wrapper, v));
        } else {
            holder.downIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * If the old row is on screen its holder is restyled at once. If it is off screen the lookup
     * gives null, and bindItem shows it unselected when it is bound again. The listener is called
     * even when the clicked row was already selected.
     */
    private void onItemClicked(int position, FilterViewHolder holder, BeautyFileWrapper data, View view) {
        if (selectedPosition != position) {
            FilterViewHolder vh = (FilterViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (vh != null) {
                setSelectedState(vh, false);
            }
        }
        selectedPosition = position;
        setSelectedState(holder, true);
        if (listener != null) {
            listener.onItemClick(holder.itemView, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Selection is shown through the view's selected state, which state-list drawables can react
     * to, and by dimming unselected icons to 0.7 alpha.
     */
    private void setSelectedState(FilterViewHolder holder, boolean sel) {
        if (holder == null) {
            return;
        }
        holder.itemView.setSelected(sel);
        holder.icon.setAlpha(sel ? 1f : 0.7f);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView downIcon;
        ProgressBar progressBar;

        public FilterViewHolder(View itemVew) {
            super(itemVew);
            icon = itemVew.findViewById(R.id.ar_sticker_image);
            downIcon = itemVew.findViewById(R.id.live_icon_down);
            progressBar = itemVew.findViewById(R.id.live_icon_progress);
        }
    }

    public static class FilterItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Left gap in pixels added before every item; it starts at 0.
         */
        int spacing;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = spacing;
        }
    }

}
