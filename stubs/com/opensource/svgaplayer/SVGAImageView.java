// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): an ImageView that plays a decoded
// movie: its SVGADrawable steps through the frames at the movie's rate for the given loops (0:
// forever) and the callback hears each step, repeat, pause and the finish.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward,
    }

    private boolean isAnimating = false;
    private int loops = 0;
    private boolean clearsAfterStop = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    private boolean clearsAfterDetached = true;

    /** Whether leaving the window also clears the frames (else they stay for a re-attach). */
    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    @Nullable
    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable SVGACallback callback) {
        this.callback = callback;
    }

    @Nullable
    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    @Nullable
    public SVGAVideoEntity getVideoItem() {
        SVGADrawable drawable = svgaDrawable();
        return drawable == null ? null : drawable.getVideoItem();
    }

    public void setVideoItem(@Nullable SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(@Nullable SVGAVideoEntity videoItem, @Nullable SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
        drawable.setCleared(clearsAfterStop);
        setImageDrawable(drawable);
    }

    public void startAnimation() {
        play(0, false);
    }

    private void play(int startFrame, boolean reverse) {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        stopAnimation(false);
        drawable.setCleared(false);
        final SVGAVideoEntity videoItem = drawable.getVideoItem();
        final int frames = Math.max(videoItem.getFrames(), 1);
        int fps = videoItem.getFPS() > 0 ? videoItem.getFPS() : 20;
        final int start = Math.max(0, Math.min(startFrame, frames - 1));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, frames - 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration((long) ((frames - start) * (1000.0 / fps)));
        valueAnimator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (Integer) animation.getAnimatedValue();
                drawable.setCurrentFrame(frame);
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) frames);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            private boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (canceled) {
                    return;
                }
                animator = null;
                if (clearsAfterStop) {
                    drawable.setCleared(true);
                } else if (fillMode == FillMode.Backward) {
                    drawable.setCurrentFrame(0);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }
        });
        animator = valueAnimator;
        isAnimating = true;
        valueAnimator.start();
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator current = animator;
        animator = null;
        if (current != null) {
            current.cancel();
            current.removeAllListeners();
            current.removeAllUpdateListeners();
        }
        isAnimating = false;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    /** Shows the frame; plays on from it when andPlay. */
    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        pauseAnimation();
        int frames = Math.max(drawable.getVideoItem().getFrames(), 1);
        int target = Math.max(0, Math.min(frame, frames - 1));
        drawable.setCleared(false);
        drawable.setCurrentFrame(target);
        if (andPlay) {
            play(target, false);
        } else if (callback != null) {
            callback.onStep(target, (target + 1) / (double) frames);
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        int frames = drawable.getVideoItem().getFrames();
        int frame = (int) (frames * percentage);
        if (frame >= frames && frame > 0) {
            frame = frames - 1;
        }
        stepToFrame(frame, andPlay);
    }

    /** Stops and empties the view. */
    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterStop && clearsAfterDetached);
    }
}
