package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

/**
 * Every given message, possibly none, goes to the local source in one call.
 */
internal suspend fun IMDataRepository.deleteMsgs(vararg msgs: Msg) {
    localDataSouce.deleteMsg(*msgs)
}
