/*
 * Shows stickers in a five-column grid and keeps it in step with StickerDataManager's LiveData.
 * Construction sets up the adapter, spacing and click handling, then asks the manager to refresh.
 * Attaching to a window subscribes to the sticker list and to download updates, and detaching
 * unsubscribes. Each list update merges a finished download into the items, binds them with the
 * chosen sticker and reports a load result code. About 300 ms later it may show a one-time guide
 * inside the optional group view.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.widget.guideview.GuideBuilder
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.repository.StickerDataManager
import com.dorvarex.velsanor.videobeauty.guide.StickerSelectGuide
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog
import kotlin.jvm.JvmOverloads
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils
import tv.athena.util.pref.PrefManager

/**
 * The group argument is captured by the list observer and serves as the host for the guide
 * overlay; when it is null, no guide is ever shown.
 */
class StickerViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    group: ViewGroup? = null
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "StickerViewGroup"
        /**
         * Used as a preference key prefix with the user's uid appended, so the guide shows at most
         * once per uid.
         */
        const val HAS_SHOW_GUIDE = "HAS_SHOW_GUIDE"

        private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private lateinit var mArStickerAdapter: StickerViewAdapter

    private val stickerListLiveDataObserver = object : Observer<ArrayList<BeautyFileWrapper>> {
        override fun onChanged(t: ArrayList<BeautyFileWrapper>) {
            bindStickers(t)
        }

        private fun bindStickers(list: ArrayList<BeautyFileWrapper>) {
            VideoBeautyLog.logDebug(TAG, "===bindData===")
            // Only the single latest value of downloadLiveData is checked; a matching id in DONE
            // state copies its state and path, so a sticker downloaded before the list arrived is
            // not shown as undownloaded.
            for (item in list) {
                StickerDataManager.getInstance().downloadLiveData.value?.apply {
                    if (item.id == id && fileState == BeautyFileWrapper.FileState.DONE) {
                        item.fileState = fileState
                        item.beautyFilePath = beautyFilePath
                    }
                }
            }

            mArStickerAdapter?.bindData(list, StickerDataManager.getInstance().chosenSticker)

            // The delay gives the grid time to lay out its children, because showStickerGuide
            // needs a laid-out view at position 7.
            postDelayed(object : Runnable {
                override fun run() {
                    group?.let { showStickerGuide(context, it) }
                }
            }, 300)

            //上报表情图片列表结果
            var reportResult = "1000"
            val itemCount = mArStickerAdapter.itemCount
            // Example: an empty list gives "1001", one item whose id is -1 gives "1001", and five
            // items give "1000".
            when (itemCount) {
                0 -> reportResult = "1001"
                1 -> {
                    val data = mArStickerAdapter.getItem2(0)
                    if (data != null && data.id == -1) reportResult = "1001"
                }
            }
            Axis.getService(IReportCode::class.java)
                ?.reportReturnCode(ReportCodeURI.STICKERS_LIST_LOAD, reportResult)
        }

    }

    private val downloadLiveDataObserver = object : Observer<BeautyFileWrapper?> {
        override fun onChanged(t: BeautyFileWrapper?) {
            onDownloaded(t)
        }

        private fun onDownloaded(item: BeautyFileWrapper?) {
            // Null download values are ignored, so the adapter refreshes only real items.
            item ?: return
            mArStickerAdapter?.refreshItem(item)
        }

    }

    init {
        VideoBeautyLog.logDebug(TAG, "===initView===")
        // sticker panel background drawable
        setBackgroundResource(2131166820)
        mArStickerAdapter = StickerViewAdapter(this)
        val spaceBetweenItem = SizeUtils.dp2px(10f)
        // The grid is five columns wide, with a 10 dp gap between items applied by the decoration.
        layoutManager = GridLayoutManager(context, 5)
        addItemDecoration(StickerViewAdapter.ArStickerItemDecoration(spaceBetweenItem))
        adapter = mArStickerAdapter
        mArStickerAdapter.setItemClickListener(object :
            StickerViewAdapter.ArStickerItemClickListener {
            override fun onItemClick(view: View, position: Int, dataItem: BeautyFileWrapper) {
                VideoBeautyLog.logDebug("StickerDialogFragment", "onClick-> $position dataItem:$dataItem")
                when (dataItem.fileState) {
                    BeautyFileWrapper.FileState.DONE -> {
                        // A downloaded sticker is marked as in use straight away.
                        StickerDataManager.getInstance().updateStickerUse(dataItem, true)
                    }
                    // An item that was never downloaded or failed to download starts a download;
                    // clicking a failed item again retries it.
                    BeautyFileWrapper.FileState.NONE, BeautyFileWrapper.FileState.FAIL -> {
                        downloadSticker(dataItem)
                    }
                    else -> {
                        StickerDataManager.getInstance().setChosenSticker(dataItem)
                        VideoBeautyLog.logDebug("StickerDialogFragment", "updateArStickerChosen")
                    }
                }
            }
        })
        // The refresh runs before the observers exist; LiveData hands its latest value to each new
        // observer, so results still reach the grid after attach.
        StickerDataManager.getInstance().refresh()
    }

    private fun downloadSticker(item: BeautyFileWrapper) {
        StickerDataManager.getInstance().download(item)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is
        // what stops the manager from holding this view.
        StickerDataManager.getInstance().stickersLiveData.observeForever(stickerListLiveDataObserver)
        StickerDataManager.getInstance().downloadLiveData.observeForever(downloadLiveDataObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StickerDataManager.getInstance().stickersLiveData.removeObserver(stickerListLiveDataObserver)
        StickerDataManager.getInstance().downloadLiveData.removeObserver(downloadLiveDataObserver)
    }

    private fun showStickerGuide(context: Context, group: ViewGroup) {
        // A missing preference store counts as the guide not yet shown.
        val hasShow = PrefManager.getPref()?.getBoolean(HAS_SHOW_GUIDE + AuthModelHolder.getUid(), false) ?: false
        if (hasShow) {
            KLog.info(TAG, "hasShowGuide == true")
            return
        }

        // If the item at position 7 is not laid out, for example when fewer items exist, the guide
        // is skipped and the flag stays unset.
        val view = layoutManager?.findViewByPosition(7)
        if (group == null || view == null) {
            KLog.info(TAG, "overlay == null || view == null")
            return
        }

        // The flag is written before the guide is built, so a failure while showing it still
        // prevents later attempts.
        PrefManager.getPref()?.putBoolean(HAS_SHOW_GUIDE + AuthModelHolder.getUid(), true)

        // Any exception thrown while building or showing the guide is caught and printed instead
        // of crashing the panel.
        TryCatchUtils.instance.tryCatch(
            runnable = {
                GuideBuilder()
                    .setTargetView(view)
                    .setAlpha(178)
                    .setHighTargetPadding(SizeUtils.dp2px(2f))
                    .setHighTargetCorner(SizeUtils.dp2px(3f))
                    .setOnVisibilityChangedListener(object :
                        GuideBuilder.OnVisibilityChangedListener {

                        override fun onShown() {
                            KLog.info(TAG, "onShown")
                        }

                        override fun onDismiss() {
                            KLog.info(TAG, "onDismiss")

                            // The next guide gets the context underneath the theme wrapper; this
                            // cast needs the view's context to be a ContextThemeWrapper.
                            val hostContext = (context as ContextThemeWrapper).baseContext
                            Axis.getService(IBlinddate::class.java)?.showGuideApplyMicCompoent(hostContext)
                        }
                    })
                    .addComponent(StickerSelectGuide())
                    .createGuide()
                    .show(context, group)
            },
            onCatch = {
                it.printStackTrace()
            })
    }
}
