/*
 * Holds in memory the latest VIP session-top guide info (target uid, intimacy value, avatar URL)
 * that callers set, and drops it when a login succeeds. The object registers itself with
 * SlyRegistry on first access, so the Sly binder can deliver LoginSuccessEvent to onLoginSuccess.
 */
package com.dorvarex.velsanor.im.impl

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

/**
 * @描述　vip权益推广的数据仓库
 */
object VipGuideRepository {
    private const val TAG = "VipGuideRepository"
    /**
     * Null until first set, and again after clearLastGuideInfo or a successful login.
     */
    private var lastGuideInfo: VipSessionTopGuideInfo? = null

    init {
        SlyRegistry.register(this)
    }

    fun getLastGuideInfo() = lastGuideInfo

    fun setLastGuideInfo(guideInfo: VipSessionTopGuideInfo) {
        KLog.i(TAG, "setLastChatInfo guideInfo:$guideInfo")
        lastGuideInfo = guideInfo
    }

    fun clearLastGuideInfo() {
        lastGuideInfo = null
    }

    @DontProguardClass
    data class VipSessionTopGuideInfo(
        val targetUid: Long,
        val intimacyValue: Long,
        val targetAvatarUrl: String
    )

    @MessageBinding
    fun onLoginSuccess(event: LoginSuccessEvent) {
        KLog.w(TAG, "LoginSuccessEvent")
        clearLastGuideInfo()
    }
}
