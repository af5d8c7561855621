/*
 * Maps a GameType to a fresh BaseGame: DICE and BAG_SHEAR get new instances, and any other type
 * gets null.
 */
package com.dorvarex.velsanor.game

import com.dorvarex.velsanor.game.games.BagShearGame
import com.dorvarex.velsanor.game.games.DiceGame

object GameFactory {
    fun createGame(gameType: GameType): BaseGame? {
        return when (gameType) {
            GameType.DICE -> DiceGame()
            GameType.BAG_SHEAR -> BagShearGame()
            else -> null
        }

    }

}
