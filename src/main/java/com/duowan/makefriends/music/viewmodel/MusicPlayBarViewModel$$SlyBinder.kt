/*
 * Binds MusicPlayBarViewModel to SlyBridge messages. messages() lists the three MusicEvent types
 * this handler registers for. handlerMessage routes each incoming Message to the matching
 * ViewModel callback, chosen by the class of its obj. The ViewModel is held only through a
 * WeakReference, so this binder does not keep it alive.
 */
package com.duowan.makefriends.music.viewmodel

import android.os.Message

import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.LastSongId
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.PlaySong
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.Progress

import java.lang.ref.WeakReference

import tv.athena.core.sly.SlyBridge

class `MusicPlayBarViewModel$$SlyBinder`(model: MusicPlayBarViewModel, messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    /**
     * Set in init. Once the ViewModel has been garbage-collected, get() returns null and
     * handlerMessage drops every message.
     */
    private var target: WeakReference<MusicPlayBarViewModel?>? = null
    private var messageDispatcher: SlyBridge? = null
    override fun messages(): ArrayList<SlyBridge.MessageOption>? {
        val m = ArrayList<SlyBridge.MessageOption>()
        m.add(SlyBridge.MessageOption(Progress::class.java, true, false, 0L))
        m.add(SlyBridge.MessageOption(PlaySong::class.java, true, false, 0L))
        m.add(SlyBridge.MessageOption(LastSongId::class.java, true, false, 0L))
        return m
    }

    override fun handlerMessage(message: Message?) {
        val vm = target?.get() ?: return
        // The three type checks are independent ifs, so an obj that matches none of the listed
        // event types is silently ignored.
        if (message!!.obj is Progress) {
            vm.onAudioFileVolume(message.obj as Progress)
        }
        if (message.obj is PlaySong) {
            vm.onMusicPlayStateChange(message.obj as PlaySong)
        }
        if (message.obj is LastSongId) {
            vm.onMusicPlayTerminalNotify(message.obj as LastSongId)
        }
    }

    init {
        target = WeakReference<MusicPlayBarViewModel?>(model)
        this.messageDispatcher = messageDispatcher
    }
}
