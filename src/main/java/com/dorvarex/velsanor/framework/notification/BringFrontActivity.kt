/*
 * Transparent activity that fills the screen with a clear layout and finishes itself almost at
 * once, so launching it only briefly puts the app in front.
 */
package com.dorvarex.velsanor.framework.notification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.makeTranslucent

/**
 * 透明的中转页面，显示后立即关闭
 * */

class BringFrontActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeTranslucent(this)
        // 透明根布局
        val root = FrameLayout(baseContext)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.layoutParams = lp
        root.apply {
            background = ColorDrawable(Color.TRANSPARENT)
        }.also {
            setContentView(it)
        }
        // Posting to the decor view runs finish() after onCreate returns and the content is set,
        // not during creation.
        window.decorView.post {
            finish()
        }
    }
}
