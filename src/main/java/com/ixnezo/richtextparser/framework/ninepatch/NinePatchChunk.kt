/*
 * Turns a bitmap into a Drawable. A bitmap that already carries a valid compiled nine-patch chunk
 * is wrapped unchanged. Otherwise its 1px border is read as raw markers: divs finds the runs of
 * opaque black pixels on the top and left lines, border takes the first and last marked positions
 * on the bottom and right lines as padding, and chunkOf packs both into the chunk bytes that
 * NinePatchDrawable is built from. Images too small to hold a border, or with no stretch marks,
 * become plain BitmapDrawables.
 */
package com.ixnezo.richtextparser.framework.ninepatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 把下载得到的 .9 图（未经 aapt 编译、带 1px 黑边标记）转成 NinePatchDrawable。
 * 上/左边框标记拉伸区，下/右边框标记内容区（padding）。
 */
object NinePatchChunk {

    private const val NO_COLOR = 0x00000001

    @JvmStatic
    fun create9PatchDrawable(context: Context, bitmap: Bitmap, srcName: String?): Drawable {
        val compiled = bitmap.ninePatchChunk
        if (compiled != null && NinePatch.isNinePatchChunk(compiled)) {
            return NinePatchDrawable(context.resources, bitmap, compiled, Rect(), srcName)
        }
        // A border takes one pixel on each side, so below 3x3 there is no room for markers and
        // content together.
        if (bitmap.width < 3 || bitmap.height < 3) {
            return BitmapDrawable(context.resources, bitmap)
        }
        // Drops the border: a 20x10 bitmap gives 18x8 content, and every div and padding value is
        // in these inner coordinates.
        val content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.width - 2, bitmap.height - 2)
        content.density = bitmap.density
        val xDivs = divs(bitmap.width) { bitmap.getPixel(it, 0) }
        val yDivs = divs(bitmap.height) { bitmap.getPixel(0, it) }
        val padding = Rect()
        // For example, a bottom line marked from content x 4 to 14 on 18-wide content gives left 4
        // and right 18 - 14 = 4.
        border(bitmap.width) { bitmap.getPixel(it, bitmap.height - 1) }?.let { (start, end) ->
            padding.left = start
            padding.right = content.width - end
        }
        border(bitmap.height) { bitmap.getPixel(bitmap.width - 1, it) }?.let { (start, end) ->
            padding.top = start
            padding.bottom = content.height - end
        }
        if (xDivs.isEmpty() && yDivs.isEmpty()) {
            return BitmapDrawable(context.resources, content)
        }
        val chunk = chunkOf(xDivs, yDivs, padding)
        return NinePatchDrawable(context.resources, content, chunk, padding, srcName)
    }

    /**
     * Only fully opaque pure black counts, so semi-transparent or near-black pixels are treated as
     * unmarked.
     */
    private fun isMarked(pixel: Int): Boolean = Color.alpha(pixel) == 255 && (pixel and 0xFFFFFF) == 0

    /** Start/end pairs (in content coordinates) of the marked runs on one border line. */
    private fun divs(length: Int, pixel: (Int) -> Int): IntArray {
        val result = mutableListOf<Int>()
        var inRun = false
        // Corners are skipped. Each change between marked and unmarked records a content position:
        // border pixels 3..5 on a 10-wide line give [2, 5], start inclusive and end exclusive.
        for (i in 1 until length - 1) {
            val marked = isMarked(pixel(i))
            if (marked != inRun) {
                result.add(i - 1)
                inRun = marked
            }
        }
        // A run that reaches the last inner pixel is closed at length - 2, the content size.
        if (inRun) result.add(length - 2)
        return result.toIntArray()
    }

    /** First and last-plus-one marked position (content coordinates), or null when none is marked. */
    private fun border(length: Int, pixel: (Int) -> Int): Pair<Int, Int>? {
        val d = divs(length, pixel)
        if (d.isEmpty()) return null
        // Gaps between several runs are ignored: only the first start and the last end are kept.
        return d.first() to d.last()
    }

    private fun chunkOf(xDivs: IntArray, yDivs: IntArray, padding: Rect): ByteArray {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        // The header is 4 count bytes plus 7 ints, which is 32 bytes, followed by one int per div
        // and per region.
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        // Every region is written as NO_COLOR.
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }
}
