/*
 * Keeps one boolean flag, exposed as a StateFlow, telling whether this object has started the
 * music. openBgm and closeBgm check the flag first, so repeated opens start playback once and a
 * close with nothing playing does nothing. The lifecycle registry stays at RESUMED and is passed
 * as the owner to both playAudio and stopAudioPlay.
 */
package com.dorvarex.velsanor.home.quick.repo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Plays the match music through the media service, as the video match screen does, under an owner
 * of its own that lives as long as the process.
 */
class BgmImpl : IBgm, LifecycleOwner {

    /**
     * createUnsafe skips the registry's main-thread checks, so it can be built and set from any
     * thread.
     */
    private val registry = LifecycleRegistry.createUnsafe(this).apply {
        currentState = Lifecycle.State.RESUMED
    }

    private val state = MutableStateFlow(false)

    override val lifecycle: Lifecycle
        get() = registry

    override fun openBgm(tag: String, allowed: () -> Boolean) {
        KLog.i(TAG, "openBgm tag: $tag, playing: ${state.value}")
        // allowed is asked only when the music is not already playing.
        if (state.value || !allowed()) return
        val bgmUrl = Axis.getService(IBlinddate::class.java)?.getMP3Phone() ?: ""
        Axis.getService(IMediaService::class.java)?.playAudio(bgmUrl, this, null)
        // The flag is set after the play call, whether or not an IMediaService was registered.
        state.value = true
    }

    override fun closeBgm(tag: String) {
        KLog.i(TAG, "closeBgm tag: $tag, playing: ${state.value}")
        if (!state.value) return
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(this)
        state.value = false
    }

    override fun bgmFlow(): StateFlow<Boolean> = state

    override fun bgmState(): Boolean = state.value

    companion object {
        private const val TAG = "BgmImpl"
    }
}
