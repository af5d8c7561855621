/*
 * Shows a full-screen, non-cancelable dialog for a new-user diamond gift, filled from a ToastInfo
 * that callers pass through setToastInfo before showing it with showByManager. Once the view
 * exists, the root scales in, an SVGA animation is parsed off the main thread and then played, and
 * the gift count in tv_diamond counts up from zero. Tapping the button sends the gift release
 * request, and at the same time a scale-out animation starts. When that animation ends, the dialog
 * opens chat with userId if it is positive, then dismisses. On dismiss, the registered listener
 * runs and the count animator's update listeners are removed.
 */
package com.dorvarex.velsanor.personal.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.repository.UserRepository
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.TaskExecutor
import tv.athena.util.taskexecutor.ThreadType

class NewUserGiftDiamondDialog : BaseDialog(), IDialog {

    /**
     * Drives the count in tv_diamond; it is kept as a field so onDismiss can detach its update
     * listeners.
     */
    private var countAnimator: ValueAnimator? = null
    /**
     * Stored by setDismissListener and invoked on every onDismiss, after the superclass handling.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Supplies the title, content, button text and gift count; if it is null, those texts are set
     * to null and the count runs to 0.
     */
    private var toastInfo: FindYouUserPromote.ToastInfo? = null
    /**
     * Chat target used after the exit animation; only values above 0 open chat, so the default of
     * 0 skips it.
     */
    var userId: Long = 0
        private set

    companion object {
        const val TAG = "RedEnvelopeDialog"
    }

    /**
     * Returns this so the call can be chained before showing; it must run before the view is
     * created, because initView reads these values once.
     */
    fun setToastInfo(toastInfo: FindYouUserPromote.ToastInfo, userId: Long): NewUserGiftDiamondDialog {
        this.toastInfo = toastInfo
        this.userId = userId
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the dialog's content view is set, which the dialog
        // fragment does right after this view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.kotlin_dialog_new_user_diamond_gift_layout, container, false)
    }

    /**
     * Turns off both back-press and outside-touch dismissal, so the button's exit path is the only
     * way out; the transparent, match-parent window lets the layout's own root cover the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateIn()
        initView()
        // Sends an analytics event when the dialog appears; if the service is missing, nothing is
        // sent.
        Axis.getService(IHiido::class.java)?.sendEvent("30201", "0004")
    }

    /**
     * Both axes go through the keyframes 0, 0.5, 0.8, 1.1, 1.0 over 700 ms, and the overshoot
     * interpolator adds extra bounce on top of them.
     */
    private fun animateIn() {
        val animList = ArrayList<Animator>(2)
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_root),
                "scaleX", 0.0f, 0.5f, 0.8f, 1.1f, 1.0f).apply {
            duration = 700
        }
        animList.add(animator)
        val animator1 = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_root),
                "scaleY", 0.0f, 0.5f, 0.8f, 1.1f, 1.0f).apply {
            duration = 700
        }
        animList.add(animator1)
        AnimatorSet().apply {
            playTogether(animList)
            interpolator = OvershootInterpolator()
            start()
        }
    }

    /**
     * Shrinks the root to zero over 300 ms; this ending is what triggers the chat and the
     * dismissal.
     */
    private fun animateOut() {
        val animList = ArrayList<Animator>(2)
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_root),
                "scaleX", 1.0f, 0.0f).apply {
            duration = 300
        }
        animList.add(animator)
        val animator1 = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_root),
                "scaleY", 1.0f, 0.0f).apply {
            duration = 300
        }
        animList.add(animator1)
        val setAnimator = AnimatorSet().apply {
            playTogether(animList)
            interpolator = FastOutSlowInInterpolator()
            start()
        }
        // The listener is attached after start(), but it still receives the end callback, because
        // the animation ends on a later frame.
        setAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                if (userId > 0) {
                    // requireContext throws if the fragment is no longer attached when the
                    // animation finishes.
                    Axis.getService(IIMChatService::class.java)?.toChat(requireContext(), userId)
                }
                // The state-loss variant lets the dismissal go through even if the activity saved
                // its state during the animation.
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }
        })
    }

    private fun initView() {
        this.requireView().findViewById<SVGAImageView>(R.id.iv_diamond)?.apply {
            setSVGAImage(this)
        }
        this.requireView().findViewById<TextView>(R.id.tv_button)?.apply {
            // The release request and the exit animation start together; the dialog does not wait
            // for the request's result.
            noDoubleClickNetJudge {
                receiveNewUserGiftDiamond()
                animateOut()
            }
        }
        this.requireView().findViewById<TextView>(R.id.tv_diamond)?.apply {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
        this.requireView().findViewById<TextView>(R.id.tv_add)?.apply {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
        this.requireView().findViewById<TextView>(R.id.tv_title)?.apply {
            text = toastInfo?.title
        }
        this.requireView().findViewById<TextView>(R.id.tv_content)?.apply {
            text = toastInfo?.toastContent
        }
        this.requireView().findViewById<TextView>(R.id.tv_button)?.apply {
            text = toastInfo?.buttonToast
        }
        // For example, giftNum 500 counts the text from 0 to 500; a missing toastInfo gives 0.
        startCount(toastInfo?.giftNum?: 0)
    }

    private fun receiveNewUserGiftDiamond() {
        // A non-zero result code is sent as an event parameter in string form; a result of 0 sends
        // nothing.
        UserRepository.releaseGiftForNewUser {
            if (it != 0){
                Axis.getService(IHiido::class.java)?.sendEvent("20106", "0001", it.toString())
            }
        }
    }

    /**
     * Runs for 1000 ms and eases out near the target; view?. skips updates once the fragment's
     * view is gone.
     */
    private fun startCount(numberCount: Int) {
        countAnimator = ValueAnimator.ofInt(0, numberCount)
        countAnimator?.interpolator = FastOutSlowInInterpolator()
        countAnimator?.duration = 1000
        countAnimator?.addUpdateListener {
            view?.findViewById<TextView>(R.id.tv_diamond)?.text = it.animatedValue.toString()
        }
        countAnimator?.start()
    }

    private fun setSVGAImage(svgaImage: SVGAImageView) {
        val parser = SVGAParser(requireContext())
        // Parsing runs on an IO thread; onComplete posts back through the view, and playback is
        // skipped if the view was detached in the meantime. onError has no body, so a failed parse
        // leaves the image empty.
        TaskExecutor.execute {
            KLog.i(TAG, "setSVGAImage() thread is: ${Thread.currentThread()}")
            parser.parse("red_envelope_diamond.svga", object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImage.post {
                        if (!svgaImage.isAttachedToWindow) {
                            return@post
                        }
                        svgaImage.setVideoItem(videoItem)
                        svgaImage.startAnimation()
                    }
                }
            })
        }.onThread(ThreadType.IO).run()
    }

    /**
     * Always reports success to the dialog manager.
     */
    override fun showByManager(act: FragmentActivity): Boolean {
        show(act)
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
        // Removing the update listeners stops the count from writing to the text after dismissal.
        countAnimator?.removeAllUpdateListeners()
    }

    /**
     * Lets the dialog manager replace this dialog with another one.
     */
    override fun canReplace(): Boolean = true

    override fun getTagName(): String = TAG

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
