/*
 * Wires the video-beauty sticker service to a host activity found through a container view.
 * initViews installs a selector that decides which sticker file to apply and remember in
 * StickerConfig. It also subscribes to inherited LiveData for the sticker prompt dialog,
 * couples-privilege results and link status, and destroyView undoes this. Couples-privilege
 * stickers are added as extra stickers and tracked by extraStickerAdded, which blocks restoring
 * the last sticker and drives cleanup on link END or destroyView. The container must be set before
 * initViews, since every observer is tied to the activity derived from it.
 */
package com.duowan.voice.commoncomponent.beauty

import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.videobeauty.common.BaseBeautySelector
import com.dorvarex.velsanor.videobeauty.common.BeautyDefaults
import com.dorvarex.velsanor.videobeauty.common.BeautyFile
import com.dorvarex.velsanor.videobeauty.sticker.StickerConfig
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class StickerComponent(containerView: ViewGroup?) : StickerDataSource(), IStickerComponent {
    companion object {
        /**
         * Exposes the private TAG so StickerPromptObserver can log under this component's tag.
         */
        fun getTag(component: StickerComponent): String {
            return component.TAG
        }
        /**
         * Called by the link-END observers; delegates to the private cleanup, which does nothing
         * unless an extra sticker was added.
         */
        fun onLinkEnded(component: StickerComponent){
            component.cleanPrivilegeSticker()
        }
    }
    private var containerView: ViewGroup? = containerView
        set(value) {
            field = value
        }

    private val TAG = "StickerComponent"

    /**
     * Returns null when there is no container view, or when the container's activity is finishing
     * or destroyed, so callers skip all setup and observer work.
     */
    private fun getHostActivity(): FragmentActivity? {
        val context = containerView?.context
        context?.let {
            val activity = it as FragmentActivity
            return if (activity.isFinishing || activity.isDestroyed) {
                null
            } else {
                activity
            }
        }
        return null
    }

    /**
     * Replaces the container; the host activity is derived from it again on the next initViews or
     * destroyView.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initData() {}

    override fun initViews() {
        val activity = getHostActivity()
        activity?.let {
            // The prompt observer receives this component so it can reset the dialog-visibility
            // value after showing the dialog.
            getStickerDialogVisible().observe(it,StickerPromptObserver(it,this))
            val stickerApi = Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()
            // The selector callbacks read chatType and extraStickerAdded each time they are
            // invoked, not when the selector is installed.
            stickerApi?.setStickerSelector(it,object : BaseBeautySelector(){
                override fun onSelected(file: BeautyFile?) {
                    KLog.info(TAG,"BeautyFile onSelected $file")
                    // Applies the selection when the id is -1, the file has a path, or the chat is
                    // not video. A video-chat file with any other id and no path instead triggers
                    // a download of the remembered default sticker by name.
                    if (file?.id == -1 || (!file?.filePath.isNullOrEmpty()) || chatType!= ChatType.VIDEO) {
                        val beautifyPath = file?.filePath ?: ""
                        KLog.info(TAG,"BeautyFile onSelected chatType${chatType} beautifyPath$beautifyPath")
                        // An empty path, for example id -1 with no file, changes nothing.
                        if (!TextUtils.isEmpty(beautifyPath)) {
                            // In video chat the choice becomes the default that findDefault
                            // restores later. Elsewhere it is only remembered as stickerName, and
                            // files whose id is INVALID_VALUE are not applied.
                            if (chatType == ChatType.VIDEO) {
                                Axis.getService(IVideoBeautyService::class.java)?.setStickerPath(beautifyPath)
                                StickerConfig.defaultStickerName = file?.name ?: ""
                                StickerConfig.selectedIndex = file?.id ?: 0
                            } else {
                                if (file?.id != BeautyDefaults.INVALID_VALUE) {
                                    Axis.getService(IVideoBeautyService::class.java)?.setStickerPath(beautifyPath)
                                    StickerConfig.stickerName = file?.name ?: ""
                                }
                            }
                        }
                    } else {
                        Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.downloadStickerFromName(StickerConfig.defaultStickerName)
                    }
                }

                // Restoring the last sticker is allowed only in video chat and only while no
                // couples sticker has been added.
                override fun recoverLastEnable(): Boolean {
                    return chatType == ChatType.VIDEO && !extraStickerAdded
                }

                override fun needSave2Local(): Boolean {
                    return true
                }

                // Requires both the stored index and the stored name to match, so a changed list
                // yields null; outside video chat the result is always null.
                override fun findDefault(beautyFiles: List<BeautyFile?>): BeautyFile? {
                    for (file in beautyFiles.filterNotNull()) {
                        if (chatType == ChatType.VIDEO) {
                            if (file.id == StickerConfig.selectedIndex && file.name == StickerConfig.defaultStickerName) {
                                return file
                            }
                        }
                    }
                   return null
                }

                // Video chat restores through findDefault instead, so it reports no name here.
                override fun getLastShowStickerName(): String {
                    return if (chatType == ChatType.VIDEO) {
                        ""
                    } else {
                        StickerConfig.stickerName
                    }
                }

            })
            // Clears extra stickers left in the service before couples results can add new ones.
            Axis.getService(IVideoBeautyService::class.java)?.removeAllExtraStickers()

            // True for any playType other than 1, including null, because null != 1 holds.
            if (playType?.toInt() != 1 || playType?.toInt() == 0) {
                getCouplesResult().observe(it) { queryUserCouplesPResp: FindYouPrivilege.QueryUserCouplesPResp? ->
                    if (queryUserCouplesPResp?.pInfoMap != null) {
                        KLog.info(TAG, "pInfoList = ${queryUserCouplesPResp!!.pInfoMap[targetUid]?.pInfoList}")
                        // Only entries for targetUid are used. Each pType 3 entry that has both an
                        // icon and a file is added and downloaded; any other entry is skipped and
                        // the loop moves to the next item.
                        queryUserCouplesPResp!!.pInfoMap[targetUid]?.pInfoList?.forEach ForEach@ { info ->
                            KLog.info(TAG, "ptype = ${info?.pType}")
                            if (info?.pType == 3) {
                                KLog.info(TAG, "extra sticker info $info name = ${info.pName}, cover = ${info.icon}, zipUrl = ${info.file}.")
                                if (TextUtils.isEmpty(info.icon) || TextUtils.isEmpty(info.file)) {
                                    return@ForEach
                                }
                                KLog.info(TAG,"add extra sticker to list.")
                                Axis.getService(IVideoBeautyService::class.java)?.addExtraSticker(info.pName?:"",info.file,info.icon,true)
                                Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.downloadByClick(BeautyDefaults.INVALID_VALUE,info.pName ?: "", info.file, info.icon)
                                // Marks that cleanup is needed and disables restoring the last
                                // sticker.
                                extraStickerAdded = true
                            }
                        }
                    }
                }
            }
            Axis.getService(IVideoBeautyService::class.java)
            // Both link sources react to END in the same way: they detach the selector and drop
            // any couples sticker. Other statuses are ignored.
            linkDS?.linkStatusLiveData?.observe(it) { linkStatus: LinkStatus? ->
                when (linkStatus) {
                    LinkStatus.END -> {
                        Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.removeStickerSelector()
                        onLinkEnded(this)
                    }
                    else -> {}
                }
            }
            roomLinkDS?.linkStatus?.observe(it){ linkStatus ->
                when (linkStatus) {
                    LinkStatus.END -> {
                        Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.removeStickerSelector()
                        onLinkEnded(this)
                    }
                    else -> {}
                }
            }
        }
        KLog.info(TAG, "initViews")
    }

    /**
     * Set only after a couples sticker is added, and cleared by cleanPrivilegeSticker.
     */
    var extraStickerAdded = false
    /**
     * 清除情侣贴纸
     */
    private fun cleanPrivilegeSticker() {
        // The guard turns repeat calls into no-ops, for example link END followed by destroyView.
        if (extraStickerAdded) {
            KLog.info(TAG, "tryCleanPrivilegeSticker")
            val stickerApi = Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()
            stickerApi?.emptyChosenSticker()
            // Applies the service's empty sticker path and resets the video default, so
            // findDefault will not restore the couples sticker.
            Axis.getService(IVideoBeautyService::class.java)?.setStickerPath(Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()?.getEmptyStickerPath())
            StickerConfig.selectedIndex = 0
            StickerConfig.defaultStickerName = ""
            extraStickerAdded = false
        }
    }

    override fun destroyView() {
        val activity = getHostActivity()
        // Cleanup runs even when the activity is gone, since it does not use the activity.
        cleanPrivilegeSticker()
        activity?.let {
            KLog.info(TAG,"destroyView $it")
            getStickerDialogVisible().removeObservers(it)
            linkDS?.linkStatusLiveData?.removeObservers(it)
            roomLinkDS?.linkStatus?.removeObservers(it)
            getCouplesResult().removeObservers(it)
        }
        // Dropping the container makes later getHostActivity calls return null.
        containerView = null
    }
}
