/*
 * A dialog fragment that shows a loading animation, with optional text below it, and can close
 * itself after a timeout. bindViews runs once the layout is inflated. It sizes the dialog from
 * whether text is present, picks either the SVGA animation or a plain ProgressBar by API level,
 * and applies the outside-touch rule. The SVGA file is decoded asynchronously and applied only
 * when decoding finishes. onStart arms the timeout, and onDestroyView stops the animation.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.rentalor.basedialogfragment.BaseDialogFragment
import tv.athena.klog.api.KLog

open class LoadingDialogV2 : BaseDialogFragment<LoadingDialogV2Param>() {

    companion object {
        private const val TAG = "LoadingDialogV2"
    }

    private var progressBar: ProgressBar? = null
    private var tvContent: TextView? = null
    private var svgaView: SVGAImageView? = null

    /**
     * These stay 0 until bindViews runs, so getDialogWidth and getDialogHeight report 0 before the
     * view is inflated.
     */
    private var dialogWidth: Int = 0
    private var dialogHeight: Int = 0

    override fun getDialogWidth(): Int = dialogWidth

    override fun getDialogHeight(): Int = dialogHeight

    /**
     * Falls back to 0, meaning no auto-dismiss, when there is no param.
     */
    private val timeoutMillis: Long
        get() = dialogParam?.timeout ?: 0L

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        bindViews(view)
    }

    override fun onStart() {
        super.onStart()
        // The delay runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        // For example, a timeout of 3000 dismisses the dialog about 3 s after it starts.
        if (timeoutMillis > 0L) {
            lifecycleScope.launch {
                delay(timeoutMillis)
                safeDismiss()
            }
        }
    }


    private fun bindViews(view: View) {
        tvContent = view.findViewById(R.id.content)
        // With text the dialog is 150 dp square; without text it is 100 dp square, and the text
        // view is removed from the layout.
        if (!TextUtils.isEmpty(dialogParam?.content)){
            dialogWidth = ScreenUtil2.dpToPx(150)
            dialogHeight = ScreenUtil2.dpToPx(150)
            tvContent?.setVisibility(View.VISIBLE)
            tvContent?.text = dialogParam?.content
        } else {
            dialogWidth = ScreenUtil2.dpToPx(100)
            dialogHeight = ScreenUtil2.dpToPx(100)
            tvContent?.setVisibility(View.GONE)
        }

        svgaView = view.findViewById(R.id.loading_progress)
        progressBar = view.findViewById(R.id.loading_progress_bar)
        //Android 4.4及以下使用ProgressBar代替SVGA
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            hideSVGA()
            progressBar?.visibility = View.VISIBLE
        } else {
            showSVGA()
            progressBar?.visibility = View.GONE
            // The animation is drawn on a hardware layer.
            svgaView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // cancelTouchOutside is read through the nullable dialogParam, so without a param the
        // dialog still closes on an outside tap.
        val isShowLoading = dialogParam?.cancelTouchOutside?.isTrue ?: true
        dialog?.setCanceledOnTouchOutside(isShowLoading)
    }

    private fun hideSVGA() {
        KLog.info(TAG, "hideSVGA")
        svgaView?.stopAnimation(true)
        svgaView?.visibility = View.GONE
    }

    private fun showSVGA() {
        KLog.info(TAG, "showSVGA")
        // Decoding finishes later, off this call, so the SVGA view stays in its layout state until
        // onComplete runs. If decoding fails, only a log line is written and no loading indicator
        // is made visible here.
        val parser = com.opensource.svgaplayer.SVGAParser(requireContext())
        parser.decodeFromAssets("dialog_loading.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Posts the view updates through a handler tied to this fragment. The null-safe
                // calls do nothing once onDestroyView has cleared svgaView.
                LifecycleHandler(this@LoadingDialogV2).post {
                    KLog.info(TAG, "showSVGA success")
                    svgaView?.visibility = View.VISIBLE
                    svgaView?.setVideoItem(videoItem)
                    svgaView?.startAnimation()
                }
            }

            override fun onError() {
                KLog.info(TAG, "showSVGA fail")
            }

        })
    }

    override fun onDestroyView() {
        // Stops the animation and clears its frames before the view goes away. Nulling svgaView
        // stops a late decode callback from touching the destroyed view.
        hideSVGA()
        svgaView = null
        super.onDestroyView()
    }
}
