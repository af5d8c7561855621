package com.dorvarex.velsanor.profile.impl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.personal.api.FollowStatusMessage
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.been.BlockResultEvent
import com.dorvarex.velsanor.repository.RelationRepository
import com.yy.spf.proto.nano.SpfRelationshipchain.RelationshipStatusInfo
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils

/**
 * 关注服务实现类
 */
@ServiceRegister(serviceInterface = IFollowService::class)
class FollowServiceImpl : IFollowService {

    //用户与关注状态关系
    val followStatusMap = mutableMapOf<Long, MutableLiveData<Boolean>>()
    //用户与拉黑状态关系
    val blockStatusMap = mutableMapOf<Long, MutableLiveData<Boolean>>()
    //其他系统关注状态变化消息通道， pair为 <uid,needFollow>
    private val followStatusChangeData = MutableLiveData<Pair<Long, Boolean>>()

    /**
     * Returns the shared channel itself, not a copy; it carries a (uid, following) pair after
     * every follow-state write below, and null after clearCache, so observers must accept a null
     * value.
     */
    override fun getFollowStatusChangeData() = followStatusChangeData

    /**
     * Always returns the follow LiveData for uid, creating it if needed; its value may still be
     * null until loadRelationStatus answers. A null needQuery is treated as false.
     */
    override fun getFollowStatusData(uid: Long, needQuery: Boolean?): MutableLiveData<Boolean> {

        // Each map is cleared entirely once it holds more than 200 entries and a new uid arrives:
        // with 201 cached uids the next unseen uid empties the map, then gets the only entry.
        // Callers still holding a dropped LiveData stop getting updates, because later writes go
        // to the newly created instance.
        if (followStatusMap[uid] == null) {
            if (followStatusMap.size > 200) followStatusMap.clear()
            followStatusMap[uid] = MutableLiveData()
        }

        // The block entry is created here too, so loadRelationStatus can fill both flags for this
        // uid.
        if (blockStatusMap[uid] == null) {
            if (blockStatusMap.size > 200) blockStatusMap.clear()
            blockStatusMap[uid] = MutableLiveData()
        }

        // 自己默认是已关注，且没拉黑
        if (uid == AuthModelHolder.getUid()) {
            followStatusMap[uid]?.value = true
            blockStatusMap[uid]?.value = false
        } else if (followStatusMap[uid]?.value == null || needQuery == true) {
            loadRelationStatus(uid)
        }

        return followStatusMap[uid]!!
    }

