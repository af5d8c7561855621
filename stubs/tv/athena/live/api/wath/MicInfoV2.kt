// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.wath

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

/** One mic seat: the seat's stream info and whether its owner is in the foreground. */
data class MicInfoV2(
    val info: LpfLiveroomtemplateV2.LiveInterconnectStreamInfo,
    val micStatusV2: MicStatusV2 = MicStatusV2.SEAT_FOREGROUND
)
