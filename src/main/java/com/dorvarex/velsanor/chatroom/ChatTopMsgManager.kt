package com.dorvarex.velsanor.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import tv.athena.live.api.chatroom.IChatInfo

/**
 * The room chat's pinned (top) messages of the latest batch the public screen received.
 */
object ChatTopMsgManager {

    private val topMessages = MutableLiveData<List<IChatInfo>>(emptyList())

    fun updateTopMessages(messages: List<IChatInfo>) {
        topMessages.postValue(ArrayList(messages))
    }

    fun topMessages(): LiveData<List<IChatInfo>> = topMessages
}
