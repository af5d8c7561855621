package com.dorvarex.velsanor.home.accost

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 一键搭讪信息
 */
@DontProguardClass
data class OneKeyAccostInfo(
        var isSelect: Boolean = true,
        val info: FindYouUserPromote.StrikeUpUserV1)
