// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.admin;

import androidx.lifecycle.MutableLiveData;
import tv.athena.live.api.callback.Callback;
import tv.athena.live.api.callback.IKickOutCallback;
import tv.athena.live.api.callback.KickOutUserCallback;
import tv.athena.live.api.callback.QueryChatDisableUserCallback;
import tv.athena.live.base.arch.IComponentApi;

public interface AdminApi extends IComponentApi {
    MutableLiveData<Integer> getSelfChannelRole();

    boolean isAdministor(long uid, long sid);

    void blockUserSpeaker(long uid, boolean block, Callback callback);

    void isChatDisableUser(long uid, Long sid, QueryChatDisableUserCallback callback);

    void kickOutUser(long uid, int seconds, String reason, KickOutUserCallback callback);

    void setUserKickOutCallback(IKickOutCallback callback);
}
