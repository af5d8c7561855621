/*
 * Manages one user's short-video upload, from checking whether an upload is allowed to sending the
 * file and registering it with the server. Status lives in one shared MyVideoInfo. It is refreshed
 * from the repository when a listener is set, when a refresh event arrives, on network reconnect
 * and on a server unicast, and it is always published to the listener on the main thread.
 * uploadVideo asks for storage permission and then runs a server pre-check, which either opens a
 * dialog that sends the user elsewhere or opens the video picker. A picked video is compressed and
 * snapshotted, the cover and the video are uploaded and the URLs are registered, while
 * isCompressing holds off refreshes until the chain succeeds or fails.
 */
package com.duowan.voice.shortvideo.upload

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.shortvideo.upload.event.VideoStatusRefreshEvent
import com.velsanor.proto.svc.liveplay.nano.PreCheckUploadVideoResp
import com.velsanor.proto.svc.liveplay.nano.VideoStatusUnicast
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.util.ResourceHelper
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.zalsaza.mediarecord.utils.MediaUtils
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

object UploadVideoService : IUploadVideoService {

    /**
     * IO scope backed by a SupervisorJob, so a failing child coroutine does not cancel the others;
     * it runs repository calls and the whole compress-and-upload chain.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Main-thread scope used to mutate status, notify the listener and show toasts and dialogs.
     */
    private val mainScope by lazy { CoroutineScope(Dispatchers.Main) }

    private val mediaSdkService by lazy { MediaSdkService() }

    /**
     * Read once on first use and may be null; each use falls back to a default or passes the null
     * on to MediaSdkService.
     */
    private val configBean by lazy {
        AppConfigV2.getObject(
            AppConfigKey.SHORTVIDEO_UPLOAD_CONFIG,
            UploadVideoConfigBean::class.java
        )
    }

    private val repository = VideoRepository()

    /**
     * Shared mutable state that updateStatus changes in place. uploadVideo only proceeds for
     * status 1 or 4, and a successful upload sets it to 2.
     */
    var status = MyVideoInfo(0, "", null)

    /**
     * Only set once a refresh passes both guards, and used for the 800 ms throttle.
     */
    private var lastRefreshTime = 0L

    private var statusListener: ((MyVideoInfo) -> Unit)? = null

    private var uploadResultListener: ((Boolean) -> Unit)? = null

    /**
     * True from the start of compressAndUpload until success or onUploadFailed; while set, refresh
     * is skipped so a server status update with null progress cannot wipe the progress shown.
     */
    private var isCompressing = false

    init {
        KLog.i("UploadVideoService", "init:$this")
        SlyRegistry.register(this)
    }


    /**
     * Status is reset to 0 and pushed to the new listener at once, so the check below normally
     * passes and a server refresh follows, subject to the throttle.
     */
    override fun setListener(statusListener: (MyVideoInfo) -> Unit) {
        SlyRegistry.register(this)
        status = MyVideoInfo(0, "", null)
        this.statusListener = statusListener
        this.statusListener?.invoke(status)
        if (status.status == 0) {
            refresh()
        }
    }

    @MessageBinding
    fun onServiceUnicastEvent(event: ServiceUnicastEvent) {
        try {
            // Only the videoStatusUnicast function of this service is handled; a parse failure is
            // caught and logged and the current status is kept.
            if (event.serviceName == "findyouLivePlay" && event.functionName == "videoStatusUnicast") {
                val unicast = VideoStatusUnicast.parseFrom(event.data)
                KLog.i("UploadVideoService", "onServiceUnicastEvent videoStatusUnicast $unicast")
                val videoStatus = unicast.videoStatus
                val statusDesc = unicast.statusDesc
                updateStatus(videoStatus, statusDesc, null)
            }
        } catch (e: Exception) {
            KLog.e("UploadVideoService", "onServiceUnicastEvent $e")
        }
    }

    @MessageBinding
    fun onServiceUnicastEvent(event: VideoStatusRefreshEvent) {
        refresh()
    }

    @MessageBinding
    fun networkConnect(event: NetworkConnectEvent) {
        KLog.i("UploadVideoService", "networkConnect() state is: ${event.isConnected}")
        if (event.isConnected) {
            refresh()
        }
    }

