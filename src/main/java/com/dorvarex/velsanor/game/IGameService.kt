package com.dorvarex.velsanor.game

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * 只提供业务接口
 */
interface IGameService {


    /**
     * @param showGameResultCallback 显示游戏结果的回调
     */
    fun init(showGameResultCallback: ((BaseGame) -> Unit)?)

    /**
     * In GameService this unregisters from messages and clears both the callback and the records,
     * so getGameRecords then returns null.
     */
    fun destroy()

    /**
     * 开始游戏
     *
     * @param senderUid 发送方uid
     * @param recvUid 接收方uid
     * @param type 游戏类型
     * @param entrance 游戏入口,表示从IM、还是房间
     * @return 创建的游戏，无法创建时为空
     */
    fun startGame(senderUid: Long, recvUid: Long, type: GameType, entrance: GameEntrance): BaseGame?

    /**
     *  当前的游戏记录
     *
     *  @return livedata可以监听游戏记录
     */
    fun getGameRecords(): MutableLiveData<MutableList<BaseGame>>?

    /**
     * 增加游戏记录
     */
    fun addGameRecord(senderUid: Long, recvUid: Long, type: GameType, gameResult: String, gameEntrance: GameEntrance)

    /**
     * 显示选择游戏界面
     * @param context 用于显示界面的上下文
     * @param isVideo 是否用于视频场景
     * @param gameSelectListener 选择游戏结果回调
     */
    fun showLiveChatGameDialog(context: Context, isVideo: Boolean, gameSelectListener: ((GameType) -> Unit)?)

    /**
     * 获取游戏动画的svga名字
     * @param gameType 游戏类型
     * @return 返回一个动画名字
     */
    fun findGameAnimationSvgaName(gameType: GameType): String

    /**
     * 获取游戏结果对应的本地资源
     * @param gameType 游戏类型
     * @param gameResult 游戏结果
     * @return 返回一个资源id
     */
    fun resultResource(gameType: GameType, gameResult: String): Int
}
