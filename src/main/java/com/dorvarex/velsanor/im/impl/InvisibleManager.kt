/*
 * Keeps two in-memory sets of user ids for invisibility relations and mirrors them into per-user
 * InvisibleRecord rows through InvisibleRepository. On login, initData calls queryMyInvisibleList,
 * fills the sets from local records and, for users below senior VIP level, empties
 * invisibleToMeUids and resets isInvisible2Him on the stored records. Local toggles,
 * setInvisibleUnicast pushes and direct add or remove calls change a set first and then persist
 * the matching flag in a background coroutine. canSeeOnline and isInvisibleToMe read only the
 * sets, and logout or kick-out empties both.
 */
package com.dorvarex.velsanor.im.impl

import com.velsanor.proto.nano.FindYouRelation
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.event.InvisibleEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

object InvisibleManager {

    private val TAG = "InvisibleManager"

    /*我不可见的用户*/
    val invisibleUids = CopyOnWriteArraySet<Long>()

    /*不可见我的用户*/
    val invisibleToMeUids = CopyOnWriteArraySet<Long>()

    init {
        SlyBus.register(this)
    }

    /**
     * 初始化直接加载我的不可见和不可见我的用户列表，后续收到可见不可见消息时实时刷新这里面的数据
     * */
    fun initData() {
        KLog.i(TAG, "initData")
        //IO线程处理
        GlobalScope.launch(Dispatchers.IO) {
            // The three steps run in order inside one coroutine: the repository query, then
            // restoring the sets, then the VIP check; an exception in an earlier step skips the
            // later ones.
            InvisibleRepository.queryMyInvisibleList()

            restoreInvisibleRelationFromLocal()

            tryClearInvisibleRelation()
        }
    }

