package com.dorvarex.velsanor.personal.bean

/**
 * The settings screen's name for its rows.
 */
typealias PersonalCommonSettingBean = SettingItem
