package com.dorvarex.velsanor.revenue.gift.beans

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * The app config of the gift receipt record page: its url on Android.
 */
@DontProguardClass
data class ReceiveGiftRecordConfig(val androidUrl: String? = null)
