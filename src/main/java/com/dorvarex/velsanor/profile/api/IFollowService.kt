package com.dorvarex.velsanor.profile.api

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dorvarex.velsanor.commonresource.callback.IDataCallback

/**
 * Every call reports its result in one of two ways. The click variants, followClick and
 * blockClick, report only through a shared LiveData and give no failure reason. The follow and
 * block variants take a nullable callback, which defaults to null, so the result is dropped unless
 * one is passed. sid is nullable and defaults to 0L.
 */
interface IFollowService {

    /**
     * 改变关注状态 (比较快，一般用于和网络慢的场景)，通过 [getFollowStatusChangeData] 监听关注结果，无法获取失败原因
     */
    fun followClick(
        uid: Long,
        context: Context,
        sid: Long? = 0L,
        followedShowToast: Boolean = false,
    )

    /**
     * 改变关注状态，通过 [IDataCallback] 监听关注结果，会拿到失败原因
     */
    fun follow(
        isFollow: Boolean,
        uid: Long,
        context: Context,
        sid: Long? = 0L,
        callback: IDataCallback<Boolean>? = null,
        followedShowToast: Boolean = false,
    )

    /**
     * follow from the screen on top, for callers that hold no context.
     */
    fun follow(isFollow: Boolean, uid: Long) {
        val activity = com.dorvarex.velsanor.framework.util.BasicConfig.getTopActivity() ?: return
        follow(isFollow, uid, activity)
    }

    /**
     * 存在本地缓存
     */
    fun getFollowStatusData(
        uid: Long,
        needQuery: Boolean? = false,
    ): MutableLiveData<Boolean>

    /**
     * 存在本地缓存
     */
    fun getFollowStatusChangeData(): MutableLiveData<Pair<Long, Boolean>>

    /**
     * 获取关注状态
     */
    fun getFollowStatusData(
        uid1: Long,
        uid2: Long,
        callback: IDataCallback<Boolean>,
    )

    /**
     * 获取是否好友
     */
    fun getFriendStatusData(
        uid1: Long,
        uid2: Long,
        callback: IDataCallback<Boolean>,
    )

    /**
     * 获取礼物锁定状态
     *
     * @param uid1  请求的用户的uid 1
     * @param uid2  请求的用户的uid 2
     * @param callback  是否锁定
     */
    fun getGiftLockStatusData(
        uid1: Long,
        uid2: Long,
        callback: IDataCallback<Boolean>,
    )

    /**
     * 存在本地缓存
     */
    fun getBlockStatusData(uid: Long): MutableLiveData<Boolean>

    /**
     * 获取拉黑状态
     */
    fun getBlockStatusData(
        uid1: Long,
        uid2: Long,
        callback: IDataCallback<Int>,
    )

    /**
     * 改变黑名单状态(比较快，一般用于和网络慢的场景)，通过 [getBlockStatusData] 监听拉黑结果，无法获取失败原因
     */
    fun blockClick(
        uid: Long,
        context: Context,
        sid: Long? = 0L,
    )
    /**
     *  改变黑名单状态，通过IDataCallback回调，会拿到失败原因
     */
    fun block(
        isBlock: Boolean,
        uid: Long,
        sid: Long? = 0L,
        context: Context? = null,
        callback: IDataCallback<Boolean>? = null,
    )

    /**
     * Blocks uid after the user confirms in a dialog on context.
     */
    fun blockUser(uid: Long, context: Context) {
        block(true, uid, 0L, context)
    }

    /**
     * Sets uid's block state at once, without a dialog.
     */
    fun updateBlockStatus(isBlock: Boolean, uid: Long) {
        block(isBlock, uid)
    }

    /**
     *  清理数据
     */
    fun clearCache()
}
