/*
 * Bus message telling subscribers whether the network is now connected.
 */
package com.dorvarex.velsanor.framework.messages

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class NetworkConnectEvent(val isConnected: Boolean) : SlyMessage
