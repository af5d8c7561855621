/*
 * Holds the state behind a voice card: a new recording in recordInfo and the profile's saved clip
 * in cachedAudio, with recordInfo taking precedence whenever it is non-null. Recording and
 * playback go through IMediaService, the upload through IUploadService and the profile update
 * through IUserService, each looked up via Axis on every call. A typical flow is startRecord, then
 * stopRecord with deleteFile false, then uploadRecord, which turns the recording into cachedAudio
 * and clears recordInfo.
 */
package com.dorvarex.velsanor.voicecard

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.widget.voicecard.VoiceCardRecordView
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.login.IUploadService
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import java.io.File
import java.util.HashMap

class VoiceCardViewModel : ViewModel() {
    private val voiceCardGuides = MutableLiveData<List<VelsanorUser.VoiceCardGuideBase>>()

    /**
     * 语音卡片录音文件的信息
     */
    var recordInfo: AudioRecordResult2? = null
        private set

    /**
     * 个人信息中语音卡片的录音文件信息
     */
    var cachedAudio: AudioRecordResult2? = null
        private set

    /**
     * Seeds cachedAudio from the first entry of the current user's voiceCard array, using its
     * standardUrl and duration. localPath stays empty, so playRecord streams this clip from its
     * remote URL. With no user info or no entries, cachedAudio stays null.
     */
    init {
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        userInfo?.let {
            val voiceCardList = it.voiceCard
            voiceCardList?.run {
                if (this.isEmpty() && cachedAudio != null) {
                    cachedAudio = null
                } else if (cachedAudio == null && this.isNotEmpty()) {
                    val midea = this[0]
                    cachedAudio = AudioRecordResult2(
                        localPath = "",
                        remotePath = midea.standardUrl,
                        duration = midea.duration
                    )
                }
            }
        }
    }

    companion object {
        val TAG = "VoiceCardViewModel"
        private val cacheKeyFormat = "voice_card_%s"
    }

    /**
     * Joins the signed-in uid with the current time in milliseconds, so uid 42 at 1700 ms gives
     * voice_card_audio_42_1700. The recorded file and the uploaded object are both named this way,
     * each with its own timestamp.
     */
    private fun createAudioFileName(): String {
        val uid = AuthModelHolder.getUid()
        return "voice_card_audio_${uid}_${System.currentTimeMillis()}"
    }

    fun startRecord(
        context: Context,
        onTickCallback: ((Int) -> Unit)?,
        onTimeoutCallback: (() -> Unit)?,
        onResult: ((AudioRecordResult) -> Unit)?,
        host: BaseActivity
    ) {
        // A fresh, non-null recordInfo marks that a recording exists that has not been uploaded
        // yet; getActiveAudio returns this recording ahead of cachedAudio.
        recordInfo = AudioRecordResult2()

        Axis.getService(IMediaService::class.java)?.apply {
            startAudioRecord(
                context,
                createAudioFileName(),
                1,
                host,
                host,
                onResult,
                null,
                object : TickCallback {
                    // Each tick overwrites recordInfo.duration with the seconds written so far, so
                    // after the last tick it holds the length that uploadRecord sends.
                    override fun onTick(writeSeconds: Int) {
                        onTickCallback?.invoke(writeSeconds)
                        recordInfo?.duration = writeSeconds
                        Log.i(TAG, "onTick = $writeSeconds")
                    }

                    // Only forwards the notice; nothing here stops the recording or changes
                    // recordInfo.
                    override fun isTimeout(isOverMaxDuration: Boolean) {
                        Log.i(TAG, "isTimeout = $isOverMaxDuration")
                        onTimeoutCallback?.invoke()
                    }

                },
                60
            )
        }
    }

    /**
     * Whether a recording was started and not yet uploaded.
     */
    fun hasRecord(): Boolean {
        return recordInfo != null
    }

    /**
     * The result arrives asynchronously in the stop callback. With deleteFile true the file is
     * removed and recordInfo is cleared, so getActiveAudio falls back to cachedAudio; otherwise
     * the file's path is attached to recordInfo for playback and upload.
     */
    fun stopRecord(host: BaseActivity, deleteFile: Boolean) {
        Axis.getService(IMediaService::class.java)?.apply {
            stopAudioRecord(host) { res ->
                KLog.i(TAG, "record finished ${res.localPath}")

                if (deleteFile) {
                    val file = File(res.localPath)
                    // File.delete reports most failures by returning false, which is ignored here,
                    // and recordInfo is cleared either way.
                    try {
                        file.delete()
                    } catch (e: Exception) {
                        KLog.i(VoiceCardRecordView.TAG, "performRecordTooShort delete file failed.")
                    }
                    this@VoiceCardViewModel.recordInfo = null
                } else {
                    // localPath is only filled when the file is kept; after a discarding stop the
                    // recording is dropped, so uploadRecord refuses to upload.
                    this@VoiceCardViewModel.recordInfo?.localPath = res.localPath
                }
            }
        }
    }

