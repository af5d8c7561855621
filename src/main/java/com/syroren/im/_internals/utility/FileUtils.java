/*
 * Checks files and strings: whether a path names an existing non-directory, whether text is a web
 * URL, whether a path has the aac or mp4 extension, and whether a file starts with a JPEG, PNG or
 * BMP signature. The image check goes through getFileHeader, which reads the first four bytes, and
 * bytesToHexString, which turns them into the uppercase hex that FileType headers are matched
 * against.
 */
package com.syroren.im._internals.utility;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        File file = new File(filePath);
        return file.exists() && !file.isDirectory();
    }

    public static boolean isWebUrl(String content) {
        return Patterns.WEB_URL.matcher(content).matches() || URLUtil.isValidUrl(content);
    }

    public static boolean isNotWebUrl(String filePath) {
        return !isWebUrl(filePath);
    }

    public static boolean validImageType(File file) {
        String fileHeader = getFileHeader(file);
        if (TextUtils.isEmpty(fileHeader)) return false;

        // A JPEG starting FF D8 FF E0 gives "FFD8FFE0", which contains the JPG header; contains is
        // used, so a header may match at any offset within the eight hex digits.
        return fileHeader.contains(FileUtils.FileType.JPG.getHeader())
                || fileHeader.contains(FileUtils.FileType.PNG.getHeader())
                || fileHeader.contains(FileUtils.FileType.BMP.getHeader());
    }

    public static boolean validAudioType(String filePath) {
        return FileUtils.validFileSuffix(filePath, "aac");
    }

    public static boolean validVideoType(String filePath) {
        return FileUtils.validFileSuffix(filePath, "mp4");
    }

    /**
     * An empty suffix accepts every path. The extension is the text after the last dot,
     * lowercased: "a/b.MP4" matches "mp4", while ".mp4" (dot at index 0) and "clip." (empty
     * extension) do not.
     */
    private static boolean validFileSuffix(String filePath, String fileSuffix) {
        if (TextUtils.isEmpty(fileSuffix)) {
            return true;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        int extNamePos = filePath.lastIndexOf(".");
        if (extNamePos > 0) {
            String filePathExtName = filePath.substring(extNamePos + 1);
            if (TextUtils.isEmpty(filePathExtName)) {
                return false;
            }
            return fileSuffix.equals(filePathExtName.toLowerCase());
        } else {
            return false;
        }
    }

    public static String getFileHeader(String filePath) {
        if (filePath == null || filePath.length() < 1) {
            return null;
        }
        File file = new File(filePath);
        return getFileHeader(file);
    }

    public static String getFileHeader(File file) {
        if (file == null) {
            return null;
        }
        String value = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] b = new byte[4];
            // Unfilled bytes stay zero, so a two-byte file "BM" gives "424D0000", which still
            // contains the BMP header. A missing or unreadable file ends in an IOException and
            // null.
            is.read(b, 0, b.length);
            value = bytesToHexString(b);
        } catch (IOException e) {
            return null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    // not handle
                }
            }
        }
        return value;
    }

    private static String bytesToHexString(byte[] src) {
        if (src == null || src.length <= 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : src) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "FF", and
            // single-digit values get a leading 0, so 0x0A becomes "0A".
            int v = b & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public enum FileType {
        JPG("FFD8FF"),
        PNG("89504E47"),
        BMP("424D");

        private final String header;

        FileType(String header) {
            this.header = header;
        }

        public String getHeader() {
            return header;
        }
    }
}
