/*
 * Runs the post-login profile confirmation screen, where a new user sets gender, nickname,
 * birthday, avatar and an optional invite code before registering. Intent extras seed
 * ConfirmInfoViewModel, the views are filled from it, and each listener writes its edit back into
 * the view model, so the view model holds the form state and the views mirror it. Avatar changes
 * flow through the headUrlData LiveData, whose observer draws the image and re-checks whether
 * submit may be enabled. Submitting calls requestLoginSuccess, and the errorCodeData observer then
 * routes to face verification, the home tab, or back to an editable form.
 */
package com.dorvarex.velsanor.login.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.InviteFriendsConfig
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.CrashCatcher
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.kt.Tuple
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.dialog.PhotoSelectFaceGuideDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.util.ColorHelper
import com.dorvarex.velsanor.login.viewmodel.ConfirmInfoViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.IChannelService
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import com.yy.simpleui.timepicker.TimePickerView

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Random

import kotlinx.android.synthetic.main.activity_confirm_info.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.ActivityUtils
import tv.athena.util.file.FileUtils
import tv.athena.util.view.click

class ConfirmInfoActivity : BaseActivity() {

    /**
     * Created in onCreate before any other step, because readIntentExtras and every later method
     * read and write the form state through it.
     */
    private lateinit var viewModel: ConfirmInfoViewModel
    /**
     * Nickname as it stood after intent parsing, random fill and truncation; it is reported next
     * to the final nickname when the user submits.
     */
    private var initialNickname: String = ""
    //是否已经弹出过退出框。如果弹出了，再次点击退回按钮就是退出
    private var exitDialogShown = false
    /**
     * 时间选择器
     */
    private var timePickerView: TimePickerView? = null

        /**
         * Receives the picker result and uses only the first image. When the network is down, the
         * picked file is deleted and nothing is uploaded. Otherwise the upload starts and the
         * local file is shown at once as a preview over the upload placeholder.
         */
        private val imagePickerCallback = object : CallBackRepository.IImagePickerCallback {
        override fun callback(imageList: ArrayList<ImageItem>?) {
            if (imageList.isNullOrEmpty()) return
            val imageFilePath = imageList[0].path
            KLog.i(TAG, "imageFilePath: $imageFilePath")
            if (FP.empty(imageFilePath)) return
            if (!ActivityUtils.isNetworkAvailable(this@ConfirmInfoActivity)) {
                ToastUtil.showToastRes(R.string.network_error)
                FileUtils.delFile(imageFilePath)
                return
            }
            viewModel.uploadHeadImage(imageFilePath)
            GlideUtils.loadImageWithPlaceholder(iv_photo, imageFilePath, R.drawable.confirm_upload_placehold)
        }
    }

