/*
 * Shares face-presence state between the two sides of a video call. Local face-detection results
 * are packed into a reused protobuf message and sent as media extra info through the link data
 * source. The peer's messages arrive in onRecvMediaExtraInfo and update whether the target shows a
 * face and whether a report was triggered. initFaceMonitor must run first: it registers the
 * callback, loads the trigger config and, for non-male users, subscribes to face frames and the
 * call timer. The timer observer puts a report code on the shared message, and the next send
 * carries it and then clears it. clearData undoes those registrations.
 */
package com.duowan.voice.videochat.facemonitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.facemask.IFaceMaskDS
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.protobuf.nano.MessageNano
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderEventHandler
import java.nio.ByteBuffer
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.live.component.videoeffect.render.FaceDetectionResult
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceType

open class FaceMonitorDataSource : VideoChatParamsAccessor(), Observer<FaceDetectionResult>, IFaceMonitorDS, IThunderMediaExtraInfoCallback {

    /**
     * One message instance is reused for every send, so hasFace and report persist between
     * detections and timer ticks until overwritten.
     */
    private val faceDetectResult = VelsanorLiveplay.FaceDetectResult()
    private var targetHasFaceData = MutableLiveData<Boolean>()
    /**
     * Falls back to true when the user service is unavailable, which turns off all face
     * observation and timer checks.
     */
    private val isMale = Axis.getService(IUserService::class.java)?.currentIsMale() ?: true
    /**
     * Minimum gap in milliseconds between sends, except for playType 1.
     */
    private var sendInterval: Int = 1000
    private var detectFemaleFace: Boolean = true
    /**
     * Thresholds stay -1 until the app config supplies values.
     */
    private var secondsAfterConnect: Int = -1
    private var secondsNoFace: Int = -1
    private var secondsNoFaceAfterCloseTips: Int = -1
    private var showReportDuration: Int = -1
    private var lastSendTimeMillis: Long = 0L
    /**
     * Call second of the most recent SINGLE or MULTI detection, compared with currentLiveTime to
     * measure no-face gaps.
     */
    private var lastHasFaceSecond: Int = 0
    //通话时计时
    var currentLiveTime: Int = 0
    //N秒没有人脸提示摄像头遮挡的之后到的秒
    var lastNotifySecond: Int = -1
    //上报触发状态
    private var reportTriggered = false
    //是否有摄像头
    protected var cameraOpen = false

    /**
     * Set to true whenever a timer check decides the local user should be prompted to show a face.
     */
    protected var reportTriggerData = MutableLiveData<Boolean>()
        private set

    protected val targetHasFaceLiveData
        get() = targetHasFaceData


    /**
     * Forwards every face frame to the throttled send path.
     */
    override fun onChanged(value: FaceDetectionResult) {
        onFaceDetectionResult(value)
    }

    fun initFaceMonitor() {
        KLog.i(TAG, "initFaceMonitor isMale = $isMale")
        DataSourceManager.getInstance().getDataSource(ILinkDS::class.java)?.setMediaExtraInfoCallback(this)
        val config = AppConfigV2.getInstance().getObject(AppConfigKey.FACE_MONITOR_TRIGGER_CONFIG, FaceMonitorTipsTriggerConfig::class.java)
        if (config != null) {
            secondsAfterConnect = config.secondsAfterConnect
            secondsNoFace = config.secondsContinuouslyNoFace
            secondsNoFaceAfterCloseTips = config.secondsContinuouslyNoFaceAfterCloseTips
            showReportDuration = config.showReportDuration
            this.detectFemaleFace = config.detectFemaleFace
            sendInterval = config.sendInterval
        }
        // Face frames are observed only for non-male users, and only when playType is 1 or the
        // config enables female face detection.
        if (!isMale && (playType == 1 || detectFemaleFace)) {
            KLog.i(TAG, "observeFaceFrameData playType:$playType config:$detectFemaleFace")
            Axis.getService(IVideoEffectService::class.java)?.observeFaceFrameData(this)
        }
        if (!isMale) {
            DataSourceManager.getInstance().getDataSource(IRevenueDS::class.java)?.getStartLiveTimeData()?.observeForever(startLiveTimeObserver)
            KLog.i(TAG, "detectFemaleFace:$detectFemaleFace sendInterval: $sendInterval")
            KLog.i(TAG, "config: $secondsAfterConnect, $secondsNoFace, $secondsNoFaceAfterCloseTips")
        }
    }

