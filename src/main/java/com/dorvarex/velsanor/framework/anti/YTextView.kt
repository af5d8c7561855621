/*
 * Shows an invisible placeholder text and runs a replaceable callback each time the view tree
 * searches this view by text.
 */
package com.dorvarex.velsanor.framework.anti

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 *    Description: 安全TextView
 */
@SuppressLint("AppCompatCustomView")
class YTextView: AppCompatTextView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1): super(context, attrs, defStyleAttr) {
        text = " ..."
        // The text is set but drawn transparent, so it takes up space without being seen.
        setTextColor(Color.TRANSPARENT)
    }

    var callback: () -> Unit = {}

    // 视图树按文本查找时触发回调
    override fun findViewsWithText(outViews: ArrayList<View>?, searched: CharSequence?, flags: Int) {
        super.findViewsWithText(outViews, searched, flags)
        // Runs after the normal search on every lookup, whether or not this view matched.
        callback.invoke()
    }
}
