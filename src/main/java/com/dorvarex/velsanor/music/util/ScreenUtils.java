package com.dorvarex.velsanor.music.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import tv.athena.util.RuntimeInfo;

public class ScreenUtils {

    /**
     * Not read by any shown method; the sizes below are looked up fresh on each call.
     */
    private static volatile Point[] sScreenPoints = new Point[2];

    /**
     * Value of dip to value of px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * get screen width in pixel
     */
    public static int getScreenWidth(Context context) {
        return getScreenSize(context, null).x;
    }

    /**
     * get screen width in pixel
     */
    public static int getScreenWidth() {
        return getScreenWidth(RuntimeInfo.appContext);
    }

    /**
     * @param point Pass a non-null point to have it be populated with the current screen size.
     * @return the point holding the display size
     */
    private static Point getScreenSize(Context context, Point point) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (point == null) {
            point = new Point();
        }
        // Without a window service the point is returned unfilled, so a new point reads 0 x 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

}