    /**
     * Built on first use through lazyPhotoSelectDialog and then reused, so the photo and camera
     * icons both show the same dialog instance.
     */
    private val photoSelectDialog: PhotoSelectFaceGuideDialog by lazy { createPhotoSelectDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_info)
        // Order matters here. The view model must exist before readIntentExtras fills it, and
        // bindUserInfo reads the gender and nickname that step sets. Observers attach after
        // headUrlData may already hold a value. LiveData hands that latest value to the new
        // observer once the activity is started.
        viewModel = ViewModelProviders.of(this).get(ConfirmInfoViewModel::class.java)
        readIntentExtras(intent)
        bindUserInfo()
        observeViewModel()
        setupListeners()
        // Flags to the login service that this screen is open; onDestroy clears the flag, so the
        // two calls pair across the activity's life.
        Axis.getService(ILoginService::class.java)?.setConfirmActivityExistStatus(true)
    }

    //============================================================Observe============================================================//

    private fun observeViewModel() {
        // Redraws the birthday field whenever the picker stores a new date through
        // updateBirthDate.
        viewModel.checkedDate.observe(this, Observer { checkedDate ->
            if (checkedDate != null) {
                val calendar = Calendar.getInstance()
                calendar.time = checkedDate
                // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so 5
                // March 2000 shows as 2000-3-5.
                et_birthday.text = String.format("%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            }
        })
        // When isUserOpt is false, the URL is a preset, random or default avatar and is drawn
        // directly. When it is true, a loading dialog shows while the image is fetched as a
        // bitmap, and it is hidden on success or failure. Either way, the submit button is
        // re-checked right away, since that check needs only a non-empty URL, not a loaded image.
        viewModel.headUrlData.observe(this, Observer {  data ->
            if (data != null) {
                if (!data.isUserOpt) {
                    GlideUtils.loadImageWithDefaultPlaceholder(iv_photo, data.headUrl)
                    refreshDatingButtonStatus2()
                    return@Observer
                }
                LoadingDialogUtils.showLoadingDialog(this)

                GlideUtils.loadBitmap(this,data.headUrl,object :GlideUtils.IImageCallBack<Bitmap>{
                    override fun onLoadSucceeded(resource: Bitmap?) {
                        iv_photo?.setImageBitmap(resource)
                        LoadingDialogUtils.hideLoadingDialog(this@ConfirmInfoActivity)
                    }

                    override fun onLoadFailed() {
                        LoadingDialogUtils.hideLoadingDialog(this@ConfirmInfoActivity)
                    }

                    // Empties the view when Glide releases the bitmap it delivered.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        iv_photo?.setImageDrawable(null)
                    }
                })
                refreshDatingButtonStatus2()
            }
        })
        // Handles the registration result: 0 is success, 2 is a censored nickname, and anything
        // else is a generic failure. Both failure branches re-enable the submit button that the
        // submit click disabled, so the user can retry.
        viewModel.errorCodeData.observe(this, Observer {  errCode ->
            if (errCode != null) {
                when (errCode) {
                    0 -> {
                        // After success, a user whose current gender is 0 is sent to face
                        // verification instead of home; this screen finishes in both paths.
                        if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0) {
                            Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(
                                this@ConfirmInfoActivity,
                                IFaceIdentifyService.From.REGISTER_USER_INFO_CONFIRM
                            )
                            finish()
                            return@Observer
                        }
                        KLog.i(TAG, "mRegisterResult 注册成功")
                        Axis.getService(IHomeService::class.java)?.jumpTo(this, true, TabNames.homeTab)
                        Axis.getService(IReportCode::class.java)?.sendHttpLog(ReportCodeURI.REGISTER_FAILED, "1000")
                        finish()
                    }
                    2->{
                        tv_jump_home.isEnabled = true
                        KLog.i(TAG, "mRegisterResult onDataNotAvailable 昵称违规")
                        ToastUtil.showToastRes(R.string.confirm_nickname_being_censored)
                        Axis.getService(IReportCode::class.java)?.sendHttpLog(ReportCodeURI.REGISTER_FAILED, "1002")
                    }
                    else -> {
                        tv_jump_home.isEnabled = true
                        KLog.i(TAG, "mRegisterResult onDataNotAvailable $errCode")
                        Axis.getService(IReportCode::class.java)?.sendHttpLog(ReportCodeURI.REGISTER_FAILED,errCode.toString())
                    }
                }
            }
        })
        // Mirrors the view model's busy flag onto the shared loading dialog; null values are
        // ignored.
        viewModel.loadingData.observe(this, Observer {isLoading->
            if (isLoading != null) {
                if (isLoading) {
                    LoadingDialogUtils.showLoadingDialog(this)
                } else {
                    LoadingDialogUtils.hideLoadingDialog(this)
                }

            }
        })
    }

    /**
     * 将资料绑定到界面上
     */
    private fun bindUserInfo() {
        // Only genders 1 and 0 style the toggles; any other value leaves both unselected with
        // their layout colours.
        when (viewModel.gender) {
            1 -> {//male
                tv_male.isActivated = true
                tv_male.setTextColor(Color.WHITE)
                tv_female.setTextColor(ColorHelper.getColor(R.color.color_CDC6DC))
            }
            0 -> {//female
                tv_female.isActivated = true
                tv_male.setTextColor(ColorHelper.getColor(R.color.color_CDC6DC))
                tv_female.setTextColor(Color.WHITE)
            }
        }
        // Applies the same 10-character cap used by the length filter and the counter.
        et_nickname.text = SpannableStringBuilder(if (viewModel.nickName.length > 10) viewModel.nickName.substring(0, 10) else viewModel.nickName)
        et_birthday.typeface = FontCache.getTypeface("DINCond-Black.otf")
        // Shows the view model's default birthday text until the picker reports a date through
        // checkedDate.
        et_birthday.text = viewModel.defaultBirthDate
        // Any failure is caught inside the picker setup, which leaves timePickerView null.
        initTimePicker2()
        refreshDatingButtonStatus2()
        updateInviteCodeVisibility()
        loadAvatarLists()
        // A head from the intent sets headUploaded, so the gender default applies only when no
        // head arrived. Setting headUrlData triggers the observer, which draws the image and
        // refreshes the submit button.
        if (!viewModel.headUploaded) viewModel.headUrlData.value = ConfirmInfoViewModel.HeadUrlData(false, getDefaultHeadUrl())
    }

    /**
     * Copies the cached male and female avatar URL lists into the view model and shuffles each
     * once. Repeated random-avatar taps then walk a random order with no repeats until the list
     * wraps. A missing cache gives empty lists, and the random button then changes nothing.
     */
    private fun loadAvatarLists() {
        val randomAvatarInfo = Axis.getService(IUserService::class.java)?.getCachedRandomAvatarInfo()
        viewModel.imageList = randomAvatarInfo?.maleAvatarUrls?.toList() ?: mutableListOf()
        Collections.shuffle(viewModel.imageList)
        viewModel.selectedImages = randomAvatarInfo?.femaleAvatarUrls?.toList() ?: mutableListOf()
        Collections.shuffle(viewModel.selectedImages)

        tv_random_avatar?.click {
            initRandomAvatarView2()
            // Marks the head as chosen, so a later gender switch keeps this avatar instead of
            // replacing it in refreshRandomAvatar.
            viewModel.headUploaded = true
                //埋点
            Axis.getService(IHiido::class.java)?.sendEvent("20001","0019","1")
        }
    }

    /**
     * Picks the next avatar for the current gender: imageList with selectedIndex for gender 1, and
     * selectedImages with sourceType otherwise. Each index advances through pickAvatarUrl, so male
     * and female positions are kept apart and survive switching back and forth.
     */
    private fun initRandomAvatarView2() {
        val avatarPair = if (viewModel.gender == 1) pickAvatarUrl(viewModel.imageList,viewModel.selectedIndex).apply {
            viewModel.selectedIndex = first
        } else pickAvatarUrl( viewModel.selectedImages, viewModel.sourceType).apply{
            viewModel.sourceType = first
        }
        KLog.i(TAG, "initRandomAvatarView() avatar url: ${avatarPair.second}," +
                " indexMale: ${viewModel.selectedIndex}, indexFemale: ${viewModel.sourceType}," +
                " male total size: ${viewModel.imageList.size}, female total size: ${viewModel.selectedImages.size}")
        // An empty URL means that gender's list is empty, so the current head is kept.
        if (avatarPair.second.isEmpty()) {
            return
        }
        viewModel.headUrlData.value = ConfirmInfoViewModel.HeadUrlData(false, avatarPair.second)
    }

    /**
     * 返回下一次的取值位置和本次选中的头像地址
     */
    private fun pickAvatarUrl(avatarList: List<String>?, offset: Int): Tuple<Int, String> {
        // Returns the next index as first and the chosen URL as second. With 3 URLs, offset 1
        // gives (2, list[1]). Offset 3 runs past the end and wraps to (1, list[0]). A null or
        // empty list gives index 0 with an empty URL.
        return if (avatarList.isNullOrEmpty()) {
            Tuple(0, "")
        }else {
            if (offset >= avatarList.size) {
                Tuple(1, avatarList[0])
            } else {
                Tuple(offset + 1, avatarList[offset])
            }
        }

    }

    /**
     * The invite field shows only when the config exists and its showInviteCodeEditText flag is
     * true. A missing config hides the field through the elvis branch.
     */
    private fun updateInviteCodeVisibility() {
        AppConfigV2.getConfig(AppConfigKey.INVITE_FRIENDS_TO_MAKE_MONEY, InviteFriendsConfig::class.java)
            ?.apply {
                if (showInviteCodeEditText) {
                    et_invite_code?.visibility = View.VISIBLE
                    fillInviteCode()
                } else {
                    et_invite_code?.visibility = View.GONE
                }
            }?:et_invite_code?.apply { visibility= View.GONE }

    }

    /**
     * Pre-fills the invite field from the channel service; an empty or absent code leaves the
     * field as it was.
     */
    private fun fillInviteCode() {
        val inviteCode = Axis.getService(IChannelService::class.java)?.inviteCode ?: ""
        if (inviteCode.isNotEmpty()) {
            et_invite_code?.setText(inviteCode)
        }
    }

    /**
     * 初始化UI监听
     */
    private fun setupListeners() {
        // Submit needs network, a head URL and a non-empty nickname; otherwise the tap is silently
        // ignored. The invite code text becomes clientId, and an event records the initial and
        // final profile values before the request is sent.
        tv_jump_home?.noDoubleClickNetJudge {
            KLog.i(TAG, "initView() tv_jump_home")
            if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
                ToastUtil.showToastRes(R.string.network_error)
                return@noDoubleClickNetJudge
            }
            if (viewModel.headUrlData.value?.headUrl.isNullOrEmpty() || viewModel.nickName.isEmpty()) {
                return@noDoubleClickNetJudge
            }
            viewModel.clientId = et_invite_code?.text?.toString() ?: ""

            Axis.getService(IHiido::class.java)?.sendEvent(
                "20204","0003","5","1999-1-1",
                initialNickname,"",et_birthday.text.toString(),
                viewModel.nickName,"",viewModel.gender.toString())
            // Disabled to stop repeat submissions; the non-zero branches of the errorCodeData
            // observer enable it again.
            tv_jump_home.isEnabled = false
            viewModel.requestLoginSuccess()
        }
        // Gender toggles update the view model and recolour both labels. If the head was never
        // chosen, they also swap in the next random avatar of the new gender, whose observer then
        // re-checks submit.
        tv_male.setOnClickListener {
            tv_male.isActivated = true
            tv_female.isActivated = false
            viewModel.gender = 1/*"M"*/
            tv_male.setTextColor(Color.WHITE)
            tv_female.setTextColor(ColorHelper.getColor(R.color.color_CDC6DC))
            refreshRandomAvatar()
            Axis.getService(IHiido::class.java)?.sendEvent(
                "20204","0003","2")
        }
        tv_female.setOnClickListener {
            tv_male.isActivated = false
            tv_female.isActivated = true
            viewModel.gender = 0/*"F"*/
            tv_male.setTextColor(ColorHelper.getColor(R.color.color_CDC6DC))
            tv_female.setTextColor(Color.WHITE)
            refreshRandomAvatar()
            Axis.getService(IHiido::class.java)?.sendEvent(
                    "20204","0003","2")
        }
        iv_photo.setOnClickListener {
                lazyPhotoSelectDialog().show()
                Axis.getService(IHiido::class.java)?.sendEvent(
                        "20204","0003","1")
        }
        // Consumes every touch, so the click listener fires only through performClick on
        // ACTION_UP; the photo dims to half opacity while pressed.
        iv_photo.setOnTouchListener { v, event ->
                when {
                    event?.action == MotionEvent.ACTION_DOWN -> {
                        iv_photo.alpha = 0.5f
                    }
                    event?.action == MotionEvent.ACTION_UP -> {
                        v?.performClick()
                        iv_photo.alpha = 1.0f
                    }
                }
                true
            }
        iv_camera.setOnClickListener {
                lazyPhotoSelectDialog().show()
                Axis.getService(IHiido::class.java)?.sendEvent(
                        "20204","0003","1")
        }
        // Opens the picker on the view model's current birth calendar. If the picker failed to
        // build, timePickerView is null and only the event is sent.
        et_birthday.setOnClickListener {
            timePickerView?.apply {
                setDate(viewModel.birthCalendar)
                show()
            }
            Axis.getService(IHiido::class.java)?.sendEvent(
                    "20204","0003","4")
        }


        // Caps typed input at 10 characters, the same limit used by truncation and by the counter
        // in refreshNicknameLength.
        et_nickname.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        et_nickname.addTextChangedListener(object : TextWatcher {
            // Every edit is written to viewModel.nickName, so submit and the enable check see the
            // live text.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.nickName = editable.toString()
                refreshDatingButtonStatus2()
                refreshNicknameLength()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        et_nickname.setOnClickListener {
            Axis.getService(IHiido::class.java)?.sendEvent(
                    "20204","0003","3")
        }
        // Draws the counter once for the text set by bindUserInfo, before any edit fires the
        // watcher.
        refreshNicknameLength()

        // Replaces the field text with a random nickname. Setting the text also runs the watcher,
        // which stores the name again and refreshes the submit button. The cursor then moves to
        // the end.
        tv_random.setOnClickListener {
            viewModel.nickName = generateRandomNickname()
            et_nickname.text = SpannableStringBuilder(if (viewModel.nickName.length > 10) viewModel.nickName.substring(0, 10) else viewModel.nickName)
            refreshNicknameLength()
            et_nickname.setSelection(et_nickname.length())
            Axis.getService(IHiido::class.java)?.sendEvent(
                "20001","0019","2")
        }
    }



    /**
     * Replaces the avatar only while headUploaded is false. An intent head or a random-avatar tap
     * sets it true, after which gender switches leave the head alone.
     */
    private fun refreshRandomAvatar() {
            if (viewModel.headUploaded) {
                return
            }
        initRandomAvatarView2()

    }

    //============================================================Logic============================================================//


    companion object {
        private const val TAG = "ConfirmInfoActivity"
    }

    /**
     * Shown on the first back press. The cancel action logs out and finishes, while the confirm
     * action only sends an event and keeps the user on the form. Touching outside does not dismiss
     * it. Setting exitDialogShown makes the next back press log out directly.
     */
    private fun showReturnDialog() {
        CommonDialog.Builder()
            .setTitle(getString(R.string.login_userinfo_return_text))
            .setCancelText(getString(R.string.login_userinfo_return_btn_cancel))
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    Axis.getService(ILoginService::class.java)?.logout(this@ConfirmInfoActivity)
                    Axis.getService(IHiido::class.java)?.sendEvent(
                            "20204","0005","1","1")
                    finish()
                }
            })
            .setConfirmText(getString(R.string.login_userinfo_return_btn_yes))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20204","0005","2","1")
                }
            })
            .setCanceledOnTouchOutside(false)
            .build()
            .show(this)
        exitDialogShown = true
    }

    /**
     * The first press asks through showReturnDialog. Any later press logs out and finishes without
     * asking, even if the user chose to stay.
     */
    override fun onBackPressed() {
        if (exitDialogShown) logoutAndFinish()
        else {

            Axis.getService(IHiido::class.java)?.sendEvent(
                "20204","0004","")
            showReturnDialog()
        }
    }

    /**
     * 退出时,logout并finish
     */
    private fun logoutAndFinish() {
        Axis.getService(ILoginService::class.java)?.logout(this)
        finish()
    }

    /**
     * Drops the permission callback registered in requestPermission and clears the open flag set
     * in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        PermissionDialogUtil.unregisterPermissionCallback()
        Axis.getService(ILoginService::class.java)?.setConfirmActivityExistStatus(false)
    }

    /**
     * 根据性别，读取随机昵称
     */
    private fun generateRandomNickname(): String {
        // The nickname lists come from remote config under RANDOM_NICKNAME and are chosen by
        // gender: 0 uses the female list and 1 the male list.
        val xx = AppConfigV2.getConfig(AppConfigKey.RANDOM_NICKNAME, RandomNickname::class.java)
        xx?.apply {
            when (viewModel.gender) {
                0 -> {
                    if (femaleNicknameList.isNotEmpty()) return  femaleNicknameList[Random().nextInt(femaleNicknameList.size)]
                }
                1 -> {
                    if (maleNicknameList.isNotEmpty()) return  maleNicknameList[Random().nextInt(maleNicknameList.size)]
                }
            }
        }
        // This fallback applies when the config is absent, the gender's list is empty, or the
        // gender is neither 0 nor 1. It builds a four-character prefix plus a number from 0 to
        // 99998, at most 9 characters, so it never needs the 10-character cut.
        return "同城对爱"+Random().nextInt(99999)
    }

    /**
     * Shape that AppConfigV2.getConfig fills for the RANDOM_NICKNAME key.
     */
    @DontProguardClass
    data class RandomNickname(var maleNicknameList: List<String>, var femaleNicknameList: List<String>)

    //==========================Image==============================//


    private fun loadHeadImage(headUrl: String) {
        /**
         * Downloads the intent's head URL to a local file, shows it, and uploads that file as the
         * user's head. If loading fails or is cleared, the gender default is drawn instead.
         * headUrlData still holds the intent URL, so the submit check still passes.
         */
        GlideUtils.loadFile(this, headUrl, object : GlideUtils.IImageCallBack<File> {
            override fun onLoadSucceeded(result: File) {
                GlideUtils.loadImageWithDefaultPlaceholder(iv_photo, result.absolutePath)
                viewModel.uploadHeadImage(result.absolutePath)
            }

            override fun onLoadFailed() {
                GlideUtils.loadImageWithDefaultPlaceholder(iv_photo, getDefaultHeadUrl())
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                GlideUtils.loadImageWithDefaultPlaceholder(iv_photo, getDefaultHeadUrl())
            }
        })
    }

    private fun readIntentExtras(intent: Intent) {
        // Defaults when extras are missing are uid 0, gender 1, loginType 0 and empty strings for
        // text values.
        viewModel.uid = intent.getLongExtra("uid", 0L)
        viewModel.gender = intent.getIntExtra("gender", 1)
        viewModel.accessToken = intent.getStringExtra("phoneNumber") ?: ""
        viewModel.nickName = intent.getStringExtra("nickname")?:""
        viewModel.loginType = intent.getIntExtra("loginType", 0)
        var headUrl = intent.getStringExtra("headUrl") ?: ""


        // An empty nickname is replaced by a random one for the gender just read. Any name is then
        // cut to 10 characters, so initialNickname is the value the user first sees.
        if (viewModel.nickName.isEmpty()) {
            viewModel.nickName = generateRandomNickname()
        }
        if(viewModel.nickName.length>10){
            viewModel.nickName = viewModel.nickName.substring(0,10)
        }
        initialNickname = viewModel.nickName

        // A supplied head marks the head as chosen. This blocks the default in bindUserInfo and
        // random swaps on gender change.
        if (headUrl.isNotEmpty()) {
            viewModel.headUploaded = true
            viewModel.headUrlData.value = ConfirmInfoViewModel.HeadUrlData(false, headUrl)
            loadHeadImage(headUrl)
        }
        // Maps loginType to the code sent with the screen-open event; unlisted types report 5.
        val loginName =  when(viewModel.loginType) {
            0 ->  "3"
            1 ->  "1"
            2 ->  "2"
            4 ->  "6"
            else  ->  "5"
        }
        Axis.getService(IHiido::class.java)?.sendEvent("20204","0002", loginName)

    }



    /**
     * Enables submit only when both the nickname field and the head URL are non-empty. Gender -1
     * returns early and leaves the button's current state untouched.
     */
    private fun refreshDatingButtonStatus2() {
        if ( viewModel.gender == -1 ) {
            return
        }
        if (et_nickname.getText().isEmpty()) {
            tv_jump_home.setEnabled(false)
            return
        }

        if (viewModel.headUrlData.value?.headUrl.isNullOrEmpty()) {
            tv_jump_home.setEnabled(false)
            return
        }
        KLog.i(TAG, "refreshDatingButtonStatus() head is: ${viewModel.headUrlData.value?.headUrl}," +
                " name is: ${et_nickname.text}, " +
                "gender is: ${viewModel.gender}")
        tv_jump_home.setEnabled(true)
    }

    private fun lazyPhotoSelectDialog(): PhotoSelectFaceGuideDialog {
        return photoSelectDialog
    }

    /**
     * 获取默认头像URL
     */
    fun getDefaultHeadUrl(): String {
        // Gender 1 gets the male default; every other value, including -1, gets the female one.
        return if (viewModel.gender == 1/*"M"*/) "http://assets.example/common/userimage/confirm_default_male.png"
        else "http://assets.example/common/userimage/confirm_default_female.png"
    }

    /**
     * Gallery asks for storage write permission and camera asks for camera permission. Both go
     * through requestPermission, and cancel does nothing.
     */
    private fun createPhotoSelectDialog(): PhotoSelectFaceGuideDialog {
        return PhotoSelectFaceGuideDialog(this@ConfirmInfoActivity,
                object : PhotoSelectFaceGuideDialog.OnItemClickListener {
                    override fun clickSelectPhoto() {
                        requestPermission(false, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    override fun clickSelectCamera() {
                        requestPermission(true, Manifest.permission.CAMERA)
                    }

                    override fun clickCancel() {

                    }

                })
    }

    /**
     * 请求权限
     */
    private fun requestPermission(isCamera: Boolean, permission: String) {
        // The callback is registered before the permission dialog is shown, so the outcome reaches
        // it. On success the picker opens. On a permanent denial, camera requests show a tip
        // dialog and gallery requests show a rationale dialog.
        PermissionDialogUtil.registerPermissionCallback2(this, object : PermissionDialogUtil.Callback{

            override fun onSuccess() {
                startImagePicker(isCamera)
            }

            override fun onNeverAskAgain() {
                if (isCamera)
                    PermissionDialogUtil.showPermissionTipDialog(this@ConfirmInfoActivity)
                else PermissionDialogUtil.showPermissionRationaleDialog(this@ConfirmInfoActivity)
            }

            override fun onCancel() {

            }

        })
        // Only the camera request passes the photo permission description string.
        if (isCamera)
            PermissionDialogUtil.showPermissionDialog(this, arrayOf(permission), 0, R.string.confirm_photo_permission_description)
        else
            PermissionDialogUtil.showPermissionDialog(this, arrayOf(permission))
    }

    /**
     * 打开图片选择器
     */
    private fun startImagePicker(isCamera: Boolean) {
        // Picker settings are reapplied on each open. Both modes start from an empty selection and
        // report through imagePickerCallback.
        ImagePickerUtil.initDefaultPicker(true, 1, false)
                .setShowCamera(false)
        if (isCamera) ImagePickerUtil.takePhoto(this, arrayListOf<ImageItem>(), imagePickerCallback)
        else ImagePickerUtil.pickPhoto(this, arrayListOf<ImageItem>(), imagePickerCallback)
    }

    //================================================================================================//
    //===========================初始化时间选择器=========================//
    //================================================================================================//


    private fun initTimePicker2(){
        // Any exception while parsing the default birthday or building the picker is logged.
        // timePickerView then stays null, so the birthday click shows nothing.
        CrashCatcher.safeRun({
            viewModel.parseDefaultBirthDate()

            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // The range runs from January 1 of the year 99 years back to today's date 18 years
            // back. So in year Y, picks fall between Y-99-01-01 and today's month and day in Y-18.
            endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18)
            startDate.set(startDate.get(Calendar.YEAR) - 99, 0, 1)
            // Picks go to updateBirthDate, and the checkedDate observer then redraws the field.
            timePickerView = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->
                viewModel.updateBirthDate( date)
                KLog.d(TAG, "initTimePicker() $date and view is: $v")
            })
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setCancelText(getString(R.string.app_cancel))
                    .setSubmitText(getString(R.string.profile_date_confirm))
                    .setContentSize(18)
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setTitleText(getString(R.string.confirm_birth_day_title))
                    .setOutSideCancelable( true)
                    .isCyclic(true)
                    .setTitleColor(resources.getColor(R.color.black_base))
                    .setSubmitColor(resources.getColor(R.color.black_base))
                    .setCancelColor(resources.getColor(R.color.black_base))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(viewModel.birthCalendar)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setIsOversea(false)
                    .build()
        }, {
            KLog.e(TAG, "initTimePicker fail",it)
        })
    }

    private fun refreshNicknameLength() {
        // At exactly 10 characters, the cap from the length filter, the counter turns the warning
        // colour and the limit hint becomes visible. Below that, the hint is hidden but keeps its
        // space. The counter reads, for example, 7/10.
        if (et_nickname.text.length == 10) {
            tv_length.setTextColor(ContextCompat.getColor(this, R.color.color_FF004E))
            tv_nickname_length.visibility = View.VISIBLE
        } else {
            tv_length.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            tv_nickname_length.visibility = View.INVISIBLE
        }
        tv_length.text = String.format("%d/%d", et_nickname.text.length, 10)
    }

}
