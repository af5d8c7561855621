/*
 * Defines a SlyMessage type that carries no data.
 */
package com.dorvarex.velsanor.login.activity

import tv.athena.core.sly.SlyMessage

class EmptySlyMessage : SlyMessage
