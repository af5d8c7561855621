/*
 * Shows floating "old friend came online" dialogs one at a time on the top activity, in response
 * to server unicast pushes. A push goes through onOldFriendLoginUniCast and then enqueueShow. That
 * either starts a show through the main-thread handler or parks the item in a priority queue
 * ordered by intimacy. Each show opens a 5 s gate, which is the delayed DISMISS message. The next
 * item leaves the queue when the visible dialog is dismissed, or when the gate closes with nothing
 * visible. Logout and kick-out drop the dialog, both pending messages and the queue.
 */
package com.dorvarex.velsanor.home.oldfriend

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import java.lang.ref.WeakReference
import java.util.PriorityQueue
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

object OldFriendDialogQueue {

    private val TAG = "OldFriendDialogQueue"

    /**
     * Built lazily on the main looper, so show and gate messages, and the queue polls they
     * trigger, run on the main thread. Returning false lets the Handler's own handleMessage run
     * after this callback.
     */
    private val mVisibilityHandler: Handler by lazy { Handler(Looper.getMainLooper(), object : Handler.Callback{
        override fun handleMessage(msg: Message): Boolean {
            when(msg.what) {
                SHOW_MESSAGE_WHAT -> {
                    // The cast holds because scheduleShow is the only sender of SHOW_MESSAGE_WHAT,
                    // and it always sets obj to a DialogData.
                    val data = msg.obj as DialogData
                    showDialogOnTopActivity(data)
                }
                // While this message is pending, hasPendingMessages() stays true, so new dialogs
                // are queued for 5 s after each show. When it runs with no dialog visible, the
                // next queued item is shown.
                DISMISS_MESSAGE_WHAT -> {
                    KLog.info(TAG, "dismiss")
                    // isAdded != true also covers a cleared or collected reference. The DISMISS
                    // message being handled is already off the handler queue, so enqueueShow can
                    // schedule the polled item straight away.
                    if (floatDialogRef?.get()?.isAdded != true && mShowTaskQueue.isNotEmpty()) {
                        enqueueShow(mShowTaskQueue.poll())
                    }
                }
            }
            return false
        }
    }) }

    /**
     * Holds dialogs waiting for the handler gate. An item is polled when the shown dialog is
     * dismissed, or when the gate closes with no dialog visible.
     */
    private val mShowTaskQueue = PriorityQueue<DialogData>()

    /**
     * Weak, so the queue does not keep a dialog alive. It is null after a dismiss, a clear or a
     * failed show.
     */
    private var floatDialogRef: WeakReference<BaseDialog>? = null

    /**
     * With no top activity the item is dropped, not requeued. The 5 s gate still closes later and
     * then moves on to the next queued item.
     */
    private fun showDialogOnTopActivity(data: DialogData) {
        val topActivity = BasicConfig.getTopActivity()
        if (topActivity == null) {
            KLog.info(TAG, "handleDialogDismiss with null activity, ignored.")
            return
        }
        // The show runs later on the view's thread, so the activity may have gone by then; its
        // state is checked again inside the runnable.
        topActivity.window.decorView.post(object : Runnable {
            override fun run() {
                if (!topActivity.isDestroyed && !topActivity.isFinishing) {
                    try {
                        getFloatDialog(data).show(topActivity)
                    } catch (e: Exception) {
                        // show can throw once the activity has saved its state. Clearing the ref
                        // lets the later DISMISS message see no visible dialog and poll the next
                        // item.
                        floatDialogRef = null
                        KLog.info(TAG, "show dialog crashed, maybe activity has saved the state. \n${Log.getStackTraceString(e)}")
                    }
                } else {
                    KLog.info(TAG, "handleDialogDismiss with invalid activity, ignored.")
                }
            }
        })
    }

    /**
     * Builds a new dialog for each item and records it as the current one. Its dismiss listener
     * hands control back to the queue.
     */
    private fun getFloatDialog(data: DialogData):
        OldFriendFloatDialog {
        val dialog = OldFriendFloatDialog()
        dialog.setFriendInfo(data.uid, data.nickName, data.avatarUrl, data.intimacyValue)
        dialog.setDismissListener {
            dismissAndShowNext()
        }
        floatDialogRef = WeakReference(dialog)
        return dialog
    }

    /**
     * Runs from the dialog's dismiss listener. The polled item goes back through enqueueShow, so
     * if the last show's 5 s gate is still pending it is simply re-added and waits for the DISMISS
     * message.
     */
    private fun dismissAndShowNext() {
        floatDialogRef?.get()?.dismiss()
        floatDialogRef?.clear()
        floatDialogRef = null
        if (mShowTaskQueue.isNotEmpty()) {
            val d = mShowTaskQueue.poll()
            enqueueShow(d)
        }
    }

