/*
 * Resolves absolute paths for the "audio" and "image" subfolders of the app's disk cache through
 * FileUtils.getDiskCacheDir, using the global app context.
 */
package com.dorvarex.velsanor.im.util;

import tv.athena.util.RuntimeInfo;
import tv.athena.util.file.FileUtils;

public class MediaCacheDirs {

    public static String getAudioCachePath() {
        return FileUtils.getDiskCacheDir(RuntimeInfo.appContext, true, "audio").getAbsolutePath();
    }

    public static String getImageCachePath() {
        return FileUtils.getDiskCacheDir(RuntimeInfo.appContext, true, "image").getAbsolutePath();
    }


}
