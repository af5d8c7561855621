/*
 * Immutable data class of six strings, where sex is a String, unlike ThirdData's Int sex.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ThirdInfo(
    val accessToken: String,
    val avatar:String,
    val nickname:String,
    val openid:String,
    val sex:String,
    val unionid:String
)
