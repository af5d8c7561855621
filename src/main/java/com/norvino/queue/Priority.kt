package com.norvino.queue

/**
 * How a queued dialog is placed: NORMAL waits its turn; HIGH_REPLACE goes first and replaces a
 * dialog of the queue that is showing.
 */
enum class Priority {
    NORMAL,
    HIGH_REPLACE
}
