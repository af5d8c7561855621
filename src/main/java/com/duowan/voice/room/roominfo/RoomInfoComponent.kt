/*
 * Drives the room-info panel shown inside a host container, both before going live (cover, title
 * and room-type tab picking) and while live (owner card and follow state). Setup is split in two.
 * initViews must run first: it creates and attaches RoomInfoView, wires its click callbacks and
 * binds LiveData from the inherited data source and the link data source. showPrepare then adds
 * the pre-live observers for tab selection, the seat-change trigger and live-permission results.
 * Observers reset one-shot values such as titleBanned or the seat-change flag right after acting,
 * so a replayed value does not fire the action again. destroyView stops preview, detaches
 * observers and releases the view.
 */
package com.duowan.voice.room.roominfo

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roominfo.view.RoomInfoView
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.room.utils.GenderStatReporter
import com.duowan.voice.room.utils.VideoPermissionsUtils
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.RandomRoomInEvent
import com.dorvarex.velsanor.blinddate.util.SidConverter
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.dialog.NoLivePermissionDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isNetworkConnected
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.tab.TabContainer
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import com.yy.liveplatform.proto.nano.VelsanorMedia
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.util.ActivityUtils
import tv.athena.util.FP
import tv.athena.util.file.FileUtils
import tv.athena.util.pref.PrefManager

/**
 * Extends RoomInfoDataSource, so cover, title, loading, sid, roomTypes and the other LiveData used
 * here come from the superclass, and this class only turns their changes into view updates and
 * user flows.
 */
class RoomInfoComponent(containerView: ViewGroup?) : RoomInfoDataSource(), IRoomInfoComponent {

    private val tag = "RoomInfoComponent"
    /**
     * Mutable because changeContainerViewGroup may swap the host; destroyView sets it to null,
     * after which every add or remove on it does nothing.
     */
    private var containerView: ViewGroup? = containerView
    /**
     * Null until initViews succeeds, so every use is null-safe and silently does nothing before
     * then.
     */
    private var roomInfoView: RoomInfoView? = null
    /**
     * Set only by onTabSelect and read by the image-picker callback to decide whether camera
     * preview must be restarted.
     */
    private var audioMode = false

    fun getContainerView(): ViewGroup? {
        return containerView
    }

    /**
     * 容器所在的、未结束的 Activity
     */
    private fun getDefaultTitle2(): FragmentActivity? {
        // The container's context is cast without a check, so the container must belong to a
        // FragmentActivity or this throws; a finishing or destroyed activity yields null, which
        // makes most callers return early.
        containerView?.context?.let {
            val activity = it as FragmentActivity
            if (!activity.isFinishing && !activity.isDestroyed) {
                return activity
            }
        }
        return null
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        this.containerView = viewGroup
    }

