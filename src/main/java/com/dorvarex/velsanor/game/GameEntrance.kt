package com.dorvarex.velsanor.game

/**
 * 游戏入口
 */
enum class GameEntrance(which: Int) {

    /**
     * IM入口
     */
    IM_ENTRANCE(1),

    /**
     * 1v1房间内入口
     */
    ROOM_1v1(2),
}
