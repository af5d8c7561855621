package com.dorvarex.velsanor.chatinput

import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IRoomServiceApi
import tv.athena.live.api.chatroom.ChatExtendInfo
import java.util.HashMap

/**
 * 房间公屏输入：草稿与 @ 提及（ChatInputImpl 实现）
 */
interface IChatInput : IBaseApi, IRoomServiceApi {

    fun obserShowChatInputComponent(owner: LifecycleOwner, observer: Observer<Boolean?>)

    /** Long-press on a public-screen message: mention its sender and show the input. */
    fun setShowChatInputComponent(chatInfo: ChatExtendInfo, show: Boolean)

    /** Mentioned uids to (nickname, flag). */
    fun getInputChatAltaMap(): HashMap<Long, Pair<String, Boolean>>

    fun deleteAltaSomeInMap(uid: Long)

    /** JSON array of the mentioned uids, or null when none. */
    fun getAltaUidsJsonString(): String?

    fun setChatInputSequence(sequence: CharSequence)

    fun getChatInputSequence(): CharSequence?

    fun clearAltaMap()
}
