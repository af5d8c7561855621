/*
 * A SlyMessage that carries one public action string.
 */
package com.dorvarex.velsanor.login.message

import tv.athena.core.sly.SlyMessage

class  ActionSlyMessage(val action: String): SlyMessage
