package com.dorvarex.velsanor.profile.api

import com.yy.spf.proto.nano.SpfMission

import tv.athena.core.sly.SlyMessage

/**
 * 个人资料任务信息消息
 */
class PersonalDataMissionMessage(val personalDataMission: SpfMission.GetPersonaldataMissionInfoResp): SlyMessage
