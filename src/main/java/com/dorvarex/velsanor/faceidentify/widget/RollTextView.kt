/*
 * Shows one line of text that changes through a one-second slide and fade, and queues updates so
 * each gets its own transition. updateContent adds a text and color pair, then calls
 * showNextContent. That method takes the head of the queue and builds an AnimatorSet, and it calls
 * itself again when the set ends, until the queue is empty. isAnimatorRunning and mAnimatorSet
 * together decide whether a new transition may start.
 */
package com.dorvarex.velsanor.faceidentify.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.RtlUtil2
import java.util.Collections
import java.util.LinkedList
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

/**
 * 跑马灯
 */
class RollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "RollTextView"
    }

    @DontProguardClass
    data class ContentBean(val content: String, val color: Int) {
        override fun toString(): String {
            return "ContentBean(content='$content', color='$color')"
        }
    }

    init {
        LayoutInflater.from(context).inflate(2131427881, this)
    }

    private val mMessageList = Collections.synchronizedList(LinkedList<ContentBean>())
    private var mAnimatorSet: AnimatorSet? = null
    private var isAnimatorRunning = false

    fun updateContent(show: Boolean,  content: String, color:Int) {
        KLog.i(TAG, "updateContent,show:$show,content:$content,color:$color,lastContent:${findViewById<TextView>(R.id.tv_text).text}")
        if (show) {
            visibility = View.VISIBLE
            // The new content is compared only with the text shown now, not with entries still
            // waiting.
            if (content != findViewById<TextView>(R.id.tv_text).text.toString()) {
                mMessageList.add(ContentBean(content,color))
                showNextContent()
            }
        } else {
            findViewById<TextView>(R.id.tv_text).text = ""
            visibility = View.INVISIBLE
        }
    }

    private fun showNextContent() {
        // The null check lets the first call through without checking the queue, which relies on
        // updateContent adding an entry just before calling. Later calls stop here while a
        // transition runs or when nothing is waiting.
        if ((mAnimatorSet != null) && (isAnimatorRunning || mMessageList.size <= 0)) {
            KLog.i(TAG, "showContent,isAnimatorRunning || mMessageList.size <= 0")
            return
        }
        val bean = mMessageList.removeAt(0)
        KLog.i(TAG, "showContent,start show $bean")
        mAnimatorSet?.cancel()
        mAnimatorSet = AnimatorSet()
        // The distance is 100 dp, negated in right-to-left layouts so the slide runs the other
        // way.
        val distance = if (RtlUtil2.isRtl()) -DimensUtils.dp2px(100f).toFloat() else DimensUtils.dp2px(100f).toFloat()
        // The keyframes split the animated fraction into three equal segments. In left-to-right
        // layouts the text slides from 0 to -100 dp while fading out, moves from -100 to +100 dp
        // while transparent, then returns to 0 while fading in.
        val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_text), "translationX", 0f, -distance, distance, 0f)
        val animator2 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_text), "alpha", 1f, 0f, 0f, 1f).apply {
            addUpdateListener {
                // Alpha is exactly 0 only in the middle segment, so the new text and color are
                // applied while the text is invisible.
                if (it.animatedValue as Float == 0f) {
                    findViewById<TextView>(R.id.tv_text).text = bean.content
                    findViewById<TextView>(R.id.tv_text).setTextColor(bean.color)
                }
            }
        }
        mAnimatorSet?.play(animator1)?.with(animator2)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                isAnimatorRunning = true
            }

            // Cancelling also ends the set, so this callback runs after a cancel as well.
            override fun onAnimationEnd(animation: Animator?) {
                isAnimatorRunning = false
                showNextContent()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        mAnimatorSet?.duration = 1000
        mAnimatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is cleared before the cancel, so the end callback that the cancel triggers
        // finds nothing waiting and starts no new transition.
        mMessageList.clear()
        mAnimatorSet?.cancel()
    }
}
