/*
 * Defines what a KTV player component offers the room: attaching to a sized container, taking
 * remote play progress and an event handler, stopping music, and exposing the singer uid and
 * player state.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.IKtvEventHandler
import com.dorvarex.velsanor.ktv.KtvPlayerState

interface IKtvPlayerComponent {

    fun attach(container: ViewGroup, widgetWidth: Int, widgetHeight: Int)
    fun setKtvEventHandler(eventHandler: IKtvEventHandler)
    fun handleRemotePlayProcess(process: KtvPlayCenter.PlayProcess)
    fun setRestoreFlag(restore: Boolean)
    fun stopMusic()
    fun singerUid(): Long
    fun ktvPlayerStateLiveData(): MutableLiveData<KtvPlayerState>
}
