// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.videoarea

enum class LivePublishPlayType {
    LIVE_PUBLISH_SINGLE,
    LIVE_PUBLISH_MULTI_INTERACT
}
