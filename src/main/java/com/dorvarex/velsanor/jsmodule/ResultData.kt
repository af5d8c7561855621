package com.dorvarex.velsanor.jsmodule

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * What a JS bridge call answers: code 0 for success, -1 for failure, with the message or error.
 */
@DontProguardClass
class ResultData(var code: Int = 0) {
    var msg: String? = ""
    var data: String? = null
    var errorMsg: String = ""
}
