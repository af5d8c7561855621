/*
 * Wraps one EffectRender.Builder. Lookup table, its parameter, the beauty-6 parameter and
 * face-lift values go to the builder at once, while the sticker is held and passed on only in
 * build(), so its last assigned value wins.
 */
package tv.athena.live.component.videoeffect.render

/**
 * Kotlin builder of an EffectRender. A null sticker leaves the render without a sticker.
 */
class ThunderRenderBuilderDsl {

    private val builder = EffectRender.Builder()

    var sticker: String? = null
        /**
         * The setter is renamed on the JVM so that it does not clash with the setSticker(String?)
         * function below.
         */
        @JvmName("assignSticker") set

    fun setSticker(dirName: String?) {
        sticker = dirName
    }

    fun setLookUpTable(dirName: String?) {
        // A null dirName leaves the builder's lookup table unchanged.
        dirName?.let { builder.setLookUpTable(it) }
    }

    fun setLookUpTableParam(param: Float) {
        builder.setLookUpTableParam(param)
    }

    fun settBeauty6EffectParam(param: Float) {
        builder.settBeauty6EffectParam(param)
    }

    fun setFaceLiftValueOpt(value: HashMap<Int, Float>?) {
        builder.setFaceLiftValueOpt(value)
    }

    fun build(): EffectRender {
        sticker?.let { builder.setSticker(it) }
        return builder.build()
    }
}
