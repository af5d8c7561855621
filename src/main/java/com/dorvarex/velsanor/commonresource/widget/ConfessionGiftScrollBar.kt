package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.velsanor.proto.nano.VelsanorNotice

/**
 * One-line notice bar that rolls through confession gift notices. The items come from a
 * DataSupplier: each turn asks it for the next item and shows that item's text, every
 * ROLL_INTERVAL ms while rolling. A button at the end reports taps to the right button listener.
 */
class ConfessionGiftScrollBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ROLL_INTERVAL = 4000L

        interface DataSupplier {
            /**
             * The item to show next, or null when there is none.
             */
            fun getNextData(): DataItem?

            fun dataSize(): Int
        }

        /**
         * A notice: its text, how many more turns it stays on (loopCount), whether it is dropped
         * after its last turn, and when it expires (ms).
         */
        open class DataItem(
            val text: CharSequence,
            var loopCount: Int,
            val removable: Boolean?,
            val expireTime: Long
        ) {
            val removeWhenDone: Boolean?
                get() = removable

            override fun toString(): String = "DataItem(text=$text, loopCount=$loopCount, expireTime=$expireTime)"

            companion object {
                /**
                 * The notice of one message shown loopCount turns; null for a message with no text.
                 * A message without an expire time never expires.
                 */
                fun create(msg: VelsanorNotice.ConfessionGiftMessage, loopCount: Int, removable: Boolean): DataItem? {
                    if (TextUtils.isEmpty(msg.content)) {
                        return null
                    }
                    return DataItem(msg.content, loopCount, removable, expireOf(msg))
                }

                fun buildItems(messages: List<VelsanorNotice.ConfessionGiftMessage>, loopCount: Int,
                               femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
                               maleRobotList: List<VelsanorNotice.GiftUserInfo>): List<DataItem> =
                    messages.mapNotNull { create(it, loopCount, false) }

                internal fun expireOf(msg: VelsanorNotice.ConfessionGiftMessage): Long =
                    if (msg.expireTime > 0) msg.expireTime else Long.MAX_VALUE
            }
        }

        /**
         * A DataItem of the home notice list.
         */
        class Item(text: CharSequence, loopCount: Int, removable: Boolean?, expireTime: Long) :
            DataItem(text, loopCount, removable, expireTime) {

            companion object {
                fun create(messages: List<VelsanorNotice.ConfessionGiftMessage>, loopCount: Int,
                           femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
                           maleRobotList: List<VelsanorNotice.GiftUserInfo>): List<Item> =
                    messages.filter { !TextUtils.isEmpty(it.content) }
                        .map { Item(it.content, loopCount, false, DataItem.expireOf(it)) }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var supplier: DataSupplier? = null
    private var rolling = false
    private var rightBtnListener: (() -> Unit)? = null

    private val textView = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.WHITE)
        textSize = 12f
        gravity = Gravity.CENTER_VERTICAL
    }

    private val rightBtn = TextView(context).apply {
        text = "›"
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
        setOnClickListener { rightBtnListener?.invoke() }
    }

    private val rollTask = object : Runnable {
        override fun run() {
            if (!rolling) return
            showNext()
            handler.postDelayed(this, ROLL_INTERVAL)
        }
    }

    init {
        val density = context.resources.displayMetrics.density
        val btnWidth = (28 * density).toInt()
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            marginEnd = btnWidth
            marginStart = (10 * density).toInt()
        })
        addView(rightBtn, LayoutParams(btnWidth, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setDataSupplier(supplier: DataSupplier?) {
        this.supplier = supplier
    }

    fun setRightBtnClickListener(listener: () -> Unit) {
        rightBtnListener = listener
    }

    /**
     * Shows the bar with its first notice and starts rolling; with no notice it stays hidden.
     */
    fun initShow() {
        if (showNext()) {
            visibility = View.VISIBLE
            rollTheText()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * true: the notices changed, so the bar shows them again; false: the bar hides.
     */
    fun setText(show: Boolean) {
        if (show) {
            initShow()
        } else {
            stopTheTextRoll()
            visibility = View.GONE
        }
    }

    fun rollTheText() {
        if (rolling) return
        rolling = true
        handler.postDelayed(rollTask, ROLL_INTERVAL)
    }

    fun stopTheTextRoll() {
        rolling = false
        handler.removeCallbacks(rollTask)
    }

    private fun showNext(): Boolean {
        val item = supplier?.getNextData() ?: return false
        textView.text = item.text
        textView.alpha = 0f
        textView.animate().alpha(1f).setDuration(300).start()
        return true
    }

    override fun onDetachedFromWindow() {
        stopTheTextRoll()
        super.onDetachedFromWindow()
    }
}
