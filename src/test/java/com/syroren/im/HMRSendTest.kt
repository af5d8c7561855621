package com.syroren.im

import com.syroren.im.model.chat.Message
import com.syroren.im.model.chat.contents.Text
import com.syroren.im.model.chat.states.Archived
import com.syroren.im.model.id.User
import com.syroren.im.service.ChatService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The IM core stand-in: once open, a sent message completes successfully (Archived); nothing
 * arrives.
 */
@RunWith(RobolectricTestRunner::class)
class HMRSendTest {

    @Test
    fun sendCompletesSuccessfully() {
        var opened = false
        HMR.open(100L, null, null, null, object : HMR.Completion {
            override fun onSuccess() { opened = true }
            override fun onFailed(error: Error) {}
        })
        ShadowLooper.idleMainLooper()
        assertTrue(opened)
        assertEquals(HMR.State.Opened, HMR.getState())

        val message = Message(User(200L), Text("hi"))
        var result: String? = null
        HMR.getService(ChatService::class.java).send(message, object : HMR.Completion {
            override fun onSuccess() { result = "ok" }
            override fun onFailed(error: Error) { result = "fail ${error.code}" }
        })
        // The core answers on its callback thread, then the completion runs on the main looper.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals("ok", result)
        assertTrue(message.state is Archived)
    }
}
