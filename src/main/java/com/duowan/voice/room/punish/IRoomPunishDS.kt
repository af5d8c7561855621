/*
 * Empty interface extending IDataSource; it declares no members of its own.
 */
package com.duowan.voice.room.punish

import com.duowan.voice.videochat.base.IDataSource

interface IRoomPunishDS : IDataSource
