/*
 * Provides the game data-source hooks as empty methods, which GameComponent inherits.
 */
package com.duowan.voice.commoncomponent.game

import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class GameDataSource : VideoChatParamsAccessor(), IGameDS {

    override fun loadData() {

    }

    override fun clearData() {

    }
}
