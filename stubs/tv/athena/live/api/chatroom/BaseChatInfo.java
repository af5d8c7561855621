// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.chatroom;

public abstract class BaseChatInfo implements IChatInfo {
    public long uid;
    public String uuid;
    public String message;
    public long timestamp;
    public int fromSource;
    private int realPosition;

    public int getRealPosition() { return realPosition; }

    public void setRealPosition(int realPosition) { this.realPosition = realPosition; }
}
