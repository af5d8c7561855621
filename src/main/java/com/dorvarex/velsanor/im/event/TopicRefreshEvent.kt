package com.dorvarex.velsanor.im.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * Sent after a greeting template is added, edited, pinned or deleted, so template lists reload.
 */
@DontProguardClass
class TopicRefreshEvent : SlyMessage
