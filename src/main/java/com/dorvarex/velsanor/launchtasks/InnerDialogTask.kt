/*
 * Initializes QueueManager with the Application context and forwards its logging to KLog, then
 * clears the queue on kick-out, logout and login. The object subscribes itself to SlyRegistry in
 * its initializer, so the handlers receive events only after the object is first accessed. Each
 * reset runs on a main-dispatcher scope whose SupervisorJob stops one failed reset from cancelling
 * the scope for later ones.
 */
package com.dorvarex.velsanor.launchtasks

import android.app.Application
import com.norvino.queue.log.IQueueLog
import com.norvino.queue.queue.QueueManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.util.AppContextUtil

object InnerDialogTask {

    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private val TAG = "InnerDialogTask"

    init {
        SlyRegistry.subscribe(this)
    }

    fun initQueue() {
        val context = AppContextUtil.getAppContext() as Application
        QueueManager.init(context)
        QueueManager.setLog(object : IQueueLog {
            override fun i(tag: String, message: String?) {
                // A null message is logged as the text "null", because toString on a null String?
                // returns that rather than throwing.
                KLog.info(tag, message.toString())
            }

            override fun e(tag: String, message: String?) {
                KLog.error(tag, message.toString())
            }

            override fun e(tag: String, message: String?, t: Throwable?) {
                KLog.error(tag, message.toString(), t)
            }
        })
    }

    @MessageBinding
    fun onKickOut(event: KickOutEvent) {
        scope.launch {
            QueueManager.reset()
        }
    }

    @MessageBinding
    fun logout(event: LogoutEvent) {
        scope.launch {
            QueueManager.reset()
        }
    }

    @MessageBinding
    fun login(event: LoginSuccessEvent) {
        scope.launch {
            QueueManager.reset()
        }
    }

}
