/*
 * A SlyMessage carrying a single mutable success flag, which defaults to false.
 */
package com.dorvarex.velsanor.webview.api

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class WebViewSkipEvent(var isSucess: Boolean = false) : SlyMessage
