package tv.athena.live.component.videoeffect.thunderbolt.face;

/**
 * Gives the beauty processor the face points of the latest camera frame, or null when none is
 * ready.
 */
public interface FaceDetectionProducer {

    FacePointInfo getFacePointInfo();
}
