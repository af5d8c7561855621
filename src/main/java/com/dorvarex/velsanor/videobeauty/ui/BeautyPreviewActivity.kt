/*
 * Shows a live camera preview with beauty and sticker options. Preview and component lifecycle are
 * handed to BeautyPreviewViewModel, and the effect panels come from the IVideoBeautyService
 * fetched through Axis. onCreate registers on SlyBus, creates the components, then starts the
 * preview in fl_preview; onDestroy undoes these steps. Bus events for going to the background or
 * foreground stop and restart the preview. The sticker selector sends the chosen file's path to
 * the service and stores its name in StickerConfig.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.videobeauty.common.BaseBeautySelector
import com.dorvarex.velsanor.videobeauty.common.BeautyFile
import com.dorvarex.velsanor.videobeauty.sticker.StickerConfig
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

class BeautyPreviewActivity : BaseActivity() {

    private val tag = "BeautyPreviewActivity"

    private val viewModel by viewModels<BeautyPreviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the bus deliver background/foreground events to
        // onAppBackgroundForegroundEvent; it is paired with unregister in onDestroy.
        SlyBus.register(this)
        setContentView(R.layout.activity_beauty_preview)

        // This must run before startPreview, because startPreview reaches the broadcast API
        // through the component manager created here; without it the preview call is silently
        // skipped by the null-safe chain.
        viewModel?.initComponent()

        viewModel?.startPreview(findViewById(R.id.fl_preview))

        // A tap opens a bottom dialog with two buttons, one for the beauty panel and one for the
        // sticker panel.
        findViewById<TextView>(R.id.tv_beauty).setOnClickListener {
            CommonBottomDialog.Builder(this@BeautyPreviewActivity)
                .addButton(
                    getString(R.string.btn_text_beauty),
                    object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            Axis.getService(IVideoBeautyService::class.java)?.beautyApi?.showBeautyFragment(this@BeautyPreviewActivity)
                        }
                    }
                )
                .addButton(
                    getString(R.string.btn_text_sticker),
                    object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            // The sticker panel opens only when the network is connected;
                            // otherwise a toast is shown and no panel opens.
                            if (ViewUtils.isNetworkConnected()) {
                                KLog.i(tag, "showStickerFragment")
                                Axis.getService(IVideoBeautyService::class.java)?.stickerApi?.showStickerFragment(
                                    this@BeautyPreviewActivity
                                )
                            } else {
                                ToastUtil.showToastRes(R.string.no_network_tips2)
                            }
                        }
                    }
                )
                .build()
                .show()
        }

        // If the selection is null, a null path is passed to setStickerPath and both sticker names
        // are cleared to an empty string.
        Axis.getService(IVideoBeautyService::class.java)?.stickerApi?.setStickerSelector(this, object :
            BaseBeautySelector() {
            override fun onSelected(beautyFile: BeautyFile?) {
                KLog.i(tag, "iStickerApi.set=$beautyFile")
                Axis.getService(IVideoBeautyService::class.java)?.setStickerPath(beautyFile?.filePath)
                // The default and current names get the same value, so picking a file named "cat"
                // sets both to "cat".
                StickerConfig.defaultStickerName = beautyFile?.name ?: ""
                StickerConfig.stickerName = beautyFile?.name ?: ""
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
        // Preview is stopped before the components are destroyed, since stopPreview reaches the
        // broadcast API through the manager that destroyComponent sets to null.
        viewModel?.stopPreview()
        viewModel?.destroyComponent()
        Axis.getService(IVideoBeautyService::class.java)?.stickerApi?.removeStickerSelector()
    }

    /**
     * The generated binder calls this method. The previewing flag in the ViewModel makes a
     * repeated stop or start with no change in state do nothing.
     */
    @MessageBinding
    fun onAppBackgroundForegroundEvent(event: AppBackgroundForegroundEvent) {
        if (event.isBackground) {
            viewModel?.stopPreview()
        } else {
            val preView = findViewById<FrameLayout>(R.id.fl_preview)
            if (preView != null) {
                viewModel?.startPreview(preView)
            }
        }
    }
}
