/*
 * Records a directory's file listing and compares it with the directory later, so callers can tell
 * whether its contents have changed since it was captured. createFileSnapshot lists every file
 * except the hidden ".snapshot" file, records each name and last-modified time, and writes them as
 * JSON to that ".snapshot" file inside the same directory. checkSnapshot reads the JSON back,
 * lists the directory again with the same filter, and compares the two listings. Call
 * createFileSnapshot first; until it has succeeded once, checkSnapshot returns false.
 */
package tv.athena.live.component.videoeffect.thunderbolt.beauty;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper;

/**
 * 文件快照工具类，操作文件夹快照与检测文件夹
 */
public class FileSnapshotHelper {

    private static String TAG = FileSnapshotHelper.class.getSimpleName();

    private static String SNAPSHOT_FILE_NAME = ".snapshot";

    /**
     * One entry per listed file; a file matches only if both the name and the modification time
     * are equal.
     */
    private static class FileSnapshot {

        String name;
        long lastModified;

        @Override
        public String toString() {
            return "\n  FileSnapshot{" +
                    "name='" + name + '\'' +
                    ", lastModified=" + lastModified +
                    '}';
        }
    }

    /**
     * In-memory form of the ".snapshot" file; dir is filled by createFileSnapshot but is not
     * written to or read from the JSON.
     */
    public static class DirSnapshot {

        String dir;
        int fileCount;
        List<FileSnapshot> fileSnapshots;

        /**
         * A linear search over the entries; with removeIfExist set, a matched entry is consumed so
         * that a later file cannot match it again.
         */
        public boolean isInSnapshot(File file, boolean removeIfExist) {
            if (fileSnapshots != null) {
                for (FileSnapshot snapshot : fileSnapshots) {
                    if (snapshot.name.equals(file.getName()) && snapshot.lastModified == file.lastModified()) {
                        if (removeIfExist) {
                            // Removing inside the for-each is only done immediately before
                            // returning, so the iterator is never advanced after the list changes.
                            fileSnapshots.remove(snapshot);
                        }
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "DirSnapshot{\n" +
                    "dir=" + dir + '\n' +
                    "fileCount=" + fileCount + '\n' +
                    "fileSnapshots=" + fileSnapshots +
                    '}';
        }
    }

    /**
     * Returns null and writes nothing if the directory is missing or holds no file besides
     * ".snapshot".
     */
    public static DirSnapshot createFileSnapshot(String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            return null;
        }
        File snapshotFile = new File(dir + "/" + SNAPSHOT_FILE_NAME);
        // The snapshot file itself is excluded, so writing it does not change the count that is
        // recorded.
        File[] files = dirFile.listFiles((dir1, name) -> !SNAPSHOT_FILE_NAME.equals(name));
        if (files == null || files.length <= 0) {
            return null;
        }
        DirSnapshot dirSnapshot = new DirSnapshot();
        dirSnapshot.dir = dir;
        dirSnapshot.fileCount = files.length;
        dirSnapshot.fileSnapshots = new ArrayList<>();
        for (File file : files) {
            FileSnapshot fileSnapshot = new FileSnapshot();
            fileSnapshot.name = file.getName();
            fileSnapshot.lastModified = file.lastModified();
            dirSnapshot.fileSnapshots.add(fileSnapshot);
        }
        // A write failure is only logged, so the returned snapshot can exist even when no
        // ".snapshot" file was saved.
        save2Json(snapshotFile, dirSnapshot);
        return dirSnapshot;
    }

    /**
     * False if there is no snapshot or it cannot be parsed. For example, with a.png and b.png
     * recorded, adding c.png fails the count check (3 against 2), and touching a.png fails its
     * time match.
     */
    public static boolean checkSnapshot(String dirPath) {
        File snapshotFile = new File(dirPath + "/" + SNAPSHOT_FILE_NAME);
        DirSnapshot snapshot = snapshotFile.exists() ? jsonFromFile(snapshotFile.getAbsolutePath()) : null;
        if (snapshot == null) {
            return false;
        }
        File dirFile = new File(dirPath);
        File[] files = dirFile.listFiles((dir1, name) -> !SNAPSHOT_FILE_NAME.equals(name));
        // A count mismatch catches added or deleted files before any per-file search.
        if (files == null || files.length != snapshot.fileCount) {
            return false;
        }
        for (File file : files) {
            // Once the counts are equal, a match for every file means the sets are identical,
            // because each match removes its entry.
            if (snapshot.isInSnapshot(file, true)) {
                continue;
            }
            LogWrapper.i(TAG, "Check snapshot false: " + file.getName());
            return false;
        }
        return true;
    }

    /**
     * Writes {"fileCount":n,"fileSnapshots":[{"fileName":...,"fileLastModified":...}]}; these key
     * names must match the ones jsonFromFile reads.
     */
    private static void save2Json(File file, DirSnapshot snapshot) {

        JsonWriter writer = null;
        try {
            writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(file)));
            writer.beginObject();
            writer.name("fileCount").value(snapshot.fileCount);
            writer.name("fileSnapshots");
            writer.beginArray();
            for (FileSnapshot fileSnapshot : snapshot.fileSnapshots) {
                writer.beginObject();
                writer.name("fileName").value(fileSnapshot.name);
                writer.name("fileLastModified").value(fileSnapshot.lastModified);
                writer.endObject();
            }
            writer.endArray();
            writer.endObject();
            writer.flush();
        } catch (Exception e) {
            LogWrapper.i(TAG, Log.getStackTraceString(e));
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                LogWrapper.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Parses the format written by save2Json; any error yields null, which checkSnapshot treats as
     * a changed directory.
     */
    private static DirSnapshot jsonFromFile(String assetPath) {
        InputStream is = null;
        JsonReader reader;
        DirSnapshot dirSnapshot;
        try {
            is = new FileInputStream(assetPath);
            reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            reader.beginObject();
            dirSnapshot = new DirSnapshot();
            while (reader.hasNext()) {
                String descriptor = reader.nextName();
                if ("fileCount".equals(descriptor)) {
                    dirSnapshot.fileCount = reader.nextInt();
                    continue;
                }
                if ("fileSnapshots".equals(descriptor)) { // file snapshots
                    // fileCount only sizes the list here when it appears before the array; the
                    // entries are always read from the array.
                    dirSnapshot.fileSnapshots = new ArrayList<>(dirSnapshot.fileCount);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        FileSnapshot fileSnapshot = new FileSnapshot();
                        while (reader.hasNext()) {
                            descriptor = reader.nextName();
                            if ("fileName".equals(descriptor)) {
                                fileSnapshot.name = reader.nextString();
                            } else if ("fileLastModified".equals(descriptor)) {
                                fileSnapshot.lastModified = reader.nextLong();
                            } else { // Skip other parts of file description
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        dirSnapshot.fileSnapshots.add(fileSnapshot);
                    }
                    reader.endArray();
                }
            }
            reader.endObject();
            reader.close();
        } catch (Throwable e) {
            LogWrapper.w(TAG, Log.getStackTraceString(e));
            dirSnapshot = null;
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                LogWrapper.w(TAG, Log.getStackTraceString(e));
            }
        }
        return dirSnapshot;
    }

}
