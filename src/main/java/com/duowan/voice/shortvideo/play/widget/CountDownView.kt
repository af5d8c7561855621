/*
 * Draws a circular countdown. A timer started by startCountDown updates progress and the seconds
 * label, and onDraw paints a ring, the label and an arc for the time still left, fading as time
 * runs out. setCountdownFrom sets the duration in milliseconds before the start. When the timer
 * ends, the listener is called once and the view hides itself.
 */
package com.duowan.voice.shortvideo.play.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import com.duowan.voice.shortvideo.R
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.klog.api.KLog

class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attrs, defStyle) {
    private val TAG = "CountDownView"
    var countdownListener: CountdownListener? = null
    private val paint = Paint()
    private var circleColor: Int = 0
    private var circleProgressColor: Int = 0
    private var textColor: Int = 0
    private var textSize: Float = 0.toFloat()
    private var roundWidth: Float = 0.toFloat()
    /**
     * Total duration in milliseconds; the attribute default of 100 applies unless setCountdownFrom
     * is called.
     */
    private var max: Int = 0
    private var tipsText: Int = 0
    /**
     * Milliseconds elapsed, from 0 up to max.
     */
    private var progress: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private var textRect: Rect? = null
    private var oval: RectF? = null

    init {
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)

        // 获取自定义相关属性
        circleColor = mTypedArray.getColor(R.styleable.CountDownView_roundColor, -0x10000)
        circleProgressColor = mTypedArray.getColor(R.styleable.CountDownView_roundProgressColor, -0xff0100)
        textColor = mTypedArray.getColor(R.styleable.CountDownView_textColor, -0xff0100)
        textSize = mTypedArray.getDimension(R.styleable.CountDownView_textSize, 15f)
        roundWidth = mTypedArray.getDimension(R.styleable.CountDownView_roundWidth, 5f)
        max = mTypedArray.getInteger(R.styleable.CountDownView_max, 100)
        mTypedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2 // 获取圆心的x坐标
        // Half the stroke is subtracted so the ring stays inside the view width; the y coordinate
        // also uses width/2, so the ring is vertically centred only when height equals width.
        val radius = (centre - roundWidth / 2).toInt() // 圆环的半径
        paint.color = circleColor // 设置圆环的颜色
        paint.style = Paint.Style.STROKE // 设置空心
        paint.strokeWidth = roundWidth // 设置圆环的宽度
        paint.isAntiAlias = true// 消除锯齿
        canvas.drawCircle(centre.toFloat(), centre.toFloat(), radius.toFloat(), paint) // 画出圆环
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD // 设置字体
        if (textRect == null) {
            textRect = Rect()
        }
        paint.getTextBounds(tipsText.toString(), 0, tipsText.toString().length, textRect) // 获取文字的大小
        val textWidth = paint.measureText(tipsText.toString()) // 获取文字的长度
        // The baseline is centre plus half the glyph height, which places the digits roughly in
        // the vertical middle.
        canvas.drawText(tipsText.toString(), centre - textWidth / 2, ((textRect?.height() ?: 0) / 2 + centre).toFloat(), paint) // 画出剩余秒数

        paint.strokeWidth = roundWidth // 设置圆环的宽度
        paint.color = circleProgressColor //设置进度颜色

        if (oval == null) {
            oval = RectF()
        }
        oval?.left = centre - radius.toFloat() //左上角x轴坐标
        oval?.top = centre - radius.toFloat() //左上角y轴坐标
        oval?.right = centre + radius.toFloat() //右下角x坐标
        oval?.bottom = centre + radius.toFloat() //右下角y坐标

        paint.style = Paint.Style.STROKE // 设置空心
        // With max 5000 and progress 1600, the start is 576000/5000 = 115 in integer math, minus
        // 90 gives 25 degrees, and the sweep is 360 - 115 = 245, so the arc covers the remaining
        // share and ends at the top.
        canvas.drawArc(oval!!, progress * 360 / max - 90f, 360f - 360 * progress / max, false, paint) // 根据进度画圆弧

        // Goes from 1.5 at progress 0 to 0.5 at progress max; for example, progress 1600 of 5000
        // gives 1.18.
        alpha = 1 - progress.toFloat() / max.toFloat() + 0.5f
    }

    /**
     * 开始倒计时
     */
    @Synchronized
    fun startCountDown() {
        alpha = 1f
        countDownTimer?.cancel()
        // Ticks every 60 ms over max milliseconds; any earlier timer is cancelled first, so only
        // one timer drives the view.
        countDownTimer = object : CountDownTimer(max.toLong(), 60) {
            override fun onFinish() {
                KLog.i(TAG, "count down start finish")
                countDownTimer?.cancel();
                countdownListener?.onCountdownFinish()
                // Cleared after the call, so a later run needs the listener set again.
                countdownListener = null
                BoolUtils.hide(this@CountDownView)
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, with max 5000, 3400 ms left gives timeLeft 3, label 4 and progress
                // 1600.
                val timeLeft = (millisUntilFinished / 1000).toInt()
                if (timeLeft < 0) {
                    KLog.i(TAG, "timeLeft < 0,not handle")
                    return
                }
                progress = (max - millisUntilFinished).toInt()
                tipsText = (timeLeft + 1)// 剩余秒数向上取整显示
                KLog.d(TAG, "progress:$progress tipsText:$tipsText")
                postInvalidate() // 更新界面
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountDown() {
        // A cancelled timer does not reach onFinish, so the listener is not called and the view
        // stays visible.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 设置指定倒计时
     */
    fun setCountdownFrom(maxMilliSeconds: Int) {
        // Values below one second are rejected; for example, 2500 sets the initial label to 2, and
        // a tick with 2440 ms left then shows 3.
        if (maxMilliSeconds < 1000) {
            throw IllegalArgumentException("maxMilliSeconds cannot less than 1000")
        }
        max = maxMilliSeconds
        tipsText = max / 1000
    }

    @DontProguardClass
    interface CountdownListener {
        fun onCountdownFinish()
    }
}
