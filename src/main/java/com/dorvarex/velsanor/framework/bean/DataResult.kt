package com.dorvarex.velsanor.framework.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * Body of an HTTP JSON response: code 0 is success, data the payload.
 */
@DontProguardClass
data class DataResult<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
)
