/*
 * Decodes SVGA animations from assets or from a URL and plays them in an SVGAImageView. Progress
 * goes to an Int callback: 1 when playback starts, 2 when it finishes and -1 when decoding or
 * setup fails. URL decodes can be stored in a shared cache of up to 10 entries keyed by URL. Both
 * entry points run their work inside TryCatchUtils, so a thrown error becomes a -1 callback. Both
 * hand decoded entities to renderVideoItem, which sets the drawable and the finish listener before
 * starting playback.
 */
package com.dorvarex.velsanor.framework.util

import android.text.TextUtils
import android.util.LruCache
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.klog.api.KLog
import java.lang.ref.WeakReference
import java.net.URL

object SvgaUtil {
    private const val TAG = "SvgaUtil"

    /**
     * Values are weak references, so an entity that has been collected reads as null and counts as
     * a miss, which leads to a fresh decode.
     */
    private val cache = LruCache<String, WeakReference<SVGAVideoEntity>>(10)

    fun playSvgaFromAssets(
        view: SVGAImageView,
        assetName: String,
        decodeCallback: ((SVGAVideoEntity?) -> Unit)? = null,
        callback: ((Int) -> Unit)? = null
    ) {
        // An empty name returns at once without calling either callback.
        if (TextUtils.isEmpty(assetName)) {
            return
        }
        TryCatchUtils.instance.tryCatch({
            SVGAParser.apply {
                SVGAParser(view.context).apply {
                    decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The asset path always plays and renders before decodeCallback runs,
                            // while the remote path calls decodeCallback first.
                            renderVideoItem(view, videoItem, callback)
                            decodeCallback?.invoke(videoItem)
                        }

                        override fun onError() {
                            // 解析svga失败
                            KLog.error(TAG, "decodeFromAssets error")
                            callback?.invoke(-1)
                            decodeCallback?.invoke(null)
                        }
                    })
                }
            }
        }, {
            // Errors thrown here reach only the progress callback, and decodeCallback is not
            // called.
            KLog.error(TAG, "playSvga error", it.toString())
            callback?.invoke(-1)
        })
    }

    fun playSvgaFromRemote(
        view: SVGAImageView,
        remoteUrl: String,
        callback: ((Int) -> Unit)? = null,
        decodeCallback: ((SVGAVideoEntity?) -> Unit)? = null,
        useCache: Boolean? = false,// 是否使用缓存
        autoPlay: Boolean? = true // 是否自动播放
    ) {
        // An empty URL returns at once without calling any callback.
        if (TextUtils.isEmpty(remoteUrl)) {
            return
        }
        KLog.info(TAG, "playSvgaFromRemote $remoteUrl useCache $useCache")
        TryCatchUtils.instance.tryCatch({
            if (ViewUtils.isTrue(useCache)) {
                val cacheItem = cache[remoteUrl]?.get()
                if (cacheItem != null) {
                    KLog.info(TAG, "$remoteUrl hit cache. useCache $useCache")
                    decodeCallback?.invoke(cacheItem)
                    if (ViewUtils.isTrue(autoPlay)) {
                        renderVideoItem(view, cacheItem, callback)
                    }
                    // On a cache hit decodeCallback gets the cached entity, as on a fresh decode.
                    return@tryCatch
                }
            }
            SVGAParser.apply {
                SVGAParser(view.context).apply {
                    // Text that is not a valid URL makes the URL constructor throw, which the
                    // handler below turns into -1.
                    decodeFromURL(URL(remoteUrl), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            KLog.info(TAG, "playSvgaFromRemote decodeFromURL useCache $useCache onComplete$remoteUrl")
                            if (ViewUtils.isTrue(useCache)) {
                                // An entity is stored only when useCache is set, so calls without
                                // it neither read from nor fill the cache.
                                cache.put(remoteUrl, WeakReference<SVGAVideoEntity>(videoItem))
                            }
                            decodeCallback?.invoke(videoItem)
                            // When autoPlay is off, the caller gets only the entity, and the
                            // progress callback never receives 1 or 2.
                            if (ViewUtils.isTrue(autoPlay)) {
                                renderVideoItem(view, videoItem, callback)
                            }
                        }

                        override fun onError() {
                            // 解析svga失败
                            KLog.error(TAG, "playSvgaFromRemote decodeFromURL error $remoteUrl")
                            // Unlike the asset path, decodeCallback is not called on a remote
                            // decode error.
                            callback?.invoke(-1)
                        }
                    })
                }
            }
        }, {
            KLog.error(TAG, "playSvgaFromRemote error", it.toString())
            callback?.invoke(-1)
        })
    }

    /**
     * Setting the view's callback replaces any earlier one, so only the latest render on a view
     * can report 2. The value 1 is sent just before startAnimation.
     */
    private fun renderVideoItem(view: SVGAImageView, videoItem: SVGAVideoEntity, lambda: ((Int) -> Unit)?) {
        view.setImageDrawable(SVGADrawable(videoItem))
        view.callback = object : SVGACallback {
            override fun onFinished() {
                lambda?.invoke(2)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        lambda?.invoke(1)
        view.startAnimation()
    }
}
