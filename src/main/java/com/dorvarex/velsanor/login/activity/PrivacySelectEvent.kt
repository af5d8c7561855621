package com.dorvarex.velsanor.login.activity

/**
 * The privacy terms were agreed in the privacy dialog: the login page ticks its box and goes on.
 */
class PrivacySelectEvent
