/*
 * Converts attribute strings from rich text markup into Android values: hex colors, URL-decoded
 * text, pixel sizes and unescaped XML text, plus an int color back into a hex string. The helpers
 * are stateless functions on the companion object. parseDimenOrNull reads
 * RichTextContext.appContext and turns any exception into a logged null.
 */
package com.ixnezo.richtextparser.xml.xmlobjdecode

import android.graphics.Color
import com.ixnezo.richtextparser.framework.kt.getDimensionPixelSizeById
import com.ixnezo.richtextparser.framework.util.DimenUtils
import com.ixnezo.richtextparser.richtext.RichTextContext
import net.renvetro.slog
import java.net.URLDecoder

/**
 * 该类包含一些常用的属性值解析
 * */
class ValueParser {

    companion object{

        /**
         * 根据string hex 信息转换为 int 颜色值
         * */
        @JvmStatic
        fun parseColorOrNull(value: String?): Int? {
            // A missing # is prepended, so "ff0000" becomes "#ff0000"; Color.parseColor throws on
            // an unknown color, and nothing here catches it.
            return if (value.isNullOrEmpty()) null else Color.parseColor(if(value.contains("#")) value else "#$value")
        }

        /**
         * decode url
         * */
        @JvmStatic
        fun urlDecode(v:String):String{
            // Turns %XX escapes into UTF-8 characters and "+" into a space.
            return URLDecoder.decode(v, "utf-8")
        }

        /**
         * 解析尺寸，例如 10px、10dp、10sp，无单位时按 dp 处理，解析失败返回 null
         * */
        @JvmStatic
        fun parseDimenOrNull(
            value: String?
        ): Int? {
            if(value.isNullOrEmpty()) return null
            try {
                // 按 dimen 资源名读取
                if(value.contains("px")&& value.endsWith("dp")){
                    // getIdentifier returns 0 when no dimen resource has this exact name.
                    val identifier = RichTextContext.appContext.resources.getIdentifier(
                        value, "dimen", RichTextContext.appContext.packageName)
                    return if (identifier!=0) {
                        getDimensionPixelSizeById(identifier)
                    } else{
                        null
                    }
                }
                return when{
                    // dp 的话转 px
                    value.endsWith("dp", true) -> {
                        // Suffix checks ignore case, so "12DP" gives dpToPx(12f).
                        DimenUtils.dpToPx(value.substring(0, value.length - 2).toFloat())
                    }
                    // sp 的话转 px
                    value.endsWith("sp", true) -> {
                        DimenUtils.spToPx(value.substring(0, value.length - 2).toFloat())
                    }
                    // px 的话不用转
                    value.endsWith("px", true) -> {
                        // "10px" gives 10; "10.5px" fails toInt, so the catch returns null.
                        value.substring(0, value.length - 2).toInt()
                    }
                    // 默认按 dp 处理
                    else -> {
                        // A bare "10" is taken as 10dp; non-numeric text throws and ends as null.
                        DimenUtils.dpToPx(value.toFloat())
                    }
                }
            } catch (e: Exception) {
                slog.e("ValueParser", "[parseDimenOrNull]", e)
            }
            return null
        }

        /**
         * 反转义常见的 XML 实体及 \n
         * */
        @JvmStatic
        fun unescapeXml(content: String) : String {
            // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" ends as "&lt;". "\\n" is the
            // two characters backslash and n.
            return content.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&")
                    .replace("&apos;", "'")
                    .replace("&quot;", "\"")
                    .replace("&copy;", "©")
                    .replace("\\n", "\n")
        }

        @JvmStatic
        fun toHexColor(i: Int): String {
            // Alpha stays in the high byte and leading zeros are dropped, so 0xFFFF0000 gives
            // "#ffff0000".
            return "#"+Integer.toHexString(i)
        }
    }


}
