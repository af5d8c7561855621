package tv.athena.live.component.videoeffect.thunderbolt.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipFileUtil {

    private static final int DEFAULT_BUFFER_SIZE = 4096;

    /**
     * 解压文件 filePath:压缩包文件；path：解压到何处
     */
    public static boolean unZip(String filePath, String path) {
        // Entry names are appended directly to path, so it must end with a separator.
        if (!path.endsWith("/"))
            path = path + "/";
        createDir(path);

        int len;
        byte[] bytes = new byte[DEFAULT_BUFFER_SIZE];
        try {
            // 解压目标目录的规范路径，用于校验条目不会落到目录之外
            String destPath = new File(path).getCanonicalPath();
            // The trailing separator makes the prefix check exact. Otherwise "/data/fx" would
            // accept "/data/fx2/a".
            if (!destPath.endsWith(File.separator)) {
                destPath = destPath + File.separator;
            }
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(filePath)));
            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {
                // path +文件名
                File file = new File(path + zipEntry.getName());
                // 跳过解压后位于目标目录之外的条目
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    zis.closeEntry();
                    continue;
                }
                // 如果是文件夹直接建立
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                }
                // 解压文件
                else {
                    // Archives may list files without separate directory entries, so parents are
                    // created here.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(file);

                    // The single buffer is reused for every entry. Each read stops at the end of
                    // the current entry.
                    while ((len = zis.read(bytes)) > 0) {
                        fos.write(bytes, 0, len);
                    }
                    fos.flush();
                    fos.close();
                }
                zis.closeEntry();
            }
            zis.close();
        } catch (Throwable e) {
            LogWrapper.e("UnzipFileUtil", Log.getStackTraceString(e));
            // Any failure returns false. Entries already extracted stay on disk.
            return false;
        }
        return true;
    }

    /**
     * 创建文件夹
     */
    private static void createDir(String dirPath) {
        File file = new File(dirPath);
        if (file.exists()) {
            return;
        }
        file.mkdirs();
	}
}
