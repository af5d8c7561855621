/*
 * Small file helpers that decode Base64 into a file, read a whole asset as UTF-8 text, and take
 * the text after a path's last dot.
 */
package com.dorvarex.velsanor.framework.util;

import android.content.Context;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static void writeBase64ToFile(String base64, String filePath) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // Opening the stream creates or truncates the file; I/O errors are printed and
            // swallowed, so callers get no failure signal.
            try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                fileOutputStream.write(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static String readAsset(Context context, String fileName) {
        try {
            try (InputStream is = context.getAssets().open(fileName)) {
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                return new String(buffer, "utf-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned in place of content when the asset cannot be opened or read.
        return "读取错误，请检查文件是否存在";
    }

    /**
     * Examples: "a/b.png" gives "png"; "name" and "name." have no usable dot and come back
     * unchanged; null stays null.
     */
    public static String getFileExtension(String path){
        String extension = path;
        if(path != null && path.length() > 0){
            int i = path.lastIndexOf('.');
            if(i >-1 && i< path.length()-1){
                extension = path.substring(i+1);
            }
        }
        return extension;
    }
}
