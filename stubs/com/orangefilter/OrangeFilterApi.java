// Stand-in for the OrangeFilter image helpers (not served): the NV12 downsampling done in plain Java.
package com.orangefilter;

public class OrangeFilterApi {

    /**
     * Scales an NV12 image (srcHeight x srcWidth) into dst (dstHeight x dstWidth) by nearest
     * neighbour: the luma plane, then the interleaved chroma plane at half size.
     */
    public static void nv12DownSample(byte[] src, byte[] dst, int srcHeight, int srcWidth, int dstHeight, int dstWidth) {
        if (src == null || dst == null || dstHeight <= 0 || dstWidth <= 0) {
            return;
        }
        for (int y = 0; y < dstHeight; y++) {
            int sy = y * srcHeight / dstHeight;
            for (int x = 0; x < dstWidth; x++) {
                dst[y * dstWidth + x] = src[sy * srcWidth + x * srcWidth / dstWidth];
            }
        }
        int srcUv = srcWidth * srcHeight;
        int dstUv = dstWidth * dstHeight;
        for (int y = 0; y < dstHeight / 2; y++) {
            int sy = y * srcHeight / dstHeight;
            for (int x = 0; x < dstWidth / 2; x++) {
                int sx = x * srcWidth / dstWidth;
                dst[dstUv + y * dstWidth + 2 * x] = src[srcUv + sy * srcWidth + 2 * sx];
                dst[dstUv + y * dstWidth + 2 * x + 1] = src[srcUv + sy * srcWidth + 2 * sx + 1];
            }
        }
    }
}