    /**
     * Returns before creating anything when there is no live activity, so later calls to
     * showPrepare or destroyView also find roomInfoView null.
     */
    override fun initViews() {
        KLog.info(tag, "initViews")
        val activity = getDefaultTitle2() ?: return
        KLog.info(tag, "initViews start")

        // This observer is attached before roomInfoView is created, so a value delivered before
        // then reaches a null view and is dropped; END removes the panel from the container, and
        // other statuses are ignored.
        getRoomLinkDS()?.getLinkStatus()?.observe(activity, Observer {
            KLog.info(tag, "linkStatus: $it")
            it?.let { linkStatus ->
                when (linkStatus) {
                    LinkStatus.LIVING -> {
                        roomInfoView?.showLivingView()
                    }
                    LinkStatus.END -> {
                        roomInfoView?.also {
                            containerView?.removeView(it)
                        }

                    }
                    else -> {}
                }
            }
        })

        // The view is added to the container before its listener is set; every callback below runs
        // on user action, so the order is harmless.
        roomInfoView = RoomInfoView(activity).also {
            containerView?.addView(it)
            it.setActionListener(object : RoomInfoView.RoomInfoClickListener {
                override fun onPrepareCloseClick() {
                    KLog.info(tag, "onPrepareCloseClick")
                    // Closes the room for the current user id through the link data source looked
                    // up on each click.
                    DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.closeRoom(AuthModelHolder.getUid(), true)
                }

                override fun onPrepareCoverClick() {
                    KLog.info(tag, "onPrepareCoverClick")
                    onCoverClick()
                }

                override fun onPrepareTitleClick() {
                    KLog.info(tag, "onPrepareTitleClick")
                    onTitleClick()
                }

                override fun onStartLiveClick(title:String) {
                    KLog.info(tag, "onStartLiveClick title:$title")
                    this@RoomInfoComponent.run {
                        // Starting is refused while the room-type list is null or empty, because
                        // no tab can have been chosen; checkTitle in the data source takes over
                        // otherwise.
                        if (getRoomTypes()?.value != null && !getRoomTypes()?.value?.isEmpty().isTrue()) {
                            checkTitle(title)
                        } else {
                            KLog.info(tag, "roomTypes is empty return")
                        }
                    }

                }

                override fun onRoomSelectTypeChanged(liveBzType: Int) {
                    KLog.info(tag, "onRoomSelectTypeChanged liveBzType:$liveBzType")
                }


                override fun onRoomProtocolClick() {
                    KLog.info(tag, "onRoomProtocolClick")
                    getDefaultTitle2()?.let {
                        Axis.getService(IWebViewService::class.java)?.run {
                            // Opens the user-terms page in a web view only when both the web-view
                            // and URL-provider services resolve.
                            toJSSupportedWebView2(it, Axis.getService(IUrlProviderService::class.java)?.userTermsUrl)
                        }
                    }
                }

                override fun onTabSelect(liveBzType: Int) {
                    KLog.info(tag, "onTabSelect $liveBzType")
                    // Chat parameters are applied first, then the mode decides preview: a live
                    // mode of 2 gives audioMode false and starts preview, while a missing link
                    // source falls back to 1, giving audio mode and stopping preview.
                    applyChatParams(liveBzType)
                    // 1 为语音模式
                    audioMode = (getRoomLinkDS()?.getRoomLiveMode(liveBzType) ?: 1) == 1
                    roomInfoView?.onSelectTypeChange(audioMode)
                    if (audioMode) {
                        getRoomLinkDS()?.stopPreview()
                    } else {
                        getRoomLinkDS()?.startPreviewForPrepare()
                    }
                }

                override fun onBeautyClick() {
                    KLog.info(tag, "onBeautyClick")
                    showBeautyOrStickerDialog()
                }

                override fun onRoomInfoClick() {
                    KLog.info(tag, "onRoomInfoClick")
                }

                override fun onRoomOwnerClick(uid: Long) {
                    KLog.info(tag, "onRoomOwnerClick $uid")
                    // Sends a tracking event carrying the clicked uid before showing that user's
                    // card.
                    Axis.getService(IHiido::class.java)?.sendEvent("56003", "0002", uid.toString())
                    DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(uid, 0)
                }

            })
        }

        // Taps on blank space in the activity's content root hide the keyboard, so the title field
        // loses its IME without a dedicated close control.
        activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.setOnClickListener {
            KLog.info(tag, "click containerView hideSoftInput")
            it?.let {
                hideSoftInput(it)
            }
        }

        // Despite its name, a true value here opens the photo-source picker; it is set back to
        // false first so a re-delivered true does not open the dialog twice.
        titleBanned?.observe(activity, Observer {
            KLog.info(tag, "showPhotoSelectDialogLiveData $it")
            if (it) {
                titleBanned?.value = false
                showPhotoSourceDialog()
            }
        })

        // Cover updates come both from local picks and from channel info pushed below, and each
        // one reloads the image.
        cover?.observe(activity, Observer {
            KLog.info(tag, "showCover: $it")
            roomInfoView?.loadCover(it)
        })

        title?.observe(activity, Observer {
            KLog.info(tag, "titleLiveData $it")
            // Empty titles are skipped so an empty channel title does not wipe what the user
            // typed.
            if (!TextUtils.isEmpty(it)) {
                roomInfoView?.setTitle(it)
            }
        })

        // Shows or dismisses a loading dialog bound to this activity, following the boolean state.
        loading?.observe(activity, Observer {
            KLog.info(tag, "showLoadingDialog: $it")
            if (it) {
                LoadingDialogUtils.show(activity)
            } else {
                LoadingDialogUtils.dismiss(activity)
            }
        })

        // Any emitted value marks the title as banned; the value itself is only logged.
        bannedLive?.observe(activity, Observer {
            KLog.info(tag, "isTitleBanned: $it")
            roomInfoView?.bannedTitle()
        })

        getRoomLinkDS()?.getOwUserInfo()?.observe(activity, Observer {
            KLog.info(tag, "getOwUserInfo $it")
            // A uid of 0 means no owner yet and is ignored.
            if (it != null && it.uid != 0L) {
                roomInfoView?.updateOwnerInfo(it.uid)
                // The owner viewing their own room is shown as followed without asking the follow
                // service.
                if (AuthModelHolder.getUid() == it.uid) {
                    roomInfoView?.updateFollowStatus(true)
                } else {
                    // For other owners, follow state is observed live, so later follow or unfollow
                    // changes reach the view.
                    Axis.getService(IFollowService::class.java)
                            ?.getFollowStatusData(it.uid, true)
                            ?.observe(activity, Observer { follow ->
                                KLog.info(tag, "isFollowed update:$follow")
                                roomInfoView?.updateFollowStatus(follow)
                            })
                }
            }
        })

        // Channel info is fanned out into the cover and title LiveData, whose observers above
        // redraw them, while the room id shown is built from sid and sidShort.
        getRoomLinkDS()?.getChannelInfo()?.observe(activity, Observer {
            KLog.info(tag, "getChannelChangedInfo $it")
            if (it != null) {
                cover?.value = it.uploadCoverUrl
                title?.value = it.title
                roomInfoView?.updateChannelInfo(SidConverter.convert(it.sid, it.sidShort), it.title)
            }
        })
        KLog.info(tag, "sid $sid")
        // A non-zero sid means a room already exists, so the living layout is chosen; 0 means the
        // pre-live layout.
        if (sid != 0L) {
            roomInfoView?.showLivingView()
        } else {
            roomInfoView?.showPrepareView()
        }
        KLog.info(tag, "initViews end")
    }

