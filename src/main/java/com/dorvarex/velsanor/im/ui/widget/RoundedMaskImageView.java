/*
 * Draws the view's image through a mask drawable. onDraw first paints the mask into an offscreen
 * layer. It then draws the image into a second layer whose SRC_IN paint keeps the image only where
 * the mask has alpha. loadImage installs the mask before starting the image load, so every later
 * redraw is shaped by it; with no mask, drawing is unchanged.
 */
package com.dorvarex.velsanor.im.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvarex.velsanor.framework.glide.GlideUtils;

/**
 * 带蒙层的带圆角ImageView
 */
public class RoundedMaskImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Null until loadImage runs; while null, onDraw draws the image plainly.
     */
    private Drawable mask;
    /**
     * One paint shared by every instance, built once when the class loads.
     */
    private static final Paint paintMask = createMaskPaint();

    // 创建一个绘制蒙层的画笔
    private static Paint createMaskPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // SRC_IN keeps source pixels only where the destination layer (the mask) is
        // non-transparent, scaled by its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    public RoundedMaskImageView(Context context) {
        super(context);
    }

    public RoundedMaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedMaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isOpaque() {
        // Pixels outside the mask end up transparent, so the view must not report itself as
        // opaque.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask != null) {
            int width = getWidth();
            int height = getHeight();
            canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            if (mask != null) {
                mask.setBounds(0, 0, width, height);
                mask.draw(canvas);
            }
            // The image goes into this second layer; it is blended with the mask only when the
            // layer is restored.
            canvas.saveLayer(0, 0, width, height, paintMask, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            // The first restore composites the image onto the mask with SRC_IN; the second merges
            // the result onto the view's canvas, so the two must stay in this order.
            canvas.restore();
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 加载图片，根据给定的url地址，url为空时加载默认图片
     */
    public void loadImage(String url, int width, int height) {
        // Both branches install the same mask; an empty or null url only swaps the image for a
        // default resource.
        if (TextUtils.isEmpty(url)) {
            setBlendDrawable(R.drawable.chat_message_default_avatar_mask);
            GlideUtils.loadResource(this, R.drawable.icon_base_default_avatar_male);
        } else {
            setBlendDrawable(R.drawable.chat_message_default_avatar_mask);
            GlideUtils.loadImageWithSize(this, url, width, height);
        }
    }

    private void setBlendDrawable(int resId) {
        Drawable drawable = null;
        // A zero id leaves the mask null, which turns masking off in onDraw.
        if (resId != 0) {
            drawable = getResources().getDrawable(resId);
        }
        mask = drawable;
    }
}
