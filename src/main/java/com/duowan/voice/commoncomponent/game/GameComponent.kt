/*
 * Builds the game panel for a one-to-one room and connects it to the game service. initViews adds
 * a GameView to the container and opens the game picker on click. The picked game is started
 * against the target uid. initViews also plays an animation for results sent by the other side,
 * and it fills the record list and the link state from LiveData tied to the host activity.
 * findActivity gates all of this work. destroyView drops the view and the container, so
 * changeContainerViewGroup and then initViews must run again before the panel is usable.
 */
package com.duowan.voice.commoncomponent.game

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.commoncomponent.game.view.GameRecordsAdapter
import com.duowan.voice.commoncomponent.game.view.GameView
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.userinfo.IUserInfoDS
import com.dorvarex.velsanor.game.GameEntrance
import com.dorvarex.velsanor.game.IGameService
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class GameComponent(
    private var containerView: ViewGroup?
) : GameDataSource(), IGameComponent {

    private var gameView: GameView? = null
    private val tag: String = "GameComponent"

    fun getGameView(): GameView? {
        return gameView
    }

    private fun findActivity(): FragmentActivity? {
        val context = containerView?.context ?: return null
        // The container's context must be a FragmentActivity; any other context type makes this
        // cast throw instead of returning null.
        val activity = context as FragmentActivity
        KLog.i(tag, "getActivity $context")

        // A finishing or destroyed activity yields null, so callers skip creating views and
        // observing LiveData on a lifecycle that is ending.
        return if (activity.isFinishing || activity.isDestroyed) {
            null
        } else {
            activity
        }
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {
        val activity = findActivity()
        if (activity != null) {
            gameView = GameView(activity, isVideoChat = isVideoChat()).also {
                containerView?.addView(it)
            }.apply {
                setOnGameClick {
                    activity.let {
                        Axis.getService(IGameService::class.java)
                            ?.showLiveChatGameDialog(it, this@GameComponent.isVideoChat()) { gameType ->
                                val sendUid = AuthModelHolder.getUid()
                                // A sender uid of 0 ends the callback without starting a game.
                                if (sendUid == 0L) {
                                    KLog.i(this@GameComponent.tag, "sender uid is 0, ignored.")
                                    return@showLiveChatGameDialog
                                }
                                Axis.getService(IGameService::class.java)?.startGame(
                                    sendUid,
                                    getTargetUid(),
                                    gameType,
                                    GameEntrance.ROOM_1v1
                                )
                            }
                    }
                }
            }

            // Result notifications are ignored when the activity is gone or when the local user
            // sent the game, so only the receiving side plays the animation.
            Axis.getService(IGameService::class.java)?.init { game ->
                findActivity() ?: return@init
                if (game.sendUid == AuthModelHolder.getUid()) {
                    KLog.i(tag, "notify game result to sender, ignored")
                    return@init
                }
                KLog.i(tag, "playGameSvga$game")
                getGameView()?.playGameSvga(game.type(), game.content)
            }

            Axis.getService(IGameService::class.java)?.getGameRecords()?.observe(
                activity,
                Observer { items ->
                    KLog.i(tag, "getGameRecords ${items.size}")
                    // Both avatars are read again on each emission, and missing user info falls
                    // back to an empty string.
                    val targetAvatar =
                        DataSourceManager.getDataSource(IUserInfoDS::class.java)
                            ?.targetUserInfo?.value?.avatarUrl ?: ""
                    val myAvatar = Axis.getService(IUserService::class.java)
                        ?.currentUserInfo?.avatarUrl ?: ""

                    // Each record gets the local user's avatar if the local user sent it, and the
                    // target's avatar otherwise.
                    getGameView()?.updateData(items.map { ele ->
                        GameRecordsAdapter.Item.create(
                            ele.content,
                            ele.type(),
                            if (ele.sendUid == AuthModelHolder.getUid()) myAvatar
                            else targetAvatar,
                            ele.roomId
                        )
                    })
                })
            // Link status changes are forwarded to the view for as long as the activity lifecycle
            // is active.
            DataSourceManager.getDataSource(ILinkDS::class.java)
                ?.getLinkStatusLiveData()?.observe(
                    activity,
                    Observer {
                        getGameView()?.updateByLinkStatus(it)
                    })
        }
        KLog.i(tag, "initViews")
    }

    override fun destroyView() {
        val activity = findActivity()
        if (activity != null) {
            KLog.i(tag, "destroyView $activity")
            // Only the record observers are removed here; the link status observer is released
            // when the activity's lifecycle is destroyed.
            Axis.getService(IGameService::class.java)?.getGameRecords()?.removeObservers(
                activity
            )
        }
        // Both references are cleared, so later LiveData callbacks reach a null view and do
        // nothing, and findActivity returns null.
        gameView = null
        containerView = null
    }

    override fun initData() {

    }
}
