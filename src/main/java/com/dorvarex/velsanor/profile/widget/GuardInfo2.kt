package com.dorvarex.velsanor.profile.widget

/**
 * Every field has a default, so GuardInfo2() yields zero ids and counts and empty strings.
 */
data class GuardInfo2(val uid: Long = 0L, val guardUid: Long = 0L,
                      val avatar: String = "",
                      val name: String = "", val giftNum: Int = 0, val leftDay: Long = 0, val targetDays: Int = 0)

/**
 * The guard view's name for the same card.
 */
typealias GuardInfo = GuardInfo2
