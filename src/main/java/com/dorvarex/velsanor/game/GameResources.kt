package com.dorvarex.velsanor.game

import com.aivacom.tcduiai.R

/**
 * The local art of the chat mini-games: the SVGA animation (in assets) that plays before a result,
 * and the picture of each result (dice face 1 to 6, rock-paper-scissors hand 1 to 3).
 */
object GameResources {

    fun findAnimationSvgaName(gameType: GameType): String {
        return when (gameType) {
            GameType.DICE -> "game_dice.svga"
            GameType.BAG_SHEAR -> "game_bag_shear.svga"
            else -> ""
        }
    }

    /** 0 (no picture) for an unknown game or a result outside its range. */
    fun resultResource(gameType: GameType, gameResult: String): Int {
        return when (gameType) {
            GameType.DICE -> when (gameResult) {
                "1" -> R.drawable.game_dice_1
                "2" -> R.drawable.game_dice_2
                "3" -> R.drawable.game_dice_3
                "4" -> R.drawable.game_dice_4
                "5" -> R.drawable.game_dice_5
                "6" -> R.drawable.game_dice_6
                else -> 0
            }
            GameType.BAG_SHEAR -> when (gameResult) {
                "1" -> R.drawable.game_bag_shear_1
                "2" -> R.drawable.game_bag_shear_2
                "3" -> R.drawable.game_bag_shear_3
                else -> 0
            }
            else -> 0
        }
    }
}