    /**
     * Runs the superclass setup first, then only binds pre-live observers when there is a live
     * activity and no room yet.
     */
    override fun showPrepare() {
        super.showPrepare()
        KLog.info(tag, "showPrepare")
        val activity = getDefaultTitle2() ?: return
        if (sid != 0L) return
        // Restores the tab that matches the channel's liveBzType, e.g. roomTypes [1, 2, 3] and
        // liveBzType 2 give index 1; if the type is absent, indexOfFirst yields -1 and that is
        // what is passed on.
        getChannelInfoLive()?.observe(activity, Observer {
            if (it != null) {
                var selectIndex = roomTypes?.value?.indexOfFirst { that ->
                    it.liveBzType == that
                } ?: 0

                // Selection is posted 300 ms later and dropped if the activity has gone by then.
                roomInfoView?.findViewById<TabContainer>(R.id.tabContainer)?.postDelayed({
                    if (getDefaultTitle2() == null) {
                        return@postDelayed
                    }

                    roomInfoView?.findViewById<TabContainer>(R.id.tabContainer)?.setSelectTab(selectIndex)
                },300)

                KLog.info(tag, "channelInfo setSelectTab $selectIndex")
            }
        })

        // True is a one-shot request to start: it is cleared first, then the network, login and
        // permission checks run.
        getSeatChangeLive()?.observe(activity, Observer {
            KLog.info(tag, "checkPermissionAndStart $it")
            if (it) {
                getSeatChangeLive()?.let { mi ->
                    mi.value = false
                }
                checkPermissionAndStart()
            }
        })

        // Each non-null response is handled once and then cleared to null, so a replayed value
        // after re-observation does not show a second dialog.
        getLivePermissionLive()?.observe(activity, Observer { resp ->
            KLog.info(tag, "mLivePermissionResult $resp")
            resp?.also {
                handleOpenLiveFailed(resp)
                getLivePermissionLive()?.let { mi ->
                    mi.value = null
                }
            }
        })

        // Builds the tabs whenever a non-empty type list arrives, then selects the channel's type,
        // or index 0 when no channel info is loaded yet.
        getRoomTypes()?.observe(activity, Observer {
            KLog.info(tag, "getRoomTypes $it")
            if (it?.isNotEmpty().isTrue()) {
                roomInfoView?.initTab(it)
                var selectIndex = getChannelInfoLive()?.value?.let { info ->
                    roomTypes?.value?.indexOfFirst { that ->
                        info.liveBzType == that
                    } ?: 0
                } ?: 0

                roomInfoView?.findViewById<TabContainer>(R.id.tabContainer)?.postDelayed({
                    if (getDefaultTitle2() == null) {
                        return@postDelayed
                    }
                    roomInfoView?.findViewById<TabContainer>(R.id.tabContainer)?.setSelectTab(selectIndex)
                },300)

                KLog.info(tag, "getRoomTypes setSelectTab $selectIndex")
            }
        })

        // Reapplies the channel's tab at once, without the 300 ms delay, whenever the pending
        // value changes and channel info exists.
        getPendingLive()?.observe(activity, Observer {
            getChannelInfoLive()?.value?.let { info ->
                var selectIndex = roomTypes?.value?.indexOfFirst { that ->
                    info.liveBzType == that
                } ?: 0

                roomInfoView?.findViewById<TabContainer>(R.id.tabContainer)?.setSelectTab(selectIndex)
                KLog.info(tag, "getRoomTypes setSelectTab $selectIndex")
            }
        })

    }

