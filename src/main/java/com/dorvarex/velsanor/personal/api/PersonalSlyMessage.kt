package com.dorvarex.velsanor.personal.api

import tv.athena.core.sly.SlyMessage

/**
 * 个人模块的 Sly 消息
 */
class PersonalSlyMessage : SlyMessage
