package com.dorvarex.velsanor.push.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @Description 通知相关信息
 */
@DontProguardClass
data class NotifyInfo(
    var title: String?,
    var pushtext: String,
    var skiplink: String,
    var pushId: Long,
    var pushTitle: String,
    var desc: String?,
    var isSuspensionNotification: Boolean = false,
    var pushImage: String? = null
)
