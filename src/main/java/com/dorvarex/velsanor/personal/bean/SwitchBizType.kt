/*
 * Lists the settings switches whose toggles the view model routes to saves.
 */
package com.dorvarex.velsanor.personal.bean

enum class SwitchBizType {
    /**
     * 空
     */
    EMPTY,
    MATCHMAKER,
    /**
     * 开启个性化推荐
     */
    PERSONALITY_RECOMMEND
}
