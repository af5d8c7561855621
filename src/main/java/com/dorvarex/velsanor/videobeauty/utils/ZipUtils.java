/*
 * Extracts the entries of a ZIP archive into a target directory, recreating subdirectories and
 * counting only the regular files written. unzip normalizes the directory path, creates it through
 * ensureDirectory, then streams entries one at a time through a single 4096-byte buffer. Any
 * exception while opening, reading or writing turns the result into 0.
 */
package com.dorvarex.velsanor.videobeauty.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压缩ZIP文件，将ZIP文件里的内容解压到targetDir目录下
     *
     * @param zipPath   待解压缩的ZIP文件名
     * @param targetDir 目标目录
     * @return 解压出的文件数，出错时返回0
     */
    public static int unzip(String zipPath, String targetDir) {
        int fileCount = 0;
        // The trailing slash lets entry names be joined by plain concatenation, so "out" becomes
        // "out/" and entry "a/b.txt" resolves to "out/a/b.txt".
        if (!targetDir.endsWith("/")) {
            targetDir = targetDir + "/";
        }

        // 创建目标目录
        ensureDirectory(targetDir);

        byte[] buffer = new byte[4096]; // 设置读取数据缓存大小
        int bytes_read; // 每次读取字节数
        try (ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry; // 每个zip条目的实例
            while ((entry = zipInput.getNextEntry()) != null) {
                //防止遍历到zip包以外的文件夹
                if (entry.getName().contains("../")) {
                    continue;
                }

                File file = new File(targetDir + entry.getName());
                if (!entry.isDirectory()) {
                    File fileParent = file.getParentFile();

                    // 创建非文件夹的父目录
                    if (!fileParent.exists()) {
                        fileParent.mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // read returns -1 at the end of the current entry rather than the whole
                        // archive, so this loop copies exactly one entry's bytes.
                        while ((bytes_read = zipInput.read(buffer)) > 0) {
                            out.write(buffer, 0, bytes_read);
                        }
                        out.flush();
                    }
                    // Directory entries are not counted: an archive holding "d/" and "d/x.bin"
                    // yields 1.
                    fileCount++;
                } else {
                    file.mkdirs();
                }
                zipInput.closeEntry();

            }
            zipInput.close();
            return fileCount;
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * 目录不存在时创建该目录
     *
     * @param path 目录路径
     */
    private static void ensureDirectory(String path) {
        // An existing path, whether directory or file, is left untouched.
        File file = new File(path);
        if (file.exists()) {
            return;
        }
        file.mkdirs();
    }
}
