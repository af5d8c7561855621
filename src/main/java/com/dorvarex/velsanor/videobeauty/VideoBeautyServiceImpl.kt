/*
 * Provides the video beauty service. It preloads beauty files, hands out lazily created beauty and
 * sticker API objects, and keeps one in-memory EffectRenderLocal holding the skin, whitening,
 * face-lift and sticker settings. Each setter changes that object inside a coroutine, then
 * rebuilds a full EffectRender from it and passes it to the video effect service found through
 * Axis. The settings are loaded once from preferences as JSON, or seeded with defaults, and are
 * written back only when saveEffetRenderLocalToSP is called. The slider setters and saving share
 * one single-thread dispatcher, so they run in call order.
 */
package com.dorvarex.velsanor.videobeauty

import android.content.Context
import android.content.Intent
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.videobeauty.api.IBeautyApi
import com.dorvarex.velsanor.videobeauty.api.IStickerApi
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.common.BeautyDefaults
import com.dorvarex.velsanor.videobeauty.common.FilterParams
import com.dorvarex.velsanor.videobeauty.common.EffectRenderLocal
import com.dorvarex.velsanor.videobeauty.repository.StickerDataManager
import com.dorvarex.velsanor.videobeauty.ui.BeautyPreviewActivity
import com.dorvarex.velsanor.videobeauty.utils.BeautyConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.live.component.videoeffect.render.EffectRender
import tv.athena.live.component.videoeffect.render.ThunderRenderBuilderDsl
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IVideoBeautyService::class)
class VideoBeautyServiceImpl : IVideoBeautyService {

    /**
     * Null until getEffectRenderLocalData first runs; it can be read from outside but is only
     * assigned here.
     */
    var currentEffectRender: EffectRenderLocal? = null
        private set

    override fun init() {
        // Uses the companion's default config, whose path is default_sticker.
        init(createDefaultConfig())
    }

    override fun init(config: FilterParams) {
        BeautyConfigManager.preloadBeautyFile(config)
    }

    override fun getStickerApi(): IStickerApi {
            // Created on the first call and cached in mStickerApi, so later calls return the same
            // instance.
            if (null == mStickerApi) {
                mStickerApi = StickerApiImpl()
            }
            return mStickerApi!!
        }

    override fun getBeautyApi(): IBeautyApi {
            // Created on the first call and cached in mBeautyApi, so later calls return the same
            // instance.
            if (null == mBeautyApi) {
                mBeautyApi = BeautyApiImpl()
            }
            return mBeautyApi!!
        }


    override fun toBeautyPreviewActivity(context: Context) {
        val intent = Intent(context, BeautyPreviewActivity::class.java)
        context.startActivity(intent)
    }

    private var mStickerApi: IStickerApi? = null
    private var mBeautyApi: IBeautyApi? = null
    /**
     * Runs one task at a time in submission order, which keeps slider updates, their renders and
     * saving from interleaving with each other.
     */
    private val serialDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()


    /**
     * Synchronized so that concurrent first calls from IO and serial coroutines load or create the
     * object only once.
     */
    @Synchronized
    override fun getEffectRenderLocalData(): EffectRenderLocal {
        if (currentEffectRender == null) {
            // Reads the saved JSON under the key EffectRenderLocal; if there is no preference
            // manager, null is passed to the parser.
            currentEffectRender =
                JsonUtil.fromJson(
                    PrefManager.instance()?.getString("EffectRenderLocal"),
                    EffectRenderLocal::class.java
                )
            // If nothing could be parsed, defaults are seeded. For example, skin smoothing is set
            // to 0.3, whitening to 0.3 with the default lolita.filter table, and whole-face lift
            // to 0.3.
            if (currentEffectRender == null) {
                currentEffectRender = EffectRenderLocal()
                currentEffectRender!!.beauty6EffectParam = 0.3f
                currentEffectRender!!.lookupTableParam = 0.3f
                currentEffectRender!!.lookupTablePath = BeautyConfigManager.getDefaultFilePathLocal() + "/lolita.filter"
                // 1 is the whole-face lift effect id
                currentEffectRender!!.faceLiftValueOpt?.set(1,
                    0.3f)
            }
        }
        return currentEffectRender!!
    }

