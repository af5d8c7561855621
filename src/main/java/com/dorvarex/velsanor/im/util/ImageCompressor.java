/*
 * Shrinks an image file to fit a width and height box, then writes it to a target path. It decodes
 * with subsampling, scales, applies the EXIF rotation, and re-encodes at lower quality until the
 * size nears a KB limit. Dimensions come first from a bounds-only decode, so the sample size is
 * known before any pixels are allocated. A failed decode, out-of-memory or EXIF read error returns
 * null; a failed file write returns the source path instead.
 */
package com.dorvarex.velsanor.im.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * 压缩图片并写入目标文件，写入失败时返回原图路径，解码失败时返回null
     *
     * @param path      原图路径
     * @param targetDir 压缩后图片的保存路径
     * @param width     最大宽度
     * @param height    最大高度
     * @param maxSize   期望的文件大小上限（KB）
     * @param format    压缩格式
     * @param keepRatio 是否按原图宽高比调整限制
     */
    public static String compressImage(String path, String targetDir, int width, int height, int maxSize, Bitmap.CompressFormat format, boolean keepRatio) {
        // Starts as the target path and is swapped for the source path if writing fails.
        String thumb = targetDir;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        float maxPixels = (float) width;
        float minPixels = (float) height;
        float actualRatio = realWidth / realHeight; // 原图宽高比
        float maxRatio = maxPixels / minPixels; // 限制的宽高比
        // Reshapes the box to the image's ratio along its longer side. Example: 1000x2000 (ratio
        // 0.5) with limits 800x600 makes the box 800x1600. maxRatio stays 1.33, so the branch
        // below picks 800x1600.
        if (keepRatio) {
            if (realWidth < realHeight) {
                minPixels = maxPixels / actualRatio;
            } else {
                maxPixels = minPixels * actualRatio;
            }
        }

        float targetWidth = realWidth;
        float targetHeight = realHeight;
        // Only shrinks, never enlarges. Example without keepRatio: 4000x3000 into 1280x720 has
        // ratio 1.33, below 1.78, so height limits it to 960x720.
        if (realWidth > maxPixels || realHeight > minPixels) {
            if (actualRatio < maxRatio) {
                targetWidth = minPixels * actualRatio;
                targetHeight = minPixels;
            } else if (actualRatio > maxRatio) {
                targetHeight = maxPixels / actualRatio;
                targetWidth = maxPixels;
            } else {
                targetWidth = maxPixels;
                targetHeight = minPixels;
            }
        }
        // For the 4000x3000 example both ratios round to 4, so the decoder returns about 1000x750,
        // and createScaledBitmap then brings it to exactly 960x720.
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
        if (bitmap == null) return null;

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
        // createScaledBitmap can hand back the same instance when the size is unchanged, so the
        // source is recycled only when it is a different bitmap.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }

        Bitmap afterBitmap;
        try {
            // 根据Exif中的方向信息旋转图片
            int degree = 0;
            ExifInterface exif = null;
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Matrix m = new Matrix();
            // Only the three pure rotations are applied; flips and undefined orientations leave an
            // identity matrix.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
                m.postRotate(degree);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
                m.postRotate(degree);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
                m.postRotate(degree);
            }

            afterBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), m, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG ignores the quality value, so for that format the retry loop cannot shrink the
        // output.
        int quality = 100;
        afterBitmap.compress(format, quality, baos);

        byte[] b = baos.toByteArray();
        int size = b.length;
        int recycleTimes = 0;
        // Sizes are compared in whole KB. Each retry lowers the quality by 10, at most three
        // times, so the result can still exceed maxSize.
        while (size / 1024 > maxSize) {

            baos.reset();

            quality -= 10;
            afterBitmap.compress(format, quality, baos);

            b = baos.toByteArray();
            size = b.length;

            recycleTimes += 1;
            if (recycleTimes >= 3) {
                break;
            }
        }

        // The encoded bytes already sit in baos, so the bitmap is no longer needed.
        afterBitmap.recycle();

        FileOutputStream fop = null;
        try {
            // targetDir is opened as the output file itself, not as a folder to write into.
            fop = new FileOutputStream(thumb);
            BufferedOutputStream bos = new BufferedOutputStream(fop);
            bos.write(baos.toByteArray());
            bos.flush();
        } catch (FileNotFoundException e) {
            thumb = path;
        } catch (IOException e) {
            thumb = path;
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fop != null) {
                try {
                    fop.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return thumb;
    }

    /**
     * Takes the smaller of the two rounded ratios, so the decoded image stays near or above the
     * target in both dimensions. The decoder itself rounds the value down to a power of two.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        int inSampleSize = 1;
        final float width = options.outWidth;
        final float height = options.outHeight;
        if (width > reqWidth || height > reqHeight) {
            final int widthRatio = Math.round(width / reqWidth);
            final int heightRatio = Math.round(height / reqHeight);

            inSampleSize = Math.min(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

}