    /**
     * Example: with lastRefreshTime at 500 ms, a call at 1000 ms is dropped because 500 < 800. A
     * call skipped because isCompressing is set does not move lastRefreshTime.
     */
    override fun refresh() {
        if (System.currentTimeMillis() - lastRefreshTime < 800) {
            return
        }
        if (isCompressing) {
            KLog.i("UploadVideoService", "refresh isInCompressAndUploading")
            return
        }

        lastRefreshTime = System.currentTimeMillis()

        scope.launch {
            val resp = repository.getMyVideoStatus()
            // A successful response always overwrites the status. On an error code, a known
            // positive status is kept, and only an unknown status becomes 0 with an empty
            // description.
            if (resp.code == 0) {
                val videoStatus = resp.videoStatus
                val statusDesc = resp.statusDesc
                updateStatus(videoStatus, statusDesc, null)
                return@launch
            }
            if (status.status > 0) {
                return@launch
            }
            updateStatus(0, "", null)
        }
    }

    /**
     * The callback is stored before any check. If the status is not 1 or 4, progress is non-null
     * (an upload is already running), or the activity is not a FragmentActivity, the method
     * returns without ever calling it.
     */
    override fun uploadVideo(activity: Activity, uploadResult: (Boolean) -> Unit) {
        uploadResultListener = uploadResult

        if (status.status == 1 || status.status == 4) {
            if (status.progress == null) {
                val localActivity = activity as? FragmentActivity
                // The callback must be registered before requestPermission so the dialog's outcome
                // reaches it; denial paths report false, and success continues to the server
                // pre-check.
                PermissionDialogUtil.addCallback(
                    localActivity ?: return, object : PermissionDialogUtil.Callback {
                        override fun onSuccess() {
                            KLog.i(
                                "UploadVideoService",
                                "WRITE_EXTERNAL_STORAGE permission onSuccess. $activity"
                            )
                            preCheckUploadVideoReq(localActivity)
                        }

                        override fun onNeverAskAgain() {
                            KLog.i(
                                "UploadVideoService",
                                "WRITE_EXTERNAL_STORAGE permission onNeverAskAgain. $activity"
                            )
                            PermissionDialogUtil.showPermissionSettingDialog(localActivity)
                            uploadResultListener?.invoke(false)
                        }

                        override fun onCancel() {
                            KLog.i(
                                "UploadVideoService",
                                "WRITE_EXTERNAL_STORAGE permission onCancel. $activity"

                            )
                            uploadResultListener?.invoke(false)
                        }

                    })
                PermissionDialogUtil.requestPermission(
                    localActivity,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    R.string.ui_personal_uploadimage_permission_title,
                    R.string.ui_personal_uploadimage_origin_permission_des,
                )
            }
        }
    }

