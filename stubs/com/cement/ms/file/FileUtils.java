// Stand-in for the cement file utilities (not served): existence check and delete on a path.
package com.cement.ms.file;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
