/*
 * A chat-row voice message view that shows the clip length, resolves the audio to a local Uri and
 * plays it with an animated icon. The layout comes from the overridable getLayoutId. initData sets
 * the duration label, and loadVoice stores a playable Uri in mCachePath; a remote URL is
 * downloaded once into an MD5-named cache file. play passes a Uri's path to the media service and
 * animates the icon until playback completes or is cancelled. isPlaying is shared by play, the
 * animation methods and initView.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.im.util.ContactPhotoUtils
import com.dorvarex.velsanor.im.util.FilePathUtils
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import java.io.File
import kotlinx.android.synthetic.main.im_chat_row_voice_received.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.klog.api.KLog
import tv.athena.util.hash.MD5Utils

open class VoiceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    internal val TAG = "ChatRowVoiceViewReceived"

    /**
     * When true, the icon resource is im_chatfrom_voice_playing; otherwise it is
     * im_chatto_voice_playing.
     */
    var isSend = false
    /**
     * Set by startVoiceAnimation and cleared by stopVoiceAnimation and the playback listener.
     * While true, play ignores calls and initView leaves the icon untouched.
     */
    var isPlaying = false
    /**
     * Optional tint applied as the icon's color filter whenever the icon is reset; null clears any
     * filter.
     */
    var color: Int? = null

    private var mVoiceDuration = 0
    /**
     * Overwritten by loadVoice and play. On a failed download, the callback receives whatever
     * value it already held.
     */
    internal var mCachePath: Uri = Uri.parse("")

    /**
     * getLayoutId is open and runs during construction, so an override must return a layout id
     * without reading its own class's properties.
     */
    init {
        LayoutInflater.from(context).inflate(
                getLayoutId(), this)
    }

    fun initData(voiceUrl: String = "", voiceDuration: Int = 0) {
        mVoiceDuration = voiceDuration

        // Values below 1000 are shown as-is, and larger ones are divided by 1000 using integer
        // division. For example, 800 shows as 800' and 3500 shows as 3'.
        if (mVoiceDuration < 1000) {
            tv_chat_row_voice_content.text = "$mVoiceDuration'"
        } else {
            tv_chat_row_voice_content.text = "${mVoiceDuration / 1000}'"
        }
        // The callback is a no-op, so this call only resolves or downloads the file and updates
        // mCachePath.
        loadVoice(voiceUrl) {

        }
    }

    /**
     * chat row voice
     */
    fun play(uri: Uri) {
        mCachePath = uri
        // A second tap while audio is playing does nothing.
        if (!this.isPlaying) {
            // Playback needs a FragmentActivity context; with any other context, neither the
            // animation nor the audio starts.
            val agent = context as? FragmentActivity
            if (agent != null) {
                startVoiceAnimation()

                Axis.getService(IMediaService::class.java)?.playAudio(mCachePath.path, agent, object : AudioPlayStateListener {
                    override fun prepared() {
                        //播放准备就绪
                    }

                    override fun onPlayTick(tickSecond: Int, totalDuration: Int) {
                        //播放进度回调
                    }

                    // The listener's completion and cancellation both reset the flag and restore
                    // the static icon.
                    override fun onComplete() {
                        this@VoiceView.isPlaying = false
                        this@VoiceView.stopVoiceAnimation()
                    }

                    override fun onCancel() {
                        this@VoiceView.isPlaying = false
                        this@VoiceView.stopVoiceAnimation()
                    }
                })
            }
        }
    }

    /**
     * Only asks the media service to stop; this method itself does not change isPlaying or the
     * icon.
     */
    fun stop() {
        val agent = context as? FragmentActivity
        if (agent != null) {
            Axis.getService(IMediaService::class.java)?.stopAudioPlay(agent)
        }
    }

    /**
     * The cast requires the icon's drawable to be an AnimationDrawable. initView and
     * stopVoiceAnimation set that drawable through setImageResource.
     */
    open fun startVoiceAnimation() {
        isPlaying = true
        (iv_chat_row_voice_icon.drawable as AnimationDrawable).start()
    }

    /**
     * A layout that overrides this must still contain tv_chat_row_voice_content and
     * iv_chat_row_voice_icon, because the synthetic view lookups here use those ids.
     */
    open fun getLayoutId(): Int {
            return R.layout.im_chat_row_voice_received
    }

    fun initView() {
        if (this.isPlaying) {
        } else {
            // The icon is cleared first, then the tint is set, and then a freshly loaded drawable
            // is applied.
            iv_chat_row_voice_icon.setImageDrawable(null)
            color?.let {
                iv_chat_row_voice_icon.setColorFilter(it)
            } ?: kotlin.run {
                iv_chat_row_voice_icon.colorFilter = null
            }
            if (isSend) {
                iv_chat_row_voice_icon.setImageResource(R.drawable.im_chatfrom_voice_playing)
            } else {
                iv_chat_row_voice_icon.setImageResource(R.drawable.im_chatto_voice_playing)
            }
        }
    }

    /**
     * After stopping, the icon gets a newly loaded drawable, and isPlaying is cleared last.
     */
    open fun stopVoiceAnimation() {
        //stop audio view animation
        val voiceAnimation = iv_chat_row_voice_icon.drawable as AnimationDrawable
        voiceAnimation.stop()
        iv_chat_row_voice_icon.setImageDrawable(null)
        color?.let {
            iv_chat_row_voice_icon.setColorFilter(it)
        } ?: kotlin.run {
            iv_chat_row_voice_icon.colorFilter = null
        }
        if (isSend) {
            iv_chat_row_voice_icon.setImageResource(R.drawable.im_chatfrom_voice_playing)
        } else {
            iv_chat_row_voice_icon.setImageResource(R.drawable.im_chatto_voice_playing)
        }
        isPlaying = false
    }

    fun loadVoice(url: String, callback: (uri: Uri) -> Unit) {
        // An empty URL returns without ever calling the callback.
        if (TextUtils.isEmpty(url)) {
            return
        }

        // A non-http Uri is used directly, and the callback runs synchronously on the calling
        // thread.
        if (!ContactPhotoUtils.isHttpUri(Uri.parse(url))) {
            mCachePath = Uri.parse(url)
            callback(mCachePath)
        } else {
            // The MD5 of the URL names the cache file, so the same URL always maps to the same
            // file and later loads skip the download.
            val filePath = File(FilePathUtils.getAudioCacheDir(), MD5Utils.getMD5String(url))
            KLog.i(TAG, "filePath:" + filePath.absolutePath)
            if (filePath.exists()) {
                mCachePath = Uri.fromFile(filePath)
                callback(mCachePath)
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    // download the voice file off the main thread
                    val info = DownloadInfo(url, FilePathUtils.getAudioCacheDir(), MD5Utils.getMD5String(url), false)

                    // If the file-transfer service is unavailable, this throws inside the IO
                    // coroutine.
                    val mgr = Axis.getService(IFileTransferService::class.java)!!
                    mgr.downloadFile(info, object : IFileTransferCallback {
                        // Cancel, pause and progress events only log; the callback is not invoked
                        // for them.
                        override fun onCanceled() {
                            KLog.i(TAG, "onCanceled")
                        }

                        override fun onPaused() {
                            KLog.i(TAG, "onPaused")
                        }

                        override fun onProgressChange(progress: Int) {
                            KLog.i(TAG, "onProgressChange")
                        }

                        override fun onComplete(s: String) {
                            KLog.i(TAG, "onComplete string $s")
                            // The local Uri is rebuilt from the DownloadInfo's directory and file
                            // name, and the callback is posted to the main thread.
                            mCachePath = Uri.fromFile(File(info.filePath, info.fileName))
                            GlobalScope.launch(Dispatchers.Main) {
                                callback(mCachePath)
                            }
                        }

                        override fun onFailure(errorCode: Int, errorInfo: String) {
                            KLog.e(TAG, "[loadVoice] download failed:$errorCode,$errorInfo")
                            GlobalScope.launch(Dispatchers.Main) {
                                callback(mCachePath)
                            }
                        }
                    })
                }
            }
        }
    }
}