    /**
     * With no network only a toast is shown, and the result listener is not called on this path.
     */
    private fun preCheckUploadVideoReq(activity: Activity) {
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
            ToastUtil.show(R.string.ui_uploadVideo_network_error)
            return
        }
        scope.launch {
            val resp = repository.preCheckUploadVideo()
            disposeCheckUploadVideoResult(resp, activity)
        }
    }

    /**
     * Switches to the main thread because every branch either toasts or shows a dialog, while the
     * response arrives on the IO scope.
     */
    private fun disposeCheckUploadVideoResult(
        result: PreCheckUploadVideoResp,
        activity: Activity
    ) {
        mainScope.launch {
            KLog.i("UploadVideoService", "checkStatus ${result.checkStatus}")

            // An error code, or check status 0 or 5, counts as rejection; the server message is
            // shown when non-empty, otherwise a generic error string.
            if (result.code != 0 || result.checkStatus == 0 || result.checkStatus == 5) {
                ToastUtil.show(
                    if (TextUtils.isEmpty(result.message)) {
                        ResourceUtils.getString(R.string.ui_uploadVideo_unknow_error)
                    } else {
                        result.message
                    }
                )
                uploadResultListener?.invoke(false)
                return@launch
            }

            // Status 2 asks for an avatar, 3 for face verification and 4 for phone binding; any
            // other value, such as 1, opens the picker.
            when (result.checkStatus) {
                2 -> {
                    uploadHeadPortrait(activity)
                }
                3 -> {
                    uploadFaceIdentify(activity)
                }
                4 -> {
                    bindPhoneNumber(activity)
                }
                else -> {
                    openVideoPicker(activity)
                }
            }
        }
    }

    /**
     * Reports false at once because the upload cannot continue here. One analytics event is sent
     * when the dialog is shown and another on confirm, which opens the bind-phone page only for a
     * FragmentActivity.
     */
    private fun bindPhoneNumber(activity: Activity) {
        uploadResultListener?.invoke(false)
        Axis.getService(IHiido::class.java)
            ?.sendEvent("58014", "0001")
        val dialog = CommonSingleDialog()
        dialog.title = ResourceUtils.getString(R.string.ui_uploadVideo_bind_phone)
        dialog.content = ResourceUtils.getString(R.string.ui_uploadVideo_bind_phone_tips)
        dialog.confirmText = ResourceUtils.getString(R.string.ui_uploadVideo_bind_phone_btn)
        dialog.cancelCallback = { }
        dialog.confirmCallback = {
            dialog.dismiss()
            Axis.getService(IHiido::class.java)
                ?.sendEvent("58014", "0002")
            if (activity is FragmentActivity) {
                Axis.getService(IAccountService::class.java)?.toBindPhonePage(activity)
            }
        }
        dialog.show(activity)
    }

    /**
     * Same pattern as bindPhoneNumber: false is reported at once, and confirming opens the profile
     * editor with fixed arguments.
     */
    private fun uploadHeadPortrait(
        activity: Activity
    ) {
        uploadResultListener?.invoke(false)
        Axis.getService(IHiido::class.java)
            ?.sendEvent("58013", "0001")
        val dialog = CommonSingleDialog()
        dialog.title = ResourceUtils.getString(R.string.ui_uploadVideo_upload_head_portrait)
        dialog.content = ResourceUtils.getString(R.string.ui_uploadVideo_upload_head_portrait_tips)
        dialog.confirmText = ResourceUtils.getString(R.string.ui_uploadVideo_upload_head_portrait_btn)
        dialog.cancelCallback = { }
        dialog.confirmCallback = {
            dialog.dismiss()
            Axis.getService(IHiido::class.java)
                ?.sendEvent("58013", "0002")
            Axis.getService(IPersonalService::class.java)?.gotoProfileEditor(activity as FragmentActivity, "9",
                "avatar",
                "4")
        }
        dialog.show(activity)
    }

    /**
     * Reports false at once; confirming starts face identification with the VIDEO_LIST source.
     */
    private fun uploadFaceIdentify(activity: Activity) {
        uploadResultListener?.invoke(false)
        Axis.getService(IHiido::class.java)
            ?.sendEvent("58012", "0001")
        val dialog = CommonSingleDialog()
        dialog.title = ResourceUtils.getString(R.string.ui_uploadVideo_verify_identity)
        dialog.content = ResourceUtils.getString(R.string.ui_uploadVideo_verify_identity_tips)
        dialog.confirmText = ResourceUtils.getString(R.string.ui_uploadVideo_verify_identity_btn)
        dialog.cancelCallback = { }
        dialog.confirmCallback = {
            dialog.dismiss()
            Axis.getService(IHiido::class.java)
                ?.sendEvent("58012", "0002")
            Axis.getService(IFaceIdentifyService::class.java)
                ?.startFaceIdentify(activity, IFaceIdentifyService.From.VIDEO_LIST)
        }
        dialog.show(activity)
    }

    /**
     * Keeps the current status and description and replaces only progress. Passing null clears it,
     * which lets uploadVideo accept a new attempt.
     */
    private fun updateProgress(progress: Int?) {
        updateStatus(status.status, status.desc, progress)
    }

    /**
     * Resets the compression flag and clears progress before the toast, so refresh and uploadVideo
     * work again after any failed step.
     */
    private fun onUploadFailed(s: String?) {
        uploadResultListener?.invoke(false)
        isCompressing = false
        updateProgress(null)
        showToastSafe(s)
    }

    /**
     * A null or blank message falls back to the generic upload-failure string.
     */
    private fun showToastSafe(msg: String?) {
        val localMsg = msg
        ToastUtil.show(if (localMsg.isNullOrBlank()) ResourceHelper.getString(R.string.short_video_upload_common_failed) else localMsg)
    }

    /**
     * The three fields are written on the main thread into the existing status object, and the
     * listener receives that same object each time; because the work is launched, the change lands
     * after this call returns.
     */
    private fun updateStatus(status: Int, desc: String, progress: Int?) {
        mainScope.launch {
            UploadVideoService.status.desc = desc
            UploadVideoService.status.status = status
            UploadVideoService.status.progress = progress
            statusListener?.invoke(UploadVideoService.status)
            KLog.i("UploadVideoService", "updateStatus ${UploadVideoService.status}")
        }
    }

    /**
     * Single selection with no camera. The maximum duration is the configured value plus one and
     * the minimum is the configured value; without config they are 11 + 1 = 12 and 8.
     */
    private fun openVideoPicker(activity: Activity) {
        KLog.i("UploadVideoService", "openVideo $configBean")

        val picker = ImagePickerUtil.initDefaultPicker(
            isMulti = false,
            maxNum = 1,
            openMedia = false
        )
            .setShowCamera(false)
            .setCompleteText(ResourceHelper.getString(R.string.short_video_image_picker_select_confirm))
            .setFilterVideo(false)
            .setFilterGif(true)
            .setVideoSelectFailTip(
                configBean?.selectFailTip
                    ?: ResourceHelper.getString(R.string.short_video_image_picker_select_tip)
            )
            .setVideoTopTipText(
                configBean?.selectTopTip
                    ?: ResourceHelper.getString(R.string.short_video_image_picker_select_top_tip)
            )
            .setVideoDurationMax((configBean?.durationMax ?: 11) + 1)
            .setVideoDurationMin(configBean?.durationMin ?: 8)
            .setShortVideo(true)
        ImagePickerUtil.pickPhoto(
            activity,
            ArrayList<ImageItem>(),
            object : CallBackRepository.IImagePickerCallback {

                override fun callback(imageList: ArrayList<ImageItem>?) {
                    KLog.i("UploadVideoService", "picker callback $imageList")
                    // A null or empty selection returns silently, and the result listener is not
                    // called.
                    if (imageList.isNullOrEmpty() || imageList.size <= 0) {
                        return
                    }
                    compressAndUpload(imageList[0])
                }
            }
        )
    }

    /**
     * Progress runs: compression 0–60, 60 after compression, 65–74 after the snapshot, 80–89 after
     * the cover upload, 90–99 after the video upload, then the server registration.
     */
    private fun compressAndUpload(item: ImageItem) {
        KLog.i("UploadVideoService", "compressAndUpload start")
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
            ToastUtil.show(R.string.ui_uploadVideo_network_error)
            return
        }

        // Set before the first progress update so a refresh arriving mid-chain cannot overwrite
        // the progress.
        isCompressing = true

        updateProgress(0)

        scope.launch {
            val mediaInfo = MediaUtils.getMediaInfo(item.path)
            val duration = mediaInfo.duration
            // For a duration in 70–110 or 250–290, the item's width and height are replaced with
            // the values read from the file; for any other duration, the picker's values are kept.
            if (duration in 70.0..110.0) {
                item.width = mediaInfo.width
                item.height = mediaInfo.height
            } else if (duration in 250.0..290.0) {
                item.width = mediaInfo.width
                item.height = mediaInfo.height
            }
            // The resulting pair is used as the target size for compression and the snapshot, and
            // is sent to the server as the video's dimensions.
            val pair = mediaSdkService.getCompressSize(item.width, item.height)

            var startTime = System.currentTimeMillis()
            // compression fills the first 60% of the progress
            val compressPath = compressVideo(item, pair) { p ->
                val process = (p * 100 * 0.6).toInt()
                // For example, p = 0.5 gives 0.5 × 100 × 0.6 = 30.
                KLog.i("UploadVideoService", "compressAndUpload compress process $p $process")
                updateProgress(process)
            }
            KLog.i(
                "UploadVideoService",
                "compressAndUpload cost ${System.currentTimeMillis() - startTime} compressVideo"
            )

            // compressVideo turns a null result into "", so a blank path means compression failed.
            if (compressPath.isBlank()) {
                onUploadFailed(null)
                return@launch
            }

            updateProgress(60)

            startTime = System.currentTimeMillis()
            // The snapshot is taken from the original file, not from the compressed output.
            val snapshotPath = getVideoSnapshot(item.path, pair) { p ->
                KLog.i("UploadVideoService", "compressAndUpload getVideoSnapshot process $p")
            }
            KLog.i(
                "UploadVideoService",
                "compressAndUpload cost ${System.currentTimeMillis() - startTime} getVideoSnapshot"
            )

            if (snapshotPath.isBlank()) {
                deleteTempFile(compressPath)
                onUploadFailed(null)
                return@launch
            }

            // Random.nextInt(10) yields 0..9, so progress becomes 65..74.
            updateProgress(65 + Random.nextInt(10))

            startTime = System.currentTimeMillis()
            // A null URL is turned into "", so the blank check below catches both cases.
            val snapshotUrl = uploadSnapshotToOss(snapshotPath) ?: ""
            KLog.i("UploadVideoService",
                "compressAndUpload cost ${(System.currentTimeMillis() - startTime)} ${snapshotUrl} uploadSnapshot")

            // Both temporary files are deleted before reporting failure.
            if (snapshotUrl.isNullOrBlank()) {
                deleteTempFile(snapshotPath)
                deleteTempFile(compressPath)
                onUploadFailed(null)
                return@launch
            }

            updateProgress(80 + Random.nextInt(10))

            // The snapshot file is removed here once its upload returned a URL.
            deleteTempFile(snapshotPath)

            startTime = System.currentTimeMillis()
            val videoUrl = uploadVideoToOss(compressPath) ?: ""
            KLog.i(
                "UploadVideoService",
                "compressAndUpload cost ${System.currentTimeMillis() - startTime} uploadVideo"
            )

            if (videoUrl.isNullOrBlank()) {
                deleteTempFile(compressPath)
                onUploadFailed(null)
                return@launch
            }

            updateProgress(90 + Random.nextInt(10))

            // The compressed file is deleted once its URL is known and before the server call, so
            // a registration failure leaves no local copy.
            deleteTempFile(compressPath)

            // Sends item.duration from the picker, not the duration read by MediaUtils.
            val resp =
                repository.uploadMyVideo(videoUrl, snapshotUrl, pair.first, pair.second, item.duration)

            // Success reports true, sets status 2 with the review text and clears the flag; an
            // error code shows the server message via onUploadFailed.
            if (resp.code == 0) {
                uploadResultListener?.invoke(true)
                updateStatus(2, ResourceHelper.getString(R.string.short_video_audit), null)
                ToastUtil.show(R.string.short_video_upload_success)
                isCompressing = false
            } else {
                onUploadFailed(resp.message)
            }
        }
    }

    /**
     * Bridges the media SDK call into a suspend function. The output is an .mp4 under the app's
     * files dir, named with the current millis, and a null result resumes with "".
     */
    private suspend fun compressVideo(
        image: ImageItem,
        pair: Pair<Int, Int>,
        onProcess: (Float) -> Unit
    ): String = suspendCoroutine { callback ->
        KLog.i("UploadVideoService", "compressVideo path = ${image.path} $pair")
        val out =
            RuntimeInfo.sAppContext.filesDir.absolutePath + "/out" + System.currentTimeMillis() + ".mp4"
        scope.launch {
            val result =
                mediaSdkService.compressVideo(image, out, pair.first, pair.second, configBean, onProcess)
            callback.resume(result ?: "")
        }
    }

    /**
     * Same bridge for the cover frame: a .jpg under the app's files dir, with "" on a null result.
     */
    private suspend fun getVideoSnapshot(
        path: String,
        pair: Pair<Int, Int>,
        onProcess: (Float) -> Unit
    ): String = suspendCoroutine { callback ->
        KLog.i("UploadVideoService", "getVideoSnapshot path = ${path}")
        val out =
            RuntimeInfo.sAppContext.filesDir.absolutePath + "/out" + System.currentTimeMillis() + ".jpg"
        scope.launch {
            val result = mediaSdkService.getVideoSnapshot(path, out, pair, onProcess)
            callback.resume(result ?: "")
        }
    }

    /**
     * Uploads under the "shortvideo_cover" category and resumes with the returned URL, or null on
     * failure.
     */
    private suspend fun uploadSnapshotToOss(
        path: String
    ): String? = suspendCoroutine { continuation ->
        KLog.i("UploadVideoService", "uploadSnapshotToOss path = ${path}")
        UploadUtil.getUploader().upload(path, "shortvideo_cover", "", object : UploadUtil.UploadCallBack {
            override fun onSuccess(url: String?) {
                KLog.i("UploadVideoService", "uploadSnapshotToOss onSuccess url = ${url}")
                continuation.resume(url)
            }

            override fun onFail() {
                KLog.i("UploadVideoService", "uploadSnapshotToOss fail")
                continuation.resume(null)
            }
        })
    }

    /**
     * Same as uploadSnapshotToOss, but with the "shortvideo" category for the compressed video.
     */
    private suspend fun uploadVideoToOss(path: String): String? =
        suspendCoroutine { continuation ->
            KLog.i("UploadVideoService", "uploadVideoToOss path = ${path}")
            UploadUtil.getUploader().upload(path, "shortvideo", "", object : UploadUtil.UploadCallBack {
                override fun onSuccess(url: String?) {
                    KLog.i("UploadVideoService", "uploadVideoToOss onSuccess url = ${url}")
                    continuation.resume(url)
                }

                override fun onFail() {
                    KLog.i("UploadVideoService", "uploadVideoToOss fail")
                    continuation.resume(null)
                }
            })
        }

    /**
     * Ignores delete's return value and only logs exceptions, so cleanup never interrupts the
     * upload chain.
     */
    private fun deleteTempFile(path: String) {
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            KLog.e("UploadVideoService", "deleteTempFile fail $e")
        }
    }
}
