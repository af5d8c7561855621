/*
 * Configures the app's Glide instance. It swaps the network loader for OkHttp, turns off manifest
 * module scanning and chooses default request options by device memory. Low-RAM devices decode as
 * RGB_565, downsample with AppDownsampleStrategy and skip the memory cache. Other devices scale
 * the memory cache by a configured percentage. Either way, active-resource retention is off and
 * images go to a 300 MB disk cache.
 */
package com.dorvarex.velsanor.framework.glide

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import tv.athena.klog.api.KLog
import java.io.File
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

/**
 * desc: 配置 GlideModule
 */
@GlideModule
@Excludes(OkHttpLibraryGlideModule::class)
class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        //这里只是将 okhttp 配置进 Glide。
        // 替换ModelLoader
        registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory() as ModelLoaderFactory<GlideUrl, InputStream>)
    }

    /**
     * Returning false makes Glide skip modules declared in the manifest, so only annotated modules
     * configure it.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    class AppDownsampleStrategy : DownsampleStrategy() {

        override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float {
            // Example: a 2000x1000 source requested at 500x400 gives 0.25 and 0.4. The larger
            // value, 0.4, covers both requested sides, and the cap at 1 prevents upscaling.
            val widthPercentage = 1.0f * requestedWidth / sourceWidth
            val heightPercentage = 1.0f * requestedHeight / sourceHeight
            return min(max(widthPercentage, heightPercentage), 1f).toFloat()
        }

        override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int,
                                           requestedHeight: Int): SampleSizeRounding {
            // QUALITY rounds the sample size down, so the decoded image stays at least as large as
            // requested, at some memory cost.
            return SampleSizeRounding.QUALITY
        }

        companion object {
            val instance = AppDownsampleStrategy()
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val options = RequestOptions()
        if (isLowRamDevice(context)) {
            //低内存

            options.format(DecodeFormat.PREFER_RGB_565)
            options.downsample(AppDownsampleStrategy.instance)
            // Keeps decoded bitmaps out of the memory cache, while the disk cache still applies.
            options.skipMemoryCache(true)
            KLog.i("MyAppGlideModule", "low ram device.")
        } else {

            // 内存缓存大小按配置的百分比缩放
            val calculator = MemorySizeCalculator.Builder(context).build()
            val memoryCacheSize = calculator.memoryCacheSize

            // The config value is a percentage. With a 60 MB calculated size, 50 gives 30 MB and 0
            // gives a zero-size cache.
            val customMemoryCacheSize = memoryCacheSize * (AppConfigV2.getInt(AppConfigKey.GLIDE_MEMORY_CACHE_SIZE) / 100.0f)
            builder.setMemoryCache(LruResourceCache(customMemoryCacheSize.toLong()))
            KLog.i("MyAppGlideModule", "GLIDE_MEMORY_CACHE_SIZE${AppConfigV2.getInt(AppConfigKey.GLIDE_MEMORY_CACHE_SIZE)}")
            KLog.i("MyAppGlideModule", "memoryCacheSize ${customMemoryCacheSize / 1024f / 1024f}")
        }

        // Stops Glide from recapturing resources from targets that were garbage collected without
        // being cleared.
        builder.setIsActiveResourceRetentionAllowed(false)


        // On other devices these options stay empty.
        builder.setDefaultRequestOptions(options)


        builder.setDiskCache(
            object : DiskCache.Factory {
                // Glide calls this lazily. The limit is 300 * 1024 * 1024 bytes in glideCache
                // under externalCacheDir.
                override fun build(): DiskCache? {
                    //外部的目录 /sdcard/Android/data/packagename/cache
                    return DiskLruCacheWrapper.create(File(context.externalCacheDir, "glideCache"), 300 * 1024 * 1024L)
                }
            })
    }

    private fun isLowRamDevice(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            KLog.i("GlideUtils","isLowRamDevice =" + (am!!.isLowRamDevice || am.largeMemoryClass < 512))
        // Counts as low-RAM if the system flags the device or its large-heap limit is under 512
        // MB. Before Lollipop, a device always counts as low-RAM.
        return   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            am.isLowRamDevice || am.largeMemoryClass < 512
        } else {
            true
        }
    }


}
