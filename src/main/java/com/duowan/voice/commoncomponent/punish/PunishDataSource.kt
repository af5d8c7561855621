/*
 * Punishment data source whose load and clear steps do nothing; PunishComponent builds on it.
 */
package com.duowan.voice.commoncomponent.punish

import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class PunishDataSource : VideoChatParamsAccessor(),IPunishDS {

    override fun loadData() {

    }

    override fun clearData() {
    }

}
