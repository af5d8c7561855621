package com.duowan.voice.videochat.link

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.data.MicNetworkQuality
import com.dorvarex.velsanor.blinddate.ChatType
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import java.nio.ByteBuffer

interface ILinkDS: ILinkDSLiveData {

    fun isCameraOpen(): MutableLiveData<Boolean>

    fun networkStatusLiveData() : MutableLiveData<MicNetworkQuality>

    fun getCurrentChatType(): ChatType

    fun addRemoteAudioStream()

    //监听对端视频流
    fun addRemoteVideoStream(view: ViewGroup?)

    fun getCurrentSid(): Long

    fun getTargetUserUid(): Long

    /**
     * Omitting the argument means false; the nullable type also allows an explicit null.
     */
    fun stopChat(finishChatActivity: Boolean? = false)

    /**
     * Suspending, like accept below, so it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun call()

    suspend fun accept(receiveLinkInviteUnicastData: LpfLiveinterconnect.InviteLiveInterconnectUnicast)

    /**
     * Omitting the argument means true, the opposite default to stopChat.
     */
    fun cancelInvite(needSendIm: Boolean? = true)

    fun refuseInvite()

    fun send1v1Message(type: Int,text: String)

    fun onBackPressed()
    //获取通话互动情况
    fun hasConnected(): Boolean
    //是否加入频道
    fun hasJoinRoom(): Boolean

    fun getIsCall() : Boolean

    fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int): Int

    fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback?): Int
}
