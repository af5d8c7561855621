/*
 * Holds the face and body detection results of one frame together with the frame data that OpenGL
 * rendering uses; the face fields are updated per frame through updateFacePoints.
 */
package tv.athena.live.component.videoeffect.thunderbolt.face;

import com.orangefilter.OrangeFilter;

//存储每一帧解析出来的人脸数据，以及gl渲染需要的数据
public class FacePointInfo {
    public OrangeFilter.OF_FrameData mFrameData; //opengl渲染需要
    public int mFaceCount;
    public float[][] mFacePoints;
    public int mBodyCount;
    public float mFaceScore;
    public float[][] mBodyPoints;
    public float[][] mBodySocres;

    public FacePointInfo() {
        this.mFacePoints = null;
        this.mFaceCount = 0;
        this.mBodyPoints = null;
        this.mBodySocres = null;
        this.mBodyCount = 0;
        this.mFaceScore = 0;
    }

    /**
     * Stores the given array reference rather than a copy, and leaves the body fields unchanged.
     */
    public void updateFacePoints(int faceCount, float faceScore, float[][] facePoints){
        this.mFaceCount = faceCount;
        this.mFacePoints = facePoints;
        this.mFaceScore = faceScore;
    }
}
