/*
 * Snackbar content for code-send results. It inflates a layout, styles its text view in code and
 * maps the numeric type to one of two background colors. initView sets centered white 14dp text
 * with 4dp extra line spacing and 16dp by 13dp padding. It also sizes the placeholder to the
 * status bar height when the context is an Activity. setType only changes the background, while
 * update puts the string into the text view.
 */
package com.dorvarex.velsanor.login.snackbar.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.yy.simpleui.snackbar.SnackbarBaseViewHoler
import tv.athena.util.DimensUtils

class CodeSendSnackbarHolder(context: Context) : SnackbarBaseViewHoler<String>(context) {

    override fun onCreateView(context: Context): View {
        return LayoutInflater.from(context).inflate(2131427970, null)
    }

    /**
     * Data must be a non-null String; null or any other type throws on the cast.
     */
    override fun update(data: Any?) {
        setCodeText(data as String)
    }

    override fun initView() {
        mRootView.findViewById<TextView>(R.id.text).gravity = Gravity.CENTER
        mRootView.findViewById<TextView>(R.id.text).gravity = Gravity.CENTER
        // The 14dp size is converted to pixels first and passed with COMPLEX_UNIT_PX, so the text
        // view applies no further scaling.
        mRootView.findViewById<TextView>(R.id.text).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtils.dpToPx(14f).toFloat())
        mRootView.findViewById<TextView>(R.id.text).setLineSpacing(DimensUtils.dpToPxFloat(4f).toFloat(), 1f)
        val x =  DimensUtils.dpToPx(16f)
        val y =  DimensUtils.dpToPx(13f)
        mRootView.findViewById<TextView>(R.id.text).setPadding(x,y,x,y)
        mRootView.findViewById<TextView>(R.id.text).setTextColor(Color.WHITE)
        val context = mContext
        if (context is Activity) {
            val layoutParams = mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams
            layoutParams.height = ScreenUtil2.getStatusBarHeight(context)
            mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams = layoutParams
        }
    }

    fun setCodeText(bean: String) {
        // The let only skips the assignment when the layout has no view with this id.
        mRootView.findViewById<TextView>(R.id.text)?.let {
            mRootView.findViewById<TextView>(R.id.text).text = bean
        }

    }

    /**
     * Types 1, 2 and 4 give the primary color, and types 3, 5, 6, 7, 8 and 9 give the secondary
     * one. Any other value leaves the current background unchanged. The holder is reused, so the
     * color from the last matching type persists.
     */
    override fun setType(state: Int): SnackbarBaseViewHoler<String> {
        when(state) {
            1 -> {
                applyStyleOne()
            }
            2 -> {
                applyEmptyStyle()
                applyPrimaryBackground()
            }
            3 -> {
                applyStyleThree()
            }
            4 -> {
                applyStyleFour()
            }
            5 -> {
                applyStyleFive()
                applyStyleSix()
            }
            6 -> {
                applyStyleSix()
            }
            7 -> {
                applyStyleSeven()
            }
            8,9 -> {
                applySecondaryBackground()
            }
        }
        return this
    }

    /**
     * Does nothing; type 2 gets its color from the call that follows it.
     */
    private fun applyEmptyStyle() {}

    private fun applyStyleSix() {
        applySecondaryBackground()
    }

    private fun applyStyleFour() {
        applyPrimaryBackground()
    }

    private fun applyStyleThree() {
        applySecondaryBackground()
    }

    private fun applyStyleFive() {
        applySecondaryBackground()
    }

    private fun applyStyleSeven() {
        applySecondaryBackground()
    }

    private fun applyStyleOne() {
        applyPrimaryBackground()
    }

    private fun applyPrimaryBackground() {
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, 2131034242))
    }

    private fun applySecondaryBackground() {
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, 2131034248))
    }

}
