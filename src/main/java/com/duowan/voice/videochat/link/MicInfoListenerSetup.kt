/*
 * Registers four handlers on a MicInfoListener that keep LinkDataSource in step with the room. Mic
 * info changes are only logged, and connect-id changes may fill chatFrom. Live-status and stream
 * changes map mediaType onto the mic and camera flows, telling the local user apart from the other
 * party by uid.
 */
package com.duowan.voice.videochat.link

import kotlin.jvm.internal.Lambda

import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.MicInfoListener

/** Mic info listener setup block from [LinkDataSource.initComponentListeners]. */
internal class MicInfoListenerSetup(
    private val linkDataSource: LinkDataSource,
) : Lambda<Unit>(1), Function1<MicInfoListener, Unit> {
    override fun invoke(receiver: MicInfoListener) {
        receiver.onMicInfoChange { _, micInfoV2 ->
            KLog.info("LinkDataSource", "onMicInfoChange micInfoV2:$micInfoV2")
        }
        receiver.onConnectIdChange { position, connectId ->
            KLog.info("LinkDataSource", "onConnectIdChange position $position connectId:$connectId")
            // chatFrom is taken only from position 1 and only while it is still 0, so later
            // connect ids are ignored once it holds a value.
            if (linkDataSource.chatFrom == 0L && position == 1) {
                linkDataSource.chatFrom = connectId
                KLog.info("LinkDataSource", "connectId: ${linkDataSource.chatFrom}")
            }
        }
        receiver.onMicLiveStatusChange { position, uid, liveStatus, mediaType ->
            KLog.info("LinkDataSource", "onMicLiveStatusChange position = $position, uid = $uid, liveStatus = $liveStatus, mediaType = $mediaType")
            if (uid == AuthModelHolder.getUid()) {
                // mediaType 0 opens both, 1 opens only the mic, 2 only the camera and 3 neither.
                // For example, 2 sets micOpen false and cameraOpen true.
                linkDataSource.micOpen.value = mediaType == 0 || mediaType == 1
                linkDataSource.cameraOpen.value = mediaType == 0 || mediaType == 2
                KLog.info("LinkDataSource", "自己的摄像头麦克风状态 mediaType:$mediaType  0:AV 1:AUDIO 2:VIDEO 3:NONE")
            } else {
                // For the other party only the camera state is kept.
                linkDataSource.targetCameraOpen.value = mediaType == 0 || mediaType == 2
                KLog.info("LinkDataSource", "对方摄像头麦克风状态 mediaType:$mediaType  0:AV 1:AUDIO 2:VIDEO 3:NONE")
            }
        }
        receiver.onStreamChange { position, liveStatus, mediaType, _, audioControlStatus ->
            KLog.info("LinkDataSource", "onStreamChange position: $position, liveStatus: $liveStatus, audioControlStatus: $audioControlStatus.")
            // This handler gets no uid, so the uid comes from the mic info at that position. If
            // watchApi, the mic info or its user is null, nothing changes.
            val micInfo = linkDataSource.watchApi?.getMicInfo(position)
            // Nothing to update while the mic user is unknown.
            val uid = micInfo?.user?.uid ?: return@onStreamChange
            if (uid == AuthModelHolder.getUid()) {
                linkDataSource.micOpen.value = mediaType == 0 || mediaType == 1
                linkDataSource.cameraOpen.value = mediaType == 0 || mediaType == 2
                KLog.info("LinkDataSource", "自己的摄像头麦克风状态 mediaType:$mediaType  0:AV 1:AUDIO 2:VIDEO 3:NONE")
            } else {
                linkDataSource.targetCameraOpen.value = mediaType == 0 || mediaType == 2
                KLog.info("LinkDataSource", "对方摄像头麦克风状态 mediaType:$mediaType  0:AV 1:AUDIO 2:VIDEO 3:NONE")
            }
        }
    }
}
