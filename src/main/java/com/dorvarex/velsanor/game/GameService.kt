/*
 * Creates games through GameFactory, keeps an observable list of game records and handles dice and
 * mora unicast notices arriving through Sly. init must run first: it stores the result callback,
 * creates the list and subscribes. destroy undoes all three, after which records and callbacks are
 * silently skipped.
 */
package com.dorvarex.velsanor.game

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.velsanor.proto.nano.FindYouYrpcNotice
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

@ServiceRegister(serviceInterface = IGameService::class)
class GameService: IGameService {

    private val tag = "GameService"
    private var gameResultCallback: ((BaseGame) -> Unit)? = null
    /**
     * Null before init and after destroy; every path that adds a record uses safe calls, so a
     * record added then is dropped.
     */
    private var gameRecords: MutableLiveData<MutableList<BaseGame>>? = null

    override fun init(showGameResultCallback: ((BaseGame) -> Unit)?) {
        gameResultCallback = showGameResultCallback
        gameRecords = MutableLiveData(mutableListOf())
        Sly.subscribe(this)
    }

    override fun destroy() {
        Sly.unSubscribe(this)
        gameRecords = null
        gameResultCallback = null
    }

    override fun startGame(senderUid: Long, recvUid: Long, type: GameType, entrance: GameEntrance): BaseGame? {
        val g = GameFactory.createGame(type)
        if (g == null) {
            KLog.i(tag, "get a null game, ignored.")
            // g is null here, so callers get null when the factory cannot build this type.
            return g
        }
        // The flag tells whether a result was obtained; only then is the game itself passed to the
        // result callback, and the result string is not used.
        g.start(senderUid, recvUid, entrance) { b, gameResult ->
            if (b) {
                gameResultCallback?.invoke(g)
            }
        }
        return g
    }

    override fun getGameRecords(): MutableLiveData<MutableList<BaseGame>>? {
        return gameRecords
    }

    override fun addGameRecord(senderUid: Long, recvUid: Long, type: GameType, gameResult: String, gameEntrance: GameEntrance) {
        GameFactory.createGame(type)?.apply game@{
            sendUid = senderUid
            this.recvUid = recvUid
            content = gameResult
            sendUid = senderUid
            entrance = gameEntrance
            // Reassigning the mutated list to value is what makes LiveData notify observers;
            // adding to the list alone would not.
            gameRecords?.value?.apply {
                add(this@game)
                gameRecords?.value = this
            }
        } ?: kotlin.run {
            KLog.i(tag, "addGameRecord with null game, ignored.")
            return
        }

        KLog.i(tag, "game records = ${gameRecords?.value}")
    }

    override fun showLiveChatGameDialog(context: Context, isVideo: Boolean, gameSelectListener: ((GameType) -> Unit)?) {
        context.let {
            LiveChatGameDialog().configure(isVideo, gameSelectListener).show(it)
        }
    }

    override fun findGameAnimationSvgaName(gameType: GameType): String {
        return GameResources.findAnimationSvgaName(gameType)
    }

    override fun resultResource(gameType: GameType, gameResult: String): Int {
        return GameResources.resultResource(gameType, gameResult)
    }

    @MessageBinding
    fun gameUnicastEvent(event: UnicastMessage) {
        KLog.i(tag, "gameUnicastEvent. $event")

        // Builds a game from the parsed notice, appends it to the records and also hands it to the
        // result callback.
        fun handleRandomGameContentUniCast(payload: ByteArray) {
            FindYouYrpcNotice.DiceAndMoraGameContentUniCast.parseFrom(payload)?.let { uni ->
                GameFactory.createGame(IGame.toGameType(uni.gameType))?.apply game@{
                    recvUid = uni.recvUid
                    sendUid = uni.sendUid
                    content = uni.gameContent
                    entrance = IGame.toEntranceType(uni.gameEntrance)
                    roomId = System.currentTimeMillis()
                    gameRecords?.value?.apply {
                        add(this@game)
                        gameRecords?.value = this
                    }
                    gameResultCallback?.invoke(this)
                }
            }
        }

        // Only diceAndMoraGameContentUniCast from findYouYrpcNotice is handled; other unicast
        // messages are just logged.
        when(event.serverName) {
            "findYouYrpcNotice" -> {
                when(event.funcName) {
                    "diceAndMoraGameContentUniCast" -> handleRandomGameContentUniCast(event.data)
                    else -> {}
                }
            }
            else -> { }
        }
    }
}
