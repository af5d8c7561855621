package com.dorvarex.velsanor.videobeauty.bean.filter

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * A downloaded filter's lut settings, read from its .config file.
 */
@DontProguardClass
class LutConfig {
    @JvmField
    var lutIntensity: String? = null
}
