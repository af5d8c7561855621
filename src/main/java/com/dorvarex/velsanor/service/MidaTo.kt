/*
 * Contract for setting up the request service and copying its common headers again.
 */
package com.dorvarex.velsanor.service

interface MidaTo {

    fun initService()

    fun refreshServiceHeaders()
}
