/*
 * Plays PcmData by pulling byte chunks from dataProvider and reporting position through
 * onPositionChange; KtvModule.stopPlayer calls stop.
 */
package com.dorvarex.velsanor.ktv

interface IMediaPlayerProxy {

    fun play(pcmData: PcmData, dataProvider: ((limit: Int) -> ByteArray?),
             onPositionChange: ((position: Long) -> Unit))

    fun stop()

    fun pause()

}