    /**
     * 处理开直播失败
     */
    private fun handleOpenLiveFailed(res: VelsanorMedia.CheckLivePermissionResp) {
        KLog.info(tag, "handleOpenLiveFailed $res")
        // A null extend is parsed as an empty string; when parsing gives no object, -1 is used,
        // which falls through to the generic permission dialog.
        val permissionCode = JsonUtils.fromJson(res.extend ?: "", NoLivePermissionDialog.LivePermissionDuration::class.java)?.code ?: -1
        // 102：需要先绑定手机
        if (permissionCode == 102) {
            getMediaType()
        } else {
            showLivePermissionDialog(res)
        }
    }

    /**
     * 提示绑定手机
     */
    private fun getMediaType() {
        // If the one-tap bind reports true, no dialog appears; otherwise a dialog offers the
        // bind-phone page, and cancel and confirm report indexes 2 and 1.
        getDefaultTitle2()?.let { activity ->
            if (Axis.getService(IAccountService::class.java)?.oneKeyBind(activity, 1) != true) {
                CommonDialog.Builder()
                        .setTitle(ContextHolder.getString(R.string.please_detect_your_sex_and_reopen_the_app))
                        .setCancelText(ContextHolder.getString(R.string.common_cancel))
                        .setConfirmText(ContextHolder.getString(R.string.detact))
                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                            override fun onCancel() {
                                GenderStatReporter.reportGenderStatWithIndex(2)
                            }
                        })
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                GenderStatReporter.reportGenderStatWithIndex(1)
                                Axis.getService(IAccountService::class.java)?.toBindPhonePage(activity, 1)
                            }
                        }).build().show(activity)
            }
            // Reported whenever an activity is present, whether or not the dialog was shown.
            GenderStatReporter.reportGenderStat()
        }
        KLog.info(tag, "initViews")
    }

    /**
     * The dialog renders from the raw extend payload; the confirm listener maps result codes to
     * follow-up screens.
     */
    private fun showLivePermissionDialog(resp: VelsanorMedia.CheckLivePermissionResp) {
        getDefaultTitle2()?.let { activity ->
            NoLivePermissionDialog().apply {
                setData(resp.extend)
                show(activity)
                onConfirmListner = object : NoLivePermissionDialog.OnConfirmListner{
                    override fun onConfirmClick(resultCode: Int) {
                        // Codes other than 100, 104 and 107 close the dialog without any action
                        // here.
                        when(resultCode){
                            // 100 asks for a random room through the event bus and closes this
                            // activity.
                            100 -> {
                                SlyBus.sendMessage(RandomRoomInEvent())
                                getDefaultTitle2()?.finish()
                            }

                            104 -> {
                                //真爱相亲认证
                                Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(getDefaultTitle2(), IFaceIdentifyService.From.FEMALE_LIVE_PERMISSION)
                            }

                            107 -> {
                                //企业真实性认证
                                Axis.getService(ICertificationService::class.java)?.toCertificationPage(getDefaultTitle2())

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermissionAndStart() {
        KLog.info(tag, "checkPermissionAndStart")
        val activity = getDefaultTitle2() ?: return
        // Checks run in order: network, then login, and only then are permissions asked for; any
        // failing step returns without starting.
        if (!isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.no_network_connect)
            return
        }

        if (!AuthModelHolder.isLogin()) {
            Axis.getService(ILoginService::class.java)?.toLoginActivity(activity)
            return
        }
        // Only live mode 2 counts as video; a missing link source or any other mode asks for the
        // microphone instead of the camera.
        val isVideo: Boolean = (getRoomLinkDS()?.getRoomLiveMode() == 2)
        KLog.info(tag, "isVideo:$isVideo")

        // The callback is registered before the dialog is shown so the result can be routed back;
        // success goes on to the live-permission request.
        PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                KLog.info(tag, "permission onSuccess")
                requestLivePermission()
            }

            // When the user picked "never ask again", video mode shows a tip dialog and audio mode
            // offers the settings dialog.
            override fun onNeverAskAgain() {
                KLog.info(tag, "permission onNeverAskAgain")
                getDefaultTitle2()?.let { activity ->
                    if (isVideo) {
                        PermissionDialogUtil.showPermissionTipDialog(activity)
                    } else {
                        PermissionDialogUtil.showPermissionSettingsDialog(activity)
                    }
                }
            }

            override fun onCancel() {
                KLog.info(tag, "permission onCancel")
            }
        })
        val permissionArray: Array<String> = arrayOf(if (isVideo)
            Manifest.permission.CAMERA
        else
            Manifest.permission.RECORD_AUDIO)
        PermissionDialogUtil.showPermissionDialog(activity, permissionArray,
                                                  if (isVideo) R.string.live_permission_title_camera else R.string.live_permission_title_audio,
                                                  if (isVideo) R.string.permission_title_camera else 2131691128)
    }

    /**
     * 拍照或从手机相册中选择
     */
    private fun showPhotoSourceDialog() {
        // Both choices go through a permission request before the picker opens; true means camera,
        // false means album.
        val activity = getDefaultTitle2() ?: return
        CommonBottomDialog.Builder(activity)
                .addButton(ButtonItem(ContextHolder.getString(R.string.take_a_picture), object : ButtonItem.OnClickListener {
                    override fun onClick() {
                        requestCameraOrStoragePermission(true)
                    }
                }))
                .addButton(ButtonItem(ContextHolder.getString(R.string.phone_album), object : ButtonItem.OnClickListener {
                    override fun onClick() {
                        requestCameraOrStoragePermission(false)
                    }
                }))
                .build()
                .show()
    }

    /**
     * Shared by take-photo and pick-photo, so both paths end in the same cover handling.
     */
    private val imagePickerCallback = object : CallBackRepository.IImagePickerCallback {
        override fun callback(imageList: ArrayList<ImageItem>?) {
            // Preview was stopped in openImagePicker, so video mode restarts it here even when
            // nothing was picked.
            if (!audioMode) {
                getRoomLinkDS()?.startPreviewForPrepare()
            }
            // Only the first item is used; a null or empty list, or an empty path, leaves the
            // cover unchanged.
            if (imageList != null && imageList.isNotEmpty()) {
                var imageFilePath: String = imageList[0].path
                KLog.info(tag, "imageFilePath: $imageFilePath")
                if (!FP.isEmpty(imageFilePath)) {
                    val activity = getDefaultTitle2() ?: return
                    if (!ActivityUtils.isValid(activity)) {
                        ToastUtil.showToastRes(R.string.no_network_connect)
                        FileUtils.deleteFile(imageFilePath)
                        return
                    }
                    // Shows the local file at once, before the upload finishes.
                    roomInfoView?.loadCover(imageFilePath)
                    this@RoomInfoComponent.uploadCover(imageFilePath)
                }
            }
        }
    }

    /**
     * Stops camera preview before the picker opens; the picker callback restarts it.
     */
    private fun openImagePicker(takePhoto: Boolean) {
        getDefaultTitle2()?.let { activity ->
            getRoomLinkDS()?.stopPreview()
            // The picker is set up again on every open, and its built-in camera entry is turned
            // off because taking a photo is a separate button.
            ImagePickerUtil.initDefaultPicker(true, 1, false).setShowCamera(false)
            if (takePhoto) {
                ImagePickerUtil.takePhoto(activity, ArrayList<ImageItem>(), imagePickerCallback)
            } else {
                ImagePickerUtil.pickPhoto(activity, ArrayList<ImageItem>(), imagePickerCallback)
            }
        }
    }

    /**
     * Offers beauty and sticker settings in a bottom sheet.
     */
    private fun showBeautyOrStickerDialog() {
        getDefaultTitle2()?.let { activity ->
            CommonBottomDialog.Builder(activity)
                    .addButton(activity.getString(R.string.beauty_setting), object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            Axis.getService(IVideoBeautyService::class.java)?.getBeautyApi()?.showBeautyFragment(activity)
                        }
                    })
                    .addButton(activity.getString(R.string.sticker_setting), object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            // Stickers need the network; after opening them a per-user flag is
                            // stored under the uid followed by sticker_preview_shown.
                            if (isNetworkConnected()) {
                                KLog.info(tag, "showStickerFragment")
                                Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.showStickerFragment(activity)
                                // The preference store is asserted non-null, so this throws if it
                                // is unavailable.
                                PrefManager.getPreference()!!.putBoolean("${AuthModelHolder.getUid()}sticker_preview_shown", true)
                            } else {
                                ToastUtil.showToastRes(R.string.no_network_connect)
                            }
                        }
                    })
                    .build()
                    .show()
        }
    }

    /**
     * READ_EXTERNAL_STORAGE is asked for in both cases, with CAMERA added for the camera and
     * WRITE_EXTERNAL_STORAGE for the album.
     */
    private fun requestCameraOrStoragePermission(useCamera: Boolean) {
        getDefaultTitle2()?.let { activity ->
            val permissionArr: Array<String> = arrayOf(if (useCamera)
                Manifest.permission.CAMERA
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // The picker opens whenever the data-loaded callback fires, whatever Boolean it
            // carries; a not-available result does nothing.
            VideoPermissionsUtils.requestPermission(activity, permissionArr, object : IDataCallback<Boolean> {
                override fun onDataLoaded(data: Boolean) {
                    openImagePicker(useCamera)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {}
            })
        }
    }

    /**
     * Uses the tapped view's window token, and does nothing once the activity is no longer live.
     */
    private fun hideSoftInput(view: View) {
        getDefaultTitle2()?.also { activity ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Preview stop and observer removal only run while the activity is live; once it is destroyed,
     * lifecycle-bound observers are dropped by LiveData itself.
     */
    override fun destroyView() {
        getDefaultTitle2()?.also {activity ->
            KLog.info(tag, "destroyView $activity ${getLiveDataArray()?.size}")

            getRoomLinkDS()?.stopPreview()

            // Only entries that are LiveData have this activity's observers removed.
            getLiveDataArray()?.forEach {
                if (it is LiveData<*>) {
                    it.removeObservers(activity)
                }
            }
        }

        // The container is released before the view is destroyed, so later calls cannot add to or
        // remove from the old host.
        containerView = null
        roomInfoView?.destroy()
    }

    override fun initData(){

    }
}
