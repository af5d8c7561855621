// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.channel

/** The live SDK's channel service; only its enter result is used by the app. */
interface IChannelService {

    /** Result of entering a channel. */
    data class EnterChannelResult(val code: Int = 0, val sid: Long = 0L, val message: String = "")
}
