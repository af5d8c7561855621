package com.dorvarex.velsanor.im.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 描述：亲密度列表相关业务配置
 *
 */
@DontProguardClass
data class IntimateListConfig(
        // 需要显示男性排名的值
        val intimacyNeedShowValueMale: Int,
        // 需要显示女性排名的值
        val intimacyNeedShowValueFemale: Int
)
