/*
 * Shows a small loading dialog with no title bar, 68 dp square, whose image spins while it is
 * visible. The dialog's show listener starts an endless one-second linear rotation, and both its
 * dismiss listener and the fragment's onDismiss stop it. onDestroyView detaches those listeners
 * and empties a lazily filled cache of views looked up from the fragment's root view.
 */
package com.dorvarex.velsanor.commonresource.widget.voicecard.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import java.util.HashMap

class VoiceLoading : BaseDialog() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(2131427948, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            2131755263
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog and its window exist only after
        // creation.
        dialog?.window?.setLayout(
            ScreenUtil2.instance.dpToPx(68),
            ScreenUtil2.instance.dpToPx(68)
        )
        // The back button can close the dialog, but a tap outside it cannot.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = super.onCreateDialog(savedInstanceState)
        result.setOnShowListener {
            startAnimation()
        }
        result.setOnDismissListener {
            stopAnimation()
        }
        result.window.setWindowAnimations(2131755747)
        return result
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The fragment owns the dialog's dismiss listener, so the spinner is stopped here.
        stopAnimation()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Detaching the listeners stops the dialog from calling into this fragment after its view
        // is gone.
        dialog?.setOnShowListener(null)
        dialog?.setOnDismissListener(null)
        super.onDestroyView()
        clearViewCache()
    }

    private fun stopAnimation() {
        // The field is nulled after cancelling, so repeated calls only clear the image's animation
        // again.
        rotateAnimation?.cancel()
        (findCachedView(R.id.iv_voice_upload_loading) as ImageView?)?.clearAnimation()
        rotateAnimation = null
    }

    private var rotateAnimation: RotateAnimation? = null
    private fun startAnimation() {
        // Both pivots are 0.5 relative to the image, so it turns about its own centre.
        rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.run {
            setDuration(1000)
            setFillAfter(true)
            setInterpolator(LinearInterpolator())
            setRepeatMode(Animation.RESTART)
            setRepeatCount(Animation.INFINITE)
            (findCachedView(R.id.iv_voice_upload_loading) as ImageView?)?.startAnimation(
                this
            )
        }
    }

    override fun getTagName(): String {
        return "VoiceLoading"
    }

    // region 视图缓存，onDestroyView 时清除
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // When the fragment has no view yet, null is returned and nothing is cached, so a
            // later call looks the view up again.
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        // Only the entries are dropped; the map stays for reuse after the view is recreated.
        viewCache?.clear()
    }

    // endregion
}
