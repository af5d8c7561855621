/*
 * Pairs a live business type number with a channel info object in one mutable data holder.
 */
package com.duowan.voice.room.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

@DontProguardClass
data class ChannelInfoWithLiveBzType(var liveBzType: Int, var channelInfoDto: LpfLiveroomtemplateV2.ChannelInfoDto)
