/*
 * Drives a face liveness check page. It asks the server for the user's review status and maps it
 * to the fragment to show. It judges each face-detection frame against the current stage, buffers
 * frontal frames, and submits uploaded photo URLs for review. Frames arrive through onChanged,
 * which always posts a tip; when identifyResultLiveData holds a shake-head or open-mouth stage, a
 * matching gesture on the first face marks that stage SUCCESS and opens capture. After that,
 * frames with a face whose yaw is strictly between -20 and 20 are kept, up to three. The two timer
 * classes and the upload callback write straight into this model's fields, so their lateinit model
 * must be set before they run.
 */
package com.dorvarex.velsanor.faceidentify

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorUser.GetIdentificationPageResp
import com.velsanor.proto.nano.VelsanorUser.GetIdentificationResultResp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.faceidentify.repository.FaceIdentifyRepository
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.personal.api.IPersonalService
import kotlin.jvm.internal.Ref
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.live.component.videoeffect.render.FaceDetectionResult
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceData
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceDetection
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceType

/**
 * Being an Observer of FaceDetectionResult, this model can be attached directly to a detection
 * LiveData; each frame then lands in onChanged.
 */
class FaceIdentifyViewModel : ViewModel(), Observer<FaceDetectionResult> {

    companion object

    /**
     * Gate for captureFacePic: set true when a stage's gesture is seen and cleared by reset, so
     * frames are buffered only after a gesture.
     */
    private var canCapture = false

    private var permissionGranted = false

    private var cameraEnabled = true

    /**
     * Only cancelled, by stopIdentifyErrorCountDown; while it is null that cancel does nothing.
     */
    private var identifyErrorCountDownTimer: CountDownTimer? = null

    private val tipLiveData = MutableLiveData<TipData>()

    /**
     * Holds the current stage and its outcome; every assignment here uses an IdentifyingResult as
     * result, and onChanged and both timers read and replace it.
     */
    private val identifyResultLiveData = MutableLiveData<IdentifyResult<out Any?>>()

    private val fragmentLiveData = MutableLiveData<FragmentBundle>()

    /**
     * Null after reset; otherwise it carries the seconds left or the finished flag posted by
     * IdentifyCountDownTimer.
     */
    private val countDownLiveData = MutableLiveData<CountDownInfo?>()

    private val identificationPageLiveData = MutableLiveData<GetIdentificationPageResp>()

    private val identificationResultLiveData = MutableLiveData<GetIdentificationResultResp>()

    private val uploadingLiveData = MutableLiveData<Boolean>()

    private val identifyDoneLiveData = MutableLiveData<Boolean>()

    /**
     * Frames captured for upload, capped at three by captureFacePic and emptied by reset.
     */
    private val waitUploadByteArrayList = arrayListOf<ByteArray>()

    /**
     * Written on each tick of IdentifyCountDownTimer and zeroed on finish or reset.
     */
    private var identifyCountDownMillis = 0L //识别倒计时

    /**
     * Updated on each tick of IdentifyErrorCountDownTimer, logged when stopped, and zeroed on
     * finish or reset.
     */
    private var errorCountDownMillis = 0L //识别异常提示倒计时

    /**
     * Starts at -1 until a value is set; clearIdentification puts it back to 0, the code
     * handleIdentifyState maps to the START page.
     */
    private var faceIdentifyState = -1

    /*倒计时是否正在进行*/
    private var countingDown = false

    private var is_identifying = false

    init {
        // Registration lets Sly messages such as IdentifyResultEvent reach onIdentifyResultEvent;
        // onCleared unregisters so a cleared model stops receiving them.
        SlyRegistry.register(this)
    }

    @DontProguardClass
    data class CountDownInfo(val isFinish: Boolean, val timeLeft: Int)

    @DontProguardClass
    data class IdentifyResult<out T>(val state: IdentifyState, val result: T)

    @DontProguardClass
    data class TipData(val type: TipType, val faceDatas: List<FaceData>?)

    @DontProguardClass
    data class FragmentBundle(val tag: FragmentTag, val args: Bundle? = null)

