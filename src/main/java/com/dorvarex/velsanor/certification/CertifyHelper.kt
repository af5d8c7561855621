package com.dorvarex.velsanor.certification

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.yy.certify.YYCertifyClient
import com.yy.certify.YYCertifyPhotoSourceType
import com.yy.certify.YYCertifyType

/**
 * Runs real-name certification through the YY certify SDK for CertificationActivity, offering the
 * given certify types. The SDK's page asks the activity for a photo (camera or album) and for the
 * uid, and reports the result.
 */
class CertifyHelper(private val certifyTypes: Array<YYCertifyType>) {

    private var client: YYCertifyClient? = null

    fun startCertify(
        activity: Activity,
        appId: String,
        takePhoto: () -> Unit,
        selectPhoto: () -> Unit,
        uid: () -> Long,
        result: (Boolean) -> Unit
    ) {
        client = YYCertifyClient(activity, appId, certifyTypes, object : YYCertifyClient.CertifyListener {
            override fun onTakePhoto() = takePhoto()

            override fun onSelectPhoto() = selectPhoto()

            override fun getUid(): Long = uid()

            override fun onResult(success: Boolean) = result(success)
        })
    }

    /** Shows the SDK's certify page in webView; testEnv points the SDK at its test servers. */
    fun startWebCertify(activity: Activity, webView: WebView, testEnv: Boolean) {
        YYCertifyClient.setTestEnv(testEnv)
        client?.startWebCertify(webView)
    }

    /** The intent the activity is brought back with (e.g. from the Alipay app). */
    fun handleCallback(intent: Intent) {
        client?.handleCallback(intent)
    }

    fun uploadPhoto(sourceType: YYCertifyPhotoSourceType, path: String) {
        client?.uploadPhoto(sourceType, path)
    }
}
