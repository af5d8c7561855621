/*
 * Opens the file with MediaMetadataRetriever, reads duration, width and height as text metadata,
 * parses each into a MediaInfo, and releases the retriever on every path.
 */
package com.zalsaza.mediarecord.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads a local video's length (seconds) and picture size from its container.
 */
public class MediaUtils {

    public static class MediaInfo {
        public double duration;
        public int width;
        public int height;
    }

    /** A file that cannot be read gives 0 for every value. */
    public static MediaInfo getMediaInfo(String path) {
        MediaInfo info = new MediaInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Duration metadata is in milliseconds; dividing by 1000.0 keeps the fraction, so 2500
            // becomes 2.5 seconds.
            info.duration = duration == null ? 0 : Long.parseLong(duration) / 1000.0;
            info.width = width == null ? 0 : Integer.parseInt(width);
            info.height = height == null ? 0 : Integer.parseInt(height);
        } catch (RuntimeException e) {
            // An unopenable path or an unparsable number throws a RuntimeException that is caught
            // here.
            info.duration = 0;
        } finally {
            try {
                // Runs in finally so the retriever is freed on both paths; a failing release is
                // swallowed so the info is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
