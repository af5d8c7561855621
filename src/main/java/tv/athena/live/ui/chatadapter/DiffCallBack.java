/*
 * DiffUtil callback comparing an old and a new chat list. A null list counts as empty, two items
 * match only when they are the same object, and matched items are then compared for content with
 * equals.
 */
package tv.athena.live.ui.chatadapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import tv.athena.live.api.chatroom.IChatInfo;

/**
 * 用于DiffUtil计算更新item的数据
 */
public class DiffCallBack extends DiffUtil.Callback {

    private List<IChatInfo> mOldDatas;
    private List<IChatInfo> mNewDatas;

    public DiffCallBack(List<IChatInfo> mOldDatas, List<IChatInfo> mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    @Override
    public int getOldListSize() {
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldDatas.get(oldItemPosition) == mNewDatas.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        IChatInfo oldMessage = mOldDatas.get(oldItemPosition);
        IChatInfo newMessage = mNewDatas.get(newItemPosition);
        if (oldMessage != null) {
            return oldMessage.equals(newMessage);
        } else {
            // A null old entry is never reported as unchanged, so DiffUtil treats it as changed.
            return false;
        }
    }
}
