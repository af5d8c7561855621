package com.norvino.queue.queue

import androidx.fragment.app.DialogFragment

/**
 * A dialog that the popup queue shows one at a time.
 */
open class QueueDialog : DialogFragment()