    /**
     * Setters only change the in-memory values; this writes the current state as JSON on the
     * sliders' background thread, after the slider changes queued before it.
     */
    override fun saveEffetRenderLocalToSP() {
        // Reads currentEffectRender directly rather than through the getter, so saving never loads
        // or creates the settings itself.
        GlobalScope.launch(serialDispatcher) {
            PrefManager.instance()
                ?.putString("EffectRenderLocal", JsonUtil.toJson(currentEffectRender))
        }
    }

    override fun setEffectRenderLocalDataWhenStartPreview() {
        // Runs on IO because the first getter call may read preferences; it pushes the stored
        // state unchanged.
        GlobalScope.launch(Dispatchers.IO) {
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }

    override fun setStickerPath(stickerPath: String?) {
        // Runs on the IO pool rather than serialDispatcher, so its order relative to the queued
        // slider tasks is not fixed.
        GlobalScope.launch(Dispatchers.IO) {
            getEffectRenderLocalData().stickerDirPath = stickerPath
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }

    override fun setSkinGrindingValue(value: Float) {
        GlobalScope.launch(serialDispatcher) {
            getEffectRenderLocalData().beauty6EffectParam = value
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }


    override fun setSkinWhiteningValue(value: Float) {
        GlobalScope.launch(serialDispatcher) {
            getEffectRenderLocalData().lookupTableParam = value
            // Also resets the table path to the default filter file, so whitening always applies
            // to that table.
            getEffectRenderLocalData().lookupTablePath = BeautyConfigManager.getDefaultFilePathLocal() + "/lolita.filter"
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }

    override fun setBigEyesValue(value: Float) {
        GlobalScope.launch(serialDispatcher) {
            // 18 is the eye enlarging effect id
            getEffectRenderLocalData().faceLiftValueOpt?.set(
                18,
                value)
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }

    override fun setFaceThiningValue(value: Float) {
        GlobalScope.launch(serialDispatcher) {
            // Writes face-lift id 1, the same slot that the defaults seed with 0.3.
            getEffectRenderLocalData().faceLiftValueOpt?.set(1,
                value)
            val service = Axis.getService(IVideoEffectService::class.java)
            service?.consumeEffect(createEffectRender(getEffectRenderLocalData()))
        }
    }

    override fun addExtraSticker(name: String, zipUrl: String, thumb: String, isFront: Boolean?) {

        val wrapper = BeautyFileWrapper()
        // Extra stickers carry BeautyDefaults.INVALID_VALUE as id and are marked as already
        // downloaded.
        wrapper.id = BeautyDefaults.INVALID_VALUE
        wrapper.name = name
        wrapper.iconUrl = thumb
        wrapper.url = zipUrl
        wrapper.fileState = BeautyFileWrapper.FileState.DOWNLODED

        // A null isFront is passed as false.
        StickerDataManager.getInstance().addExtraSticker(wrapper, isFront ?: false)
    }

    override fun removeAllExtraStickers() {
        StickerDataManager.getInstance().removeExtraStickers()
    }

    /**
     * Builds the render effect from the locally stored beauty parameters.
     */
    private fun createEffectRender(effectRenderLocal: EffectRenderLocal): EffectRender {
        // Every field is copied each time, so each consumeEffect call receives the whole current
        // state, not only the changed value.
        val builder = ThunderRenderBuilderDsl()
        builder.setSticker(effectRenderLocal.stickerDirPath)
        builder.setLookUpTable(effectRenderLocal.lookupTablePath)
        builder.setLookUpTableParam(effectRenderLocal.lookupTableParam)
        builder.settBeauty6EffectParam(effectRenderLocal.beauty6EffectParam)
        builder.setFaceLiftValueOpt(effectRenderLocal.faceLiftValueOpt)
        return builder.build()
    }

    companion object {
        /**
         * Used by the no-argument init; only the path is set before build.
         */
        fun createDefaultConfig(): FilterParams {
            return FilterParams.FilterParamsBuilder()
                .setPath("default_sticker")
                .build()
        }
    }
}
