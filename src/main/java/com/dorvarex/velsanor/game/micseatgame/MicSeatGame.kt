/*
 * Base class for mic-seat games, typed by the data each game receives. bind stores the room view
 * and reads the fragment-scoped MicSeatGameViewModel and the room sid from it. Subclasses rely on
 * roomView, viewModel and sid, so bind must run first, either directly or through start.
 */
package com.dorvarex.velsanor.game.micseatgame

import androidx.lifecycle.ViewModelProviders

import com.velsanor.proto.nano.FindYouHatGame
import com.dorvarex.velsanor.video.living.contracts.ILivingRoomMainView
import com.dorvarex.velsanor.video.living.seat.SeatView

import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.MicInfoV2

abstract class MicSeatGame<GAMEDATA> {

    protected var gameState: Int = -10

    var gameData: FindYouHatGame.HatGameInfo? = null
        protected set
    protected var sid: Long = 0
        private set
    protected var roomView: ILivingRoomMainView? = null
        private set
    protected var viewModel: MicSeatGameViewModel? = null
        private set

    protected fun isGameState(state: Int) = gameState == state

    /**
     * The default start only binds, so overrides should call super or bind themselves.
     */
    open fun start(roomFragment: ILivingRoomMainView?, gameType: Int, callback: ((Boolean) -> Unit)?) {
        bind(roomFragment)
    }

    abstract val countdown: Int

    /**
     * With a null room view only roomView is cleared, and viewModel and sid keep their previous
     * values.
     */
    open fun bind(roomView: ILivingRoomMainView?) {
        this.roomView = roomView
        this.roomView?.let {
            // Scoping the view model to the room fragment shares one instance with anything else
            // that asks for it from that fragment.
            val provider = ViewModelProviders.of(it.getFragment())
            viewModel = provider?.get(MicSeatGameViewModel::class.java)
            sid = it.sid()
        }
    }

    abstract fun isPlaying(): Boolean

    abstract fun updateMicLiveStatus(position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int)

    abstract fun updateMicInfo(position: Int, micInfoV2: MicInfoV2, seatView: SeatView)

    abstract fun updateGameData(gameData: GAMEDATA)

    abstract fun endGame(callback: ((Boolean) -> Unit)?)

    abstract fun canSwitchRoomType(): Boolean

    abstract fun release()
}
