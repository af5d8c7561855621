/*
 * copyFilesFromAssets walks the asset tree, using AssetManager.list to tell a folder (it has
 * entries) from a file (no entries). Folders recurse into matching subfolders under destDir, and
 * each file is streamed by copyFile into a file of the same name, which is overwritten if it
 * already exists. An IOException from any step stops the walk and reaches the caller.
 */
package tv.athena.live.component.videoeffect.thunderbolt.beauty;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files out of the apk's assets.
 */
public class AssetsFileHelper {

    /**
     * Copies the asset at assetPath into the folder destDir: a file keeps its name
     * ("facemodel/facemodel.zip" gives "destDir/facemodel.zip"); a folder has its contents copied
     * into destDir, subfolders included.
     */
    public static void copyFilesFromAssets(Context context, String assetPath, String destDir) throws IOException {
        AssetManager assets = context.getAssets();
        String[] children = assets.list(assetPath);
        File dir = new File(destDir);
        // If the folder cannot be made, the FileOutputStream in copyFile throws instead.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null or empty listing means assetPath is copied as a single file under its last
        // segment; a path without a slash keeps its whole name, because lastIndexOf gives -1 and
        // substring starts at 0.
        if (children == null || children.length == 0) {
            String name = assetPath.substring(assetPath.lastIndexOf("/") + 1);
            copyFile(assets, assetPath, new File(dir, name));
            return;
        }
        for (String child : children) {
            String childPath = assetPath + "/" + child;
            String[] grandChildren = assets.list(childPath);
            // Each child is listed again: one with entries recurses into destDir/child, and one
            // without is copied straight into dir.
            if (grandChildren != null && grandChildren.length > 0) {
                copyFilesFromAssets(context, childPath, destDir + "/" + child);
            } else {
                copyFile(assets, childPath, new File(dir, child));
            }
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, File dest) throws IOException {
        // try-with-resources closes both streams even when read or write throws, and the
        // IOException then propagates.
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks until read returns -1; write uses the read count because the
            // last chunk may be shorter.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