    enum class FragmentTag(val value: String) {
        START("TAG_START"),
        IDENTIFYING("TAG_IDENTIFYING"),
        REVIEWING("TAG_REVIEWING"),
        REVIEWSUCCESS("TAG_REVIEWSUCCESS"),
        REVIEWFAIL("TAG_REVIEWFAIL")
    }

    enum class TipType {
        NORMAL,
        FACE_OUT,
        MULTI_FACE
    }

    /**
     * PREPARE gets no reaction from onChanged or the timers; only the two ING states react to
     * gestures and timeouts.
     */
    enum class IdentifyState {
        PREPARE,
        ING_SHAKE_HEAD,
        ING_OPEN_MOUTH
    }

    enum class IdentifyingType {
        SHAKE_HEAD,
        OPEN_MOUTH
    }

    /**
     * GUIDE is posted at five seconds left on the error timer, ERROR when it runs out, and SUCCESS
     * when the gesture is seen.
     */
    enum class IdentifyingResult {
        NORMAL,
        GUIDE,
        ERROR,
        SUCCESS
    }

    fun getIdentifyResultLiveData(): MutableLiveData<IdentifyResult<out Any?>> {
        return identifyResultLiveData
    }

    fun getFragmentLiveData(): MutableLiveData<FragmentBundle> {
        return fragmentLiveData
    }

    fun getCountDownLiveData(): MutableLiveData<CountDownInfo?> {
        return countDownLiveData
    }

    fun getIdentificationPageLiveData(): MutableLiveData<GetIdentificationPageResp> {
        return identificationPageLiveData
    }

    fun getIdentificationResultLiveData(): MutableLiveData<GetIdentificationResultResp> {
        return identificationResultLiveData
    }

    fun getUploadingLiveData(): MutableLiveData<Boolean> {
        return uploadingLiveData
    }

    fun getIdentifyDoneLiveData(): MutableLiveData<Boolean> {
        return identifyDoneLiveData
    }

    fun getIdentifying(): Boolean {
        return is_identifying
    }

    fun setIdentifying(it: Boolean) {
        is_identifying = it
    }

    fun getFaceIdentifyState(): Int {
        return faceIdentifyState
    }

    fun setFaceIdentifyState(it: Int) {
        faceIdentifyState = it
    }

    override fun onCleared() {
        super.onCleared()
        SlyRegistry.unregister(this)
    }

