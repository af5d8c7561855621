/*
 * Backs the screen that creates, edits or deletes a reply template made of up to four slots (text,
 * audio, picture, video), each held in LiveData as a MediaItem. pickMedia asks for storage
 * permission, configures the picker and, through applyPickedImage, fills the picture or video slot
 * according to pickMode. submitTopicUnCheck and editTopicUnCheck first upload every media slot
 * that has no remote address yet, running the uploads in parallel. They wait for all of them,
 * check the results with isUploadComplete and only then send the request through ChatRepository.
 * The UI observes loading and saveSuccess; playAudio and stopAudio share the isPlaying flag to
 * toggle playback of the local audio file.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.VideoUtil
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.ui.mediapreview.MediaEntry
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import com.dorvarex.velsanor.im.util.IMMediaUtils
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class AddTemplateViewModel : ViewModel() {
    /**
     * -1 means no stored template: hasTopicId checks it, delTopic does nothing with it, and
     * editTopicUnCheck sends it as the request id.
     */
    var topicId: Long = -1L

    var topicName: String = ""

    // 1: 文字
    val textTopic = MutableLiveData(MediaItem(1))
    /**
     * A null slot means no media of that kind; after a successful upload, remote holds the server
     * address that the requests send instead of the local url.
     */
    val audioTopic = MutableLiveData<MediaItem?>(null)
    val picTopic = MutableLiveData<MediaItem?>(null)
    val videoTopic = MutableLiveData<MediaItem?>(null)

    /**
     * Set true when a submit, edit or delete starts and false when the repository answers or the
     * upload check fails.
     */
    val loading = MutableLiveData(false)

    /**
     * Set true after a successful add, edit or delete alike, so one observer handles all three
     * outcomes.
     */
    val saveSuccess = MutableLiveData(false)

    /**
     * Only isDirty() and setDirty() touch this flag; nothing in this class sets it by itself.
     */
    private var isDirty: Boolean = false
    /**
     * Makes playAudio act as a toggle; stopAudio and the listener's onComplete and onCancel reset
     * it.
     */
    private var isPlaying = false

    /**
     * Stored by pickMedia only after permission is granted and read by applyPickedImage; any value
     * other than PICTURE is treated as video.
     */
    private var pickMode = OpenAlbumType.PICTURE

    fun hasTopicId() = topicId != -1L

    /**
     * Returns false when a filled slot's remote is the empty string, which upLoadInner writes when
     * an upload gives no result; empty slots pass. Example: picture upload returns null, remote
     * becomes "", result false.
     */
    private fun isUploadComplete(): Boolean {
        if (audioTopic.value?.remote?.isEmpty() == true) {
            return false
        }
        if (picTopic.value?.remote?.isEmpty() == true) {
            return false
        }
        if (videoTopic.value?.remote?.isEmpty() == true) {
            return false
        }
        return true
    }

    fun isDirty(): Boolean = isDirty

    fun setDirty(dirty: Boolean) {
        isDirty = dirty
    }

    /**
     * Used only by hasMinItems.
     */
    private var minCount: Int = 1//最少发布数量

    /**
     * Text counts only when non-empty, and each media slot counts just for being non-null.
     * Example: empty text plus one picture gives count 1, and 1 >= 1 returns true.
     */
    fun hasMinItems(): Boolean {
        var count = 0
        if (!textTopic.value?.url.isNullOrEmpty()) {
            count++
        }
        if (audioTopic.value != null) {
            count++
        }
        if (picTopic.value != null) {
            count++
        }
        if (videoTopic.value != null) {
            count++
        }
        return count >= minCount
    }

    /**
     * 提交模板
     */
    fun submitTopicUnCheck() {
        // Set before launching so the progress state shows at once, before any upload starts.
        loading.value = true
        viewModelScope.launch {
            // Only slots whose remote is null or empty get an upload, so a retry after a failed
            // check re-sends just the failed media and not the ones already uploaded.
            val deferred = ArrayList<Deferred<Any>>()
            audioTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    // Passing the launch scope makes each upload a child async of this coroutine,
                    // so the uploads run concurrently.
                    upLoadInner(it, deferred, this)
                }
            }

            picTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    upLoadInner(it, deferred, this)
                }
            }

            videoTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    upLoadInner(it, deferred, this)
                }
            }

            // Awaiting one by one still lets all uploads overlap, since every async has already
            // started; the loop ends when the slowest one finishes.
            deferred.forEach {
                it.await()
            }
            KLog.i(
                "AddTemplateActivity",
                "upDataFinish ： audio：${audioTopic.value} pic：${picTopic.value} video：${videoTopic.value}"
            )
            // Upload failures are caught here, not by the awaits, because upLoadInner writes ""
            // into remote instead of throwing.
            if (!isUploadComplete()) {
                loading.value = false
                ToastUtil.showToast("上传模板失败，请重试")
                return@launch
            }
            // Missing slots become "" or 0 in the request, so the server receives every field even
            // for a partial template.
            val req = VelsanorNotice.AddCustomizeImTopicV1Req()
            req.topicName = topicName

            req.textTopic = textTopic.value?.url ?: ""

            req.audioTopic = audioTopic.value?.remote ?: ""
            req.audioDuration = audioTopic.value?.duration ?: 0

            req.picTopic = picTopic.value?.remote ?: ""
            req.picWidth = picTopic.value?.width ?: 0
            req.picHeight = picTopic.value?.height ?: 0

            req.videoTopic = videoTopic.value?.remote ?: ""
            req.videoCover = videoTopic.value?.coverUrl ?: ""
            req.videoDuration = videoTopic.value?.duration ?: 0
            req.videoWidth = videoTopic.value?.width ?: 0
            req.videoHeight = videoTopic.value?.height ?: 0

            // The callback clears loading on both outcomes; on failure, decs is shown as the
            // toast.
            ChatRepository.addCustomizeImTopicV1(req) { success, decs ->
                loading.value = false
                if (success) {
                    ToastUtil.showToast("新增模板成功")
                    saveSuccess.value = true
                } else {
                    ToastUtil.showToast(decs)
                }
            }
        }

    }

    /**
     * 编辑模板
     */
    fun editTopicUnCheck() {
        // Follows the same upload, await and check sequence as submitTopicUnCheck; only the
        // request type, the id field and the messages differ.
        loading.value = true
        viewModelScope.launch {
            val deferred = ArrayList<Deferred<Any>>()
            audioTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    upLoadInner(it, deferred, this)
                }
            }

            picTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    upLoadInner(it, deferred, this)
                }
            }

            videoTopic.value?.let {
                if (it.remote.isNullOrEmpty()) {
                    upLoadInner(it, deferred, this)
                }
            }

            deferred.forEach {
                it.await()
            }

            KLog.i(
                "AddTemplateActivity",
                "upDataFinish： audio：${audioTopic.value} pic：${picTopic.value} video：${videoTopic.value}"
            )

            if (!isUploadComplete()) {
                loading.value = false
                ToastUtil.showToast("上传模板失败，请重试")
                return@launch
            }

            val req = VelsanorNotice.EditCustomizeImTopicV1Req()
            // topicId picks which stored template this request overwrites.
            req.id = topicId
            req.topicName = topicName

            req.textTopic = textTopic.value?.url ?: ""

            req.audioTopic = audioTopic.value?.remote ?: ""
            req.audioDuration = audioTopic.value?.duration ?: 0

            req.picTopic = picTopic.value?.remote ?: ""
            req.picWidth = picTopic.value?.width ?: 0
            req.picHeight = picTopic.value?.height ?: 0

            req.videoTopic = videoTopic.value?.remote ?: ""
            req.videoCover = videoTopic.value?.coverUrl ?: ""
            req.videoDuration = videoTopic.value?.duration ?: 0
            req.videoWidth = videoTopic.value?.width ?: 0
            req.videoHeight = videoTopic.value?.height ?: 0
            ChatRepository.editCustomizeImTopic(req) { success, des ->
                loading.value = false
                if (success) {
                    ToastUtil.showToast("保存模板成功")
                    saveSuccess.value = true
                } else {
                    ToastUtil.showToast(des)
                }
            }
        }
    }

    /**
     * Appends one Deferred per uploadable item: type 3 is picture, 4 video, 2 audio. Any other
     * type, such as text, adds nothing. Each job writes its result straight into the item held by
     * the LiveData, without posting a new value.
     */
    private fun upLoadInner(
        item: MediaItem,
        temp: ArrayList<Deferred<Any>>,
        scope: CoroutineScope
    ) {
        when (item.type) {
            // 图片
            3 -> {
                // This async runs in the caller's context; only the audio branch switches to
                // Dispatchers.IO.
                temp.add(scope.async {
                    val imageInfo =
                        IMMediaUtils.compressAndUploadImage(
                            ImageInfo(
                                item.url,
                                width = item.width,
                                height = item.height
                            )
                        )
                    // The thumbnail address returned by the upload becomes the picture's remote; a
                    // null result leaves "".
                    item.remote = imageInfo?.thumbUrl ?: ""

                })
            }
            // 视频
            4 -> {
                var w = 0
                var h = 0
                // Reads the file's metadata synchronously before the async starts, so the cover
                // size is known when the upload job is built.
                val videoInfo = VideoUtil.extractVideoInfo(item.url)
                // With rotation 90 or 270 the width and height are swapped. Example: a 1920x1080
                // file with rotation 90 gives w=1080 and h=1920. If no info is read, the item's
                // own size is used.
                val rotation = videoInfo != null &&
                        (videoInfo.rotation == 90 || videoInfo.rotation == 270)

                w =
                    if (rotation) {
                        videoInfo?.height ?: item.width
                    } else {
                        videoInfo?.width ?: item.width
                    }

                h =
                    if (rotation) {
                        videoInfo?.width ?: item.height
                    } else {
                        videoInfo?.height ?: item.height
                    }

                temp.add(scope.async {
                    val info =
                        IMMediaUtils.compressAndUploadVideo(
                            VideoInfo(
                                item.url,
                                "",
                                coverWidth = w,
                                coverHeight = h
                            )
                        )
                    // Both the cover and the video address are stored, but isUploadComplete checks
                    // only remote.
                    item.coverUrl = info?.coverUrl ?: ""
                    item.remote = info?.videoUrl ?: ""
                })
            }
            // 音频
            2 -> {
                // The audio upload runs on the IO dispatcher.
                temp.add(scope.async(Dispatchers.IO) {
                    val audioInfo =
                        IMMediaUtils.compressAndUploadAudio(AudioInfo(item.url, item.duration, false))
                    item.remote = audioInfo?.url ?: ""

                })
            }
        }

    }

    /**
     * 删除模板
     */
    fun delTopic() {
        // Without an id, no request is made and loading stays untouched.
        if (!hasTopicId()) return
        loading.value = true
        ChatRepository.delCustomizeImTopicV1(topicId) { success ->
            loading.value = false
            if (success) {
                ToastUtil.showToast("删除模板成功")
                saveSuccess.value = true
            } else {
                ToastUtil.showToast("删除模板失败，请重试")
            }
        }
    }

    /**
     * Toggles playback: a call while isPlaying is true stops playback instead. The local url is
     * played, not the uploaded address.
     */
    fun playAudio(
        viewLifecycleOwner: LifecycleOwner,
        imageView: ImageView,
        timeView: TextView
    ) {
        if (audioTopic.value == null) return
        if (isPlaying) {
            stopAudio(viewLifecycleOwner, imageView, timeView)
            return
        }
        val audioPath = audioTopic.value?.url ?: ""
        val duration = audioTopic.value?.duration ?: 0
        // Set before the service call so that a second tap during preparation goes to stopAudio.
        isPlaying = true

        Axis.getService(IMediaService::class.java)?.playAudio(
            audioPath,
            viewLifecycleOwner,
            object : AudioPlayStateListener {
                override fun prepared() {
                    startAnimation(imageView)
                }

                override fun onComplete() {
                    // Restores the label to the full length once playback ends.
                    timeView.text = "%ds".format(duration)
                    stopAnimation(imageView)
                    isPlaying = false
                }

                override fun onCancel() {
                    timeView.text = "%ds".format(duration)
                    stopAnimation(imageView)
                    isPlaying = false
                }

                override fun onPlayTick(tickSecond: Int, totalDuration: Int) {
                    // Counts down from the stored duration. Example: duration 10 and tick 3 show
                    // "7s"; ticks past the duration leave the label unchanged.
                    val lastTime = duration - tickSecond
                    if (lastTime >= 0) {
                        timeView.text = "%ds".format(lastTime)
                    }
                }
            })
    }

    /**
     * Besides stopping the service, it clears the flag, stops the animation and resets the label
     * to the full duration.
     */
    fun stopAudio(
        viewLifecycleOwner: LifecycleOwner,
        imageView: ImageView,
        timeView: TextView
    ) {
        if (audioTopic.value == null) return
        isPlaying = false
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(viewLifecycleOwner)
        stopAnimation(imageView)
        timeView.text = "%ds".format(audioTopic.value?.duration ?: 0)
    }

    /**
     * The ImageView must hold an AnimationDrawable, or the cast throws ClassCastException.
     */
    private fun startAnimation(view: ImageView) {
        (view.drawable as AnimationDrawable).start()
    }

    private fun stopAnimation(view: ImageView) {
        (view.drawable as AnimationDrawable).stop()
        // Clearing the drawable and setting the resource again puts the icon back in its static
        // starting state after the animation stops.
        view.setImageDrawable(null)
        view.setImageResource(R.drawable.icon_voice_bubble_animation)
    }

    /**
     * 预览图片
     */
    fun previewPictures(context: Context) {
        // Opens the preview with one entry built from the local picture path, starting at index 0.
        val tempList = ArrayList<MediaEntry>()
        val path = picTopic.value?.url ?: ""
        tempList.add(
            MediaEntry(
                0,
                big = path
            )
        )
        PreviewActivity.start(context, tempList, 0)
    }

    /**
     * Builds one video entry that is given the local video url twice, then opens it at index 0.
     */
    fun previewVideo(context: Context) {
        val tempList = ArrayList<MediaEntry>()
        val path = videoTopic.value?.url ?: ""
        tempList.add(
            MediaEntry(
                1,
                videoTopic.value?.url ?: "",
                path
            )
        )

        PreviewActivity.start(context, tempList, 0)

    }

    /**
     * Picking starts only after the storage permission dialog reports success; cancel does
     * nothing, and a refusal with never-ask-again shows the rationale dialog.
     */
    fun pickMedia(activity: BaseActivity, mode: Int) {
        val asActivity = activity as FragmentActivity

        val perCheck = object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                pickMode = mode
                // Picture mode passes true, which turns on both the camera entry and video
                // filtering; video mode passes false.
                configurePicker(pickMode == OpenAlbumType.PICTURE)
                ImagePickerUtil.pickPhoto(activity, ArrayList(), object : CallBackRepository.IImagePickerCallback {
                    override fun callback(imageList: ArrayList<ImageItem>?) {
                        if (!imageList.isNullOrEmpty()) {
                            // Only the first selected item is used, as a single selection fills
                            // one slot.
                            imageList.firstOrNull()?.let<ImageItem, Unit> { imageItem ->
                                applyPickedImage(imageItem)
                            }
                        }
                    }

                });
            }

            override fun onNeverAskAgain() {
                PermissionDialogUtil.showPermissionRationaleDialog(activity)
            }

            override fun onCancel() {
            }

        }

        asActivity.let {
            // The callback is registered before the dialog is shown so that the result reaches
            // perCheck.
            PermissionDialogUtil.registerPermissionCallback2(it, perCheck)
            PermissionDialogUtil.showPermissionDialog(
                it,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                R.string.permission_storage_wording,
                R.string.permission_refuse_wording
            )
        }
    }

    private fun configurePicker(showVideo: Boolean) {
        // Rebuilt on each pick so the camera and video filter settings follow the current
        // pickMode; an over-limit video triggers the video-limit toast.
        ImagePickerUtil.initDefaultPicker(false, 1, false)
            .setFilterGif(true)
            .setShowCamera(showVideo)
            .setFilterVideo(showVideo)
            .setVideoSelectSizeLimitIntercept(51200L, object : CallBackRepository.IVideoSelectSizeLimitCallback {
                override fun onLimitToastUpper(imageItem: ImageItem) {
                    ToastUtil.showToastRes(R.string.toast_video_limit)
                }
            })
            .setCameraInterceptListner(object : CallBackRepository.ICameraInterceptListner {
                // A camera tap asks for the CAMERA permission and reports true or false to the
                // picker; never-ask-again also shows the tip dialog.
                override fun onClickCamera(activity: Activity, callback: CallBackRepository.IAgreePermissionListener) {
                    val asActivity = activity as FragmentActivity
                    val perCallback = object : PermissionDialogUtil.Callback {
                        override fun onSuccess() {
                            callback.hasAgreePermission(true)
                        }

                        override fun onNeverAskAgain() {
                            //提示；
                            PermissionDialogUtil.showPermissionTipDialog(activity)
                            callback.hasAgreePermission(false)
                        }

                        override fun onCancel() {
                            callback.hasAgreePermission(false)

                        }

                    }

                    asActivity.let {
                        PermissionDialogUtil.registerPermissionCallback2(it, perCallback)
                        PermissionDialogUtil.showPermissionDialog(
                            it,
                            arrayOf(Manifest.permission.CAMERA),
                            R.string.permission_camera_wording,
                            R.string.permission_camera_refuse_wording
                        )
                    }
                }
            })
            .setCompleteText("确定")

    }

    /**
     * A file counts as video when its MIME type contains "video". A kind that doesn't match
     * pickMode shows a toast and leaves the slot unchanged.
     */
    private fun applyPickedImage(imageItem: ImageItem) {
        val isVideo = imageItem.mimeType.contains("video")

        if (pickMode == OpenAlbumType.PICTURE){
            if (isVideo) {
                ToastUtil.showToastRes(R.string.toast_pick_image_cannot_select_video)
                return
            }
            // A fresh item has no remote, so the next submit or edit uploads it.
            picTopic.value = MediaItem().apply {
                type = 3
                url = imageItem.path
                width = imageItem.width
                height = imageItem.height
            }
        }else{
            if(!isVideo){
                ToastUtil.showToastRes(R.string.toast_video_cannot_select_image)
                return
            }
            videoTopic.value = MediaItem().apply {
                type = 4
                url = imageItem.path
                val videoInfo = VideoUtil.extractVideoInfo(imageItem.path)
                // Rotation 0 or 180 keeps the file's size, any other rotation swaps it, and
                // unreadable info gives 0. Example: 1920x1080 at rotation 90 becomes width 1080
                // and height 1920.
                width =
                    if (videoInfo?.rotation == 0 || videoInfo?.rotation == 180) {
                        videoInfo.width
                    } else {
                        videoInfo?.height ?: 0
                    }
                height =
                    if (videoInfo?.rotation == 0 || videoInfo?.rotation == 180) {
                        videoInfo.height
                    } else {
                        videoInfo?.width ?: 0
                    }

                // A non-zero size reported by the picker replaces the size read from the file.
                if (imageItem.width != 0)
                width = imageItem.width

                if (imageItem.height != 0)
                height = imageItem.height
            }
        }
    }



    /**
     * Declares only PICTURE; applyPickedImage treats every other mode as video.
     */
    interface OpenAlbumType {
        companion object {
            const val PICTURE = 1  //图片
        }
    }

}
