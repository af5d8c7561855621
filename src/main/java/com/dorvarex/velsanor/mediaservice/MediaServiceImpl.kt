/*
 * Implements the media service by keeping one audio recorder and one audio player per lifecycle
 * owner in concurrent maps. Starting a recording first asks for the audio permission through a
 * registered callback and a dialog. Once permission is granted, it ensures the media directory
 * exists, attaches or replaces the owner's recorder, configures and starts it, and reports the
 * outcome. Playback, pause, stop and state queries look up the owner's entry and do nothing, or
 * return a default, when none exists. A single shared lifecycle observer releases and removes both
 * entries when an owner is destroyed.
 */
package com.dorvarex.velsanor.mediaservice

import android.Manifest
import android.content.Context
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import com.dorvarex.velsanor.mediaservice.api.AudioRecordState
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import com.dorvarex.velsanor.mediaservice.audio.AbsRecorder
import com.dorvarex.velsanor.mediaservice.audio.AudioPlayer
import com.dorvarex.velsanor.mediaservice.audio.AudioRecorderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@ServiceRegister(serviceInterface = IMediaService::class)
class MediaServiceImpl : IMediaService {

    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Keyed by lifecycle owner so each owner gets its own recorder; entries are released and
     * removed by the observer on ON_DESTROY.
     */
    private val recorders = ConcurrentHashMap<LifecycleOwner, AbsRecorder>()

    /**
     * Players are created lazily by attachPlayer and cleared together with the recorder when the
     * owner is destroyed.
     */
    private val players = ConcurrentHashMap<LifecycleOwner, AudioPlayer>()

