/*
 * Keeps a list of pending tasks and at most one showing dialog. Activity lifecycle callbacks track
 * the resumed activity and retry on each resume. enqueue, onDismissed (reached from
 * QueueDialog.onDismiss) and a failed show also retry. init must run first, because only those
 * callbacks set topActivity; before that nothing shows. enqueue and reset are moved to the main
 * thread, which keeps the shared state on one thread.
 */
package com.norvino.queue.queue

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norvino.queue.Priority
import com.norvino.queue.log.IQueueLog
import com.norvino.queue.scene.ISceneOwner
import com.norvino.queue.task.QueueTask
import java.lang.ref.WeakReference

/**
 * Shows queued dialogs one at a time over the resumed activity, each only in its scene and only
 * where the activity lets dialogs show; HIGH_REPLACE tasks go first and replace a showing dialog.
 */
object QueueManager {
    private const val TAG = "QueueManager"

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<QueueTask>()
    private var showing: QueueDialog? = null
    private var topActivity: WeakReference<Activity>? = null
    private var log: IQueueLog? = null
    private var initialized = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            topActivity = WeakReference(activity)
            tryShow()
        }

        override fun onActivityPaused(activity: Activity) {
            // The reference is cleared only when the paused activity is the tracked one, so a late
            // pause of an old activity does not drop a newer one.
            if (topActivity?.get() === activity) topActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun setLog(log: IQueueLog) {
        this.log = log
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once; elsewhere it is posted, and the call returns
        // before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun enqueue(task: QueueTask) = onMain {
        log?.i(TAG, "enqueue $task")
        if (task.priority == Priority.HIGH_REPLACE) {
            // Goes to the front of the list, so among several HIGH_REPLACE tasks the most recent
            // one shows first.
            pending.add(0, task)
            val current = showing
            if (current != null) {
                // Cleared before dismissing, so onDismissed, which matches by identity, does
                // nothing; the tryShow below shows the new task. The replaced dialog is not put
                // back in the queue.
                showing = null
                current.dismissAllowingStateLoss()
            }
        } else {
            pending.add(task)
        }
        tryShow()
    }

    /** Drops every waiting dialog and closes the one showing. */
    @JvmStatic
    fun reset() = onMain {
        log?.i(TAG, "reset, drop ${pending.size}")
        pending.clear()
        val current = showing
        // Cleared first for the same reason: the dismiss callback finds no match, and nothing new
        // is shown.
        showing = null
        current?.dismissAllowingStateLoss()
    }

    internal fun onDismissed(dialog: QueueDialog) {
        if (showing === dialog) {
            showing = null
            tryShow()
        }
    }

    private fun tryShow() {
        if (showing != null || pending.isEmpty()) return
        val activity = topActivity?.get() as? FragmentActivity ?: return
        // A fragment transaction after the state is saved would throw, so the task waits for the
        // next resume.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        val owner = activity as? ISceneOwner
        if (owner != null && !owner.shouldShowDialog()) return
        val scene = owner?.currentScene()
        // Takes the first task in queue order whose scene is AnyScene or the current scene.
        // Without an ISceneOwner the scene is null, so tasks bound to a specific scene keep
        // waiting.
        val task = pending.firstOrNull {
            it.scene == com.norvino.queue.scene.AnyScene::class.java || it.scene == scene
        } ?: return
        // The task is removed before it is shown, so one that fails is not retried.
        pending.remove(task)
        try {
            val dialog = task.dialogClass.newInstance()
            dialog.arguments = task.args
            // Set before show so that any call back into the queue during showing finds the slot
            // taken.
            showing = dialog
            dialog.show(activity.supportFragmentManager, "queue_${task.id}")
            log?.i(TAG, "show $task")
        } catch (e: Exception) {
            showing = null
            log?.e(TAG, "show $task failed", e)
            // Moves on to the next matching task. Each failure has removed one task, so the
            // recursion ends.
            tryShow()
        }
    }
}
