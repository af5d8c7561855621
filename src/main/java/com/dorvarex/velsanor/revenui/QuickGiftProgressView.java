/*
 * Circular progress ring. setProgress clamps a fraction into 0..1 and invalidates, and reset sets
 * it back to 0. onDraw strokes an arc of progress × 360 degrees with a two-color sweep gradient.
 * In left-to-right layouts the arc ends at twelve o'clock and grows counterclockwise; in RTL it
 * starts at twelve o'clock and grows clockwise. In both cases the color 2131034278 sits at twelve
 * o'clock and 2131034157 sits at the arc's moving end.
 */
package com.dorvarex.velsanor.revenui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorvarex.velsanor.framework.util.RtlUtil2;

import tv.athena.live.utils.DimensUtils;
import tv.athena.util.RuntimeInfo;

public class QuickGiftProgressView extends View {
    private static final String TAG = "QuickGiftProgressView";
    /**
     * 进度条宽度
     */
    private int progressLineWidth = DimensUtils.dp2px(2.5f);
    /**
     * The fraction of the ring to fill. clampProgress keeps it in 0..1.
     */
    private float progress = 0.0f;

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * The shorter constructors chain into this one, so initAttributes runs exactly once per view.
     */
    public QuickGiftProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public QuickGiftProgressView(Context context) {
        this(context, null);
    }

    public QuickGiftProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Clamps before invalidating, so onDraw only ever sees a value in 0..1.
     */
    public void setProgress(float progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public void reset() {
        progress = 0.0f;
        invalidate();
    }

    /**
     * Examples: 1.5 becomes 1, and -0.2 becomes 0. NaN fails both comparisons and is returned as
     * it is.
     */
    private float clampProgress(float value) {
        if (value > 1.0f) {
            value = 1.0f;
        } else if (value < 0) {
            value = 0;
        }
        return value;
    }



    /**
     * Reused on every draw. getDrawingRect overwrites it each time.
     */
    final Rect bounds = new Rect();
    @Override
    protected void onDraw(Canvas canvas) {
        // getDrawingRect gives the view's visible area in its own coordinates, including the
        // scroll offset.
        getDrawingRect(bounds);
        if (!RtlUtil2.isRtl()) {
            float sweepAngle = progress * 360;

            Paint paint = new Paint();
            int[] colors = new int[] {ContextCompat.getColor(RuntimeInfo.appContext, 2131034157), ContextCompat.getColor(RuntimeInfo.appContext, 2131034278)};
            // With progress 0.25 these are {0.75, 1}, so the gradient runs across the last quarter
            // of the turn, which is where the arc lies.
            float[] positions = new float[] {1 - sweepAngle / 360f, 1f};//float数组必须参数数值递增，第一个数值必须大于等于0，最后一个数值必须小于等于1。

            SweepGradient sweepGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, positions);
            Matrix matrix = new Matrix();
            // SweepGradient begins at three o'clock. Rotating it by -90 degrees moves the start to
            // twelve o'clock, so the gradient's angles match the arc's.
            matrix.setRotate(-90f, bounds.centerX(), bounds.centerY());
            sweepGradient.setLocalMatrix(matrix);
            paint.setShader(sweepGradient);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(progressLineWidth);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setAntiAlias(true);
            RectF arcRectProgress = new RectF();
            // The stroke is centered on the oval's edge, so insetting by half its width keeps it
            // inside the view. This is integer division, so a 7 px stroke insets by 3.
            arcRectProgress.set(bounds.left + progressLineWidth / 2
                , bounds.top + progressLineWidth / 2
                , bounds.right - progressLineWidth / 2
                , bounds.bottom - progressLineWidth / 2);
            // Start angle = 270 - sweep. For 0.25 it is 180 (nine o'clock), and the 90-degree arc
            // ends at 270, the top.
            canvas.drawArc(arcRectProgress, -90f + 360f - sweepAngle, sweepAngle, false, paint);
        } else {
            float frontSweepAngle = progress * 360;

            Paint paint = new Paint();

            int[] colors = new int[] {ContextCompat.getColor(RuntimeInfo.appContext, 2131034278), ContextCompat.getColor(RuntimeInfo.appContext, 2131034157)};
            // With progress 0.25 these are {0, 0.25}, covering the first quarter clockwise from
            // the top.
            float[] positions = new float[] {0, frontSweepAngle / 360f};//float数组必须参数数值递增，第一个数值必须大于等于0，最后一个数值必须小于等于1。

            SweepGradient sweepGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, positions);
            Matrix matrix = new Matrix();
            matrix.setRotate(-90f, bounds.centerX(), bounds.centerY());
            sweepGradient.setLocalMatrix(matrix);
            paint.setShader(sweepGradient);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(progressLineWidth);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setAntiAlias(true);
            RectF arcRectProgress = new RectF();
            arcRectProgress.set(bounds.left + progressLineWidth / 2
                , bounds.top + progressLineWidth / 2
                , bounds.right - progressLineWidth / 2
                , bounds.bottom - progressLineWidth / 2);
            // Starts at -90 (the top) and sweeps clockwise by frontSweepAngle. For 0.25 it ends at
            // three o'clock.
            canvas.drawArc(arcRectProgress, -90f, frontSweepAngle, false, paint);
        }

    }
}
