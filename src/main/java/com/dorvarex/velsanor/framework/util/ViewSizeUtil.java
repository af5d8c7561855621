/*
 * Sets a view's size or margins by editing its existing LayoutParams and handing them back through
 * setLayoutParams, which makes the view lay out again. scaleToScreen converts sizes from a
 * 750-wide design into pixels. Float arguments are cast to int, dropping the fraction. Every
 * setter except setTopMargin assumes non-null params, and the margin setters also assume
 * MarginLayoutParams, so they throw otherwise.
 */
package com.dorvarex.velsanor.framework.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewSizeUtil {
    // Scales a size given for a 750-wide design to the current screen
    public static int scaleToScreen(int dp) {
        // Example: 375 with a getMinSide() of 1080 gives 375 / 750 * 1080 = 540; the result
        // truncates toward zero.
        return (int) ( dp / 750.0 * ScreenUtil2.instance.getMinSide() );
    }

    public static void setScaledHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is truncated to int before scaling, so 100.9 scales as 100.
        params.height = scaleToScreen((int)height);
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Alias of setSize; sizePx likewise forwards to setSizePx.
     */
    public static void size(View view, float width, float height) {
        setSize(view, width, height);
    }

    public static void sizePx(View view, int width, int height) {
        setSizePx(view, width, height);
    }

    public static void setSizePx(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void setMarginsAll(View view, int margin) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The only setter that silently does nothing when the params are missing or carry no
        // margins.
        if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            marginLayoutParams.topMargin = (int) topMargin;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.bottomMargin = (int) bottomMargin;
        view.setLayoutParams(params);
    }

    /**
     * Start and end margins follow layout direction, so in RTL the start margin is on the right
     * side.
     */
    public static void setMarginStart(View view, float marginStart) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.setMarginStart((int) marginStart);
        view.setLayoutParams(params);
    }

    public static void setMarginEnd(View view, float marginEnd) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.setMarginEnd((int) marginEnd);
        view.setLayoutParams(params);
    }
}
