/*
 * Holds one face detection result: whether there are no faces, one face or several, a per-face
 * detected action with its rectangle and yaw, and optionally the frame bytes.
 */
package tv.athena.live.component.videoeffect.render

import java.util.ArrayList

class FaceDetectionResult {
    enum class FaceType {
        NONE,
        SINGLE,
        MULTI
    }

    enum class FaceDetection {
        NONE,
        BLINK_LEFT_EYE,
        BLINK_RIGHT_EYE,
        OPEN_MOUTH,
        SHAKE_HEAD,
        NOD_HEAD
    }

    var faceDatas: ArrayList<FaceData>? = null

    var faceType: FaceType = FaceType.NONE

    var videoFrameByteArray: ByteArray? = null

    data class FaceData(
        val faceDetection: FaceDetection,
        val faceRect: FloatArray,
        val faceYaw: Float
    )
}
