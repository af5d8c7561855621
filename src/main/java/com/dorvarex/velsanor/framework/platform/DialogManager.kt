/*
 * Shows queued IDialog instances one at a time on a BaseActivity. enqueue and enqueueFirst add to
 * the tail or head of the queue and start showing when idle. popQueue takes the head, wires its
 * dismiss listener back to resume, and shows it only while the activity has not saved its instance
 * state. idle and currentDialog are the shared state: a shown dialog clears idle, and its
 * dismissal or onDismissed sets idle again and pops the next entry.
 */
package com.dorvarex.velsanor.framework.platform

import java.util.LinkedList
import tv.athena.klog.api.KLog

class DialogManager(act: BaseActivity) {

    companion object {
        private const val TAG = "DialogManager"
    }

    private val dialogQueue = LinkedList<IDialog>()

    /**
     * False only while a dialog shown by this manager is up; resume sets it true again.
     */
    private var idle: Boolean = true
    private var currentDialog: IDialog? = null
    private var activity: BaseActivity? = null

    init {
        activity = act
    }

    fun enqueue(dialog: IDialog) {
        dialogQueue.offer(dialog)
        KLog.i(TAG, "$this,currentDialog:$dialog,queue:$dialogQueue")
        if (idle) {
            popQueue()
        }
    }

    /** 对顺序比较敏感的弹窗*/
    fun enqueueFirst(dialog: IDialog) {
        dialogQueue.offerFirst(dialog)
        KLog.i(TAG, "$this,currentDialog:$dialog,queue:$dialogQueue")
        if (idle) {
            popQueue()
        }
    }

    fun resume() {
        idle = true
        popQueue()
    }

    fun onDismissed() {
        currentDialog = null
        resume()
    }

    fun popQueue() {
        if (dialogQueue.size > 0 && idle) {
            val dialog = dialogQueue.peek() ?: run {
                KLog.i(TAG, "popQueueInternal mDialogQueue is emnpty")
                return
            }
            // A current dialog is still set here only when resume() was called while it shows; the
            // head then shows over it only if canReplace() returns true.
            currentDialog?.let {
                // 当前正在显示的弹窗不允许被新弹窗覆盖显示
                if (!it.canReplace()) {
                    KLog.i(TAG, "popQueueInternal current dialog $currentDialog not allowed replace.")
                    return
                }
            }
            KLog.i(TAG, "popQueueInternal $this,popQueue,currentDialog:$dialog")
            dialog.setDismissListener {
                currentDialog = null
                resume()
            }
            activity?.let {
                if (!it.isOnSaveInstanceStateCalled) {
                    // The head leaves the queue only here, so a dialog blocked by saved state or a
                    // non-replaceable dialog stays first for a later resume.
                    dialogQueue.poll()
                    if (dialog.showByManager(it)) {
                        idle = false
                        currentDialog = dialog
                    } else {
                        // A dialog that declines to show is dropped and the next one is tried at
                        // once.
                        idle = true
                        popQueue()
                    }
                    return
                }
            }
            KLog.i(TAG, "popQueueInternal isOnSaveInstanceStateCalled ${activity?.isOnSaveInstanceStateCalled}")
        }
    }

    fun clearQueue() {
        dialogQueue.clear()
    }
}
