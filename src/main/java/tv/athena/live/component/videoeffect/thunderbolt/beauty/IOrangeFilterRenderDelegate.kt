package tv.athena.live.component.videoeffect.thunderbolt.beauty

/**
 * An extra OrangeFilter renderer that the beauty processor runs after its own effects.
 */
interface IOrangeFilterRenderDelegate
