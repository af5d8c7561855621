package com.dorvarex.velsanor.webview.fragment

/**
 * Load states the web dialog reports to its WebDialogStateCallback methods.
 */
enum class WebDialogState {
    Start,
    LoadFinished,
    LoadFail
}
