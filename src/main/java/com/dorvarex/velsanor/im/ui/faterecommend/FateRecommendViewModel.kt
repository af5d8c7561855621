/*
 * Backs a screen for greeting recommended users: it keeps the approved greeting topics and a
 * high-potential user list, and sends a first message to a chosen user. refresh loads both lists,
 * and the topic list is reloaded whenever a TopicRefreshEvent arrives over SlyBus, which is
 * registered in init and unregistered in onCleared. A send first adds the user id to
 * sendingUserIds and posts it on toggleResult. On success the local session for that user gets
 * isSpecialFate 2, and a user and session are created when none exists; a failed quick reply
 * removes the id and posts it again.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.VelsanorNotice.CustomizeImTopicV1
import com.velsanor.proto.nano.VelsanorNotice.HighPotentialItem
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isNetworkConnected
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.im.ui.dialog.FateRecommendBatchHelloTopicDialog
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import java.util.Random

class FateRecommendViewModel : ViewModel(){
    private val TAG = "FateRecommendViewModel"

    /**
     * Holds only topics whose auditType is 2 and is refilled in place by loadTopicList; when it is
     * non-empty, judgeSendMsgType opens the topic dialog.
     */
    var topicList: MutableList<CustomizeImTopicV1> = ArrayList()
        private set

    /**
     * An id is added before a greeting goes out and removed only when a quick-reply send fails, so
     * ids stay after a success or a topic pick.
     */
    var sendingUserIds: MutableList<Long> = ArrayList()
        private set

    /**
     * Holds the repository's canRefresh flag with the item list; when offline it holds false and
     * an empty list.
     */
    var highPotentialList = MutableLiveData<LongPair<Boolean, List<HighPotentialItem>>>()
        private set

    /**
     * Posted every time an id is added to or removed from sendingUserIds, with that id as the
     * second value.
     */
    var toggleResult = MutableLiveData<LongPair<Boolean, Long>>()
        private set

    /**
     * This is never reassigned, so every toggleResult post carries false as its first value.
     */
    private var toggleEnabled: Boolean = true

    init {
        // The generated binder needs this registration to deliver TopicRefreshEvent to
        // onTopicRefreshEvent.
        SlyBus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        SlyBus.unregister(this)
    }

    fun judgeSendMsgType(userId: Long?, context: Context){
        // with topics the user picks one in a dialog, otherwise a random quick reply is sent
        if(topicList.isNotEmpty()){
            showAudioSelectDialog(userId, context)
        }else{
            TryCatchUtils.tryCatch {
                // Reads the config value as a JSON list of strings; a missing or unparsable value
                // sends nothing and shows no toast.
                AppConfigV2.getString3(AppConfigKey.QUICK_REPLY_FEMALE_MSGS)?.let {
                    JsonUtils.parseList(it, String::class.java)?.let { res->
                        KLog.i(TAG, "quickReplyData for data size = ${res.size}.")
                        if(res.isEmpty()){
                            KLog.i(TAG, "quickReplyData with empty data. ignored.")
                            ToastUtil.showToastRes(R.string.hello_quick_reply_data_empty)
                            return@let
                        }
                        // The empty check runs before this null check, so an empty list shows its
                        // toast even when there is no user id.
                        val userId = userId ?: return@let
                        sendingUserIds.add(userId)
                        toggleResult.value = LongPair(!toggleEnabled, userId)

                        // Draws an index in 0 until size, so a list of 3 replies gives index 0, 1
                        // or 2.
                        val rInt = Random().nextInt(res.size)
                        val msg = res[rInt]
                        // When the chat service is missing, the id stays marked as sending and no
                        // message goes out.
                        val chatModel = Axis.getService(IIMChatService::class.java) ?: return@let
                        chatModel.sendTextMsg(userId, msg, callback = object : IDataCallback<Boolean> {
                            override fun onDataLoaded(result: Boolean) {
                                if (result) {
                                    ToastUtil.showToastRes(R.string.hello_quick_reply_sent_success)
                                    // Only a true result updates the session and reports the
                                    // statistics event.
                                    toggleTargetSessionFateRecommend(userId)

                                    Axis.getService(IHiido::class.java)?.sendEvent("55001", "0001", "1", userId.toString())
                                } else {
                                    ToastUtil.showToastRes(R.string.hello_quick_reply_network_error)
                                    // Undoes the sending mark made before the call so the user can
                                    // be greeted again.
                                    sendingUserIds.remove(userId)
                                    toggleResult.value = LongPair(!toggleEnabled, userId)
                                }

                            }

                            // The error path undoes the sending mark without a toast, and it
                            // reports an event, with desc appended, only for errorCode 30017.
                            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                KLog.i(TAG, "quickReplyData send msg error $errorCode $desc")
                                sendingUserIds.remove(userId)
                                toggleResult.value = LongPair(!toggleEnabled, userId)
                                if (errorCode == 30017) {
                                    Axis.getService(IHiido::class.java)?.sendEvent("55001", "0001", "2", userId.toString(), desc)
                                }
                            }
                        })

                    }
                }

            }
        }
    }

    /**
     * Runs on the IO dispatcher. When getSessionByUid gives null, it fetches the profile and
     * writes the user and then a new session with isSpecialFate 2. If the profile fetch fails, no
     * session is written.
     */
    private fun toggleTargetSessionFateRecommend(uid: Long){
        // 更新session列表中的会话状态
        viewModelScope.launch(Dispatchers.IO){
            IMDataRepository.getSessionByUid(uid)?.let{
                it.isSpecialFate = 2
                IMDataRepository.insertSession(it)
            } ?: Axis.getService(IUserService::class.java)?.getUserInfo(uid, object : IDataCallback<VelsanorUser.UserInfo>{
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    val info = result
                    // Starts a fresh IO coroutine for the database writes, because this runs in
                    // the profile callback and not in the outer coroutine.
                    viewModelScope.launch(Dispatchers.IO){
                        try {
                            // The session is created inside insertUser's completion block, so it
                            // is written after the user row.
                            IMDataRepository.insertUser(arrayOf(User().covertFromUserInfo(info))){
                                val session = Session(uid)
                                session.isSpecialFate = 2
                                IMDataRepository.insertSession(session)
                            }
                        }catch (e : Exception){
                            // Exceptions thrown during the insert are logged and swallowed, which
                            // leaves the session unwritten.
                            KLog.i("ChatSessionListViewModel", "insertSessionList error${e.message}")
                        }
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }
            })
        }
    }

    fun refresh(){
        loadTopicList()
        loadHighPotentialList()
    }

    private fun showAudioSelectDialog(userId: Long?, context: Context){
        val dialog = FateRecommendBatchHelloTopicDialog()
        dialog.setTopicData(userId, topicList){
            // Marks the user as sending and updates the session as soon as the dialog callback
            // fires; this path never removes the id again.
            val userId = userId ?: return@setTopicData
            sendingUserIds.add(userId)
            toggleResult.value = LongPair(!toggleEnabled, userId)
            toggleTargetSessionFateRecommend(userId)
        }
        dialog.show(context)
    }

    private fun loadTopicList(){
        ChatRepository.queryCustomizeImTopicListV1(1, 30){ resp ->
            val list = resp?.topics?.toList() ?: ArrayList<CustomizeImTopicV1>()
            // Clears the list before refilling it, so a null response leaves it empty and later
            // sends fall back to quick replies.
            topicList.clear()
            list.forEach {
                if(it.auditType == 2)
                    topicList.add(it)
            }
        }
    }

    /**
     * Called by the SlyBus binder whenever a TopicRefreshEvent is posted.
     */
    @MessageBinding
    fun onTopicRefreshEvent(event : TopicRefreshEvent){
        loadTopicList()
    }

    fun loadHighPotentialList(){
        if(isNetworkConnected()){
            ChatRepository.queryHighPotentialList { canRefresh, result ->
                highPotentialList.value = LongPair(canRefresh, result)
            }
        }else{
            highPotentialList.value = LongPair(false, ArrayList<HighPotentialItem>())
        }
    }
}
