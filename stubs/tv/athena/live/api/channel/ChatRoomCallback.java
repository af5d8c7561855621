// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.channel;

public interface ChatRoomCallback {
    void onSuccess(Integer resCode, Long topSid);

    void onFailed(Integer sdkErrCode, String error);
}
