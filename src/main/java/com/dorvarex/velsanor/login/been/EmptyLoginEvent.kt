/*
 * Declares a SlyMessage type that carries no fields and no behaviour.
 */
package com.dorvarex.velsanor.login.been

import tv.athena.core.sly.SlyMessage

class EmptyLoginEvent : SlyMessage
