package tv.athena.live.ui.clicklistener;

import tv.athena.live.api.chatroom.IChatInfo;

/**
 * Long press on a public screen line.
 */
public interface OnItemLongClickListener {
    void onLongClick(IChatInfo chatInfo);
}
