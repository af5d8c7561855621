/*
 * Packs an activity result's request code, result code and optional Intent into one SlyMessage
 * event with mutable fields.
 */
package com.dorvarex.velsanor.framework.bean

import android.content.Intent
import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class OnActivityResultData(
    var requestCode: Int,
    var resultCode: Int,
    var data: Intent?
) : SlyMessage
