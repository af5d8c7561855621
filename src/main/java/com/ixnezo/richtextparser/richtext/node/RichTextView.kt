/*
 * Adds View.resetViewInfo, which reapplies a ResetViewInfo stored in the view's tag: background,
 * padding, height, margins and, for text views, maximum width.
 */
package com.ixnezo.richtextparser.richtext.node

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aivacom.tcduiai.R

fun View.resetViewInfo()=let{ view->
    (view.getTag(R.id.richtextparser_restinfo) as? TextViewNode.ResetViewInfo)?.apply {
        bkColor?.let {
            view.setBackgroundColor(it)
        }
        bkDrawableRes?.let {
            view.setBackgroundResource(it)
        }
        //padding
        val paddingLeft = leftpadding
        val paddingTop = toppadding
        val paddingRight = rightpadding
        val paddingBottom = bottompadding
        // Null sides keep the current padding. For example, leftpadding 8 with the rest null gives
        // setPadding(8, current top, current right, current bottom).
        if (paddingLeft != null || paddingTop != null || paddingRight != null || paddingBottom != null) {
            view.setPadding(
                paddingLeft ?: view.paddingLeft,
                paddingTop ?: view.paddingTop,
                paddingRight ?: view.paddingRight,
                paddingBottom ?: view.paddingBottom
            )
        }
        //layoutParams
        view.layoutParams?.let{ params ->
            params.height = height
            if(params is ViewGroup.MarginLayoutParams){
                leftmargin?.let { params.leftMargin = it }
                topmargin?.let { params.topMargin = it }
                rightmargin?.let { params.rightMargin = it }
                bottommargin?.let { params.bottomMargin = it }
            }
            // Reassigning the params makes the view request a new layout.
            view.layoutParams = params
        }
        if(view is TextView){
            view.maxWidth = maxWidth
        }
    }
    // Makes the function return Unit rather than the result of apply.
    Unit
}
