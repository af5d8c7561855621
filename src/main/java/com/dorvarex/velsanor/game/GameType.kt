package com.dorvarex.velsanor.game

/**
 * A chat mini-game; value is the jump url the game entries carry.
 */
enum class GameType(val value: String) {
    UNKNOW(""),
    DICE("dice"),
    BAG_SHEAR("bag_shear")
}
