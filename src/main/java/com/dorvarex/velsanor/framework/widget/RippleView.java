/*
 * Draws concentric circles at the view's center that grow outward and are replaced as they pass
 * the edge, giving a looping ripple animation. Each onDraw moves every Ripple outward by speed,
 * fades it when isAlpha is set, drops one that has passed half the width, and adds a fresh one
 * once the newest has moved far enough. Because invalidate is called from the draw itself, frames
 * keep coming. setVisibilityWithDelayMiss shows the view and hides it again two seconds later.
 */
package com.dorvarex.velsanor.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvarex.velsanor.framework.R;
import com.dorvarex.velsanor.framework.util.ScreenUtil2;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    private List<Ripple> rippleList;
    private Paint paint;
    private int color;
    private float speed;
    private float startWidth;
    private Context mContext;
    private boolean isFill;
    private boolean isAlpha;
    private float height;
    private float width;

    /**
     * Posted by setVisibilityWithDelayMiss, so hideView runs on the view's thread once the delay
     * has passed.
     */
    Runnable inVisibleRunnble = () -> {
        hideView();
    };

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        color = typedArray.getColor(R.styleable.RippleView_color, Color.BLUE);
        speed = typedArray.getFloat(R.styleable.RippleView_speed, 0.2f);
        // The starting radius is half of 48 dp, so each ripple begins as a 48 dp wide circle; it
        // is fixed here and not read from attributes.
        startWidth = ScreenUtil2.INSTANCE.dpToPx(48) / 2;
        isFill = typedArray.getBoolean(R.styleable.RippleView_isFill, false);
        isAlpha = typedArray.getBoolean(R.styleable.RippleView_isAlpha, false);
        typedArray.recycle();
        init();

    }

    private void init() {
        mContext = getContext();
        paint = new Paint();
        paint.setColor(color);

        if (isFill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        rippleList = new ArrayList<>();
        // Seeds the list with one ripple so drawRipples always has a newest ripple to measure
        // spacing from.
        Ripple ripple = new Ripple(startWidth, 255);
        rippleList.add(ripple);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipples(canvas);
    }

    private void drawRipples(Canvas canvas) {
        canvas.save();
        Ripple removeRipple = null;
        for (int i = 0; i < rippleList.size(); i++) {
            Ripple ripple = rippleList.get(i);
            // Calling setAlpha after setColor replaces the color's own alpha with this ripple's
            // current fade.
            paint.setAlpha(ripple.alpha);
            // The stroke width is never set, so it stays at Paint's default of 0 and the radius is
            // drawn unchanged.
            canvas.drawCircle(width / 2, height / 2, ripple.radius - paint.getStrokeWidth(), paint);
            // Only one ripple is marked for removal per frame; if two pass the edge in the same
            // frame, the later one is removed and the other goes on the next frame.
            if (ripple.radius > width / 2) {
                // 扩大到最大值后，将其删掉
                removeRipple = ripple;
            } else {
                if (isAlpha) {
                    //Alpha值不停的变小,alpha是(0~255)
                    ripple.alpha = (int) (255.0 - ripple.progress * (255.0 / ((double) (width / 2) - startWidth)));
                }
                ripple.radius += speed;
                ripple.progress += speed;//累加进度,方便实现渐变
            }
        }
        if (removeRipple != null) {
            rippleList.remove(removeRipple);
        }
        // A new ripple starts once the newest has grown past width/13; at width 240 px that is
        // about 18.5 px, roughly 93 frames at the default speed of 0.2.
        if (rippleList.size() > 0) {
            // 调节两个圆之间的距离
            if (rippleList.get(rippleList.size() - 1).progress > width / 13) {
                Ripple ripple1 = new Ripple(startWidth, 255);
                rippleList.add(ripple1);
            }
        }

        // Requesting a redraw from inside onDraw drives the animation one frame at a time for as
        // long as the view keeps being drawn.
        invalidate();//每次改变需要重新绘制，否则改变后不会自动绘制
        canvas.restore();
    }

    /**
     * 测量view的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an EXACTLY spec is honoured; AT_MOST and UNSPECIFIED both fall back to 120 dp, even
        // where AT_MOST would allow less.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = ScreenUtil2.INSTANCE.dpToPx(120);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = ScreenUtil2.INSTANCE.dpToPx(120);
        }
        // This replaces the size set by super.onMeasure; width and height are also kept because
        // drawRipples uses them for the center and for the ripple limits.
        setMeasuredDimension((int) width, (int) height);
    }

    /**
     * 设置圆环对象
     */
    class Ripple {
        /**
         * radius grows by speed each frame, while alpha stays between 0 and 255 and only changes
         * when isAlpha is set.
         */
        float radius;
        int alpha;

        float progress;//当前进度,注意这个进度没有实际的单位,只是一个值的累加

        Ripple(float radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }

    public void setVisibilityWithDelayMiss(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE restarts the timer: the pending hide is removed first, so repeated calls
        // push the hide back to two seconds after the latest call. Other values leave any pending
        // hide in place.
        if (visibility == VISIBLE) {
            removeCallbacks(inVisibleRunnble);
            postDelayed(inVisibleRunnble, 2000);
        }
    }

    private void hideView() {
        // Hiding is skipped once the view is detached or its hosting Activity is destroyed.
        if (!isAttachedToWindow() || getContext() == null || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        super.setVisibility(INVISIBLE);
    }
}
