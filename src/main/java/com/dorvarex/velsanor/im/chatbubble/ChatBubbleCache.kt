/*
 * Caches chat bubble bitmaps by URL and gives callers a nine-patch drawable built from them.
 * loadBubble first checks a small in-memory LRU of soft references. On a hit it calls back right
 * away. On a miss, fetchBubble loads the bitmap through Glide with full disk caching, stores it in
 * the LRU, and then calls back asynchronously. If no context is available, neither path runs and
 * the callback is never invoked.
 */
package com.dorvarex.velsanor.im.chatbubble

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvarex.velsanor.framework.glide.GlideRequests
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.im.util.NinePatchUtils
import java.lang.ref.SoftReference
import tv.athena.klog.api.KLog

/**
 * 聊天气泡缓存
 */
object ChatBubbleCache {

    private val tag = "ChatBubbleCache"

    /**
     * android.util.LruCache counts each entry as 1 by default, so this holds 10 URLs and caching
     * an eleventh evicts the least recently used one. The soft references let the GC reclaim
     * bitmaps under memory pressure, so a key that is present can still yield null.
     */
    private val bitmapCache = LruCache<String, SoftReference<Bitmap?>>(10)

    fun loadBubble(fullUrl: String, callback: (NinePatchDrawable) -> Unit) {
        val context = ContextHolder.get()
        if (context == null) {
            KLog.i(tag, "load from glide context is null, ignored.")
            return
        }

        // 1. 判断是不是需要需要重新加载
        bitmapCache[fullUrl]?.get()?.let {
            KLog.i(tag,"reuse chat bubble for $fullUrl, drawable = $it")
            callback(
                NinePatchUtils.createNinePatch(context.resources, it)
            )
            return
        }

        // Reached both for URLs never seen before and for entries whose soft reference has been
        // cleared.
        fetchBubble(fullUrl, callback)
    }

    private fun fetchBubble(
        fullUrl: String,
        callback: (NinePatchDrawable) -> Unit
    ) {
        val context = ContextHolder.get()
        if (context == null) {
            KLog.i(tag, "load from glide context is null, ignored.")
            return
        }
        KLog.i(tag,"fetch new chat bubble for $fullUrl.")
        GlideRequests
            .with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(fullUrl)
            .into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is stored before the callback runs, so a repeat request for the
                    // same URL made from inside the callback already hits the cache.
                    bitmapCache.put(fullUrl, SoftReference(resource))
                    // 更新背景图
                    val drawable = NinePatchUtils.createNinePatch(context.resources, resource)
                    callback(drawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // do nothing.
                }
            })
    }
}
