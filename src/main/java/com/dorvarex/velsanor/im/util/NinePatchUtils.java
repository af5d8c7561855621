/*
 * Builds a NinePatchDrawable from a bitmap that carries a one-pixel marker border. Opaque black
 * runs on the top row become horizontal stretch ranges, and runs on the left column become
 * vertical ones; both are expressed in the coordinates of the border-free image. The border is
 * then cropped away. The ranges are packed into a native nine-patch chunk whose padding is zero
 * and whose region colors are all the no-color hint.
 */
package com.dorvarex.velsanor.im.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片创建工具类
 */
public class NinePatchUtils {

    /**
     * 根据带九宫格黑线标记边框的图片创建NinePatchDrawable
     *
     * @param source 四周带1像素九宫格标记边框的图片
     */
    public static NinePatchDrawable createNinePatch(Resources resources, Bitmap source) {
        // The regions must be read before stripping, because the scan reads the border pixels that
        // stripBorder removes.
        NinePatchRegions regions = findStretchRegions(source);
        Bitmap bitmap = stripBorder(source);
        return buildNinePatch(resources, bitmap, regions.horizontal, regions.vertical, null);
    }

    public static NinePatchDrawable buildNinePatch(Resources resources, Bitmap bitmap, List<Range> horizontal, List<Range> vertical, String srcName) {
        ByteBuffer chunk = encodeChunk(horizontal, vertical);
        // An empty Rect gives the drawable zero padding.
        return new NinePatchDrawable(resources, bitmap, chunk.array(), new Rect(), srcName);
    }

    private static ByteBuffer encodeChunk(List<Range> horizontal, List<Range> vertical) {
        final int BYTE_OF_INT = 4;
        // 17 ints of header and colors plus two ints per range; one horizontal and one vertical
        // range give 68 + 16 = 84 bytes.
        int size = BYTE_OF_INT * (1 + 7 + 9) + BYTE_OF_INT * (2 * (horizontal.size() + vertical.size()));
        // Native order matches how the platform reads the chunk's int fields.
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        //was translated
        buffer.put((byte) 1);
        //divX , divY
        buffer.put((byte) (horizontal.size() * 2));
        buffer.put((byte) (vertical.size() * 2));
        //color
        buffer.put((byte) 9);
        //skip
        buffer.putInt(0);
        buffer.putInt(0);
        //padding
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        //skip
        buffer.putInt(0);
        for (Range range : horizontal) {
            buffer.putInt(range.start);
            buffer.putInt(range.end);
        }
        for (Range range : vertical) {
            buffer.putInt(range.start);
            buffer.putInt(range.end);
        }
        //colors
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        return buffer;
    }

    /**
     * Start is x - 1 and the end is exclusive, both in stripped coordinates. Example: black at
     * source x = 3..5 gives start 2, then x = 6 ends the run at 5. Only pure opaque black counts.
     */
    public static NinePatchRegions findStretchRegions(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        List<Range> horizontal = new ArrayList<Range>();
        int startIndex = -1;
        for (int x = 1; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, 0);
            int a = Color.alpha(pixel);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            if (a == 255 && r == 0 && g == 0 && b == 0) {
                if (startIndex == -1) {
                    startIndex = x - 1;
                }
            } else {
                if (startIndex != -1) {
                    Range range = new Range();
                    range.start = startIndex;
                    range.end = x - 1;
                    horizontal.add(range);
                    startIndex = -1;
                }
            }
        }
        // A run reaching the last interior pixel closes at width - 2, the stripped width.
        if (startIndex != -1) {
            Range range = new Range();
            range.start = startIndex;
            range.end = width - 2;
            horizontal.add(range);
        }
        for (Range range : horizontal) {
            System.out.println("(" + range.start + "," + range.end + ")");
        }
        List<Range> vertical = new ArrayList<Range>();
        startIndex = -1;
        // Same scan down the left column, producing the vertical ranges.
        for (int y = 1; y < height - 1; y++) {
            int pixel = bitmap.getPixel(0, y);
            int a = Color.alpha(pixel);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            if (a == 255 && r == 0 && g == 0 && b == 0) {
                if (startIndex == -1) {
                    startIndex = y - 1;
                }
            } else {
                if (startIndex != -1) {
                    Range range = new Range();
                    range.start = startIndex;
                    range.end = y - 1;
                    vertical.add(range);
                    startIndex = -1;
                }
            }
        }
        if (startIndex != -1) {
            Range range = new Range();
            range.start = startIndex;
            range.end = height - 2;
            vertical.add(range);
        }
        for (Range range : vertical) {
            System.out.println("(" + range.start + "," + range.end + ")");
        }
        NinePatchRegions regions = new NinePatchRegions();
        regions.horizontal = horizontal;
        regions.vertical = vertical;
        return regions;
    }

    /**
     * start is inclusive and end is exclusive, both measured on the border-free image.
     */
    public static class Range {
        public int start;
        public int end;
    }

    /**
     * horizontal comes from the top row (x divisions), vertical from the left column (y
     * divisions).
     */
    public static class NinePatchRegions {
        public List<Range> horizontal;
        public List<Range> vertical;
    }

    public static Bitmap stripBorder(Bitmap bitmap) {
        // A source under 3 pixels wide or tall gives a zero or negative size, which createBitmap
        // rejects.
        return Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
    }
}
