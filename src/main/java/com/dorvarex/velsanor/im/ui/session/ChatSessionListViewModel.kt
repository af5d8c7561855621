package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.impl.InvisibleRepository
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ChatSessionListViewModel : ViewModel() {

    companion object {
        private const val TAG = "ChatSessionListViewModel"
    }

    fun updateFlippedSession() {
        viewModelScope.launch {
            IMDataRepository.updateFlippedSession()
        }
    }

    /**
     * Handles an intimacy hot list: updates the intimacy of known sessions and
     * loads user infos for uids that have no local session yet.
     */
    fun syncUserIntimacyHotList(): (List<VelsanorNotice.UserIntimacy>) -> Unit = { intimateHotList ->
        viewModelScope.launch(Dispatchers.IO) {
            KLog.胂(TAG, "intimateHotList ${intimateHotList.size}")
            // sessions created for uids without a stored session
            var emptySessionList = mutableListOf<Session>()
            val sessions = intimateHotList.map { intimacy ->
                val session = IMDataRepository.getSessionByUid(intimacy.targetUid)
                if (session == null) {
                    // Without a current user info the uid is skipped entirely and no user info is
                    // requested for it.
                    if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo() != null) {
                        val newSession = Session(intimacy.targetUid)
                        newSession.intimateValue = intimacy.intimacy.toInt()
                        emptySessionList.add(newSession)
                    }
                } else {
                    session.intimateValue = intimacy.intimacy.toInt()
                }
                session
            }
            IMDataRepository.insertSession(*sessions.filterNotNull().toTypedArray())

            // The new sessions themselves are never inserted here; only the user infos for their
            // uids are fetched and stored.
            if (emptySessionList.isNotEmpty()) {
                Axis.getService(IUserService::class.java)?.getUserInfos(
                    emptySessionList.map { it.sessionUid }.toLongArray(),
                    object : IDataCallback<List<VelsanorUser.UserInfo>> {
                        override fun onDataLoaded(result: List<VelsanorUser.UserInfo>) {
                            // The database and network calls below run on the IO dispatcher.
                            viewModelScope.launch(Dispatchers.IO) {
                                KLog.胂(TAG, "insertSessionList ${result.size}")
                                try {
                                    var uids = mutableListOf<Long>()
                                    val users = result.map { userInfo ->
                                        uids.add(userInfo.uid)
                                        User().covertFromUserInfo(userInfo)
                                    }.toTypedArray()
                                    KLog.胂(TAG, "queryInvisibleListReq uids size = ${uids.size}")
                                    InvisibleRepository.queryInvisibleStatus(uids)
                                    IMDataRepository.insertUser(users) {
                                        KLog.胂(TAG, "insertUser finished, uids size = ${uids.size}")
                                    }
                                } catch (e: Exception) {
                                    KLog.胂(TAG, "insertSessionList error${e.message}")
                                }
                            }
                        }

                        // A failed lookup is dropped, so those uids get no stored user info.
                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        }
                    })
            }
        }
    }
}
