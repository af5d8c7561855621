package com.dorvarex.velsanor.framework.messages

/**
 * Lifecycle step an ActivityEvent reports.
 */
enum class ActivityStatus {
    OnResume,
    OnPause
}
