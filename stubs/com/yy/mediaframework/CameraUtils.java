// Stand-in for the YY media framework (com.yy.mediaframework, not served): camera facings.
package com.yy.mediaframework;

public class CameraUtils {
    public enum CameraFacing {
        FacingFront,
        FacingBack
    }
}
