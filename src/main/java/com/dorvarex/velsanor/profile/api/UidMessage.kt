package com.dorvarex.velsanor.profile.api

import tv.athena.core.sly.SlyMessage

/**
 * 携带uid的消息
 */
class UidMessage(val uid : Long) : SlyMessage
