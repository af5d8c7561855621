package com.norvino.queue.queue

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A dialog shown by the queue: when it is dismissed the queue shows the next one.
 */
open class QueueDialog : DialogFragment() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        QueueManager.onDismissed(this)
    }
}
