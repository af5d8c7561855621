/*
 * Base RecyclerView adapter for chat rows: it keeps the list of chat items, uses each item's own
 * type as its view type, appends batches with an insert animation, and attaches click and
 * long-click callbacks to a row's itemView. Subclasses create and bind the holders, and their bind
 * code must put the IChatInfo on itemView's tag, because the click handlers read the item back
 * from that tag.
 */
package tv.athena.live.ui.chatadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.athena.live.api.chatroom.IChatInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatFooterInfo;
import tv.athena.live.ui.clicklistener.OnItemClickListener;
import tv.athena.live.ui.clicklistener.OnItemLongClickListener;

public abstract class BaseChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; getData returns this same object, so changes made to it from outside need
     * their own notify call.
     */
    private List<IChatInfo> mData = new ArrayList<>();
    /**
     * 用来装饰列表的尾部
     */
    private IChatInfo chatFooterInfo;

    public BaseChatAdapter() {
        chatFooterInfo = new ChatFooterInfo();
    }

    private OnItemClickListener mItemClickListner;
    private OnItemLongClickListener mLongClickListener;

    public void setItemClickListner(OnItemClickListener mItemClickListner) {
        this.mItemClickListner = mItemClickListner;
    }

    public void setItemOnLongClickListener(OnItemLongClickListener OnItemLongClickListener) {
        this.mLongClickListener = OnItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        IChatInfo chatInfo = getItem(position);
        // A position outside the list yields no item, so -8705 is returned in place of a real
        // type.
        return chatInfo != null ? chatInfo.getType() : -8705;
    }

    public IChatInfo getItem(int position) {
        if (((position < getItemCount()) && (position >= 0))) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 根据新来的数据更新当前列表信息,动画更新
     *
     * @param list 新来的数据
     */
    public void addDataList(List<IChatInfo> list) {
        // The start index must be read before addAll. Example: with 5 rows and 3 new ones, rows 5
        // to 7 are announced as inserted.
        int startPostion = mData.size();
        int size = list.size();
        mData.addAll(list);
        notifyItemRangeInserted(startPostion, size);
    }


    /**
     * 为ViewHolder的item 设置click事件
     */
    public void setHolderItemOnClick(RecyclerView.ViewHolder holder) {
        if (mItemClickListner != null) {
            // The listener is attached only if one is set at bind time, and it is checked again on
            // each click, so clearing it later silences rows that were already bound.
            holder.itemView.setOnClickListener((v) -> {
                if (mItemClickListner != null && v.getTag() != null && v.getTag() instanceof IChatInfo) {
                    mItemClickListner.onItemClick((IChatInfo) v.getTag());
                }
            });
        }
    }

    /**
     * 设置item长按事件
     */
    public void setHolderItemOnLongClick(RecyclerView.ViewHolder holder) {
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener((v) -> {
                if (mLongClickListener != null && v.getTag() != null && v.getTag() instanceof IChatInfo) {
                    mLongClickListener.onLongClick((IChatInfo) v.getTag());
                }
                // Returning true consumes the long press even when no callback runs.
                return true;
            });
        }
    }

    public List<IChatInfo> getData() {
        return mData;
    }
}
