/*
 * Centered, width-limited dialog over a 0.3 dim with a close icon and a cancel text that both
 * dismiss it, and an image that spins without end. The companion shows and dismisses it through
 * the activity's fragment manager under one fixed tag. The spin starts once the view exists and is
 * cancelled when the view is torn down.
 */
package com.dorvarex.velsanor.music.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam
import net.rentalor.basedialogfragment.dismiss
import net.rentalor.basedialogfragment.show

class MusicScanDialog : BaseDialogFragment<DialogParam>() {

    companion object {
        /**
         * Uses the same tag that dismiss looks up, so the two must stay in step.
         */
        fun show(activity: FragmentActivity) {
            show(
                activity,
                activity.supportFragmentManager,
                MusicScanDialog::class.java,
                "MusicScanDialog",
                null
            )
        }

        fun dismiss(activity: FragmentActivity) {
            dismiss(
                activity.supportFragmentManager,
                "MusicScanDialog"
            )
        }
    }

    /**
     * Kept so onDestroyView can stop the endless rotation.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun getLayoutResource(): Int = R.layout.fragment_music_scan

    override fun getDialogDimAmount(): Float = 0.3f

    override fun getDialogWidth(): Int = ViewUtils.getDimensionPixelSize2(R.dimen.px312dp)

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.scan_close).setOnClickListener { safeDismiss() }
        view.findViewById<TextView>(R.id.music_scan_cancel).setOnClickListener { safeDismiss() }
        startRotationAnimation()
    }

    /**
     * 绕圆心旋转动画
     */
    private fun startRotationAnimation() {
        // Animates the image's rotation property through one full turn, from 0 to 360 degrees.
        val animation = ObjectAnimator.ofFloat(
            view?.findViewById<ImageView>(R.id.scan_animation),
            "rotation",
            0f,
            360f
        )
        // Each turn takes 3000 ms and restarts from 0 with no repeat limit, so it runs until
        // cancelled.
        animation.duration = 3000L
        animation.repeatMode = ValueAnimator.RESTART
        animation.repeatCount = Animation.INFINITE
        animation.start()
        rotationAnimator = animation
    }

    override fun onDestroyView() {
        // Cancelled before super tears the view down, so the infinite animator stops updating the
        // discarded image.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

}
