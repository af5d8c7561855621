/*
 * Holds a shared sentinel value that outside code can read but not reassign.
 */
package com.dorvarex.velsanor.videobeauty.common

object BeautyDefaults {
    var INVALID_VALUE = -100
        private set
}