    override fun loadData() {

    }

    override fun clearData() {
        KLog.i(TAG, "clearData")
        // Resets the target state to having a face, so observers do not keep a no-face state after
        // the call ends.
        targetHasFaceData?.value = true
        Axis.getService(IVideoEffectService::class.java)?.removeObserveFaceFrameData(this)
        DataSourceManager.getInstance().getDataSource(ILinkDS::class.java)?.setMediaExtraInfoCallback(null)
        unregisterStartLiveTimeObserver()
    }

    fun onFaceDetectionResult(faceDetectionResult: FaceDetectionResult?) {
        val currentTimeMillis = System.currentTimeMillis()
        val isMultiType = playType == 1
        // Throttles sends: with sendInterval 1000 and a last send at 5000 ms, a frame at 5600 is
        // dropped and one at 6000 is sent; playType 1 is never throttled. The timestamp updates
        // before the null check.
        if (isMultiType || currentTimeMillis - lastSendTimeMillis >= sendInterval) {
            lastSendTimeMillis = currentTimeMillis
        } else {
            KLog.i(TAG, "send too frequently")
            return
        }
        if (faceDetectionResult != null) {
            val byteData: ByteBuffer
            val byteArray: ByteArray
            when (faceDetectionResult.faceType) {
                // SINGLE and MULTI count as a face and stamp lastHasFaceSecond; every other type
                // is sent as hasFace -1.
                FaceType.SINGLE,
                FaceType.MULTI -> {
                    faceDetectResult.hasFace = 1
                    lastHasFaceSecond = currentLiveTime
                    byteArray = MessageNano.toByteArray(faceDetectResult)
                    byteData = ByteBuffer.wrap(byteArray)
                }
                else -> {
                    faceDetectResult.hasFace = -1
                    byteArray = MessageNano.toByteArray(faceDetectResult)
                    byteData = ByteBuffer.wrap(byteArray)
                }
            }

            val sendMediaExtraInfoResult: Int? = DataSourceManager.getInstance().getDataSource(ILinkDS::class.java)?.sendMediaExtraInfo(byteData, byteArray.size)
            KLog.i(TAG, "sendMediaExtraInfoResult with hasFace = ${faceDetectResult.hasFace} report = ${faceDetectResult.report} status = ${sendMediaExtraInfoResult}")
            // The report code is cleared after any send attempt, whatever the status, so each code
            // goes out in at most one message.
            faceDetectResult.report = 0
        }
    }


    override fun onRecvMediaExtraInfo(uid: String?, byteData: ByteBuffer?, datalen: Int) {
        if (byteData == null) {
            return
        }

        // The peer's bytes are decoded into the same message type that this side sends.
        val result = VelsanorLiveplay.FaceDetectResult.parseFrom(byteData.array())

        // Only messages from the current target update state; other uids are parsed and ignored.
        if (uid == targetUid.toString()) {
            targetHasFaceData?.value = result.hasFace == 1
            // Once set by report code 1, 2 or 3, reportTriggered stays true for the life of this
            // instance.
            if (result.report == 1 || result.report == 2 || result.report == 3) {
                KLog.i(TAG, "对面女户触发了露脸提示 ${result.report}")
                reportTriggered = true
            }
        }
    }

    override fun onSendMediaExtraInfoFailedStatus(status: Int) {
        KLog.i(TAG, "onSendMediaExtraInfoFailedStatus status = $status")
    }

    override fun onRecvMixAudioInfo(uid: String?, infos: ArrayList<ThunderEventHandler.MixAudioInfo>?) {

    }

    override fun onRecvMixVideoInfo(uid: String?, infos: ArrayList<ThunderEventHandler.MixVideoInfo>?) {

    }

    override fun getTargetHasFaceData(): MutableLiveData<Boolean> {
        return targetHasFaceData
    }

    override fun hasTriggerReport(): Boolean {
        KLog.i(TAG, "hasTriggerReport: $reportTriggered")
        return reportTriggered
    }

