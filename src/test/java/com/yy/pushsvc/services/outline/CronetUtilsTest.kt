package com.yy.pushsvc.services.outline

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offline-message pull: a request the server never answers reports its failure, so the service schedules the next pull. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CronetUtilsTest {

    @Test
    fun unansweredPullReportsFailure() {
        var failedCode = 0
        CronetUtils.getsInstance(false).getOutlineMsgFromNet("appid=1", object : Callback {
            override fun onSuccess(code: Int, rspText: String?) {}
            override fun onFailed(code: Int, error: String?) { failedCode = code }
        })
        assertEquals(400, failedCode)
    }
}
