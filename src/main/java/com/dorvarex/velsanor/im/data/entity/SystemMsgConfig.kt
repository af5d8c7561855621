/*
 * Carries a plain text and its rich-text form as one immutable value.
 */
package com.dorvarex.velsanor.im.data.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class SystemMsgConfig(val text:String,val richText:String)
