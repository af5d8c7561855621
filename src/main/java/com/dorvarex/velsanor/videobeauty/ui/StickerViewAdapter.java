/*
 * Shows sticker entries as icons with download-state overlays and keeps one selected entry.
 * bindData loads the list and restores the chosen entry by id, and refreshItem rebinds the single
 * entry whose state changed. RecyclerView binds rows through onBindViewHolder into bindItem. A
 * click restyles the previous and new rows directly, updates selectedPosition and reports the
 * entry to the listener set with setItemClickListener, which is skipped while null.
 */
package com.dorvarex.velsanor.videobeauty.ui;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.glide.GlideUtils;
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper;
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog;

import java.util.ArrayList;
import java.util.List;

import tv.athena.klog.api.KLog;

class StickerViewAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first entry shows as selected until bindData finds a chosen entry or the
     * user clicks.
     */
    private int selectedPosition = 0;
    private List<BeautyFileWrapper> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private ArStickerItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((StickerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface ArStickerItemClickListener {
        void onItemClick(View view, int position, BeautyFileWrapper data);
    }

    public static class ArStickerItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public ArStickerItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every item gets the spacing in pixels on both its left and its top side, so items
            // are separated on both axes.
            outRect.left = outRect.top = spacing;
        }
    }

    public StickerViewAdapter(RecyclerView rv) {
        recyclerView = rv;
    }

    public void bindData(List<BeautyFileWrapper> list, BeautyFileWrapper wrapper) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        VideoBeautyLog.logDebug("StickerViewAdapter", "bindData2Adapter-> size=" + items.size() + " hasChosen=" + (wrapper != null));
        // The chosen entry is matched by id, so a different object with the same id is found. A
        // null wrapper skips the search and keeps the current selection, as does an id that is not
        // in the list.
        for (int i = 0; wrapper != null && i < items.size(); i++) {
            if (items.get(i).id == wrapper.id) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Uses equals and rebinds only the first equal entry, leaving everything unchanged when none
     * matches; wrapper must not be null because its fields are read for the log line.
     */
    public void refreshItem(BeautyFileWrapper wrapper) {
        VideoBeautyLog.logDebug("StickerViewAdapter", "notifyItemDataChanged-> " + wrapper.name + " state=" + wrapper.fileState);
        for (int i = 0; i < items.size(); i++) {
            BeautyFileWrapper oldItem = items.get(i);
            if (oldItem.equals(wrapper)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setItemClickListener(ArStickerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public StickerViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_ar_filter1, parent, false));
    }

    public void bindItem(@NonNull final StickerViewHolder holder, final int position) {
        final BeautyFileWrapper data = items.get(position);

        holder.icon.setVisibility(View.VISIBLE);
        // The entry with id -1000 shows the built-in disable drawable and no download indicators.
        if (data.id == -1000) {
            holder.icon.setImageResource(R.drawable.video_effect_disable);
            holder.progressBar.setVisibility(View.GONE);
            holder.downIcon.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(holder.icon, data.iconUrl);
            // Only DONE hides both indicators here; DOWNLAODING shows the progress bar and every
            // other state shows the download icon.
            if (data.fileState == BeautyFileWrapper.FileState.DONE) {
                holder.downIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else if (data.fileState == BeautyFileWrapper.FileState.DOWNLAODING) {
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
        holder.itemView.setOnClickListener(v -> onItemClicked(position, holder, data, v));
    }

    /**
     * When the old row is off screen the holder lookup returns null, and bindItem shows it
     * unselected once it is bound again. Clicking the row that is already selected still calls the
     * listener.
     */
    private void onItemClicked(int position, StickerViewHolder holder, BeautyFileWrapper data, View view) {
        if (selectedPosition != position) {
            StickerViewHolder vh = (StickerViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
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
     * Selected rows get the view's selected state and full opacity; the others are dimmed to 0.7
     * alpha.
     */
    private void setSelectedState(StickerViewHolder holder, boolean sel) {
        if (holder == null) {
            return;
        }
        holder.itemView.setSelected(sel);
        holder.icon.setAlpha(sel ? 1f : 0.7f);
    }

    @Nullable
    public BeautyFileWrapper getItem2(int position) {
        if (position >= items.size() || position < 0) {
            KLog.e("StickerViewAdapter", "getItem(), position: " + position);
            return null;
        }
        return items.get(position);
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView downIcon;
        ProgressBar progressBar;

        public StickerViewHolder(View itemVew) {
            super(itemVew);
            icon = itemVew.findViewById(R.id.ar_sticker_image);
            downIcon = itemVew.findViewById(R.id.live_icon_down);
            progressBar = itemVew.findViewById(R.id.live_icon_progress);
        }
    }
}
