// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.channel

/** Told when the room server answers an entrance with a kick-off. */
interface IKickOff {
    fun onKickOff()
}