    /**
     * With recordInfo null and a cachedAudio duration of 12, this returns 12. During a recording
     * it returns the last tick's seconds, and with neither value set it returns 0.
     */
    fun getRecordDuration(): Int {
        return getActiveAudio()?.duration ?: 0
    }

    fun getActiveAudio(): AudioRecordResult2? {
        return recordInfo ?: cachedAudio
    }

    /**
     * Picks the first non-empty source: the new recording's file, then a local copy of the saved
     * clip, then the saved clip's remote URL. While recordInfo exists without a localPath, as
     * during recording, the saved clip plays instead; if every source is null, nothing plays.
     */
    fun playRecord(host: BaseActivity, listener: AudioPlayStateListener?) {
        val path = if (!recordInfo?.localPath.isNullOrEmpty()) {
            recordInfo?.localPath
        } else if (!cachedAudio?.localPath.isNullOrEmpty()) {
            cachedAudio?.localPath
        } else {
            cachedAudio?.remotePath
        }

        path?.let {
            Axis.getService(IMediaService::class.java)?.playAudio(it, host, listener)
        }
    }

    /**
     * Path and duration are read once here, so the callbacks below use these values even if
     * recordInfo changes while the upload runs.
     */
    fun uploadRecord(cb: (AudioRecordResult2?) -> Unit) {
        val recordPath = this.recordInfo?.localPath
        val recordDuration = this.recordInfo?.duration ?: 0
        // An empty path covers three cases: no recording, a recording still running, and one
        // discarded by stopRecord.
        if (recordPath.isNullOrEmpty()) {
            KLog.i(VoiceCardRecordView.TAG, "upload voice record failed, cause the path is empty.")
            cb(null)

            return
        }

        KLog.i(VoiceCardRecordView.TAG, "uploading file = $recordPath")
        Axis.getService(IUploadService::class.java)?.apply {
            uploadFile(
                recordPath,
                "velsanor_audio",
                createAudioFileName(),
                object : IDataCallback<String> {
                    // Once the file upload succeeds, the profile's voiceCard array is replaced by
                    // this single clip, with remoteUrl as both thumbnail and standard URL. Any
                    // earlier entries are dropped.
                    override fun onDataLoaded(remoteUrl: String) {
                        KLog.i(VoiceCardRecordView.TAG, "upload succeed, result is $remoteUrl")
                        Axis.getService(IUserService::class.java)?.apply {
                            val extraData = HashMap<String, String>()
                            this.getCurrentUserInfo()?.also { userInfo ->
                                val voiceCardList = ArrayList<VelsanorUser.MultiMedia>()
                                val midea = VelsanorUser.MultiMedia().apply {
                                    type = 2
                                    duration = recordDuration
                                    thumbnailUrl = remoteUrl
                                    standardUrl = remoteUrl
                                }

                                voiceCardList.add(midea)
                                userInfo.voiceCard = voiceCardList.toTypedArray()
                                this.updateUserInfo(
                                    userInfo,
                                    object : IDataCallback<VelsanorUser.UserInfo> {
                                        override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                                            // The recording becomes cachedAudio only after the
                                            // profile update succeeds, keeping both local and
                                            // remote paths so later playback uses the local file.
                                            // Clearing recordInfo makes hasRecord and
                                            // getActiveAudio reflect the saved state.
                                            this@VoiceCardViewModel.cachedAudio = AudioRecordResult2(
                                                recordPath,
                                                remoteUrl,
                                                recordDuration
                                            )

                                            this@VoiceCardViewModel.recordInfo = null
                                            cb(this@VoiceCardViewModel.cachedAudio)
                                        }

                                        // recordInfo is kept, so the same file can be uploaded
                                        // again.
                                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                            cb(null)
                                            KLog.e(TAG, "errorCode = $errorCode, desc = $desc")
                                        }
                                    },
                                    extraData,
                                    updateVoiceCard = true
                                )
                            }
                        }
                    }

                    // An upload failure also leaves recordInfo untouched.
                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        cb(null)
                        KLog.i(VoiceCardRecordView.TAG, "onDataNotAvailable, errorCode is $errorCode, desc is $desc")
                    }
                },
                false
            )
        }
    }

    fun stopPlayback(host: BaseActivity) {
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(host)
    }

}
