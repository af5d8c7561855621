/*
 * Digit-image view on BaseNumPicView. Its two overrides supply the white image for a single digit
 * and an overlap of 3 dp between digit images.
 */
package com.dorvarex.velsanor.revenue.streamlight.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dorvarex.velsanor.revenue.util.DimensUtils;
import com.yy.simpleui.common.BaseNumPicView;

public class WhiteNumPicView extends BaseNumPicView {


    /**
     * Each constructor passes its arguments unchanged to the matching BaseNumPicView constructor.
     */
    public WhiteNumPicView(Context context) {
        super(context);
    }

    public WhiteNumPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteNumPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the image for one digit on the ImageView it is given.
     */
    @Override
    protected void updateImageView(int num, ImageView imageView) {
        // Digits 0 to 9 map to resource IDs that rise by two from one digit to the next. The
        // yellow view uses the odd IDs just below these. Any value outside 0..9 matches no case,
        // so the ImageView keeps its previous image.
        switch (num) {
            case 0:
                imageView.setImageResource(2131166440);
                break;
            case 1:
                imageView.setImageResource(2131166442);
                break;
            case 2:
                imageView.setImageResource(2131166444);
                break;
            case 3:
                imageView.setImageResource(2131166446);
                break;
            case 4:
                imageView.setImageResource(2131166448);
                break;
            case 5:
                imageView.setImageResource(2131166450);
                break;
            case 6:
                imageView.setImageResource(2131166452);
                break;
            case 7:
                imageView.setImageResource(2131166454);
                break;
            case 8:
                imageView.setImageResource(2131166456);
                break;
            case 9:
                imageView.setImageResource(2131166458);
                break;
        }
    }

    /**
     * The overlap is dp2px of 3.0f. It is worked out again on every call and not stored.
     */
    @Override
    protected int getOverLay() {
        return DimensUtils.dp2px(3.0f);
    }
}
