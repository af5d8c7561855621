package com.dorvarex.velsanor.webview.dialog

/**
 * Marks a method of the host activity or target fragment that the web dialog with this tag calls
 * with its load state (WebDialogState).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WebDialogStateCallback(val tag: String)