    /**
     * 如果不是超级会员用户则清理掉不可见关系
     * */
    private suspend fun tryClearInvisibleRelation() {
        // Nothing happens if the user service is absent or getUserInfo returns null.
        Axis.getService(IUserService::class.java)?.getUserInfo(AuthModelHolder.uid, null)?.apply {
            KLog.i(TAG, "clear invisible relation for not senior vip. userInfo = $this, uid = ${AuthModelHolder.getUid()}")
            if(!VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR,this)){
                // Launched without a dispatcher, so it starts on the default dispatcher and
                // initData's coroutine does not wait for the clearing to finish.
                GlobalScope.launch {
                    clearInvisibleRelation()
                }
            }
        }
    }

    /**
     * 从本地记录恢复不可见和不可见我的用户列表
     * */
    private suspend fun restoreInvisibleRelationFromLocal() = withContext(Dispatchers.IO) {
        // Records from getMyInvisibleUids fill invisibleToMeUids and records from
        // getInvisible2MeUids fill invisibleUids, each keyed by relativeUid. Entries are only
        // added, so ids already present stay.
        InvisibleRepository.getMyInvisibleUids().map {
            invisibleToMeUids.add(it.relativeUid)
        }
        InvisibleRepository.getInvisible2MeUids().map {
            invisibleUids.add(it.relativeUid)
        }
    }

    /**
     * 切换和某人的可见状态
     * */
    suspend fun toggleInvisible2User(targetUid: Long, status: Int) = withContext(Dispatchers.IO) {
        // The set and the stored record change only when the repository returns true; on false
        // nothing is touched and false is returned.
        val result = InvisibleRepository.setInvisible(targetUid, status)

        // Only status 1 counts as invisible. Any other value, such as 0 or 2, takes the visible
        // branch and removes the uid, yet the raw status is what gets stored in isInvisible2Him.
        val tempStatus = status == 1

        if (result) {
            if (tempStatus) {
                invisibleToMeUids.add(targetUid)
                ToastUtil.showToastRes(R.string.im_invisible_toast)
            } else {
                invisibleToMeUids.remove(targetUid)
                ToastUtil.showToastRes(R.string.im_visible_toast)
            }
            // Persisting is launched in its own coroutine, so this function can return true before
            // the record is written.
            updateInvisibleRelation(targetUid, isInvisible2Him = status)

        }
        result
    }

    /**
     * 持久化双向的不可见关系
     * */
    private fun updateInvisibleRelation(relativeUid: Long, isInvisible2Me: Int? = null, isInvisible2Him: Int? = null) {
        KLog.i(TAG, "updateInvisibleRelation relativeUid = $relativeUid, inInvisible2Me = $isInvisible2Me, isInvisible2Him = $isInvisible2Him.")
        GlobalScope.launch(Dispatchers.IO) {
            val record = InvisibleRepository.getInvisibleRelation(relativeUid)

            // A missing row is created with any unspecified flag set to 0. For example,
            // addInvisibleUid(7) with no row stores InvisibleRecord(7, 1, 0).
            if (record == null) {
                //不存在则直接创建
                val newRecord = InvisibleRecord(relativeUid, isInvisible2Me
                        ?: 0, isInvisible2Him ?: 0)
                InvisibleRepository.saveInvisibleRelation(newRecord)

                KLog.i(TAG, "update with new record, insert new one. record = $newRecord.")
            } else {
                KLog.i(TAG, "update with record = $record.")
                // On an existing row, a flag passed as null keeps its stored value, so a call that
                // sets only isInvisible2Him leaves isInvisible2Me unchanged.
                InvisibleRepository.getInvisibleRelation(relativeUid)?.let {
                    if (isInvisible2Me != null) {
                        it.isInvisible2Me = isInvisible2Me
                    }
                    if (isInvisible2Him != null) {
                        it.isInvisible2Him = isInvisible2Him
                    }
                    InvisibleRepository.saveInvisibleRelation(it)
                }
            }
        }
    }

    /**
     * 判断目标的在线状态是否显示
     * */
    fun canSeeOnline(uid: Long, onlineStatus: Int): Boolean {
        KLog.i(TAG, "targetUid = $uid, onlineStatus = $onlineStatus.")
        // Online is shown only for status 2 or 0 and a uid absent from invisibleUids. For example,
        // status 2 for uid 9 gives true unless 9 is in the set, and status 1 gives false.
        return (onlineStatus == 2 || onlineStatus == 0)
                && !invisibleUids.contains(uid)
    }

    /**
     * 判断目标是否在不可见我的用户列表中
     * */
    fun isInvisibleToMe(uid: Long): Boolean {
        // Reads only the in-memory set, which is empty until initData restores it and again after
        // clear.
        return invisibleToMeUids.contains(uid)
    }

    /**
     * 加入不可见用户列表并持久化关系
     * */
    fun addInvisibleUid(uid: Long) {
        // The set changes at once, but the record write runs in the background and may finish
        // after this returns.
        invisibleUids.add(uid)
        updateInvisibleRelation(uid, isInvisible2Me = 1)

        KLog.i(TAG, "addInvisibleUid invisibleUids = $invisibleUids")
    }


    /**
     * 清空不可见我的用户列表，并将本地记录的 invisible2Him 置为 0
     * */
    internal suspend fun clearInvisibleRelation() {
        withContext(Dispatchers.IO) {
            // Only invisibleToMeUids is emptied here; invisibleUids is left as it was.
            invisibleToMeUids.clear()

            KLog.i(TAG, "clearInvisibleRelation")
            // Every record from getMyInvisibleUids gets isInvisible2Him set to 0, and all are
            // saved in one call; with an empty list the save receives no records.
            InvisibleRepository.getMyInvisibleUids().also { list ->
                list.forEach { item ->
                    item.isInvisible2Him = 0
                }
            }.apply {
                InvisibleRepository.saveInvisibleRelation(*toTypedArray())
            }
        }
    }

    /**
     * 从不可见用户列表中删除，并将本地记录的 invisible2Me 置为 0
     * */
    suspend fun removeInvisibleUid(invisibleUid: Long) {
        withContext(Dispatchers.IO) {
            // The uid leaves the set before this returns, but the isInvisible2Me reset runs in a
            // separate coroutine that the caller does not wait for. A uid without a record is only
            // removed from the set.
            invisibleUids.remove(invisibleUid)

            GlobalScope.launch(Dispatchers.IO){
                InvisibleRepository.getInvisibleRelation(invisibleUid)?.let {
                    it.isInvisible2Me = 0
                    KLog.i(TAG, "removeInvisibleUid update target record = $it")
                    InvisibleRepository.saveInvisibleRelation(it)
                }
            }
            KLog.i(TAG, "removeInvisibleUid invisibleUids = $invisibleUids")
        }
    }

    @MessageBinding
    fun onInvisibleUnicast(event: UnicastMessage) {
        // Any other service or method name is ignored; only this pair is parsed as
        // SetInvisibleUnicast.
        if (event.serviceName == "findYouRelation" && event.methodName == "setInvisibleUnicast") {
            FindYouRelation.SetInvisibleUnicast.parseFrom(event.payload)?.apply {
                KLog.i(TAG, "invisible unicast. invisible targetUid = $targetUid status = $status.")
                GlobalScope.launch(Dispatchers.IO) {
                    //status 为 1 表示不可见，否则为 0
                    val invisible = status == 1
                    //收到屏蔽接口之后本地先更新在线状态
                    if(invisible){
                        // Status 1 adds targetUid to invisibleUids and any other value removes it.
                        // This happens before the IM user is recomputed, so canSeeOnline already
                        // sees the updated set.
                        addInvisibleUid(targetUid)
                    }else{
                        removeInvisibleUid(targetUid)
                    }
                    /**IM 模块中更新在线状态*/
                    IMDataRepository.getUser(targetUid)?.apply {
                        // canSeeOnline is called with the stored user's own uid and userStatus.
                        // For example, userStatus 2 right after targetUid was added gives
                        // onlineStatus 0, and the row is rewritten only if IMDataRepository has
                        // that user.
                        onlineStatus = if (canSeeOnline(uid, userStatus)) 1 else 0
                        IMDataRepository.insertUser(arrayOf(this))
                    }

                    // The event is posted after the set and user updates, even when no IM user was
                    // found.
                    SlyBus.post(InvisibleEvent(targetUid, invisible))
                }

            }
        }
    }

    @MessageBinding
    fun onLoginSuccess(event: LoginSuccessEvent) {
        KLog.i(TAG, "on user login")
        // Restoring only adds to the sets, so ids from an earlier session remain unless logout or
        // kick-out cleared them first.
        initData()
    }

    @MessageBinding
    fun onLogout(event: LogoutEvent?) {
        KLog.i(TAG, "on logout")
        clear()
    }

    @MessageBinding
    fun onKickOut(event: KickOutEvent?) {
        KLog.i(TAG, "on kick out")
        clear()
    }

    fun clear() {
        // Only memory is cleared; the stored InvisibleRecord rows stay and are read back on the
        // next initData.
        invisibleUids.clear()
        invisibleToMeUids.clear()
    }

}