    fun queryFaceIdentifyState() {
        // A failed query only shows a toast; the current page stays as it is.
        FaceIdentifyRepository.getIdentificationStatus(object : IDataCallback<Int> {
            override fun onDataLoaded(result: Int) {
                KLog.info("FaceIdentifyViewModel", "queryFaceIdentifyState success,result:$result")
                handleIdentifyState(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info("FaceIdentifyViewModel", "queryFaceIdentifyState fail,errorCode:$errorCode,desc:$desc")
                ToastUtil.showToast(R.string.face_identify_request_fail)
            }
        })
    }

    /**
     * Server codes 0 to 3 each choose a page; any other value changes nothing.
     */
    private fun handleIdentifyState(state: Int) {
        when (state) {
            0 -> {// 0 未审核
                showFragment(FragmentTag.START)
            }
            1 -> {// 1 审核成功
                showFragment(FragmentTag.REVIEWSUCCESS)
                // A passed review also flags completion and, when the personal mission's
                // real-person avatar task is still unfinished, asks the personal service to
                // complete it; a missing service or mission skips that step.
                markIdentifyDone()
                KLog.info("FaceIdentifyViewModel", "realNameTask isFinish:" + " " + Axis.getService(IPersonalService::class.java)?.getPersonalDataMission()?.realpersonAvatar?.isFinish)
                Axis.getService(IPersonalService::class.java)?.getPersonalDataMission()?.realpersonAvatar?.isFinish?.let { isFinish ->
                    KLog.info("FaceIdentifyViewModel", "getPersonalDataMission()?.realpersonAvatar?.isFinish: $isFinish")
                    if (!isFinish) {
                        Axis.getService(IPersonalService::class.java)?.completeRealPersonMissionReq()
                    }
                }
            }
            2 -> {// 2 审核失败
                showFragment(FragmentTag.REVIEWFAIL)
            }
            3 -> { // 3 审核中
                showFragment(FragmentTag.REVIEWING)
            }
            else -> {

            }
        }
    }

    @MessageBinding
    fun onIdentifyResultEvent(event: IdentifyResultEvent) {
        KLog.info("FaceIdentifyViewModel", "onIdentifyResultEvent code = ${event.data.code}, message = ${event.data.message}.")
        // Pushed results go through the same status mapping as queryFaceIdentifyState, so both
        // paths lead to the same pages.
        handleIdentifyState(event.data.status)
    }

    /**
     * 请求认证页数据
     */
    fun requestIdentificationPage() {
        FaceIdentifyRepository.getIdentificationPage(object : IDataCallback<GetIdentificationPageResp> {
            override fun onDataLoaded(result: GetIdentificationPageResp) {
                KLog.info("FaceIdentifyViewModel", "getIdentificationPageReq success,result:$result")
                getIdentificationPageLiveData().setValue(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                // Failure leaves the LiveData untouched, so observers keep the last page data, if
                // any.
                KLog.info("FaceIdentifyViewModel", "getIdentificationPageReq fail,errorCode:$errorCode,desc:$desc")
            }
        })
    }

    /**
     * 请求认证结果
     */
    fun requestIdentificationResult() {
        FaceIdentifyRepository.getIdentificationResult(object : IDataCallback<GetIdentificationResultResp> {
            override fun onDataLoaded(result: GetIdentificationResultResp) {
                KLog.info("FaceIdentifyViewModel", "getIdentificationResultReq success,result:$result")
                getIdentificationResultLiveData().setValue(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info("FaceIdentifyViewModel", "getIdentificationResultReq fail,errorCode:$errorCode,desc:$desc")
            }
        })

    }

    /**
     * 标记已完成实名认证
     */
    fun markIdentifyDone() {
        identifyDoneLiveData.value = true
    }

    /**
     * 停止识别异常倒计时
     */
    fun stopIdentifyErrorCountDown() {
        // Only cancels the timer; the stage result and buffered frames stay, unlike a timer that
        // runs out and calls reset.
        identifyErrorCountDownTimer?.cancel()
        KLog.info("FaceIdentifyViewModel", "stopCountDownIdentifyError,time:$errorCountDownMillis")
    }

    fun fragmentBundleLiveData(): MutableLiveData<FragmentBundle> = fragmentLiveData

    /**
     * Same effect as showFragment.
     */
    fun switchFragment(tag: FragmentTag, args: Bundle? = null) {
        fragmentLiveData.value = FragmentBundle(tag, args)
    }

    /** The page's first load: the user's identify state picks the first step. */
    fun initData() = queryFaceIdentifyState()

    fun refresh() = queryFaceIdentifyState()

    fun isIdentifyStarted(): Boolean = getIdentifying()

    fun getIdentifyPageData(): MutableLiveData<GetIdentificationPageResp> = identificationPageLiveData

    fun loadData() = requestIdentificationPage()

    fun identificationResult(): MutableLiveData<GetIdentificationResultResp> = identificationResultLiveData

    fun loadIdentificationResult() = requestIdentificationResult()

    /** Forgets the identification this page holds (after the server's copy was deleted). */
    fun clearIdentification() {
        // reset runs first to drop frames and the countdown; the null result and state 0 then
        // leave the page looking like an unreviewed user.
        reset()
        identificationResultLiveData.value = null
        faceIdentifyState = 0
    }

    fun onDeleteSuccess() {
        clearIdentification()
        // State is cleared before START is posted, so an observer reacting to START already sees
        // state 0.
        switchFragment(FragmentTag.START)
    }

    fun reset() {
        // Drops frames, closes capture and posts a null countdown; it neither cancels timers nor
        // clears the stage result.
        waitUploadByteArrayList.clear()
        canCapture = false
        identifyCountDownMillis = 0L
        errorCountDownMillis = 0L
        countDownLiveData.value = null
    }

    override fun onChanged(result: FaceDetectionResult) {
        result ?: return
        //识别到人脸  通知UI
        when (result.faceType) {
            FaceType.NONE -> {
                KLog.info("FaceIdentifyViewModel", "onFaceFrameDataUpdate,当前人脸不存在")
                // No face: only the tip changes and the stage is left alone.
                tipLiveData.value = TipData(TipType.FACE_OUT, null)
            }
            FaceType.SINGLE -> {
                KLog.info("FaceIdentifyViewModel", "onFaceFrameDataUpdate,当前人脸正常存在")
                tipLiveData.value = TipData(TipType.NORMAL, result.faceDatas)
                //识别完成,不处理
                val identifyResult = identifyResultLiveData.value
                // Once a stage has ended in ERROR, frames are ignored until something replaces
                // that result.
                if (identifyResult != null) {
                    if (identifyResult.result == IdentifyingResult.ERROR) {
                        KLog.info("FaceIdentifyViewModel", "is over not handle")
                        return
                    }
                    // After a gesture succeeds, a frame is offered for capture when any face has a
                    // yaw strictly between -20 and 20; yaw 15 qualifies, yaw 20 does not. The
                    // return skips the gesture check, so SUCCESS is not posted again.
                    if (identifyResult.result == IdentifyingResult.SUCCESS) {
                        result.faceDatas?.forEach {
                            KLog.info("FaceIdentifyViewModel", "captureFacePic faceYaw:" + it.faceYaw)
                        }
                        val normalPic = result.faceDatas?.filter { it.faceYaw > -20 && it.faceYaw < 20 }?.size ?: 0
                        if (normalPic > 0) {
                            KLog.info("FaceIdentifyViewModel", "captureFacePic,SUCCESS 识别到正脸照")
                            captureFacePic(result)
                        }
                        return
                    }
                    /*
                    * 张嘴照片采集
                    * */
                    if (identifyResult.state == IdentifyState.ING_OPEN_MOUTH) {
                        // In the open-mouth stage frontal frames are offered even before the
                        // gesture, but captureFacePic drops them while canCapture is false; no
                        // return follows, so the gesture check below still runs.
                        result.faceDatas?.forEach {
                            KLog.info("FaceIdentifyViewModel", "captureFacePic faceYaw:" + it.faceYaw)
                        }
                        val normalPic = result.faceDatas?.filter { it.faceYaw > -20 && it.faceYaw < 20 }?.size ?: 0
                        if (normalPic > 0) {
                            KLog.info("FaceIdentifyViewModel", "captureFacePic,ING_OPEN_MOUTH 识别到正脸照")
                            captureFacePic(result)
                        }
                    }
                }

                // With no stage set the frame only updates the tip; PREPARE falls to the empty
                // branch.
                when (identifyResultLiveData.value?.state ?: return) {
                    IdentifyState.ING_SHAKE_HEAD -> {
                        //正在进行摇头认证中
                        if (result.faceDatas?.get(0)?.faceDetection == FaceDetection.SHAKE_HEAD) {
                            KLog.info("FaceIdentifyViewModel", "onFaceFrameDataUpdate,当前正在摇头")
                            //正在摇头
                            stopIdentifyErrorCountDown()
                            // Only the first face entry's detection is compared. Opening capture
                            // and posting SUCCESS together routes later frames to the SUCCESS
                            // branch above; the frame that showed the gesture is not captured
                            // itself.
                            canCapture = true
                            identifyResultLiveData.value = IdentifyResult(IdentifyState.ING_SHAKE_HEAD, IdentifyingResult.SUCCESS)
                        }
                    }

                    IdentifyState.ING_OPEN_MOUTH -> {
                        //正在进行张嘴认证中
                        if (result.faceDatas?.get(0)?.faceDetection == FaceDetection.OPEN_MOUTH) {
                            KLog.info("FaceIdentifyViewModel", "onFaceFrameDataUpdate,当前正在张嘴")
                            //正在张嘴
                            stopIdentifyErrorCountDown()
                            // As with shaking, later frames go to the SUCCESS branch; open-mouth
                            // frames seen before this point were dropped while capture was closed.
                            canCapture = true
                            identifyResultLiveData.value = IdentifyResult(IdentifyState.ING_OPEN_MOUTH, IdentifyingResult.SUCCESS)
                        }

                    }
                    else -> {
                    }
                }
            }
            // Several faces: tip only, carrying every face's data; the stage is not advanced.
            FaceType.MULTI -> {
                KLog.info("FaceIdentifyViewModel", "onFaceFrameDataUpdate,当前存在多张人脸")
                //多张人脸
                tipLiveData.value = TipData(TipType.MULTI_FACE, result.faceDatas)
            }
        }
    }

    /**
     * Ten-second limit for the active gesture stage, ticking every second; model must be set
     * before start, or the first callback throws on the lateinit field.
     */
    class IdentifyErrorCountDownTimer constructor() : CountDownTimer(10000, 1000) {
        lateinit var model: FaceIdentifyViewModel
        override fun onFinish() {
            KLog.info("FaceIdentifyViewModel", "count down error finish")
            // When time runs out the active gesture stage is marked ERROR, which makes onChanged
            // ignore further frames; other states stay unchanged.
            when (this.model.getIdentifyResultLiveData().value?.state) {
                IdentifyState.ING_SHAKE_HEAD ->
                    //摇头段认证中 提示检测出错了  请重试
                    this.model.getIdentifyResultLiveData().value = IdentifyResult(IdentifyState.ING_SHAKE_HEAD, IdentifyingResult.ERROR)

                IdentifyState.ING_OPEN_MOUTH ->
                    //张嘴段认证中 提示检测出错了  请重试
                    this.model.getIdentifyResultLiveData().value = IdentifyResult(IdentifyState.ING_OPEN_MOUTH, IdentifyingResult.ERROR)

                else -> {
                }
            }
            // reset then drops buffered frames and closes capture, so nothing from the failed
            // attempt is uploaded.
            this.model.reset()
            this.model.errorCountDownMillis = 0L
        }

        override fun onTick(millisUntilFinished: Long) {
            KLog.info("FaceIdentifyViewModel", "count down error tick,millisUntilFinished:$millisUntilFinished")
            this.model.errorCountDownMillis = millisUntilFinished
            // Whole seconds left, rounded down: 5400 ms gives 5, so GUIDE is posted on a tick that
            // falls between 5000 and 5999 ms.
            val timeLeft = millisUntilFinished / 1000

            if (timeLeft == 5L) {
                // The ?: return skips the GUIDE switch only when no stage is set.
                when (this.model.getIdentifyResultLiveData().value?.state ?: return) {
                    IdentifyState.ING_SHAKE_HEAD ->
                        this.model.getIdentifyResultLiveData().value = IdentifyResult(IdentifyState.ING_SHAKE_HEAD, IdentifyingResult.GUIDE)

                    IdentifyState.ING_OPEN_MOUTH ->
                        this.model.getIdentifyResultLiveData().value = IdentifyResult(IdentifyState.ING_OPEN_MOUTH, IdentifyingResult.GUIDE)

                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Three-second lead-in countdown ticking every second; model must be set before start.
     */
    class IdentifyCountDownTimer constructor() : CountDownTimer(3000, 1000) {
        lateinit var model: FaceIdentifyViewModel

        override fun onFinish() {
            KLog.info("FaceIdentifyViewModel", "count down start finish")
            this.model.getCountDownLiveData().value = CountDownInfo(true, 0)
            this.model.identifyCountDownMillis = 0L
            // Clearing countingDown marks the countdown as no longer running.
            this.model.countingDown = false
        }

        override fun onTick(millisUntilFinished: Long) {
            KLog.info("FaceIdentifyViewModel", "count down start tick,millisUntilFinished:$millisUntilFinished")
            model.identifyCountDownMillis = millisUntilFinished
            // Rounds down: 2990 ms gives 2 and 990 ms gives 0. The zero case is skipped, so the 0
            // reaches observers only through onFinish, together with isFinish true.
            val timeLeft = (millisUntilFinished / 1000).toInt()
            if (timeLeft <= 0) {
                KLog.info("FaceIdentifyViewModel", "timeLeft <= 0,not handle")
                return
            }
            model.getCountDownLiveData().value = CountDownInfo(false, timeLeft)
        }

    }

    /**
     * A frame is kept only while capture is open and fewer than three are buffered; a frame
     * without byte data is skipped, and frames past three are dropped without notice.
     */
    private fun captureFacePic(result: FaceDetectionResult?) {
        if (canCapture.not()) {
            KLog.info("FaceIdentifyViewModel", "cannot capture pic")
            return
        }
        result ?: return
        val picData = result.videoFrameByteArray ?: return
        if (waitUploadByteArrayList.size < 3) {
            waitUploadByteArrayList.add(picData)
            KLog.info("FaceIdentifyViewModel", "captureFacePic,mWaitUploadByteArrayList.size:${waitUploadByteArrayList.size} ")
        }
    }

    /**
     * An empty list means no photo upload returned a URL, so the fail page shows without a
     * request. Either server answer clears the uploading flag before switching to REVIEWING or
     * REVIEWFAIL.
     */
    private fun realUploadFacePic(uploadUrls: ArrayList<String>) {
        KLog.info("FaceIdentifyViewModel", "realUploadFacePic,uploadUrls:$uploadUrls")
        if (uploadUrls.isEmpty()) {
            uploadingLiveData.value = false
            showFragment(FragmentTag.REVIEWFAIL)
            return
        }
        FaceIdentifyRepository.uploadIdentificationPhotos(uploadUrls, object : IDataCallback<VelsanorUser.IdentificationPhotoResp> {
            override fun onDataLoaded(result: VelsanorUser.IdentificationPhotoResp) {
                KLog.info("FaceIdentifyViewModel", "realUploadFacePic success,result:$result")
                getUploadingLiveData().value = false
                showFragment(FragmentTag.REVIEWING)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info("FaceIdentifyViewModel", "realUploadFacePic fail,errorCode:$errorCode,desc:$desc")
                getUploadingLiveData().value = false
                showFragment(FragmentTag.REVIEWFAIL)
            }
        })
    }

    /**
     * Counts finished uploads through Ref holders that several callbacks can share; every lateinit
     * field must be set before the first result arrives.
     */
    class FaceIdentifyUploadCallback : UploadUtil.UploadCallBack {
        lateinit var uploadedUrls: ArrayList<String>
        lateinit var uploadTimes: Ref.IntRef
        lateinit var totalCount: Ref.IntRef
        lateinit var done: Ref.BooleanRef
        lateinit var model: FaceIdentifyViewModel

        override fun onSuccess(url: String?) {
            if (null != url) {
                uploadedUrls.add(url)
            }
            // A success without a URL still counts toward the total but adds nothing to the list.
            uploadTimes.element++
            KLog.info("FaceIdentifyViewModel", "startUploadFacePic,upload success,uploadTimes:${uploadTimes.element},url:$url")
            // Submission happens once, when the count equals totalCount and done is still false.
            // E.g. three uploads with one failure: the third result submits two URLs.
            if (uploadTimes.element != totalCount.element || done.element) {
                return
            }
            model.realUploadFacePic(uploadedUrls)
            done.element = true
        }

        override fun onFail() {
            // Failures count like successes, so a batch with failures still finishes; if all fail,
            // the list is empty and realUploadFacePic shows REVIEWFAIL.
            uploadTimes.element++
            KLog.info("FaceIdentifyViewModel", "startUploadFacePic,upload fail,uploadTimes:${uploadTimes.element}")
            if (uploadTimes.element != totalCount.element || done.element) {
                return
            }
            model.realUploadFacePic(uploadedUrls)
            done.element = true
        }
    }

    /**
     * Only posts the tag and arguments; which fragment appears is up to the observer of
     * fragmentLiveData.
     */
    fun showFragment(tag: FragmentTag, args: Bundle? = null) {
        fragmentLiveData.value = FragmentBundle(tag, args)
    }

    fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }

    fun setCameraEnabled(enabled: Boolean) {
        cameraEnabled = enabled
    }
}
