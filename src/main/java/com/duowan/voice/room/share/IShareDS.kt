/*
 * The room share data source's type for the framework; it declares nothing.
 */
package com.duowan.voice.room.share

import com.duowan.voice.videochat.base.IDataSource

interface IShareDS : IDataSource
