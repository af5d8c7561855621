package com.dorvarex.velsanor.game.micseatgame

object GameFactory {
    fun createGame(gameType: Int): MicSeatGame<ValueHolder>? {
        return when(gameType) {
            // both supported game types are served by the same presenter
            0, 1 -> {
                MicSeatHatGamePresenter() as MicSeatGame<ValueHolder>
            }
            else -> {
                // Any other type means no game, and callers must handle null.
                null
            }
        }
    }
}
