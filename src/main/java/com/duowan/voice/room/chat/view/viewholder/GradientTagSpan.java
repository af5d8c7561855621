/*
 * Draws a span of text as a tag: a rounded rectangle filled with a fixed diagonal gradient, with
 * the text drawn over it in its own size and color. getSize measures first and stores heights,
 * widths and a baseline offset in fields, and draw then reads them, so draw relies on getSize
 * having run for the same text. Both methods set the shared paint's text size and do not restore
 * it; draw restores only the shader, stroke width and color.
 */
package com.duowan.voice.room.chat.view.viewholder;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientTagSpan extends ReplacementSpan {

    private float smallTextHeight;
    private float textHeight;
    private LinearGradient gradient;

    private int totalWidth;
    private int spaceWidth;
    private int horizontalPadding;
    private int textSize;
    private int textColor;
    private float baselineOffset;

    /**
     * The gradient runs diagonally from (0,0) to (200,200) in canvas coordinates and is clamped
     * beyond. The padding is also the corner radius; sp goes straight to Paint.setTextSize, which
     * takes pixels.
     */
    public GradientTagSpan(int gradientStartColor, int gradientEndColor, int textColor, int sp, int padding) {
        gradient = new LinearGradient(0, 0, 200, 200, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        this.textColor = textColor;
        this.textSize = sp;
        this.horizontalPadding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // This reads the surrounding paint's size before setTextSize replaces it, so the order of
        // these two lines matters.
        textHeight = paint.descent() - paint.ascent();

        paint.setTextSize(textSize);
        smallTextHeight = (int) (paint.descent() - paint.ascent());
        // Half the height difference centers the smaller text, and 4 more pixels lift it; heights
        // 40 and 28 give (40-28)/2-4 = 2, which raises both background and text by 2 px.
        baselineOffset = (textHeight - smallTextHeight) / 2 - 4;
        spaceWidth = (int) paint.measureText("  ");
        // The layout width is the text plus two spaces. The background's right edge, totalWidth +
        // 2*padding - spaceWidth, works out to the text width plus twice the padding.
        totalWidth = (int) paint.measureText(text, start, end) + spaceWidth;

        return totalWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        int textOriginalColor = paint.getColor();
        float textOriginalStroke = paint.getStrokeWidth();
        Shader originalShader = paint.getShader();

        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // 画渐变圆角背景
        RectF backgroundRect = new RectF(
                x + 2.5f,
                y + paint.ascent() - 2 - baselineOffset,
                x + totalWidth + horizontalPadding * 2 - spaceWidth,
                y + paint.descent() + 2 - baselineOffset);
        // The padding doubles as both corner radii.
        canvas.drawRoundRect(backgroundRect, horizontalPadding, horizontalPadding, paint);

        // 画字
        paint.setShader(originalShader);

        // 恢复字体画笔
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textOriginalStroke);
        // The text starts one padding to the right of x and is shifted by the same offset as the
        // background.
        canvas.drawText(text, start, end, x + horizontalPadding, y - baselineOffset, paint);
        paint.setColor(textOriginalColor);
    }
}
