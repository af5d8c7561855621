/*
 * Carries a parsed GetIdentificationResultResp on SlyBus; FaceIdentifyService posts one for each
 * identify unicast it parses.
 */
package com.dorvarex.velsanor.faceidentify

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
class IdentifyResultEvent(val data: VelsanorUser.GetIdentificationResultResp) : SlyMessage
