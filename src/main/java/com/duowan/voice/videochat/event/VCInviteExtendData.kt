/*
 * Pairs client and server extension strings as one comparable value.
 */
package com.duowan.voice.videochat.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class VCInviteExtendData(val bzClientExtend: String, val bzServerExtend: String)
