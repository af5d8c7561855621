/*
 * Holds the chat-input state for a room. This is a map of users to mention with @, keyed by uid,
 * plus live data for the current input text and for a request to show the input panel. Choosing
 * another user's message stores that sender's nickname in the map and pushes the show flag to
 * observers. The map can be read back directly or as a JSON array of uids, and it is cleared on
 * create, on destroy and on request.
 */
package com.dorvarex.velsanor.chatinput

import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.BaseRoomApi
import com.google.gson.Gson
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatExtendInfo
import java.util.HashMap

class ChatInputImpl : BaseRoomApi(), IChatInput {

    /**
     * Each value pairs the sender nickname with a flag that setShowChatInputComponent always sets
     * to true. A repeated uid overwrites the earlier entry.
     */
    private val altaMap: HashMap<Long, Pair<String, Boolean>> = HashMap()
    private val chatInputLiveData = MutableLiveData<CharSequence>()
    private val showComponentLiveData = MutableLiveData<Boolean>()
    private val tag = "ChatInputImpl"

    override fun onCreate() {
        altaMap.clear()
    }

    override fun onDestroy() {
        altaMap.clear()
    }

    override fun obserShowChatInputComponent(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        showComponentLiveData.observe(owner, observer)
    }

    override fun setShowChatInputComponent(chatInfo : ChatExtendInfo,show: Boolean) {
        // Messages from the logged-in user are ignored, so neither the map nor the show flag
        // changes.
        if(chatInfo.uid == AuthModelHolder.getUid()){
            KLog.i(tag,"自已不能长按自已的消息")
            return
        }
        altaMap[chatInfo.uid] = Pair(chatInfo.mSenderNickName,true)
        // LiveData.setValue must run on the main thread.
        showComponentLiveData.value = show
    }

    /**
     * Returns the live map itself, not a copy, so callers' edits change this state.
     */
    override fun getInputChatAltaMap(): HashMap<Long, Pair<String, Boolean>> = altaMap

    override fun deleteAltaSomeInMap(uid: Long) {
        if (altaMap.containsKey(uid)) {
            altaMap.remove(uid)
        }
    }

    override fun getAltaUidsJsonString(): String? {
        if (altaMap.isNotEmpty()) {
            // For example, keys 12 and 34 give "[12,34]". HashMap iteration order is not defined,
            // so the array order may vary.
            return Gson().toJson(altaMap.keys.toList())
        } else {
            // An empty map yields null rather than "[]".
            return null
        }
    }

    override fun setChatInputSequence(sequence: CharSequence) {
        chatInputLiveData.value = sequence
    }

    override fun getChatInputSequence(): CharSequence? {
        return chatInputLiveData.value
    }

    override fun clearAltaMap() {
        altaMap.clear()
    }
}
