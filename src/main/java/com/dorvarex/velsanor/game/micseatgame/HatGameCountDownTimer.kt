/*
 * Runs the closing countdown of the hat game on the mic-seat screen. MicSeatHatGamePresenter
 * builds it with the game info and the views it needs. Each tick updates the tip text, and the
 * large countdown container appears once the seconds left reach the info's endCountDown. When the
 * timer runs out, it flags the presenter and asks it to end the game with endInfo.
 */
package com.dorvarex.velsanor.game.micseatgame

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouHatGame.HatGameInfo
import com.dorvarex.velsanor.framework.util.ContextHolder

internal class HatGameCountDownTimer(
    private val info: HatGameInfo,
    private val containerView: View?,
    private val countText: TextView?,
    private val tipsText: TextView?,
    private val totalCountDownMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val presenter: MicSeatHatGamePresenter,
    private val endInfo: HatGameInfo
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        // The flag is set before performGameEnd, which returns early if the game is already in the
        // ended state.
        presenter.endCountFinished = true
        presenter.performGameEnd(endInfo)
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.i(
            MicSeatHatGamePresenter.tagName,
            "game counting down, sec = $millisUntilFinished, endCountDown = ${info.endCountDown}"
        )
        // Whole seconds left, truncated, so 9500 ms gives 9.
        val tick = (millisUntilFinished / 1000)
        // With endCountDown 10, the container appears on the first tick whose whole seconds are 10
        // or fewer.
        if (tick <= info.endCountDown) {
            if (containerView?.visibility == View.GONE) {
                containerView.visibility = View.VISIBLE
            }
        }
        if (containerView?.visibility == View.VISIBLE) {
            countText?.text = tick.toString()
            tipsText?.text =
                String.format(ContextHolder.getString(R.string.all), tick)
        } else {
            tipsText?.text =
                String.format(ContextHolder.getString(R.string.hat_game_status_tips), tick)
        }
    }


}
