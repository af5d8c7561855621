/*
 * Builds the paths where sticker and filter resources and their zip downloads are kept, all under
 * an "effectFiles" directory obtained through the app context. The directory getters create their
 * directory when it is missing, so callers get a path they can write into. The path getters append
 * a name to such a directory, and zip names are formed by adding ".zip".
 */
package com.dorvarex.velsanor.videobeauty.utils;

import java.io.File;
import java.io.IOException;

import tv.athena.util.RuntimeInfo;

public class EffectPathUtils {

    /**
     * 贴纸资源文件目录
     */
    public static String getStickerDir() {
        // Only a newly created sticker directory gets a .nomedia file, which tells Android's media
        // scanner to skip the folder; an existing directory is returned as is.
        String dir = tv.athena.util.file.FileUtils.getDir(RuntimeInfo.appContext, true, "effectFiles").getAbsolutePath() + File.separator + "sticker";
        File effectDir = new File(dir);
        if (!effectDir.exists()) {
            effectDir.mkdirs();
            createNoMediaFile(dir);
        }
        return dir;
    }

    public static String getStickerPath(String stickerName) {
        String dir = getStickerDir();
        return dir + File.separator + stickerName;
    }

    /**
     * 贴纸zip缓存目录
     */
    public static String getStickerZipDir() {
        String dir = tv.athena.util.file.FileUtils.getDir(RuntimeInfo.appContext, true, "effectFiles").getAbsolutePath() + File.separator + "sticker_zip";
        File effectDir = new File(dir);
        if (!effectDir.exists()) {
            effectDir.mkdirs();
        }
        return dir;
    }

    public static String getStickerZipPath(String stickerFileName) {
        String dir = getStickerZipDir();
        // Example: stickerFileName "cat" gives the sticker_zip directory followed by "/cat.zip".
        return dir + File.separator + getStickerZipName(stickerFileName);
    }

    public static String getStickerZipName(String stickerFileName) {
        return stickerFileName + ".zip";
    }

    /**
     * 滤镜zip缓存目录
     */
    public static String getFilterZipDir() {
        String dir = tv.athena.util.file.FileUtils.getDir(RuntimeInfo.appContext, true, "effectFiles").getAbsolutePath() + File.separator + "filter_zip";
        File effectDir = new File(dir);
        if (!effectDir.exists()) {
            effectDir.mkdirs();
        }
        return dir;
    }

    public static String getFilterZipName(String filterFileName) {
        return filterFileName + ".zip";
    }

    public static String getFilterZipPath(String filterFileName) {
        String dir = getFilterZipDir();
        return dir + File.separator + getFilterZipName(filterFileName);
    }

    /**
     * 滤镜资源文件路径
     */
    public static String getFilterPath(String filterFileName) {
        // Unlike the other getters this creates no directory; it only builds the path to the named
        // filter under effectFiles/filter.
        String dir = tv.athena.util.file.FileUtils.getDir(RuntimeInfo.appContext, true, "effectFiles").getAbsolutePath() + File.separator + "filter" + File.separator + filterFileName;
        return dir;
    }


    public static void createNoMediaFile(String dir) {
        File effectDir = new File(dir);
        if (effectDir.exists()) {
            try {
                File nomidaFile = new File(dir + "/" + ".nomedia");
                // createNewFile does nothing when the file already exists, so calling this again
                // leaves the directory unchanged.
                nomidaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
