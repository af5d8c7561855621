/*
 * Records the names and modification times of a directory's direct entries in a JSON file inside
 * that directory, and later tells whether the directory still matches that record. createSnapshot
 * lists the entries, writes them through writeSnapshot and returns the record. checkSnapshot reads
 * the file back through readSnapshot and compares the entry count and then each entry. The record
 * file is left out of both listings, so writing it does not change what is compared.
 * Subdirectories are not walked into, so a change inside one counts only where it changes that
 * subdirectory's own modification time.
 */
package com.dorvarex.velsanor.videobeauty.utils;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class DirSnapshotHelper {

    /**
     * Used as the whole file name of the record, so the record lives at dirPath/.snapshot.
     */
    private static String SNAPSHOT_SUFFIX = ".snapshot";
    private static String TAG = "FileSnapshotHelper";

    public static DirSnapshot createSnapshot(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }

        File snapshotFile = new File(dirPath + "/" + SNAPSHOT_SUFFIX);

        File[] files = dir.listFiles((d, fileName) -> !SNAPSHOT_SUFFIX.equals(fileName));
        // An empty directory gets no record and null is returned, so a later checkSnapshot on it
        // returns false unless an older record file is still there.
        if (files == null || files.length <= 0) {
            return null;
        }

        DirSnapshot snapshot = new DirSnapshot();
        snapshot.fileCount = files.length;
        snapshot.files = new ArrayList<>();
        for (File f : files) {
            FileSnapshot fileSnapshot = new FileSnapshot();
            fileSnapshot.name = f.getName();
            fileSnapshot.lastModified = f.lastModified();

            snapshot.files.add(fileSnapshot);
        }
        // A failed write is only logged, and the returned record does not show that it failed.
        writeSnapshot(snapshotFile, snapshot);
        return snapshot;
    }

    /**
     * 检查当前目录下的文件/文件夹是否和快照记录的一致
     *
     * @return true:一致。false:不一致
     */
    public static boolean checkSnapshot(String dirPath) {
        File snapshotFile = new File(dirPath + "/" + SNAPSHOT_SUFFIX);
        // A missing or unreadable record counts as a mismatch.
        DirSnapshot snapshot = snapshotFile.exists() ? readSnapshot(snapshotFile.getAbsolutePath()) : null;
        if (snapshot != null) {
            File dir = new File(dirPath);
            File[] files = dir.listFiles((d, fileName) -> !SNAPSHOT_SUFFIX.equals(fileName));
            // Example: a record with fileCount 2 and a directory that now holds three entries
            // fails here without any names being compared.
            if (files == null || files.length != snapshot.fileCount) {
                return false;
            }
            for (File f : files) {
                // Each file must match a recorded entry by both name and modification time; a.png
                // recorded at 100 but now modified at 200 fails. Matched entries are removed only
                // from the record read just now, and the file on disk is not changed.
                if (!snapshot.consumeMatch(f, true)) {
                    VideoBeautyLog.logDebug(TAG, "Check snapshot false: " + f.getName());
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private static void writeSnapshot(File snapshotFile, DirSnapshot snapshot) {
        JsonWriter writer = null;
        try {
            // Opening the stream truncates any earlier record, so a successful write replaces the
            // old snapshot completely.
            writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(snapshotFile)));
            writer.beginObject();
            writer.name("fileCount").value(snapshot.fileCount);
            writer.name("fileSnapshots");
            writer.beginArray();
            for (FileSnapshot fileSnapshot : snapshot.files) {
                writer.beginObject();
                writer.name("fileName").value(fileSnapshot.name);
                writer.name("fileLastModified").value(fileSnapshot.lastModified);
                writer.endObject();
            }
            writer.endArray();
            writer.endObject();
            writer.flush();
        } catch (Exception e) {
            VideoBeautyLog.logDebug(TAG, Log.getStackTraceString(e));
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    VideoBeautyLog.logError(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    private static DirSnapshot readSnapshot(String path) {
        DirSnapshot snapshot = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // Fields are read by name, so their order in the file does not matter, and unknown
            // keys inside an entry are skipped.
            JsonReader reader = new JsonReader(new InputStreamReader(fis, "UTF-8"));
            reader.beginObject();
            snapshot = new DirSnapshot();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("fileCount".equals(name)) {
                    snapshot.fileCount = reader.nextInt();
                } else if ("fileSnapshots".equals(name)) {
                    // fileCount serves only as the initial capacity here; if fileSnapshots comes
                    // before it, the list starts with capacity 0 and still grows.
                    snapshot.files = new ArrayList<>(snapshot.fileCount);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        FileSnapshot fileSnapshot = new FileSnapshot();
                        while (reader.hasNext()) {
                            name = reader.nextName();
                            if ("fileName".equals(name)) {
                                fileSnapshot.name = reader.nextString();
                            } else if ("fileLastModified".equals(name)) {
                                fileSnapshot.lastModified = reader.nextLong();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        snapshot.files.add(fileSnapshot);
                    }
                    reader.endArray();
                }
            }
            reader.endObject();
            reader.close();
        } catch (Throwable e) {
            VideoBeautyLog.logError(TAG, Log.getStackTraceString(e));
            snapshot = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    VideoBeautyLog.logError(TAG, Log.getStackTraceString(e));
                }
            }
        }
        return snapshot;
    }

    /**
     * Holds one directory record; files is filled by createSnapshot or readSnapshot, and
     * consumeMatch shrinks it as disk files are matched.
     */
    public static class DirSnapshot {
        /**
         * 根目录
         */
        String dir;
        /**
         * 文件个数
         */
        int fileCount;
        /**
         * 内部文件信息
         */
        List<FileSnapshot> files;

        /**
         * 是否一致
         *
         * @param file           具体文件
         * @param consumeOnMatch True:一致时删除当前item
         */
        public boolean consumeMatch(File file, boolean consumeOnMatch) {
            // The loop returns right after removing, so the list is not iterated again after it
            // changes; a null files list matches nothing.
            if (files != null) {
                for (FileSnapshot snapshot : files) {
                    if (snapshot.name.equals(file.getName()) && snapshot.lastModified == file.lastModified()) {
                        if (consumeOnMatch) {
                            files.remove(snapshot);
                        }
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "DirSnapshot{" +
                    "\ndir=" + dir +
                    "\nfileCount=" + fileCount +
                    "\nfileSnapshots=" + files +
                    '}';
        }

    }

    private static class FileSnapshot {
        /**
         * 文件名
         */
        String name;
        /**
         * 最后修改时间
         */
        long lastModified;

        @Override
        public String toString() {
            return "\n  FileSnapshot{" +
                    "name='" + name + '\'' +
                    ", lastModified=" + lastModified +
                    '}';
        }
    }
}
