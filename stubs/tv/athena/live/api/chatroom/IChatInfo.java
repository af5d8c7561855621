// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.chatroom;

/** One line of the public screen; its type picks the view holder. */
public interface IChatInfo {
    int getType();
}
