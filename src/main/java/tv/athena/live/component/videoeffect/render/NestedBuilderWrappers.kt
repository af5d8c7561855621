/*
 * Builds an EffectRender from a DSL block by making a fresh builder, running the block on it and
 * returning build().
 */
package tv.athena.live.component.videoeffect.render

fun thunderRender(buildThunderRender: ThunderRenderBuilderDsl.() -> Unit): EffectRender {
    val thunderRenderBuilderDsl = ThunderRenderBuilderDsl()
    thunderRenderBuilderDsl.buildThunderRender()
    return thunderRenderBuilderDsl.build()
}
