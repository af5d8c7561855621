package tv.athena.live.ui.clicklistener;

import tv.athena.live.api.chatroom.IChatInfo;

/**
 * Click on a public screen line.
 */
public interface OnItemClickListener {
    void onItemClick(IChatInfo chatInfo);
}
