/*
 * An ImageSpan that centers its drawable vertically. getSize reshapes the line's font metrics
 * around the drawable's height, and draw places the drawable midway between the line's top and
 * bottom, skipping any recycled bitmap.
 */
package com.dorvarex.velsanor.framework.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import tv.athena.klog.api.KLog;

public class VerticalCenteredImageSpan extends ImageSpan {

    public VerticalCenteredImageSpan (Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // width
        Rect rect = getDrawable().getBounds();

        // scale the margin by the font height
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            // Splits the drawable's height around the baseline, shifted up by a quarter of the
            // font height; e.g. a drawable of 40 and a font of 20 give ascent −25 and descent 15,
            // which together make 40.
            int spacing = drHeight / 2 - fontHeight / 4;
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top    = fm.ascent;
            fm.bottom = spacing;
            fm.descent= spacing;
        }

        // The span's width is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable)drawable).getBitmap();
            if (b == null || b.isRecycled()) {
                KLog.i("giftImageSpan"," bitmap isRecycle text = " + text);
                return;
            }
        }

        canvas.save();

        // vertical centered
        int transY = (top + (bottom - top - drawable.getBounds().bottom) / 2);

        // transY centers the drawable's bounds height within the line; e.g. top 0, bottom 60 and
        // bounds bottom 40 give 10.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
