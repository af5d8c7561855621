package com.dorvarex.velsanor.commonresource.widget

import android.graphics.drawable.Drawable

/**
 * One tag of a TagsView. A shared tag (one the viewer has too) uses the shared background and
 * text colour when they are given.
 */
data class TagInfo(
    val desc: String,
    val iconRes: Int = -1,
    val isShared: Boolean = false,
    val iconUrl: String? = null,
    val paddingDp: Float = 6f,
    val background: Drawable? = null,
    val textColor: Int = 0,
    val sharedBackground: Drawable? = null,
    val sharedTextColor: Int = 0
)
