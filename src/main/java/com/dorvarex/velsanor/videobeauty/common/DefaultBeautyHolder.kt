package com.dorvarex.velsanor.videobeauty.common

/**
 * Declares a singleton object with no members or state.
 */
object DefaultBeautyHolder
