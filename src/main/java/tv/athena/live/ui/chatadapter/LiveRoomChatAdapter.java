/*
 * Chat adapter for the live room's public screen that picks a row holder from the item's type.
 * Types at or below -8704 are built-in kinds: footer, text message, system notice and entrance
 * water. For notices and entrance water, an optional binder is asked first, with TextViewHolder as
 * the fallback. Types zero and up belong to an external binder, and any type the code cannot place
 * gets DefaultViewHolder. The setters can swap binders at any time; a swap affects only holders
 * created or bound afterwards.
 */
package tv.athena.live.ui.chatadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovel.live.publicscreen.IEntranceWaterViewHolderBinder;
import com.selnovel.live.publicscreen.IExternalViewHolderBinder;
import com.selnovel.live.publicscreen.ISystemNoticeViewHolderBinder;

import tv.athena.klog.api.KLog;
import tv.athena.live.api.chatroom.BaseChatInfo;
import tv.athena.live.api.chatroom.IChatInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatEntranceWaterInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatMessageInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatSystemCommonInfo;
import tv.athena.live.ui.chatviewholder.ChatFooterViewHolder;
import tv.athena.live.ui.chatviewholder.TextViewHolder;

/**
 *   直播间公屏聊天的适配器,多实现了一个根据自定义的binder来区分
 */
public class LiveRoomChatAdapter extends BaseChatAdapter {

    /**
     * Binder for types zero and up; while it is null, those rows get an empty DefaultViewHolder
     * and are not bound.
     */
    private IExternalViewHolderBinder mBinder = null;
    private ISystemNoticeViewHolderBinder mSystemNoticeBinder = null;
    private IEntranceWaterViewHolderBinder mWaterBinder = null;
    private static String TAG = "LiveRoomChatAdapter";

    public LiveRoomChatAdapter(IExternalViewHolderBinder mBinder, ISystemNoticeViewHolderBinder mSystemNoticeBinder, IEntranceWaterViewHolderBinder mWaterBinder) {
        KLog.i(TAG, "set LiveRoomChatAdapter Binder  = " + mBinder);
        this.mBinder = mBinder;
        this.mSystemNoticeBinder = mSystemNoticeBinder;
        this.mWaterBinder = mWaterBinder;
    }


    public void setExternalMessageBinder(IExternalViewHolderBinder binder) {
        KLog.i(TAG, "set Binder mBinder = " + binder);
        this.mBinder = binder;
    }

    public void setSystemNoticeBinder(ISystemNoticeViewHolderBinder binder) {
        KLog.i(TAG, "set Binder mSystemNoticeBinder = " + binder);
        this.mSystemNoticeBinder = binder;

    }

    public void setEntranceWaterBinder(IEntranceWaterViewHolderBinder binder) {
        KLog.i(TAG, "set Binder mWaterBinder = " + binder);
        this.mWaterBinder = binder;

    }


    /**
     * 在原来的情况下增加一些自定义的合作方ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: -8709 enters this branch, matches no case and gets DefaultViewHolder; -5 skips
        // both branches and reaches the last one.
        if (viewType <= -8704) {
            switch (viewType) {
                case -8704:
                    return new ChatFooterViewHolder(parent);
                case -8705://文本聊天消息
                    return TextViewHolder.getInstance(parent.getContext(), this);
                case -8706://系统通知
                    if (mSystemNoticeBinder != null) {
                        RecyclerView.ViewHolder viewHolder = mSystemNoticeBinder.onCreateSystemNoticeViewHolder(parent);
                        if (viewHolder != null) {
                            return viewHolder;
                        }
                    }
                    return TextViewHolder.getInstance(parent.getContext(), this);
                case -8707://进场水房
                    // When the binder is missing or returns null, the row is drawn as text
                    // instead.
                    if (mWaterBinder == null || mWaterBinder.onCreateEntranceWaterViewHolder(parent) == null) {
                        return TextViewHolder.getInstance(parent.getContext(), this);
                    }
                    return mWaterBinder.onCreateEntranceWaterViewHolder(parent);
                default:
                    KLog.i(TAG, "current type is default viewType = " + viewType);
                    return DefaultViewHolder.getInstance(parent.getContext());
            }
        } else if (viewType >= 0) {
            if (mBinder != null) {
                // The binder receives the raw view type; a null result falls through to
                // DefaultViewHolder.
                RecyclerView.ViewHolder viewHolder = mBinder.onCreateViewHolder(parent, viewType);
                if (viewHolder != null) {
                    return viewHolder;
                }
            }
            KLog.i(TAG, "mBinder is null");
            return DefaultViewHolder.getInstance(parent.getContext());
        } else {
            KLog.i(TAG, "no Item");
            return DefaultViewHolder.getInstance(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IChatInfo chatInfo = getItem(position);
        if (chatInfo != null) {
            // Only the text, notice and water types are bound here; the footer type has no case
            // and is left as created.
            if (chatInfo.getType() <= -8704) {
                switch (chatInfo.getType()) {
                    case -8705:
                        // The cast holds because type -8705 always yields a TextViewHolder in
                        // onCreateViewHolder.
                        TextViewHolder textViewHolder = (TextViewHolder) holder;
                        textViewHolder.onBindTextViewHolder((ChatMessageInfo) chatInfo);
                        // Click and long-click are attached only for text messages and external
                        // types; notice and water rows get no listeners from this adapter.
                        setHolderItemOnClick(holder);
                        setHolderItemOnLongClick(holder);
                        break;
                    case -8706://系统通告
                        if (mSystemNoticeBinder != null) {
                            // With a binder set, the binder binds the holder whatever its class;
                            // without one, only a TextViewHolder is filled.
                            mSystemNoticeBinder.onBindSystemNoticeViewHolder(holder, (ChatSystemCommonInfo) chatInfo);
                        } else if (holder instanceof TextViewHolder) {
                            ((TextViewHolder) holder).onBindSystemNoticeViewHolder((ChatSystemCommonInfo) chatInfo);
                        }
                        break;
                    case -8707://水房
                        if (mWaterBinder != null) {
                            mWaterBinder.onBindEntranceWaterViewHolder(holder, (ChatEntranceWaterInfo) chatInfo);
                        } else {
                            if (holder instanceof TextViewHolder) {
                                ((TextViewHolder) holder).onBindEntranceChannelWaterHolder((ChatEntranceWaterInfo) chatInfo);
                            }
                        }
                        break;
                }
            }

            // A separate check rather than an else: negative types above -8704 reach neither block
            // and stay unbound.
            if (chatInfo.getType() >= 0) {
                if (mBinder != null) {
                    // The item is cast to BaseChatInfo, so items with types zero and up are
                    // expected to extend it.
                    mBinder.onBindViewHolder(holder, (BaseChatInfo) chatInfo);
                    setHolderItemOnClick(holder);
                    setHolderItemOnLongClick(holder);
                } else {
                    KLog.i(TAG, "mBinder is null");
                }
            }
        }
    }
}