    /**
     * SHOW is sent first and DISMISS 5 s later, so the gate is closed from the moment a show is
     * scheduled. For example, a show at t=0 keeps every later item queued until at least t=5 s.
     */
    private fun scheduleShow(dialogData: DialogData) {
        val message = mVisibilityHandler.obtainMessage(SHOW_MESSAGE_WHAT)
        message.obj = dialogData
        mVisibilityHandler.sendMessage(message)

        val dismissMsg = mVisibilityHandler.obtainMessage(DISMISS_MESSAGE_WHAT)
        mVisibilityHandler.sendMessageDelayed(dismissMsg, dismissDelayMillis)
    }

    /**
     * True while a show is queued or its 5 s gate is still open.
     */
    private fun hasPendingMessages() =
        mVisibilityHandler.hasMessages(SHOW_MESSAGE_WHAT)
                || mVisibilityHandler.hasMessages(DISMISS_MESSAGE_WHAT)

    private val dismissDelayMillis = 5 * 1000L

    private var SHOW_MESSAGE_WHAT = 100001

    private var DISMISS_MESSAGE_WHAT = 100002

    init {
        SlyBus.register(this)
    }

    /**
     * In teenager mode the item is dropped entirely. Otherwise it is shown only when the gate is
     * open, and queued by intimacy when it is not.
     */
    private fun enqueueShow(data: DialogData) {
        val teenageServices = Axis.getService(ITeenagerService::class.java)
        if (teenageServices?.isTeenagerMode().isTrue()) {
            KLog.info(TAG, "enqueueShow not on teenage mode.")
            return
        }
        KLog.info(TAG, "enqueueShow a new dialog data = ${data}.")
        if (!hasPendingMessages()) {
            KLog.info(TAG, "there is no dialog task on handler, lets show it.")
            scheduleShow(data)
        } else {
            mShowTaskQueue.add(data)
        }
    }

    class DialogData : Comparable<DialogData> {
        var uid: Long = 0
        var nickName: String = ""
        var avatarUrl: String = ""
        var intimacyValue = 0L

        // Higher intimacy sorts first in the priority queue
        override fun compareTo(other: DialogData): Int {
            // Example: items with intimacy 80 and 50 compare as -1 for the 80 item, so it is
            // polled first. Equal values return 0, and PriorityQueue gives them no set order.
            return when {
                intimacyValue == other.intimacyValue -> 0
                intimacyValue > other.intimacyValue -> -1
                else -> 1
            }
        }

        override fun toString(): String {
            return "DialogData(uid=$uid, nickName='$nickName', avatarUrl='$avatarUrl', intimacyValue=$intimacyValue)"
        }
    }

    @MessageBinding
    fun onLogout(event: LogoutEvent?) {
        KLog.info(TAG, "on logout")
        dismissAndClearQueue()
    }

    @MessageBinding
    fun onKickOut(event: KickOutEvent?) {
        KLog.info(TAG, "on kick out")
        dismissAndClearQueue()
    }

    /**
     * Removing both handler messages reopens the gate, so the next push after this is scheduled at
     * once instead of being queued.
     */
    private fun dismissAndClearQueue() {
        floatDialogRef?.get()?.dismiss()
        floatDialogRef?.clear()
        floatDialogRef = null
        mVisibilityHandler.removeMessages(DISMISS_MESSAGE_WHAT)
        mVisibilityHandler.removeMessages(SHOW_MESSAGE_WHAT)
        mShowTaskQueue.clear()
    }

    /**
     * Only pushes with this function and server name are handled; other unicasts are ignored. Both
     * the IM status update and the dialog need a top activity. The dialog is also skipped while a
     * 1v1 video chat is minimized or its activity is alive.
     */
    @MessageBinding
    fun onOldFriendLoginUniCast(event: UnicastMessage) {
        if ("oldFriendLoginUniCast" == event.funcName &&
            "velsanorNotice" == event.serverName
        ) {
            KLog.info(TAG, "onOldFriendLoginUniCast: $event")
            val message =
                VelsanorNotice.OldFriendLoginUniCast.parseFrom(
                    event.payload
                )
            if (message != null) {
                if (BasicConfig.getTopActivity() != null) {
                    val imChatService = Axis.getService(IIMChatService::class.java)
                    imChatService?.updateLocalUserStatusWhenGoOnline(message.uid)
                    val videoChatService = Axis.getService(IVideoChatService::class.java)
                    val isMinimized = videoChatService?.is1v1Minimized().isTrue()
                    val videoChatService1 = Axis.getService(IVideoChatService::class.java)
                    val isVideoChatActAlive = videoChatService1?.isVideoChatActAlive().isTrue()
                    if (!isMinimized && !isVideoChatActAlive) {
                        enqueueShow(DialogData().apply {
                            this.uid = message.uid
                            this.nickName = message.nickName
                            this.avatarUrl = message.avatarUrl
                            this.intimacyValue = message.intimacy
                        })
                    } else {
                        KLog.info(
                            TAG,
                            "old friend notify ignored video chat page. is1v1Minimized = $isMinimized, isVideoChatActAlive = $isVideoChatActAlive."
                        )
                    }
                }
            }
        }
    }
}
