/*
 * Draws a run of text on a rounded rectangle filled with a linear gradient, at a smaller text size
 * than the surrounding line. getSize measures the text at that size and stores the heights, offset
 * and widths that draw later reads, so getSize must run before draw.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支持渐变背景的span
 */
public class GradientBackgroundSpan extends ReplacementSpan {

    private LinearGradient gradient;
    private int textColor;
    private int textSize;
    private int cornerRadius;
    private float textHeight;
    //填充字符串长度
    private int spanWidth;

    //小字体高度
    private float smallTextHeight;
    //填充字体下移
    private float baselineOffset;
    //填充字符串
    private int spacePadding;

    /**
     * The gradient runs from (0,0) to (200,200) in canvas coordinates and clamps to the end
     * colours beyond that. The sp value goes to Paint.setTextSize, which takes pixels.
     */
    public GradientBackgroundSpan(int gradientStartColor, int gradientEndColor, int textColor, int sp, int radius) {
        //创建渐变
        gradient = new LinearGradient(0, 0,
                200, 200,
                gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP);
        this.textColor = textColor;
        this.textSize = sp;
        this.cornerRadius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        //spanWidth为文字宽度加上填充字符串宽度
        textHeight = paint.descent() - paint.ascent();
        // The line height is measured before this size change, so it reflects the surrounding
        // text. The paint keeps the new size afterwards.
        paint.setTextSize(textSize);
        smallTextHeight = (int) (paint.descent() - paint.ascent());
        // Example: a line height of 60 and a small height of 40 give (20 / 2) - 4 = 6, so the box
        // and text are drawn 6 px above the baseline.
        baselineOffset = ((textHeight - smallTextHeight) / 2) - 4;
        spacePadding = (int) paint.measureText("  ");
        spanWidth = (int) paint.measureText(text, start, end) + spacePadding;
        return spanWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();

        Shader shader = paint.getShader();
        paint.setShader(gradient);
        //设置背景色
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        // The box spans horizontally from x + 2.5 to x plus the text width plus twice the radius.
        // Vertically it covers ascent to descent with a 2 px margin, shifted up by baselineOffset.
        RectF rectF = new RectF(x + 2.5f, y + paint.ascent() - 2 - baselineOffset,
                x + spanWidth + cornerRadius * 2 - spacePadding, y + paint.descent() + 2 - baselineOffset);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setShader(shader);
        paint.setColor(textColor);
        //文字填充
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(strokeWidth);
        //文字起点坐标
        // y值为baseline
        canvas.drawText(text, start, end, x + cornerRadius, y + (-baselineOffset), paint);
        paint.setColor(color);
    }
}
