/*
 * TextView for chat messages whose drawing is wrapped so that any Throwable thrown while drawing
 * its text is caught and logged rather than propagated. When that happens, the frame keeps
 * whatever was drawn before the failure.
 */
package tv.athena.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads
import tv.athena.klog.api.KLog

/**
 * Des: 绘制时捕获异常的TextView，避免特殊文本绘制失败导致崩溃。
 */
class MessageTextView @JvmOverloads constructor(
        context: Context,
          attrs: AttributeSet? = null,
          defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    
    var TAG = "MessageTextView"
    
    override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            KLog.i(TAG, "spacial text not use")
        }
    }
}
