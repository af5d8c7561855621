/*
 * Copies an asset file or a whole asset directory tree into a directory on the file system.
 * copyAssets asks the AssetManager for the children of assetPath. A path with children is walked
 * entry by entry, recursing into subdirectories, and a path with none is opened and copied as one
 * file. Every file copy goes through copyStream, which skips destinations that already exist.
 */
package com.dorvarex.velsanor.videobeauty.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopyUtils {
    private static final String SEPARATOR = File.separator;

    public static void copyAssets(Context context, String assetPath, String destPath) throws Exception {
        // Empty paths return without error or copying.
        if (TextUtils.isEmpty(destPath) || TextUtils.isEmpty(assetPath)) {
            return;
        }

        AssetManager am = context.getAssets();
        InputStream src = null;

        File destDir = new File(destPath);
        // Missing directories are created first so that each copied file can be opened for
        // writing.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        String[] files = am.list(assetPath);
        if (files.length > 0) {
            String config_path = "";
            for (String file : files) {
                if (!TextUtils.isEmpty(assetPath)) {
                    config_path = assetPath + SEPARATOR + file;
                }

                // AssetManager lists a directory's children and gives an empty list for a plain
                // file, so the length tells directories from files.
                String[] next_file = am.list(config_path);

                if (!TextUtils.isEmpty(config_path) && next_file.length > 0) {

                    copyAssets(context, config_path, destPath + SEPARATOR + file);
                } else {
                    // copyStream closes src, so each opened stream is released before the next
                    // entry.
                    src = am.open(config_path);
                    copyStream(destPath + SEPARATOR + file, src);
                }
            }
        } else {
            src = am.open(assetPath);
            String file_name;
            if (assetPath.contains(SEPARATOR)) {
                int last_separator_position = assetPath.lastIndexOf(SEPARATOR);
                file_name = assetPath.substring(last_separator_position);
            } else {
                file_name = assetPath;
            }
            copyStream(destPath + SEPARATOR + file_name, src);
        }

    }

    /**
     * A destination that already exists is never overwritten, so copying again only adds missing
     * files. An I/O error deletes the partial file and is rethrown, so a later copy starts it again.
     */
    public static void copyStream(String destPath, InputStream ins) throws IOException {
        File destFile = new File(destPath);
        if (!destFile.exists()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(destFile);
                // a zero-length buffer would make read() return 0 forever
                byte[] buffer = new byte[Math.max(ins.available(), 1024)];
                int lenght = 0;     // 每次一读的字节数

                // Reads until read returns -1 at end of stream and writes only the bytes each read
                // actually returned.
                while ((lenght = ins.read(buffer)) != -1) {
                    fos.write(buffer, 0, lenght);
                }
                fos.flush();
                fos.close();
                ins.close();
            } catch (IOException e) {
                closeQuietly(fos);
                closeQuietly(ins);
                destFile.delete();
                throw e;
            } finally {
                // Closing fos again after it was closed has no effect; this call matters when
                // something other than an IOException leaves the try.
                closeQuietly(fos);
            }
        }
        // The input is closed on every path that returns normally, including when the destination
        // already exists and nothing is copied.
        closeQuietly(ins);

    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
