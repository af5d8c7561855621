/*
 * Runs the feedback form: the user picks a feedback type, types a message of at most 200
 * characters, may add an email and up to three images, and then submits. Picked image paths go
 * into imagePaths, and each change is drawn into the three photoSlots by refreshPhotoSlots. On
 * submit, the message, type text, images and the HMR log files are packed into a FeedbackData and
 * passed to IFeedbackLogService. Its listener hides the loading view and closes the screen on
 * success. The activity registers itself as the picker's amount and size limit callback, and
 * onDestroy clears those callbacks and the upload listener.
 */
package com.dorvarex.velsanor.feedback.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.feedback.preview.VideoPreviewHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import java.io.File
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.feedback.api.FeedbackData
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.ActivityUtils
import tv.athena.util.FileUtils

/**
 * 实现用户提需求、反馈的功能
 */
class FeedbackActivity : BaseActivity(), View.OnClickListener, CallBackRepository.ISelectAmountLimitCallback, CallBackRepository.ISelectSizeLimitCallback {

    companion object {
        private const val TAG = "FeedbackActivity"

        /**
         * The type extra is read in initViews: 0, 1, 2, 4, 5 and 6 each preselect one type button,
         * and any other value, such as 3, leaves no type selected.
         */
        fun launch(activity: Activity, type: Int) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            intent.putExtra("TYPE_FEEDBACK", type)
            activity.startActivity(intent)
        }
    }

    /**
     * Kept as a field so that onDestroy can detach its listener if the upload is still running
     * when the screen goes away.
     */
    private var feedbackData: FeedbackData? = null
    /**
     * The highlighted type button; its text becomes the type segment of the submitted message, and
     * selectFeedbackType uses it to clear the previous highlight.
     */
    private var selectedTypeView: TextView? = null
    private var feedbackType: String? = null
    private val maxLength = 200
    private val maxImages = 3
    /**
     * The size is 5 MiB in bytes; the picker gets it as 5120 KB, and the limit dialog formats it
     * with FP.formatBytes.
     */
    private val maxImageBytes = 5 * 1024 * 1024
    /**
     * photoSlots holds three preview slots that match imagePaths by index: slot i shows path i, so
     * the list never holds more paths than maxImages.
     */
    private val photoSlots = mutableListOf<VideoPreviewHolder>()
    private val imagePaths = mutableListOf<String>()

    /**
     * The picker hands back ImageItems; only their paths are kept, and a null or empty result
     * changes nothing.
     */
    private val imagePickerCallback = object : CallBackRepository.IImagePickerCallback {
        override fun callback(imageList: ArrayList<ImageItem>?) {
            if(!imageList.isNullOrEmpty()) {
                addImages(imageList.map { it.path })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_activity)
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.tv_back).setOnClickListener(this)

        if (RtlUtil2.isRtl()) { // RTL 时文字靠右
            findViewById<EditText>(R.id.et_feedback_msg).setGravity(Gravity.TOP or Gravity.RIGHT)

            findViewById<EditText>(R.id.et_email).setGravity(Gravity.CENTER_VERTICAL or Gravity.RIGHT)
        } else {
            findViewById<EditText>(R.id.et_feedback_msg).setGravity(Gravity.TOP or Gravity.LEFT)

            findViewById<EditText>(R.id.et_email).setGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
        }

        findViewById<TextView>(R.id.tv_feedback_type_error).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_feedback_type_suggestion).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_feedback_type_recharge).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_feedback_type_others).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_custumer_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_feedback_type_artificat).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_feedback_type_real_identify).setOnClickListener(this)

        // A missing extra reads as 0, so a plain launch preselects the error type.
        val type = intent.getIntExtra("TYPE_FEEDBACK", 0)
        when (type) {
            0 -> { // 错误反馈
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_error))
            }
            1 -> { // 提建议
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_suggestion))
            }
            2 -> { // 充值
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_recharge))
            }
            4 -> { // 其他
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_others))
            }
            5 -> {
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_artificat))
            }
            6 -> { // 实名认证
                selectFeedbackType(findViewById<TextView>(R.id.tv_feedback_type_real_identify))
            }
        }

        // Each edit first enforces the length limit and only then sets whether the submit button
        // is enabled, so the button state always reflects the trimmed text.
        findViewById<EditText>(R.id.et_feedback_msg).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateCharCount()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<EditText>(R.id.et_email).apply {
            isFocusable = true
            isCursorVisible = true
            isFocusableInTouchMode = true
        }
        findViewById<EditText>(R.id.et_feedback_msg).apply {
            isFocusable = true
            isCursorVisible = true
            isFocusableInTouchMode = true
        }

        // Draws the starting "0/200" counter; submit stays disabled until the message has text.
        updateCharCount()
        initPhotoSlots()
        findViewById<TextView>(R.id.tv_submit).apply {
            isEnabled = false
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    private fun initPhotoSlots() {
        findViewById<RelativeLayout>(R.id.layout_add).setOnClickListener(this)

        photoSlots.add(VideoPreviewHolder(findViewById(R.id.layout_photo0), findViewById(R.id.img_photo0)))
        photoSlots.add(VideoPreviewHolder(findViewById(R.id.layout_photo1), findViewById(R.id.img_photo1)))
        photoSlots.add(VideoPreviewHolder(findViewById(R.id.layout_photo2), findViewById(R.id.img_photo2)))

        findViewById<ImageView>(R.id.img_delete0).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_delete1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_delete2).setOnClickListener(this)
    }

    /**
     * Pasting 250 characters calls setText with the first 200, which fires the watcher again with
     * length 200 and so draws the counter on that second pass; setSelection puts the cursor at the
     * end.
     */
    private fun updateCharCount() {
        val length = findViewById<EditText>(R.id.et_feedback_msg).text.toString().length
        // 超过上限时截断输入，否则刷新字数显示
        if(length > maxLength) {
            findViewById<EditText>(R.id.et_feedback_msg).setText(findViewById<EditText>(R.id.et_feedback_msg).text.subSequence(0, maxLength))
            findViewById<EditText>(R.id.et_feedback_msg).setSelection(maxLength)
        } else {
            // Html.fromHtml colours only the current count, for example "57" in "57/200".
            findViewById<TextView>(R.id.feedbback_char_count).text = Html.fromHtml("<font color=\"#1d1d1d\">$length</font>/${maxLength}")
        }
    }

    private fun updateSubmitButton() {
        val length = findViewById<EditText>(R.id.et_feedback_msg).text.toString().length
        findViewById<TextView>(R.id.tv_submit).apply {
            // Any character counts, so a message of only spaces still enables submit.
            isEnabled = length != 0
        }
    }

    /**
     * Keeps a single selection: the old button is unselected before the new one is stored and
     * selected, and the message hint is reset.
     */
    private fun selectFeedbackType(view: TextView) {
        selectedTypeView?.isSelected = false
        selectedTypeView = view
        selectedTypeView!!.isSelected = true
        feedbackType = view.text.toString()
        findViewById<EditText>(R.id.et_feedback_msg).hint = getString(R.string.feedback_msg_content_hint)
    }

    /**
     * The callback is registered before the dialog is shown, so a grant leads to openImagePicker;
     * a permanent denial is only logged, and cancel does nothing.
     */
    private fun requestStoragePermission() {
        PermissionDialogUtil.registerPermissionCallback2(this, object : PermissionDialogUtil.Callback {

            override fun onSuccess() {
                // 有权限
                KLog.i(TAG, "camera permission granted.")
                openImagePicker()
            }

            override fun onNeverAskAgain() {
                KLog.i(TAG, "camera permission denied.")
            }

            override fun onCancel() {
                // 不做操作
            }
        })
        PermissionDialogUtil.showPermissionDialog(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.camera_permission_title,
                R.string.camera_permission_message
        )
    }

    private fun openImagePicker() {
        this.let {
            // Only the free slots can be picked, for example one image already added leaves 3 - 1
            // = 2; the size limit runs from 0 to 5120 KB, with this activity as the handler for
            // both limit dialogs.
            val maxValidPhoto = maxImages - imagePaths.size
            ImagePickerUtil.initDefaultPicker(false, maxValidPhoto, true).setShowCamera(false)
                    .setSelectAmountLimitIntercept(this)
                    .setSelectSizeLimitIntercept(0, maxImageBytes / 1024, this)
            // The picker opens with an empty preselection every time, so images added earlier are
            // not shown as picked.
            ImagePickerUtil.pickPhoto(it, ArrayList(), imagePickerCallback)
        }
    }

    private fun addImages(imageList: List<String>?) {
        imageList?.let {
            // A batch is accepted whole or not at all: with 2 paths held and 2 new ones, 4 > 3, so
            // nothing is added.
            if(imageList.size + imagePaths.size <= maxImages) {
                imagePaths.addAll(imageList)
                refreshPhotoSlots()
            }
        }
    }

    /**
     * Later paths shift down one place, and the refresh rebinds every slot, so an image in slot 2
     * moves to slot 1 after slot 1 is removed.
     */
    private fun removeImage(position: Int) {
        imagePaths.removeAt(position)
        refreshPhotoSlots()
    }

    /**
     * Slot i is shown only while path i exists; hidden slots have their image cleared with
     * resource 0, and the add button hides once all three slots are filled.
     */
    private fun refreshPhotoSlots() {
        for(position in 0 until photoSlots.size) {
            if(imagePaths.size > position) {
                photoSlots[position].layout.visibility = View.VISIBLE
                GlideUtils.loadImage(photoSlots[position].photo, imagePaths[position])
            } else {
                photoSlots[position].layout.visibility = View.GONE
                photoSlots[position].photo.setImageResource(0)
            }
        }
        if(imagePaths.size == photoSlots.size) {
            findViewById<RelativeLayout>(R.id.layout_add).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.layout_add).visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_feedback_type_error,
            R.id.tv_feedback_type_suggestion,
            R.id.tv_feedback_type_recharge,
            R.id.tv_feedback_type_others,
            R.id.tv_feedback_type_artificat,
            R.id.tv_feedback_type_real_identify ->{
                selectFeedbackType(v as TextView)
            }
            R.id.layout_add -> {
                requestStoragePermission()
            }
            R.id.img_delete0 -> {
                removeImage(0)
            }
            R.id.img_delete1 -> {
                removeImage(1)
            }
            R.id.img_delete2 -> {
                removeImage(2)
            }
            R.id.img_add -> {
                requestStoragePermission()
            }
            R.id.tv_submit -> {
                submitFeedback()
            }
            // Opening customer service goes through the same feedback service; if that service is
            // not found, the tap does nothing.
            R.id.tv_custumer_service -> {
                // 跳转到客服页面
                Axis.getService(IFeedbackLogService::class.java)?.toKefu(this)
            }
        }
    }

    /**
     * 提交用户反馈
     */
    private fun submitFeedback() {
        // The network check runs before the loading view is shown, so an offline tap leaves the
        // form as it was.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            ToastUtil.showToastRes(R.string.feedback_toast_no_network)
            return
        }
        var feedbackMsg = findViewById<EditText>(R.id.et_feedback_msg).text.toString()
        if (TextUtils.isEmpty(feedbackMsg)) {
            ToastUtil.showToastRes(R.string.feedback_hint_enter)
            return
        }
        showLoading()
        // With no type selected the segment is empty, so typing "hi" sends "#tcduiai##hi".
        var feedBackSubType = selectedTypeView?.text?.toString().orEmpty()
        // The device id from IHiido goes into the sub-type field, falling back to an empty string,
        // while the email text goes into the biz tag.
        val extendId = Axis.getService(IHiido::class.java)?.getHdid() ?: ""
        feedbackData = FeedbackData.Builder(
                "tcduiai-android",
                AuthModelHolder.getUid(),
                "#tcduiai#${feedBackSubType}#${feedbackMsg}"
        ).setImagePaths(imagePaths)
                .setExternFiles(collectHmrLogs())
                .setSubType(extendId)
                .setBizTag(findViewById<EditText>(R.id.et_email).text.toString())
                .setContactInfo("")
                .setVersion("0")
                .setListener(object : FeedbackData.FeedbackStatusListener {
                    override fun onComplete() {
                        KLog.i(TAG, "upload log success")
                        ToastUtil.showToastRes(R.string.feedback_toast_submit_success)
                        hideLoading()
                        finish()
                    }

                    override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
                        hideLoading()
                        ToastUtil.showToastRes(R.string.feedback_toast_submit_failed)
                        KLog.i(TAG, "upload log fail$failReason")
                    }

                    override fun onProgressChange(progress: Int) {
                        KLog.i(TAG, "upload log progress:$progress")
                    }
                }).build()
        // The success toast comes later from the listener, so this toast appears at once, before
        // any upload result.
        Axis.getService(IFeedbackLogService::class.java)?.feedback(0, feedbackData!!)
        ToastUtil.showToastRes(R.string.feedback_toast_submit_before)
    }

    /**
     * Gathers every entry in the "yylogger/log/HMR" folder under the app log directory; a missing
     * folder (listFiles gives null) or any thrown error gives an empty list, so submit goes on
     * without logs.
     */
    private fun collectHmrLogs(): List<File> {
        return try {
            val files = mutableListOf<File>()
            val logPath = FileUtils.getInstance().getLogDir(RuntimeInfo.getAppContext()).absolutePath + "/yylogger/log/HMR"
            val file = File(logPath).listFiles()?.toList()
            if (!FP.empty(file)) {
                files.addAll(file!!)
            }
            files
        } catch (t: Throwable) {
            t.printStackTrace()
            return listOf()
        }
    }

    /**
     * Every way of closing the screen goes through here, including the upload success path, so the
     * loading view and the keyboard are always dismissed first.
     */
    override fun finish() {
        hideLoading()
        hideKeyboard()
        super.finish()
    }

    /**
     * The picker is reached through ImagePickerUtil.getImagePicker() rather than held by this
     * activity, so the limit callbacks are reset to null here, and the listener is removed so late
     * upload callbacks no longer reach this destroyed activity.
     */
    override fun onDestroy() {
        ImagePickerUtil.getImagePicker().setSelectAmountLimitIntercept(null)
        ImagePickerUtil.getImagePicker().setSelectSizeLimitIntercept(0, maxImageBytes / 1024, null)
        feedbackData?.listener = null
        super.onDestroy()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // peekDecorView returns null before the window has a decor view, in which case there is no
        // keyboard to hide.
        val inputMethodManager: InputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentView: View? = this.window.peekDecorView()
        currentView?.let {
            inputMethodManager.hideSoftInputFromWindow(currentView.windowToken, 0)
        }
    }

    /**
     * Shown when the picker's amount limit is hit; the message is filled with maxImages (3) and
     * shown over the current top activity.
     */
    override fun onLimitToast() {
        CommonDialog.Builder()
                .setTitle(ContextHolder.getString(R.string.s_v3_frq_20200116_18))
                .setContent(String.format(ContextHolder.getString(R.string.s_v3_frq_20200116_22), maxImages))
                .build().show(BasicConfig.getTopActivity())
    }

    /**
     * Shown when a picked image is larger than the 5120 KB upper limit given to the picker.
     */
    override fun onLimitToastUpper(imageItem: ImageItem) {
        CommonDialog.Builder()
                .setTitle(ContextHolder.getString(R.string.s_v3_frq_20200116_18))
                .setContent(String.format(ContextHolder.getString(R.string.s_v3_frq_20200116_23), FP.formatBytes(maxImageBytes)))
                .build().show(BasicConfig.getTopActivity())
    }

    /**
     * The lower size limit is 0, so nothing is done here.
     */
    override fun onLimitToastLower(imageItem: ImageItem) {
    }
}
