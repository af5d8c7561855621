/*
 * Empty message type with no fields; it only implements SlyMessage.
 */
package com.dorvarex.velsanor.home.click

import tv.athena.core.sly.SlyMessage

class TriggerMessage: SlyMessage