    /**
     * Queries the relation from uid1 to uid2 without touching the cache and reports true when
     * followRelationshipStatus is 2 or 3; errors are passed straight to the caller.
     */
    override fun getFollowStatusData(uid1: Long, uid2: Long, callback: IDataCallback<Boolean>) {
        RelationRepository.queryRelationshipFlag(uid1, uid2, object : IDataCallback<RelationshipStatusInfo> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                callback.onDataNotAvailable(errCode, desc)
            }

            override fun onDataLoaded(data: RelationshipStatusInfo) {
                val result: RelationshipStatusInfo = data
                callback.onDataLoaded(result.followRelationshipStatus == 2 || result.followRelationshipStatus == 3)
            }
        })
    }

    /**
     * Same entry creation and self handling as getFollowStatusData, but returns the block LiveData
     * and has no forced refresh: the query runs only while the follow flag is still null.
     */
    override fun getBlockStatusData(uid: Long): MutableLiveData<Boolean> {
        if (followStatusMap[uid] == null) {
            if (followStatusMap.size > 200) followStatusMap.clear()
            followStatusMap[uid] = MutableLiveData()
        }

        if (blockStatusMap[uid] == null) {
            if (blockStatusMap.size > 200) blockStatusMap.clear()
            blockStatusMap[uid] = MutableLiveData()
        }

        // 自己默认是已关注，且没拉黑
        if (uid == AuthModelHolder.getUid()) {
            followStatusMap[uid]?.value = true
            blockStatusMap[uid]?.value = false
        } else if (followStatusMap[uid]?.value == null) {
            loadRelationStatus(uid)
        }

        return blockStatusMap[uid]!!
    }

    /**
     * With no logged-in uid (0) the user is sent to login and no query is made. Otherwise the
     * answer fills both cached flags: following when followRelationshipStatus is 1 or 3, blocked
     * when blockRelationshipStatus is 1 or 3. A failed query leaves the values untouched, so they
     * stay null and the next getter call queries again.
     */
    fun loadRelationStatus(uid: Long) {
        if (AuthModelHolder.getUid() == 0L) {
            Axis.getService(ILoginService::class.java)?.toLoginActivity(ContextHolder.context, false)
            return
        }

        RelationRepository.queryRelationshipFlag(AuthModelHolder.getUid(), uid, object : IDataCallback<RelationshipStatusInfo> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
            }

            override fun onDataLoaded(data: RelationshipStatusInfo) {
                val result: RelationshipStatusInfo = data
                // The safe calls mean the answer is dropped if the map was cleared or trimmed
                // since the query started.
                followStatusMap[uid]?.value = result.followRelationshipStatus == 1 || result.followRelationshipStatus == 3
                blockStatusMap[uid]?.value = result.blockRelationshipStatus == 1 || result.blockRelationshipStatus == 3
            }
        })
    }

    /**
     * Toggles the current follow flag; nothing happens while the uid has no cached entry or its
     * value is still null, so a getter must have run and its query answered first.
     */
    override fun followClick(uid: Long, context: Context, sid: Long?, followedShowToast: Boolean) {
        if (!ActivityUtils.isActivityValid(context)) {
            ToastUtil.showToastRes(R.string.login_user_none)
        } else {
            followStatusMap[uid]?.let {
                it.value?.let {
                    follow(!it, uid, context, sid, followedShowToast = followedShowToast)
                }
            }
        }
    }

    /**
     * Following goes through checkFollowEvent first and only calls applyFollowChange on success;
     * unfollowing needs confirmation in a dialog, unless followedShowToast is set, in which case
     * only a toast is shown and the follow state is not changed.
     */
    override fun follow(isFollow: Boolean, uid: Long, context: Context, sid: Long?, callback: IDataCallback<Boolean>?, followedShowToast: Boolean) {
        if (isFollow) {
            RelationRepository.checkFollowEvent(object : IDataCallback<Int> {
                override fun onDataNotAvailable(errCode: Int, desc: String) {
                    // Each error code chooses its own response; 2001 and any code not listed just
                    // show the server's desc text as a toast.
                    when (errCode) {
                        2001 -> {
                            ToastUtil.showToast(desc)
                        }
                        2006 -> {
                            CommonDialog.Builder()
                                .setContent(context.getString(R.string.age_limit_text6))
                                .hideCancel(true)
                                .setConfirmText(context.getString(R.string.confirm))
                                .build()
                                .show(context)
                        }
                        // hasClick records whether either button was pressed, so the dismiss
                        // listener can send its own analytics event only when the dialog is closed
                        // without a button.
                        2007 -> {
                            var hasClick = false
                            CommonDialog.Builder()
                                .setContent(context.getString(R.string.age_tip_you_must_auth))
                                .setConfirmText(context.getString(R.string.auth_text1))
                                .setCancelText(context.getString(R.string.feedback_authenticity))
                                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener{
                                    override fun onCancel() {
                                        hasClick = true
                                        Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "2")
                                        Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(context, IFaceIdentifyService.From.ME)
                                    }
                                })
                                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                    override fun onConfirm() {
                                        hasClick = true
                                        Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "1")
                                        // The cast requires context to be a FragmentActivity here;
                                        // any other Context throws.
                                        Axis.getService(ILoginService::class.java)?.toLoginActivity(context as FragmentActivity)
                                    }
                                })
                                .setDismissListener2 {
                                    if (!hasClick) {
                                        Axis.getService(IHiido::class.java)?.sendEvent("30600", "0001", "3")
                                    }
                                }
                                .build()
                                .show(context)
                        }
                        2008 -> {
                            // Same pattern as the dialog above, with one confirm button leading to
                            // the certification page.
                            var hasClick = false
                            CommonDialog.Builder()
                                .setContent(context.getString(R.string.age_tip_you_must_auth_chat))
                                .setConfirmText(context.getString(R.string.chat_tips_yunhua_button))
                                .hideCancel(true)
                                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                    override fun onConfirm() {
                                        hasClick = true
                                        Axis.getService(IHiido::class.java)?.sendEvent("30600", "0002", "1")
                                        // As above, context must be a FragmentActivity for this
                                        // cast.
                                        Axis.getService(ICertificationService::class.java)?.toCertificationPage(context as FragmentActivity)
                                    }
                                })
                                .setDismissListener2 {
                                    if (!hasClick) {
                                        Axis.getService(IHiido::class.java)?.sendEvent("30600", "0002", "2")
                                    }
                                }
                                .build()
                                .show(context)
                        }
                        else -> {
                            ToastUtil.showToast(desc)
                        }
                    }


                }

                override fun onDataLoaded(data: Int) {
                    applyFollowChange(true, uid, context, sid, callback)

                }

            })
        } else {
            if (followedShowToast) {
                ToastUtil.showToastRes(R.string.follow_toast_7)
            } else {
                // Falls back to an empty nickname when the user service or cached user info is
                // missing, so the title still reads.
                val nick = Axis.getService(IUserService::class.java)?.getUserInfo(uid, null)?.nickName
                        ?: ""

                CommonDialog.Builder()
                        .setTitle("${context.getString(R.string.unfollow)} $nick?")
                        .setContent(context.getString(R.string.follow_text1, nick))
                        .setConfirmText(context.getString(R.string.unfollow))
                        .setCancelText(context.getString(R.string.cancel))
                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                            override fun onCancel() {}
                        })
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                applyFollowChange(false, uid, context, sid, callback)
                            }
                        })
                        .build()
                        .show(context)
            }

        }
    }

    /**
     * The cache and the change channel are updated before the request, so the UI flips at once.
     * The cast requires context to be an Activity or null; the callback is only called while that
     * Activity is neither finishing nor destroyed.
     */
    private fun applyFollowChange(isFollow: Boolean, uid: Long, context: Context?, sid: Long?, callback: IDataCallback<Boolean>?) {
        followStatusMap[uid]?.value = isFollow
        followStatusChangeData.value = Pair(uid, isFollow)
        RelationRepository.opeFollowRelationship(AuthModelHolder.getUid(), uid, 1, if (isFollow) 1 else 2, sid, object : IDataCallback<Int> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                // Error code 5 keeps the optimistic state; every other failure restores the
                // previous flag and broadcasts it again.
                if (errCode != 5) {
                    followStatusMap[uid]?.value = !isFollow
                    followStatusChangeData.value = Pair(uid, !isFollow)

                }
                val activity = context as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    callback?.onDataLoaded(false)

                    val user = Axis.getService(IUserService::class.java)?.getUserInfo(uid, null)
                    val nick = user?.nickName ?: ""

                    // Code 2 offers a dialog whose confirm runs followUser, which follows and
                    // unblocks in one request; code 3 shows a toast; other codes show nothing
                    // beyond the callback.
                    when (errCode) {
                        2 -> {
                            CommonDialog.Builder()
                                    .setTitle("${activity.getString(R.string.profile_follow)} $nick?")
                                    .setContent(activity.getString(R.string.follow_unblock_tips))
                                    .setConfirmText(activity.getString(R.string.profile_follow))
                                    .setCancelText(activity.getString(R.string.cancel))
                                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                                        override fun onCancel() {}
                                    })
                                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                        override fun onConfirm() {
                                            followUser(uid)
                                        }
                                    })
                                    .build()
                                    .show(activity)
                        }
                        3 -> {
                            ToastUtil.showToastRes(R.string.follow_text3)
                        }
                    }
                }
            }

            override fun onDataLoaded(result: Int) {
                if (isFollow) {
                    ToastUtil.showToast(ContextHolder.getString(R.string.follow_toast_1))
                } else {
                    ToastUtil.showToast(ContextHolder.getString(R.string.follow_toast_2))
                }
                // The bus message goes out even when the Activity is gone; only the callback is
                // held back.
                SlyBus.sendMessage(FollowStatusMessage(isFollow, uid))

                val activity = context as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    callback?.onDataLoaded(true)

                }
            }
        })
    }

    /**
     * Sets following to true and blocked to false at once, then sends action 3 of relation type 1.
     * On failure both flags are set back to not following and blocked, on the assumption the user
     * was blocked before; success needs no further work.
     */
    fun followUser(uid: Long, sid: Long? = 0L) {
        followStatusMap[uid]?.value = true
        followStatusChangeData.value = Pair(uid, true)
        blockStatusMap[uid]?.value = false
        Axis.getService(IHiido::class.java)?.sendEvent("21001", "0006", uid.toString(), "", "5")
        RelationRepository.opeFollowRelationship(AuthModelHolder.getUid(), uid, 1, 3, sid, object : IDataCallback<Int> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                followStatusMap[uid]?.value = false
                followStatusChangeData.value = Pair(uid, false)
                blockStatusMap[uid]?.value = true
            }

            override fun onDataLoaded(result: Int) {}
        })
    }

    /**
     * Toggles the cached block flag; does nothing while it has no entry or is still null.
     */
    override fun blockClick(uid: Long, context: Context, sid: Long?) {
        blockStatusMap[uid]?.let {
            it.value?.let {
                block(!it, uid, sid, context)
            }
        }
    }

    /**
     * With a context the change waits for the user's confirmation in a dialog; with a null context
     * it is applied at once with no prompt.
     */
    override fun block(isBlock: Boolean, uid: Long, sid: Long?, context: Context?, callback: IDataCallback<Boolean>?) {
        if (context != null) {
            val nick = Axis.getService(IUserService::class.java)?.getUserInfo(uid, null)?.nickName
                    ?: ""

            CommonDialog.Builder()
                    .setTitle("${if (isBlock) context.getString(R.string.profile_blacklist_block) else context.getString(R.string.block_button_unblock)} $nick?")
                    .setContent(if (isBlock) context.getString(R.string.follow_text2, nick) else context.getString(R.string.follow_text5, nick))
                    .setConfirmText(if (isBlock) context.getString(R.string.profile_blacklist_block) else context.getString(R.string.block_button_unblock))
                    .setCancelText(context.getString(R.string.cancel))
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {}
                    })
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            applyBlockChange(uid, isBlock, context, sid, callback)
                        }
                    })
                    .build()
                    .show(context)
        } else {
            applyBlockChange(uid, isBlock, context, sid, callback)
        }
    }

    /**
     * True only when followRelationshipStatus is exactly 3; the cache is not read or written.
     */
    override fun getFriendStatusData(uid1: Long, uid2: Long, callback: IDataCallback<Boolean>) {
        RelationRepository.queryRelationshipFlag(uid1, uid2, object : IDataCallback<RelationshipStatusInfo> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                callback.onDataNotAvailable(errCode, desc)
            }

            override fun onDataLoaded(data: RelationshipStatusInfo) {
                val result: RelationshipStatusInfo = data
                KLog.info(TAG, "getFriendStatusData followRelationshipStatus = $result")
                callback.onDataLoaded(result.followRelationshipStatus == 3)
            }
        })
    }

    /**
     * Returns false (the lock is shown) when giftRelationshipStatus is 1 or 3, or else when
     * followRelationshipStatus is 2 or 3; only when both checks miss does it return true. For
     * example gift 0 and follow 1 gives true, while gift 0 and follow 2 gives false.
     */
    override fun getGiftLockStatusData(uid1: Long, uid2: Long, callback: IDataCallback<Boolean>) {
        RelationRepository.queryRelationshipFlag(uid1, uid2, object : IDataCallback<RelationshipStatusInfo> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                callback.onDataNotAvailable(errCode, desc)
            }

            override fun onDataLoaded(data: RelationshipStatusInfo) {
                val result: RelationshipStatusInfo = data
                KLog.info(TAG, "getFriendStatusData followRelationshipStatus = $result")
                if (result.giftRelationshipStatus == 3 || result.giftRelationshipStatus == 1) {
                    callback.onDataLoaded(false)//显示锁头
                } else if (result.followRelationshipStatus == 3 || result.followRelationshipStatus == 2) {
                    callback.onDataLoaded(false)//显示锁头
                } else {
                    callback.onDataLoaded(true)//不显示锁头
                }

            }
        })
    }

    /**
     * Relation type 2 is used for block changes, with action 1 to block and 2 to unblock. The
     * block flag is set optimistically and restored on any failure; on failure the callback is
     * never called.
     */
    private fun applyBlockChange(uid: Long, isBlock: Boolean, context: Context?, sid: Long?, callback: IDataCallback<Boolean>?) {
        blockStatusMap[uid]?.value = isBlock

        RelationRepository.opeFollowRelationship(AuthModelHolder.getUid(), uid, 2, if (isBlock) 1 else 2, sid, object : IDataCallback<Int> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                blockStatusMap[uid]?.value = !isBlock
            }

            override fun onDataLoaded(result: Int) {
                // A successful block also ends the follow state in the cache and on the change
                // channel, and posts BlockResultEvent; unblocking leaves the follow flag alone.
                if (isBlock) {
                    followStatusMap[uid]?.value = false
                    followStatusChangeData.value = Pair(uid, false)
                    SlyBus.sendMessage(BlockResultEvent(uid))
                    ToastUtil.showToastRes(R.string.block_toast1)
                } else {
                    ToastUtil.showToastRes(R.string.block_toast2)
                }
                // Same Activity precondition as applyFollowChange: context must be an Activity or
                // null, and the callback runs only while it is alive.
                val activity = context as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    callback?.onDataLoaded(true)
                }

            }
        })
    }

    /**
     * Passes the raw blockRelationshipStatus integer through, leaving its meaning to the caller.
     */
    override fun getBlockStatusData(uid1: Long, uid2: Long, callback: IDataCallback<Int>) {
        RelationRepository.queryRelationshipFlag(uid1, uid2, object : IDataCallback<RelationshipStatusInfo> {
            override fun onDataNotAvailable(errCode: Int, desc: String) {
                callback.onDataNotAvailable(errCode, desc)
            }

            override fun onDataLoaded(data: RelationshipStatusInfo) {
                val result: RelationshipStatusInfo = data
                KLog.info(TAG, "getFriendStatusData followRelationshipStatus = $result")
                callback.onDataLoaded(result.blockRelationshipStatus)
            }
        })
    }

    /**
     * Drops every cached LiveData, so holders of earlier instances stop getting updates, and posts
     * null on the change channel.
     */
    override fun clearCache() {
        KLog.debug("FollowService", "clearCache ${followStatusMap.size} ${blockStatusMap.size}")
        followStatusMap.clear()
        blockStatusMap.clear()
        followStatusChangeData.value = null
    }

    companion object {
        /**
         * Log tag for the info logs in the query methods.
         */
        const val TAG = "FollowService"
    }
}