    @MainThread
    override fun startAudioRecord(
        context: Context,
        fileName: String,
        recordType: Int,
        owner: LifecycleOwner,
        permissionHost: FragmentActivity,
        resultCallback: ((AudioRecordResult) -> Unit)?,
        stateCallback: ((AudioRecordState) -> Unit)?,
        tickCallback: TickCallback?,
        timeLimit: Int?
    ) {
        // Only an activity can host the permission flow; for any other context this returns
        // silently and resultCallback is never invoked.
        if (context !is FragmentActivity) return
        // The callback is registered before the dialog below is shown; its three overrides either
        // start recording or report a permission failure.
        PermissionDialogUtil.registerPermissionCallback2(
            context,
            object : PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    KLog.i("rl_record", "camera permission granted.")
                    ensureFileExists()
                    // attachRecorder has just stored or kept an entry for owner, and the non-null
                    // assertion on the next line relies on that.
                    attachRecorder(recordType, owner)
                    recorders[owner]!!.run {
                        this.setStateCallback(stateCallback)
                        this.setTickCallbackInternal(tickCallback)
                        this.setTimeLimit(timeLimit)
                        setFile(File(MediaPathUtil.getMediaFilePath(fileName)))
                        // A false return from start is reported as FAILED_FOR_PERMISSION_DENIED,
                        // the only failure code this method produces.
                        val res = if (start()) {
                            AudioRecordResult.START_SUC
                        } else {
                            AudioRecordResult.FAILED_FOR_PERMISSION_DENIED
                        }
                        KLog.i("MediaService", "start audio record result = $res .")
                        resultCallback?.invoke(res)
                    }
                    KLog.i("MediaService", "startAudioRecord()")
                }

                // On a permanent denial, the settings dialog is offered and the caller still
                // receives a failure result.
                override fun onNeverAskAgain() {
                    KLog.i("rl_record", "camera permission denied.")
                    PermissionDialogUtil.showPermissionSettingsDialog(context)
                    resultCallback?.invoke(AudioRecordResult.FAILED_FOR_PERMISSION_DENIED)
                }

                override fun onCancel() {
                    resultCallback?.invoke(AudioRecordResult.FAILED_FOR_PERMISSION_DENIED)
                }
            })

        PermissionDialogUtil.showPermissionDialogWithText(
            context,
            permissions,
            "是否允许示例应用录制音频",
            "录音权限用于声音录制功能，涉及IM语音消息、IM语音电话、IM视频电话、声音卡片录制等场景"
        )
    }

    override fun playAudio(
        path: String,
        owner: LifecycleOwner,
        audioPlayStateCb: AudioPlayStateListener?
    ) {
        KLog.i("MediaService", "playAudio(), path: $path, owner: $owner")
        attachPlayer(owner)
        players[owner]?.play(owner, path, audioPlayStateCb)
    }

    override fun audioPlayerState(owner: LifecycleOwner): Int {
        KLog.i("MediaService", "audioPlayerState(), owner: $owner")
        // -1 means this owner has no player, either because it never played or because its player
        // was released on destroy.
        return players[owner]?.state ?: -1
    }

    override fun stopAudioPlay(owner: LifecycleOwner) {
        KLog.i("MediaService", "stopAudioPlay(), owner: $owner")
        players[owner]?.stop()
    }

    override fun pauseAudioPlay(owner: LifecycleOwner) {
        KLog.i("MediaService", "pauseAudioPlay(), owner: $owner")
        players[owner]?.pause()
    }

    override fun stopAudioRecord(
        owner: LifecycleOwner,
        resultCallback: ((AudioRecordResult2) -> Unit)?
    ): String {
        KLog.i("MediaService", "stopAudioRecord(), owner: $owner")
        // Returns the absolute path of the recorded file, or an empty string when owner has no
        // recorder or stop returns no file.
        return recorders[owner]?.stop(resultCallback)?.absolutePath ?: ""
    }

    override fun getAudioRecorderState(owner: LifecycleOwner): AudioRecordState {
        KLog.i("MediaService", "getAudioRecorderState(), owner: $owner")
        // An owner without a recorder reports INITIAL.
        return recorders[owner]?.getRecordState() ?: AudioRecordState.INITIAL
    }

    private fun attachPlayer(owner: LifecycleOwner) {
        KLog.i("MediaService", "attachPlayerService2Owner(), owner: $owner")
        // The observer is added only when the first player for this owner is created; a second
        // addObserver with the same observer would be ignored by the lifecycle registry.
        if (players[owner] == null) {
            players[owner] = AudioPlayer()
            owner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    private fun attachRecorder(recordType: Int, owner: LifecycleOwner) {
        KLog.i(
            "MediaService",
            "attachAudioService2Owner(), recordType: $recordType, owner: $owner"
        )
        // A recorder is reused only when its recordType matches. For example, switching from type
        // 1 to type 2 releases the old recorder and creates a new one.
        if (recorders[owner] == null || recordType != recorders[owner]?.recordType) {
            recorders[owner]?.release()
            recorders[owner] = AudioRecorderFactory.create(recordType)
            owner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    private fun ensureFileExists(): Boolean {
        KLog.i("MediaService", "makeSureFileExists()")
        // mkdirs returns false when the directory already exists, so false does not mean failure;
        // no caller checks the result.
        return File(MediaPathUtil.getMediaDir()).mkdirs()
    }

    /**
     * A single observer instance serves every owner; the source argument selects which map entries
     * to release.
     */
    private val lifecycleObserver = object : GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    val recorder = recorders[source]
                    val player = players[source]
                    KLog.i("MediaService", "release audio service for ${source.javaClass.canonicalName}")
                    recorder?.release()
                    player?.release()
                    // Once the observer is removed, this owner gets no further events; a later
                    // attach for the same owner registers it again.
                    source.lifecycle.removeObserver(this)
                    recorders.remove(source)
                    players.remove(source)
                    KLog.i("MediaService", "clear lifecycle owner ${source.javaClass.canonicalName}")
                }
                else -> {}
            }
        }
    }

    /**
     * Creates the media directory off the main thread at startup; startAudioRecord repeats the
     * check when permission is granted.
     */
    override fun init() {
        GlobalScope.launch(Dispatchers.IO) {
            ensureFileExists()
        }
    }

    companion object
}
