// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.audience;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.yy.liveplatform.proto.nano.LpfUser;
import java.util.List;
import tv.athena.live.base.arch.IComponentApi;

public interface AudienceApi extends IComponentApi {
    interface OnChannelQueryListener {
        void onSuccess(long userCount, List<LpfUser.UserInfo> users);

        void onFail(int code, String message);
    }

    void observeChannelUsers(LifecycleOwner owner, Observer<List<LpfUser.UserInfo>> observer);

    void observeUserCount(LifecycleOwner owner, Observer<String> observer);

    void getChannelUsers(int pageSize, int offset, OnChannelQueryListener listener);

    void getChannelUsers(long sid, int pageSize, int offset, OnChannelQueryListener listener);
}
