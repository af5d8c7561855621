package tv.athena.live.component.videoeffect

/**
 * The phone's performance level that the beauty processor renders for; Level_0 is the default.
 */
enum class PerformanceLevel {
    Level_0
}
