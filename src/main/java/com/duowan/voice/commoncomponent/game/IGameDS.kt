/*
 * Game data source type; it declares nothing beyond IDataSource.
 */
package com.duowan.voice.commoncomponent.game

import com.duowan.voice.videochat.base.IDataSource

interface IGameDS : IDataSource
