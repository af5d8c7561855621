/*
 * Punish data source type; it declares nothing beyond IDataSource.
 */
package com.duowan.voice.commoncomponent.punish

import com.duowan.voice.videochat.base.IDataSource

interface IPunishDS : IDataSource
