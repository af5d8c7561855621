/*
 * A manual test screen for one short-video player taken from ShortVideoPlayerManager. The add
 * button obtains a player, attaches it to fl_video and then installs a listener that logs each
 * callback. The start, pause, resume and stop buttons act on whichever player is currently held.
 * The lifecycle hooks pause the player when the screen pauses and resume it only if it was
 * started. On destroy the screen hands the player back to the manager and releases the manager.
 */
package com.duowan.voice.shortvideo.play

import android.annotation.SuppressLint
import android.os.Bundle
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseWithResultActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.onClick
import com.yy.transvod.player.VodPlayer
import kotlinx.android.synthetic.main.activity_player_test.*
import tv.athena.klog.api.KLog

@SuppressLint("CheckResult")
class TestPlayerActivity : BaseWithResultActivity() {

    companion object

    /**
     * Null until the add button is pressed, so every button and lifecycle call uses a safe call
     * and does nothing before a player exists. Each press of the add button replaces the held
     * reference.
     */
    private var player: ShortVideoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_test)
        initView()
    }

    private fun initView() {
        btn_start?.onClick {
            ToastUtil.show("start")
            player?.start()
        }
        btn_pause?.onClick {
            ToastUtil.show("pause")
            player?.pause()
        }
        btn_resume?.onClick {
            ToastUtil.show("resume")
            player?.resume()
        }
        btn_stop?.onClick {
            ToastUtil.show("stop")
            player?.stop()
        }
        btn_add_player?.onClick {
            ToastUtil.show("addPlayer")
            addPlayer()
            // Must run after addPlayer, because the listener is set on the player that addPlayer
            // just stored.
            setListener()
        }
        btn_remove_player?.onClick {
            ToastUtil.show("removePlayer")
            ShortVideoPlayerManager.getInstance().removePlayer(player)
        }
    }

    private fun addPlayer() {
        KLog.i("TestPlayerActivity", "addPlayer")
        player = ShortVideoPlayerManager.getInstance().obtainPlayer()
        player?.setDisplayMode(1)
        player?.attachPlayer(fl_video)
    }

    private fun setListener() {
        KLog.i("TestPlayerActivity", "setListener")
        // Each callback only logs its arguments with the player's UID and changes no state here.
        player?.setPlayerListener(object : ShortVideoPlayer.ShortVideoPlayerListener {
            override fun onPlayerPlayCompletionOneLoop(vodPlayer: VodPlayer?) {
                KLog.i("TestPlayerActivity", "onPlayerPlayCompletionOneLoop ${vodPlayer?.playerUID}")
            }

            override fun onLoadingUpdate(vodPlayer: VodPlayer?, progress: Int) {
                KLog.i("TestPlayerActivity", "onLoadingUpdate ${vodPlayer?.playerUID} progress:$progress")
            }

            override fun onPlayerFirstVideoFrameShow(vodPlayer: VodPlayer?, Width: Int, Height: Int, time: Int) {
                KLog.i("TestPlayerActivity", "onPlayerFirstVideoFrameShow ${vodPlayer?.playerUID} width:$Width height:$Height time:$time")
            }

            override fun onPlayerError(vodPlayer: VodPlayer?, p1: String?, errorCode: Int, p3: Int) {
                KLog.i("TestPlayerActivity", "onPlayerError ${vodPlayer?.playerUID} p1:$p1 errorCode:$errorCode p3:$p3")
            }

            override fun onPlayerStateUpdate(vodPlayer: VodPlayer?, state: Int, desc: Int) {
                KLog.i("TestPlayerActivity", "onPlayerStateUpdate ${vodPlayer?.playerUID} state:$state desc:$desc")
            }

            override fun onPlayerPlayPositionUpdate(vodPlayer: VodPlayer?, position: Long) {
                KLog.i("TestPlayerActivity", "onPlayerPlayPositionUpdate ${vodPlayer?.playerUID}  position:$position")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Comparing against true treats both a null player and a null result as "not started".
        // Because of this, resume is sent only to a player that reports it has started.
        if (true == player?.isStart()) {
            player?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, even if no player was ever added, in which case null is passed to
        // removePlayer.
        ShortVideoPlayerManager.getInstance().removePlayer(player)
        ShortVideoPlayerManager.getInstance().release()
    }

}
