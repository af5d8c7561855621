/*
 * Dice game: start stores the sender, receiver and entrance, rolls a face into content, and sends
 * it through GameRepository with the dice type code. The callback gets whether the send worked and
 * the rolled face.
 */
package com.dorvarex.velsanor.game.games

import com.dorvarex.velsanor.game.BaseGame
import com.dorvarex.velsanor.game.GameEntrance
import com.dorvarex.velsanor.game.GameRepository
import com.dorvarex.velsanor.game.GameType
import com.dorvarex.velsanor.game.IGame
import kotlin.random.Random

/**
 * Dice: the result is a face 1 to 6, sent to the receiver as the game content.
 */
class DiceGame : BaseGame() {

    override fun start(senderUid: Long, recvUid: Long, entrance: GameEntrance, callback: (Boolean, String) -> Unit) {
        sendUid = senderUid
        this.recvUid = recvUid
        this.entrance = entrance
        content = generateResult()
        GameRepository.sendDiceAndMoraGame(senderUid, recvUid, entrance, content, IGame.toCode(type())) { ok ->
            callback(ok, content)
        }
    }

    /**
     * The upper bound 7 is exclusive, giving faces 1 to 6.
     */
    override fun generateResult(): String = Random.nextInt(1, 7).toString()

    override fun end() {
    }

    override fun type(): GameType = GameType.DICE
}
