/*
 * Result code plus message, compared by identity rather than by value.
 */
package com.duowan.voice.videochat.data

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class StartLiveResultData(val code: Int, val message: String)
