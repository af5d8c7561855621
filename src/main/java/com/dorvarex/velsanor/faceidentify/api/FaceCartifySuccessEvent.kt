/*
 * Message that carries whether face certification succeeded; it defaults to false.
 */
package com.dorvarex.velsanor.faceidentify.api

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class FaceCartifySuccessEvent(var isSucess: Boolean = false) : SlyMessage
