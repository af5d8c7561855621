package com.dorvarex.velsanor.jsmodule

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * A picked picture handed to the page: its thumbnail (base64 JPEG) and local file name.
 */
@DontProguardClass
class ResultMediaData {
    var thumbnail: String = ""
    var localFileName: String = ""
}
