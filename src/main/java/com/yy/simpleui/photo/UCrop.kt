/*
 * Holds crop settings as plain fields, each with its own setter. UPhoto's request intent takes the
 * aspect ratio and the maximum scale multiplier from these options. The fields are internal, so
 * code in the same module can read all of them.
 */
package com.yy.simpleui.photo

import androidx.annotation.ColorInt

/**
 * Crop settings that UPhoto carries to its crop step.
 */
class UCrop {
    class Options {
        /**
         * The maximum zoom starts at 10×, both aspect-ratio parts start at 0, and retake starts
         * enabled.
         */
        internal var maxScaleMultiplier = 10f
        internal var aspectRatioX = 0f
        internal var aspectRatioY = 0f
        internal var retakeEnable = true
        internal var leftText: String? = null
        /**
         * Colours, text sizes and the bottom background stay 0, and the texts stay null, until
         * their setters are called.
         */
        internal var leftTextColor = 0
        internal var leftTextSize = 0
        internal var rightText: String? = null
        internal var rightTextColor = 0
        internal var rightTextSize = 0
        internal var bottomBackground = 0

        fun setMaxScaleMultiplier(value: Float) {
            maxScaleMultiplier = value
        }

        fun withAspectRatio(x: Float, y: Float) {
            aspectRatioX = x
            aspectRatioY = y
        }

        fun setRetakeEnable(value: Boolean) {
            retakeEnable = value
        }

        fun setLeftText(text: String?) {
            leftText = text
        }

        fun setLeftTextColor(@ColorInt color: Int) {
            leftTextColor = color
        }

        fun setLeftTextSize(size: Int) {
            leftTextSize = size
        }

        fun setRightText(text: String?) {
            rightText = text
        }

        fun setRightTextColor(@ColorInt color: Int) {
            rightTextColor = color
        }

        fun setRightTextSize(size: Int) {
            rightTextSize = size
        }

        fun setBottomBackGround(@ColorInt color: Int) {
            bottomBackground = color
        }
    }
}
