package com.dorvarex.velsanor.framework.widget.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the photo viewer, fitting the picture to the view.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
