// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.utils;

import android.content.Context;

/** Uploads a file for the live SDK. There is no storage server here: every upload fails. */
public class UploadUtil {
    public interface UploadCallBack {
        void onSuccess(String url);

        void onFail();
    }

    private static final UploadUtil INSTANCE = new UploadUtil();

    public static UploadUtil getInstance() { return INSTANCE; }

    public void upload(Context context, String path, UploadCallBack callBack) {
        if (callBack != null) callBack.onFail();
    }
}
