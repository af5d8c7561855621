/*
 * Event wrapping a relationship change notice message. Because it is a data class, equality and
 * hashing follow that notice.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.yy.spf.proto.nano.SpfImcustom

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class RelationShipEvent constructor(var notice: SpfImcustom.RelationshipChangeNotice) : SlyMessage
