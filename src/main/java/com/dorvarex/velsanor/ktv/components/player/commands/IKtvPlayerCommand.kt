/*
 * Steps of one KTV player command, plus the player state it corresponds to.
 */
package com.dorvarex.velsanor.ktv.components.player.commands

import com.dorvarex.velsanor.ktv.KtvPlayerState

interface IKtvPlayerCommand {
    fun mapPlayerState(): KtvPlayerState
    suspend fun handleCommand()
    fun finishCommand()
    suspend fun beforeCommand()
    suspend fun afterCommand()
}
