/*
 * Full-screen guard animation view built on SVGAGuardView. It reports the all-screen guard type
 * and sizes the animation to three quarters of the screen width, with the height following the
 * video's aspect ratio. It fills the animation's text and image slots from the GuardInfo maps. On
 * a jump it sends a statistics event before passing the URL to the URI service, and each service
 * lookup is null-checked, so a missing service only skips that step.
 */
package com.dorvarex.velsanor.revenue.gift.svgagift

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.Gravity
import android.widget.FrameLayout
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.GuardInfo
import com.dorvarex.velsanor.revenue.svgagift.widget.SVGAGuardView
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.core.axis.Axis
import tv.athena.util.common.ScreenUtil

class CustomSVGAAllScreenGuardView(mManager: SVGAManager?) : SVGAGuardView(mManager) {
    override fun jumpUrl(url: String) {
        Axis.getService(IHiido::class.java)?.sendEvent("30400", "0001")
        Axis.getService(IUriService::class.java)?.handlerUri(url)
    }

    override fun getDataType() = SVGAType.GUARD_ALLSCREEN

    override fun adjustSVGAParams(
        videoItem: SVGAVideoEntity,
        info: GuardInfo,
        params: FrameLayout.LayoutParams
    ) {
        // Example: on a 1080-wide screen with a 750x1334 video, the width is 810 and the height is
        // 810*1334/750 = 1440.72, truncated to 1440. When either video dimension is zero, the
        // height falls back to three quarters of the screen height.
        params.width = ScreenUtil.getScreenWidth() * 3 / 4
        params.height = if (videoItem.videoSize.width > 0 && videoItem.videoSize.height > 0)
            (params.width * videoItem.videoSize.height / videoItem.videoSize.width).toInt()
        else ScreenUtil.getScreenHeight() * 3 / 4
        params.gravity = Gravity.CENTER
    }

    override fun adjustDynamicEntity(info: GuardInfo, dynamicItem: SVGADynamicEntity) {
        // One paint is shared by every text key, so a key with no colour, or one that fails to
        // parse, keeps the colour set for an earlier key.
        val textPaint = TextPaint()
        textPaint.textSize = 22f
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.typeface = Typeface.DEFAULT_BOLD
        info.textMap?.let { map ->
            for (key in map.keys) {
                // parseColor throws on a malformed colour string; the try-catch leaves the paint's
                // current colour and still lets the text be set below.
                TryCatchUtils.tryCatch({
                    (map[key] as GuardInfo.TextInfo?)?.color?.let { color ->
                        textPaint.color = Color.parseColor(color)
                    }
                })
                dynamicItem.setDynamicText((map[key] as GuardInfo.TextInfo?)?.text ?: "", textPaint, key)
            }
        }
        info.urlMap?.let { map ->
            for (key in map.keys) {
                val url = map[key] ?: ""
                // Null or empty URLs are skipped, so no image is set for that key.
                if (url.isNotEmpty()) {
                    dynamicItem.setDynamicImage(url, key)
                }
            }
        }
    }
}
