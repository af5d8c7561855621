/*
 * Immutable holder for payer uids, income uids and income text; each field and each list element
 * may be null.
 */
package com.duowan.voice.videochat.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class BZServerExtend(val payerUids: List<Long?>?,
                          val incomeUids: List<Long?>?,
                          val incomeContent: String?)
