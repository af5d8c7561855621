/*
 * Yellow twin of the white digit view. It supplies BaseNumPicView with the image for each single
 * digit and the same 3 dp overlap between digit images.
 */
package com.dorvarex.velsanor.revenue.streamlight.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dorvarex.velsanor.revenue.util.DimensUtils;
import com.yy.simpleui.common.BaseNumPicView;

public class YellowNumPicView extends BaseNumPicView {


    /**
     * All three constructors hand their arguments straight to the BaseNumPicView constructor with
     * the same signature.
     */
    public YellowNumPicView(Context context) {
        super(context);
    }

    public YellowNumPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YellowNumPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the yellow image for one digit onto the ImageView it receives.
     */
    @Override
    protected void updateImageView(int num, ImageView imageView) {
        // Each digit 0 to 9 maps to a resource ID one below the white view's ID for that digit,
        // for example 2131166439 against 2131166440 for 0. A num outside 0..9 leaves the image
        // unchanged.
        switch (num) {
            case 0:
                imageView.setImageResource(2131166439);
                break;
            case 1:
                imageView.setImageResource(2131166441);
                break;
            case 2:
                imageView.setImageResource(2131166443);
                break;
            case 3:
                imageView.setImageResource(2131166445);
                break;
            case 4:
                imageView.setImageResource(2131166447);
                break;
            case 5:
                imageView.setImageResource(2131166449);
                break;
            case 6:
                imageView.setImageResource(2131166451);
                break;
            case 7:
                imageView.setImageResource(2131166453);
                break;
            case 8:
                imageView.setImageResource(2131166455);
                break;
            case 9:
                imageView.setImageResource(2131166457);
                break;
        }
    }

    /**
     * Returns dp2px(3.0f), the same overlap the white view uses.
     */
    @Override
    protected int getOverLay() {
        return DimensUtils.dp2px(3.0f);

    }
}
