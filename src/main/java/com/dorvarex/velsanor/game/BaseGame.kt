/*
 * Shared state each game carries: both user ids, room, result content and entrance.
 */
package com.dorvarex.velsanor.game

abstract class BaseGame : IGame {
    // 发送者
    var sendUid: Long = 0
    //接收者
    var recvUid: Long = 0
    // 房间号
    var roomId: Long = 0
    //游戏结果包装
    var content: String =""

    // 玩法入口
    var entrance: GameEntrance = GameEntrance.IM_ENTRANCE
}
