// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast.bean

class PcmProperty(val sampleRate: Int, val channels: Int, val offer: (Int) -> () -> AthAudioPcmData?)
