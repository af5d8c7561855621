package com.dorvarex.velsanor.login.message

import tv.athena.core.sly.SlyMessage

/**
 * <p> 只接受一个 action
 *
 */
class ActionOnlySlyMessage(private val action:String): SlyMessage
