/*
 * A SlyBus message that describes an entry: the display name, the number of entries, the entering
 * uid and an extend string.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import tv.athena.core.sly.SlyMessage;

public class EntranceChannelWaterEvent implements SlyMessage {
    public String entranceUserName;
    public long entranceCount;
    public long enterUid;
    public String extend;

    public EntranceChannelWaterEvent(String entranceUserName, long entranceCount, long enterUid, String extend) {
        this.enterUid = enterUid;
        this.entranceUserName = entranceUserName;
        this.entranceCount = entranceCount;
        this.extend = extend;
    }

    /**
     * This form leaves enterUid at 0 and extend at null.
     */
    public EntranceChannelWaterEvent(String entranceUserName, long entranceCount) {
        this.entranceUserName = entranceUserName;
        this.entranceCount = entranceCount;
    }
}
