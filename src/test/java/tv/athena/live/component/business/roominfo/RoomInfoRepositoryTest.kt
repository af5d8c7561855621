/*
 * Sets the service app id before each test. The first test asks RoomInfoRepository for sid 1234
 * and checks two things: that the service core logged the lpfLiveRoomTemplate/getLiveRoomInfo
 * request, and that the callback got result code 200. The second passes two broadcasts carrying
 * the same encoded UpdateLiveRoomInfoBroadcast to handleUpdateLiveRoomInfoBroadcast. The one under
 * another function name is declined and leaves the LiveData empty; the one named
 * updateLiveRoomInfoBroadcast is accepted and fills it.
 */
package tv.athena.live.component.business.roominfo

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.live.component.business.roominfo.repository.RoomInfoRepository
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ISvcService
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.BroadcastMessage

/**
 * L35: the room info repository asks lpfLiveRoomTemplate for a room's info by sid and hands the
 * answer to its caller; a room info update broadcast replaces the room info it holds, any other
 * broadcast is left to other handlers.
 */
@RunWith(RobolectricTestRunner::class)
class RoomInfoRepositoryTest {

    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun aRoomInfoQueryIsAnsweredThroughTheCallback() {
        var answer: NanoMessageResult<LpfLiveroomtemplate.GetLiveRoomInfoResp>? = null
        RoomInfoRepository().getLiveRoomInfo(1234L, object : IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp> {
            // Supplies a fresh response of the expected message type each time it is called.
            override fun get() = LpfLiveroomtemplate.GetLiveRoomInfoResp()

            override fun onMessageSuccess(result: NanoMessageResult<LpfLiveroomtemplate.GetLiveRoomInfoResp>) {
                answer = result
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                // A failure throws from the callback, failing the test instead of leaving answer
                // null.
                throw AssertionError("failed: $errorCode", ex)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        // requests logs service and function names sent through the core, so this checks the route
        // as well as the answer.
        assertTrue(YYServiceCore.getInstance().requests.contains("lpfLiveRoomTemplate/getLiveRoomInfo"))
        assertNotNull(answer)
        assertEquals(200, answer!!.resultCode)
    }

    @Test
    fun anUpdateBroadcastReplacesTheRoomInfo() {
        val repository = RoomInfoRepository()
        val data = MutableLiveData<LpfLiveroomtemplate.LiveRoomInfo>()
        val update = LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast().apply {
            liveRoomInfo = LpfLiveroomtemplate.LiveRoomInfo()
        }

        // Same service and bytes as the update, but a different function name. The handler must
        // decline it by name and leave data unset.
        val other = BroadcastMessage(1L, 0L, 1234L, "lpfLiveRoomTemplate", "otherBroadcast", MessageNano.toByteArray(update))
        assertFalse(repository.handleUpdateLiveRoomInfoBroadcast(data, other))
        assertNull(data.value)

        // Differs from the declined message only in its function name and its first argument, 2
        // instead of 1.
        val message = BroadcastMessage(2L, 0L, 1234L, "lpfLiveRoomTemplate", "updateLiveRoomInfoBroadcast", MessageNano.toByteArray(update))
        assertTrue(repository.handleUpdateLiveRoomInfoBroadcast(data, message))
        // Checked without idling the looper, so the handler must set the value on this thread.
        assertNotNull(data.value)
    }
}