    /**
     * Receives the call start-live time in milliseconds and runs the tip checks once for each
     * value.
     */
    private val startLiveTimeObserver: Observer<Long> = object : Observer<Long> {

        override fun onChanged(l: Long) {
            currentLiveTime = (l / 1000).toInt()
            if (!isMale) {
                if (playType == 1) {
                    // In playType 1, no checks run while the face mask is active.
                    val isInMask = DataSourceManager.getInstance().getDataSource(IFaceMaskDS::class.java)?.isInFaceMaskTime()
                    if (ViewUtils.isTrue(isInMask)) {
                        KLog.v(TAG, "in face mask time, return")
                        return
                    }
                }
                KLog.i(TAG, "currentLiveTime $currentLiveTime isCameraOpen:${cameraOpen}")
                // report codes: 1 = no face at the check after connecting, 2 = no face for a while, 3 = no face after the tips were closed
                if (cameraOpen && detectFemaleFace) {
                    // Example: with secondsAfterConnect 10, this fires only on second 10, and only
                    // if the latest detection had no face.
                    if (currentLiveTime == secondsAfterConnect) {
                        KLog.i(TAG, "视频的第${secondsAfterConnect} 秒, ${faceDetectResult.hasFace}")
                        if (-1 == faceDetectResult.hasFace) {
                            KLog.i(TAG, "第${secondsAfterConnect}没有检测到人脸，提示女户露脸")
                            faceDetectResult.report = 1
                            reportTriggerData.value = true
                        }
                    }
                    // Uses exact equality, so each no-face gap fires once: with secondsNoFace 30
                    // and a face last seen at second 40, report 2 is set at second 70 only.
                    if (currentLiveTime - lastHasFaceSecond == secondsNoFace) {
                        KLog.i(TAG, "视频期间连续${secondsNoFace}秒没有人脸，提示女户露脸，currentLiveTime:$currentLiveTime, lastHasFaceSecond:$lastHasFaceSecond")
                        faceDetectResult.report = 2
                        reportTriggerData.value = true
                    }

                    // Fires exactly secondsNoFaceAfterCloseTips seconds after lastNotifySecond,
                    // and only if no face was seen after that second. Example: notify at 50 and a
                    // threshold of 20 means firing at 70 when lastHasFaceSecond is 50 or less.
                    if (currentLiveTime - lastNotifySecond == secondsNoFaceAfterCloseTips) {
                        if (lastNotifySecond >= lastHasFaceSecond) {
                            KLog.i(TAG, "关闭露脸提示后连续${secondsNoFaceAfterCloseTips}秒没有人脸，提示女户露脸")
                            faceDetectResult.report = 3
                            reportTriggerData.value = true
                        }
                    }
                }
            }

        }
    }

    /**
     * Must run at cleanup, because the observer was added with observeForever and holds this
     * instance.
     */
    private fun unregisterStartLiveTimeObserver() {
        DataSourceManager.getInstance().getDataSource(IRevenueDS::class.java)?.getStartLiveTimeData()?.removeObserver(startLiveTimeObserver)
    }

    /**
     * Converts the live time from milliseconds to seconds, using 0 when unavailable. For example,
     * 45000 ms gives 45, which returns true against a showReportDuration of 60.
     */
    override fun getShouldReportDurationTooShort(): Boolean {
            val startLiveTime: Long = DataSourceManager.getInstance().getDataSource(IRevenueDS::class.java)?.getStartLiveTimeData()?.value ?: 0
            val callMaxTime: Long = startLiveTime / 1000
            KLog.i(TAG, "通话时长:${callMaxTime} 应该自动弹出举报的时长:${showReportDuration}")
            return callMaxTime < showReportDuration
        }

    /**
     * Shape of the face-monitor trigger config read from app config. initFaceMonitor copies only
     * the first six fields.
     */
    @DontProguardClass
    data class FaceMonitorTipsTriggerConfig(
            var sendInterval: Int,
            var detectFemaleFace: Boolean,
            var secondsAfterConnect: Int,
            var secondsContinuouslyNoFace: Int,
            var secondsContinuouslyNoFaceAfterCloseTips: Int,
            var showReportDuration: Int,
            var showFaceTips: String,
            var reportTitle: String,
            var reportSuccessTips: String,
            var reportItems: List<ReportItem>
    )

    /**
     * One report option: its description text and whether it is selected.
     */
    @DontProguardClass
    data class ReportItem(
            var isSelected: Boolean,
            var desc: String,
    )

    companion object {
        private const val TAG = "FaceMonitorDataSource"
    }
}
