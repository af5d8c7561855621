/*
 * Keeps the face-mask state for a video chat and exposes it as LiveData for the guide, sticker,
 * cover and progress view, plus flags for mask time, the drop-down gift and the sticker.
 * startFaceMask shows the guide and attaches an observer to the face monitor's target-has-face
 * data. From then on, each face change drives the cover until inFaceMaskTime turns false, which
 * detaches the observer. A velsanorLivePlay unlock unicast arriving through SlyBus sets the gift
 * flag, hides the progress view and removes the sticker. clearData resets the cover, sticker and
 * monitor, and LiveData writes here must run on the main thread.
 */
package com.duowan.voice.videochat.facemask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.facemonitor.IFaceMonitorDS
import com.duowan.voice.videochat.utils.isTrue
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

open class FaceMaskDataSource : VideoChatParamsAccessor(), IFaceMaskDS {

    private var dropDownGiftFlag: Boolean = false
    private var stickerShowing: Boolean = false
    private val progressViewVisibility = MutableLiveData<Boolean>()
    /**
     * Set true by startFaceMask; this class never resets it.
     */
    private val guideVisibilityData = MutableLiveData<Boolean>()
    /**
     * Despite its name, this is the sticker LiveData returned by getStickerData: startFaceMask
     * sets it true outside calls and removeFaceMaskSticker sets it false.
     */
    private val showFaceMaskCoverData = MutableLiveData<Boolean>()

    protected fun getGuideVisibilityData() = guideVisibilityData
    protected fun getStickerData() = showFaceMaskCoverData
    protected fun getFaceMaskCoverData() = faceMaskCoverData

    override fun isInFaceMaskTime(): Boolean = inFaceMaskTime

    override fun getFaceMaskDropDownGiftFlag(): Boolean = dropDownGiftFlag

    fun setDropDownGiftFlag(flag: Boolean) {
        this.dropDownGiftFlag = flag
    }

    fun isStickerShowing(): Boolean = stickerShowing

    /**
     * Starts true, so face changes drive the cover from the first event until this is cleared.
     */
    protected var inFaceMaskTime = true

    /**
     * The actual cover, driven by face presence and exposed through getShowFaceMaskCoverData.
     */
    private val faceMaskCoverData = MutableLiveData<Boolean>()


    /**
     * Kept as one instance so stopFaceMonitor can remove exactly the observer that startFaceMask
     * added.
     */
    private val faceChangeObserver: Observer<Boolean> = Observer { handleFaceChanged(it) }

    init {
        SlyBus.subscribe(this)
    }

    fun startFaceMask() {
        guideVisibilityData.value = true
        if (!isCall()) {
            showFaceMaskCoverData.value = true
        }
        // If the face monitor data source is absent, no face events arrive. Observing again with
        // the same observer adds no second callback.
        DataSourceManager.instance.getDataSource(IFaceMonitorDS::class.java)?.getTargetHasFaceData()?.observeForever(faceChangeObserver)
    }

    // While in mask time, the cover is shown whenever the target's face is missing
    private fun handleFaceChanged(targetHasFace: Boolean?) {
        // Null values are ignored and leave the cover as it is.
        targetHasFace ?: return
        KLog.info("FaceMaskDataSource", "targetHasFace: $targetHasFace isInMaskTime:$inFaceMaskTime")
        // The first event after mask time ends detaches the observer and hides the cover, so later
        // face changes are never seen.
        if (!inFaceMaskTime) {
            stopFaceMonitor()
            return
        }
        if (inFaceMaskTime) {
            // For example, targetHasFace = false gives a cover value of true.
            getFaceMaskCoverData().value = !targetHasFace
        }
    }

    private fun stopFaceMonitor() {
        DataSourceManager.instance.getDataSource(IFaceMonitorDS::class.java)?.getTargetHasFaceData()?.removeObserver(faceChangeObserver)
        // Writes only when the cover is shown, so observers get no redundant false.
        if (faceMaskCoverData.value.isTrue()) {
            faceMaskCoverData.value = false
        }
    }

    override fun getShowFaceMaskCoverData(): MutableLiveData<Boolean> = faceMaskCoverData

    override fun getFaceMaskProgressViewVisibilityLiveData(): MutableLiveData<Boolean> = progressViewVisibility

    /**
     * Suspends while the repository runs the request on the IO dispatcher, and yields null when
     * the request fails.
     */
    suspend fun fetchMaskedGiftInfo(): VelsanorLiveplay.GetMaskedGiftInfoResp? = FaceMaskRepository.fetchMaskedGiftInfo(getTargetUid())

    fun showFaceMaskSticker() {
        KLog.info("FaceMaskDataSource", "showFaceMaskSticker")
        stickerShowing = true
        // If the config or its URL is absent, only stickerShowing changes and nothing is
        // downloaded.
        val videoChatConfig = AppConfigV2.instance.getObject(
                AppConfigKey.VIDEO_CHAT_COMMON_CONFIG, VideoChatConfig::class.java)
        videoChatConfig?.faceMaskStickerUrl?.apply {
            KLog.info("FaceMaskDataSource", "showFaceMaskSticker with url = $this.")
            Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.downloadByClick(0, "play_type_face_mask_sticker", this, "")
        }
    }

    fun removeFaceMaskSticker() {
        KLog.info("FaceMaskDataSource", "removeFaceMaskSticker")
        stickerShowing = false
        getStickerData().value = false
        Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.emptyChosenSticker()
    }

    @MessageBinding(scheduler = 0)
    fun onServiceUnicast(event: UnicastMessage) {
        // Other unicasts are ignored.
        if (event.serverName == "velsanorLivePlay" && event.funcName == "maskedFemaleUnlockVeilUnicast") {
            try {
                // Parsing comes first, so a malformed payload throws before any state changes. The
                // parsed value is only logged.
                val result = VelsanorLiveplay.MaskedFemaleUnlockVeilUnicast.parseFrom(event.data)
                dropDownGiftFlag = true
                getFaceMaskProgressViewVisibilityLiveData().value = false
                removeFaceMaskSticker()
                KLog.info("FaceMaskDataSource", "maskedFemaleUnlockVeilUnicast, rsp:$result")
            } catch (ex: Exception) {
                KLog.error("FaceMaskDataSource", "parse maskedFemaleUnlockVeilUnicast fail", ex)
            }
        }
    }

    override fun loadData() {
    }

    override fun clearData() {
        KLog.info("FaceMaskDataSource", "clearData")
        // Hides the cover first, then the sticker, and then detaches the face observer.
        faceMaskCoverData?.value = false
        removeFaceMaskSticker()
        stopFaceMonitor()
    }

    @DontProguardClass
    data class FaceMaskProgressViewStatus(var curSecond: Int, var totalSeconds: Int)

    /**
     * Shape read from VIDEO_CHAT_COMMON_CONFIG in showFaceMaskSticker; only the sticker URL is
     * used.
     */
    @DontProguardClass
    data class VideoChatConfig(val faceMaskStickerUrl: String)
}
