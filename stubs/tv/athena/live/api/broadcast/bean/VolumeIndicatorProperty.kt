// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast.bean

class VolumeIndicatorProperty(val enable: Boolean, val interval: Int, val process: (Long, Long) -> Unit)
