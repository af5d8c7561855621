/*
 * Hosts a free video matching screen that swaps between a start, a matching and a retry fragment
 * as the view model publishes a tag. onCreate first registers the view model observers and the
 * tag-to-fragment map, then sends the first START tag, and then fills the title and image from
 * remote app config. Masked-info and error results are acted on only while the MATCHING fragment
 * is shown. Each leads to a dialog that returns to START, opens a video chat or charge flow, or
 * finishes the activity. currentTag is the shared state that gates these reactions.
 */
package com.dorvarex.velsanor.im.ui.videomatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.dialog.CommonDoubleRoundDialog
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.im.ui.videomatch.bean.FreeVideoMatchConfig
import com.dorvarex.velsanor.im.ui.videomatch.fragment.RetryFreeVideoMatchFragment
import com.dorvarex.velsanor.im.ui.videomatch.fragment.StartFreeVideoFragment
import com.dorvarex.velsanor.im.ui.videomatch.fragment.VideoMatchingFragment
import com.dorvarex.velsanor.im.ui.videomatch.viewmodel.FreeVideoMatchViewModel
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import java.util.concurrent.ConcurrentHashMap
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FreeVideoMatchActivity : BaseActivity() {


    private var viewModel: FreeVideoMatchViewModel? = null
    /**
     * Holds the fragment last shown. It changes only in switchFragment, when the tag has a mapped
     * class, and is read to drop masked-info and error results that arrive outside MATCHING.
     */
    private var currentTag = FreeVideoMatchViewModel.FragmentTag.START

    /**
     * Maps each tag to the fragment class to create. A tag with no entry makes switchFragment do
     * nothing.
     */
    private val fragmentMap = ConcurrentHashMap<FreeVideoMatchViewModel.FragmentTag, Class<out Fragment>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_video_match)
        // Runs before initViews and registers the observers, fills the map and sends the first
        // START tag.
        observeViewModel()
        initViews()
    }

    private fun initViews() {
        // config can be null. Then the title is set to null and the image loader gets a null URL
        // along with the placeholder.
        val config = AppConfigV2.getObject(
            AppConfigKey.FREE_VIDEO_MATCH_CHAT,
            FreeVideoMatchConfig::class.java
        )
        findViewById<TextView>(R.id.tv_title)?.text = config?.title
        findViewById<ImageView>(R.id.iv_detail)?.let {
            GlideUtils.loadImageWithPlaceholder(
                it, config?.imageUrl,
                R.drawable.free_video_match_placeholder
            )
        }

        findViewById<ImageView>(R.id.iv_back)?.let {
            ViewUtils.onClick(it) {
                finish()
            }
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this activity, so it outlives configuration changes, while
        // currentTag here starts again at START.
        viewModel = ViewModelProvider(this)[FreeVideoMatchViewModel::class.java]
        viewModel?.tagLiveData?.observe(this) {
            switchFragment(it)
        }
        viewModel?.maskedInfoLiveData?.observe(this) {
            // Results that arrive after the screen has moved off MATCHING, for example after a
            // reset to START, are ignored.
            if (currentTag == FreeVideoMatchViewModel.FragmentTag.MATCHING) {
                showFreeVideoMatchDialog(it)
            }
        }
        viewModel?.errorLiveData?.observe(this) {
            if (currentTag == FreeVideoMatchViewModel.FragmentTag.MATCHING) {
                handleError(it.first, it.second)
            }
        }

        // The map is filled before setTag below, so the first tag delivered finds its class.
        fragmentMap[FreeVideoMatchViewModel.FragmentTag.START] = StartFreeVideoFragment::class.java
        fragmentMap[FreeVideoMatchViewModel.FragmentTag.MATCHING] = VideoMatchingFragment::class.java
        fragmentMap[FreeVideoMatchViewModel.FragmentTag.RETRY] = RetryFreeVideoMatchFragment::class.java
        viewModel?.setTag(currentTag)
    }

    private fun switchFragment(tag: FreeVideoMatchViewModel.FragmentTag) {
        // newInstance needs a public no-argument constructor on each mapped fragment class.
        // currentTag is updated only when a fragment was actually created.
        fragmentMap[tag]?.newInstance()?.let {
            currentTag = tag
            // commitAllowingStateLoss lets a switch that arrives after state is saved go through
            // without throwing, though the change may be lost if the activity is restored.
            supportFragmentManager.beginTransaction().replace(R.id.fl_freeVideoContainer, it)
                .commitAllowingStateLoss()
        }
    }

    private fun showFreeVideoMatchDialog(maskedInfoResp: VelsanorLiveplay.GetMaskedInfoResp?) {
        val uid = maskedInfoResp?.maskedInfo?.uid
        KLog.info("FreeVideoMatchActivity", "maskedInfo uid $uid")

        // With no uid there is no one to call. No event is sent, no dialog is shown, and the
        // screen stays on MATCHING.
        uid ?: return

        Axis.getService(IHiido::class.java)?.sendEvent("57021", "0001")
        val title = ResourceUtils.getString(R.string.video_match_desc_0_3)
        val content = ResourceUtils.getString(R.string.free_video_match_content)
        val rightText = ResourceUtils.getString(R.string.to_chat)

        // The dialog cannot be dismissed by touching outside it, so the user must pick one of the
        // two buttons.
        CommonDoubleRoundDialog.newInstance(
            title,
            content,
            ResourceUtils.getString(R.string.cancel),
            rightText,
            cancelOnTouchOutSide = false
        ).apply {
            // Both buttons send the same event with a different third argument and then reset to
            // START. Confirm also opens a 1v1 video chat with the masked uid first.
            cancelCallback = {
                Axis.getService(IHiido::class.java)?.sendEvent("57021", "0002", "1", uid.toString())
                viewModel?.setTag(FreeVideoMatchViewModel.FragmentTag.START)
            }
            confirmCallback = {
                Axis.getService(IHiido::class.java)?.sendEvent("57021", "0002", "2", uid.toString())
                Axis.getService(IVideoChatService::class.java)
                    ?.start1v1WithUid(this@FreeVideoMatchActivity, uid, VideoChatFrom.INVITE_FROM_MASK, ChatType.VIDEO, 2)
                viewModel?.setTag(FreeVideoMatchViewModel.FragmentTag.START)
            }
        }.show(this@FreeVideoMatchActivity)
    }

    private fun handleError(errorCode: Int, errorMsg: String?) {
        KLog.info("FreeVideoMatchActivity", "errorCode = $errorCode  errorMsg = $errorMsg")
        // Codes not listed here are only logged and leave the current fragment in place.
        when (errorCode) {
            // These two codes end the screen through a dialog that can only be confirmed.
            708901001, 708901003 -> {
                showSingleBackDialog(errorMsg)
            }
            708901002 -> {
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(
                    this,
                    source = IPaySource.EIGHT_HOUR
                )
                // The tag returns to START, so the start fragment replaces the matching one while
                // the charge dialog is up.
                viewModel?.setTag(FreeVideoMatchViewModel.FragmentTag.START)
            }
            708901004 -> {
                Axis.getService(IHiido::class.java)?.sendEvent("57013", "0001")
                val title = ResourceUtils.getString(R.string.multi_region_hint)
                val rightText = ResourceUtils.getString(R.string.try_old_version)
                CommonDoubleRoundDialog.newInstance(
                    title,
                    errorMsg ?: "",
                    ResourceUtils.getString(R.string.cancel),
                    rightText,
                    cancelOnTouchOutSide = false
                ).apply {
                    // Cancel only sends the event and changes no tag, so the current fragment
                    // stays.
                    cancelCallback = {
                        Axis.getService(IHiido::class.java)?.sendEvent("57013", "0002", "1")
                    }
                    // Confirm hands off to the home service's other video match entry and closes
                    // this screen.
                    confirmCallback = {
                        Axis.getService(IHiido::class.java)?.sendEvent("57013", "0002", "2")
                        Axis.getService(IHomeService::class.java)?.tryEnterVideoMatchNew()
                        finish()
                    }
                }.show(this@FreeVideoMatchActivity)

            }
        }
    }

    private fun showSingleBackDialog(errorMsg: String?) {
        CommonSingleDialog().apply {
            content = errorMsg ?: ""
            confirmText = ResourceUtils.getString(R.string.confirm)
            confirmCallback = {
                dismiss()
                finish()
            }
            // A back press cannot dismiss this dialog, so confirm, which finishes the activity, is
            // the only way out.
            isCancelable = false
        }.show(this@FreeVideoMatchActivity)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras. The caller is an Activity, so no new-task
         * flag is needed.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FreeVideoMatchActivity::class.java))
        }
    }

}
