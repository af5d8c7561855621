/*
 * Sets an app id on the service config and notes how many requests YYServiceCore has logged so
 * far. It then calls UploadUtil.upload for a file path and idles the main looper. Finally it
 * checks that the credential request is among the requests logged since, and that the callback
 * reported failure.
 */
package com.dorvarex.velsanor.commonresource.util

import android.os.Looper
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * H40: an OSS upload first asks lpfConfig/getOssSts for credentials; an answer without a file
 * object uploads nothing and fails the caller.
 */
@RunWith(RobolectricTestRunner::class)
class UploadUtilTest {

    @Test
    fun uploadAsksForCredentialsAndFailsWithoutAFileObject() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // Requests logged before this point are skipped with drop(start), so only the upload's own
        // requests are searched.
        val start = YYServiceCore.getInstance().requests.size
        var result: String? = null
        UploadUtil.getInstance().upload("/tmp/none.jpg", "IM_Image", "", object : UploadUtil.UploadCallBack {
            override fun onSuccess(url: String?) {
                result = "success $url"
            }

            override fun onFail() {
                result = "fail"
            }
        })
        // The callback is expected to have been delivered once the main looper drains. If it never
        // came, result stays null and the last assertion fails.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(YYServiceCore.getInstance().requests.drop(start).contains("lpfConfig/getOssSts"))
        assertEquals("fail", result)
    }
}
