// Stand-in for the YY certify SDK's client (vendor real-name/face certification, not served): keeps the
// caller's app id, certify types, listener, web view and test-environment flag; loads no page, uploads
// nothing, and no certification result arrives.
package com.yy.certify;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.yy.certify.utils.YYSDKLog;

public class YYCertifyClient {

    /** What the SDK's certify page asks of the app: a photo from camera or album, the uid, and the result. */
    public interface CertifyListener {
        void onTakePhoto();

        void onSelectPhoto();

        long getUid();

        void onResult(boolean success);
    }

    private static boolean sTestEnv;

    public static void setTestEnv(boolean testEnv) {
        sTestEnv = testEnv;
    }

    public static boolean isTestEnv() {
        return sTestEnv;
    }

    private final Activity activity;
    private final String appId;
    private final YYCertifyType[] certifyTypes;
    private final CertifyListener listener;
    private WebView webView;

    public YYCertifyClient(Activity activity, String appId, YYCertifyType[] certifyTypes, CertifyListener listener) {
        this.activity = activity;
        this.appId = appId;
        this.certifyTypes = certifyTypes;
        this.listener = listener;
    }

    public void startWebCertify(WebView webView) {
        this.webView = webView;
        YYSDKLog.info("startWebCertify appId:" + appId + " types:" + certifyTypes.length + " test:" + sTestEnv);
    }

    public void uploadPhoto(YYCertifyPhotoSourceType sourceType, String path) {
        YYSDKLog.info("uploadPhoto " + sourceType + " " + path);
    }

    public void handleCallback(Intent intent) {
        YYSDKLog.info("handleCallback " + intent);
    }
}
