/*
 * Routes room events to one current mic-seat game and to an emotion handler that is created on
 * first use. init stores the room view. That call has to come before startGame or onGameDataChange
 * so the game can bind to the room. It also has to come before the first emotion notify, because
 * the handler captures the view when it is created. Query methods answer false or null when no
 * game exists.
 */
package com.dorvarex.velsanor.game.micseatgame

import android.util.Log

import com.velsanor.proto.nano.FindYouHatGame
import com.dorvarex.velsanor.game.EmotionNotify
import com.dorvarex.velsanor.video.living.BlinddateLivingFragment
import com.dorvarex.velsanor.video.living.contracts.ILivingRoomMainView
import com.dorvarex.velsanor.video.living.seat.SeatView

import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.MicInfoV2

class MicSeatGameManager : IMicSeatGameManager {
    companion object {
        private val TAG = "MicSeatGameManager"
    }
    private var roomView: ILivingRoomMainView? = null
    private var currentGame: MicSeatGame<ValueHolder>? = null
    private var emotionHandler : MicSeatEmotionHandler? = null
    override fun init(roomFragment: BlinddateLivingFragment?) {
        roomView = roomFragment as ILivingRoomMainView?
    }

    override fun startGame(gameType: Int, callback: ((Boolean) -> Unit)?) {
        // Any existing game is replaced by the new one, and a null result leaves no current game.
        currentGame = GameFactory.createGame(gameType)
        currentGame?.start(roomView, gameType, callback)
    }

    override fun endGame(callback: ((Boolean) -> Unit)?) {
        currentGame?.endGame(callback)
    }

    override fun onMicInfoChange(position: Int, micInfoV2: MicInfoV2, seatView: SeatView) {
        Log.d(TAG, "onMicInfoChange position = $position, micInfoV2 = $micInfoV2")
        // Mic changes are forwarded only while the game reports that it is playing.
        if(currentGame != null && currentGame?.isPlaying()?.not() == true) return
        currentGame?.updateMicInfo(position, micInfoV2, seatView)
    }

    override fun onGameDataChange(gameType: Int, data: ValueHolder) {
        if(currentGame == null) {
            // When data arrives with no game, the game is created and bound but start is never
            // called. A type other than 0 or 1 yields null, so the !! throws a
            // NullPointerException.
            currentGame = GameFactory.createGame(gameType)
            currentGame!!.bind(roomView)
        }
        currentGame?.updateGameData(data)
    }

    override fun onMicSeatEmotionNotify(notify: EmotionNotify?) {
        if(emotionHandler == null) {
            emotionHandler = MicSeatEmotionHandler()
            // The handler keeps the room view it was given here, and a later init does not update
            // it.
            emotionHandler?.setRoomView(roomView)
        }
        emotionHandler?.handleNotify(notify)
    }

    override fun isGamePlaying() = (currentGame?.isPlaying() == true)

    /**
     * This is true only when a game exists and its countdown equals -2.
     */
    override fun isGameEndCounting() = (currentGame?.countdown == -2)

    override fun allow2SwitchRoomType() = (currentGame?.canSwitchRoomType() == true)

    override fun hasInitialized() = roomView != null

    override fun onMicLiveStatusChange(position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) {
        Log.d(TAG, "onMicLiveStatusChange position = $position, uid = $uid, liveStatus=$liveStatus, mediaType=$mediaType")
        currentGame?.updateMicLiveStatus(position, uid, liveStatus, mediaType)
        // The emotion handler is told only if an emotion notify has already created it.
        emotionHandler?.onLiveStatusChange(position, uid, liveStatus, mediaType)
    }

    override fun release() {
        // currentGame stays set after release, so later events still reach the released game.
        currentGame?.release()
    }

    override fun currentGameData(): FindYouHatGame.HatGameInfo? = currentGame?.gameData
}
