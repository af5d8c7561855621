package com.dorvarex.velsanor.videobeauty.bean.filter

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * A filter as the bundled filter list describes it.
 */
@DontProguardClass
data class FilterEffectItem(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val image: String? = null,
    val md5: String? = null,
    val mLutConfig: LutConfig? = null
) {
    @DontProguardClass
    data class LutConfig(val lutIntensity: String? = null)
}
