package com.dorvarex.velsanor.home.quick.repo

import kotlinx.coroutines.flow.StateFlow

/**
 * Background music of the match screens. Each open and close names its reason (tag) for the log.
 */
interface IBgm {

    /**
     * Starts the music when [allowed] answers true.
     */
    fun openBgm(tag: String, allowed: () -> Boolean)

    fun closeBgm(tag: String)

    fun bgmFlow(): StateFlow<Boolean>

    fun bgmState(): Boolean
}
