package com.dorvarex.velsanor.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * The VOICE_CARD_CONTENT app config: the texts of the voice card screen for a passed and a failed
 * review.
 */
@DontProguardClass
data class VoiceCardContent(
    val passContent: String? = null,
    val failContent: String? = null
)
