package com.dorvarex.velsanor.ktv

/**
 * Receives singer changes for the mic; implementers get only the new singer's uid.
 */
interface IKtvEventHandler {

    /**
     * 麦上歌手变化
     *
     * @param newSingerUid 新麦上歌手的Uid
     */
    fun onSingerChange(newSingerUid: Long)
}
