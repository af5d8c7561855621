package com.dorvarex.velsanor.home

/**
 * Group types under which the main screen subscribes the app-wide broadcast group (8888): one for
 * the product backend, one for the test backend. The backend's own numbers are not in the code;
 * these are this build's.
 */
object BroadcastGroupIds {
    const val PRODUCT: Long = 1L
    const val TEST: Long = 2L
}
