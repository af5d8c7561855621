/*
 * Declares the contract for a beauty render processor. It has level setters with matching effect
 * or table paths, face shape values keyed by integer, multi-effect params keyed by name, a
 * listener, and a list of OrangeFilter render delegates.
 */
package tv.athena.live.component.videoeffect.thunderbolt.beauty

import java.util.ArrayList

/**
 * 抽离美颜 业务
 */
interface IBeautyRenderProcessor {


    /**
     * This pairs with setWitnessEffect: one sets the level and the other the path, which may be
     * null.
     */
    fun setWitnessEffectParam(level: Float)
    fun setWitnessEffect(effectPath: String?)


    fun setStickerDirPath(path: String)
    fun setBeauty5EffectParam(level: Float)

    /**
     * 基础美颜效果
     */
    fun setBeautyParam(level: Float)

    /**
     * 设置滤镜
     */
    fun setLookUpTableParam(level: Float)
    /**
     * The path may be null, and setLookUpTableParam sets its level.
     */
    fun setLookupTable(path: String?)

    /**
     *  设置基础瘦脸效果
     */
    fun setBasicThinFaceParam(level: Float)

    /**
     *  设置美型效果
     */
    fun setFaceLiftValue(faceLiftValue: Map<Int, Float>)

    /**
     *  设置美型效果opt
     */
    fun setFaceLiftValueOpt(faceLiftValueOpt: Map<Int, Float>)


    /**
     * 设置多功能特效params
     */
    fun setMultiEffectParams(multiEffectParams: Map<String, Float>)

    /**
     * 设置多功能素材路径
     */
    fun setMultiEffectPath(path: String)

    /**
     * 设置素材路径
     */
    fun setBeauty5Effect(effectPath: String?)

    /**
     * 设置回调
     */
    fun setListener(listener: IPreProcessListener?)

    /**
     * 设置OrangeFilter渲染代理列表
     */
    fun setOrangeFilterRenderDelegateList(delegate: ArrayList<IOrangeFilterRenderDelegate>?)


}
