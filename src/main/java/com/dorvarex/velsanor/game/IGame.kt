package com.dorvarex.velsanor.game

/**
 * 游戏，提供以下接口：
 * <p>
 * 1. 开始游戏 (#start)
 * 2. 结束游戏 (#end)
 * 3. 获取结果 (#generateResult)
 * 4. 获取游戏类型
 *
 *
 * @see IGameService
 *
 */
interface IGame {

    /**
     * 开始一个游戏
     * @param senderUid 发送方uid
     * @param recvUid 接收方uid
     * @param entrance 游戏入口
     * @param callback 结果回调，Param#1表示是否获取了结果，Param#2表示获取的结果
     */
    fun start(senderUid:Long, recvUid: Long, entrance: GameEntrance, callback: (Boolean, String) -> Unit)

    /**
     * 获取游戏结果
     */
    fun generateResult(): String

    /**
     * 结束一场游戏
     */
    fun end()

    /**
     * 获取当前的游戏类型
     */
    fun type(): GameType


    companion object {
        /**
         * Unknown codes map to UNKNOW. toCode(DICE)=1 and toGameType(1)=DICE, while
         * toGameType(5)=UNKNOW and toCode(UNKNOW)=0.
         */
        fun toGameType(code: Int): GameType {
            return when(code) {
                1 -> GameType.DICE
                2 -> GameType.BAG_SHEAR
                else -> GameType.UNKNOW
            }
        }

        /**
         * This is the inverse of toGameType for DICE and BAG_SHEAR only.
         */
        fun toCode(type: GameType): Int {
            return when(type) {
                GameType.DICE -> 1
                GameType.BAG_SHEAR -> 2
                else -> 0
            }
        }

        /**
         * Matches on the enum ordinal (IM_ENTRANCE is 0, ROOM_1v1 is 1). Any other value falls
         * back to IM_ENTRANCE.
         */
        fun toEntranceType(which: Int): GameEntrance {
            return if(GameEntrance.ROOM_1v1.ordinal == which) {
                GameEntrance.ROOM_1v1
            } else if(GameEntrance.IM_ENTRANCE.ordinal == which) {
                GameEntrance.IM_ENTRANCE
            } else {
                GameEntrance.IM_ENTRANCE
            }
        }
    }
}
