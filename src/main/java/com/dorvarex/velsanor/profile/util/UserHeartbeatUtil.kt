/*
 * Keeps a repeating heartbeat for the signed-in user once register has been called. A login event
 * starts a timer that fires at once and then every minute, and each tick sends the current sid
 * through UserRepository; a logout event disposes the timer. sid is read on each tick, so a new
 * value is used from the next tick on.
 */
package com.dorvarex.velsanor.profile.util

import com.dorvarex.velsanor.repository.UserRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

object UserHeartbeatUtil {

    private var heartbeatDisposable: Disposable? = null
    var sid: Long  = 0

    fun register() {
        SlyBus.register(this)
    }

    @MessageBinding
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        KLog.i("UserHeartbeatUtil", "onLoginSuccessEvent(), uid:${event.uid}")
        startHeartbeat()
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        KLog.i("UserHeartbeatUtil", "onLogoutEvent()")
        stopHeartbeat()
    }

    fun stopHeartbeat() {
        if (heartbeatDisposable?.isDisposed == false) {
            heartbeatDisposable?.dispose()
            KLog.i("UserHeartbeatUtil", "stopUserHeartBeat(), sid is: $sid")
        }
    }

    fun startHeartbeat() {
        // Disposing any running timer first keeps at most one subscription, so repeated logins do
        // not stack heartbeats.
        stopHeartbeat()
        // The interval ticks on the io scheduler, but observeOn moves each send onto the main
        // thread.
        heartbeatDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HeartbeatSender)
    }

    private object HeartbeatSender : Consumer<Long> {
        override fun accept(t: Long?) {
            sendHeartbeat(t)
        }

        private fun sendHeartbeat(l: Long?) {
            KLog.i("UserHeartbeatUtil", "startUserHeartBeeat(), sid is: $sid")
                UserRepository.sendUserHeartbeat(sid)
        }
    }
}
