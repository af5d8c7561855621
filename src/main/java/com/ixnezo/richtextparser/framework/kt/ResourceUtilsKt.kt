/*
 * Resource lookups through the application context: pixel sizes by id, and drawable ids from
 * strings written as "R.drawable.name".
 */
package com.ixnezo.richtextparser.framework.kt

import com.ixnezo.richtextparser.richtext.RichTextContext

// 根据ID获取像素大小的函数
fun getDimensionPixelSizeById(id: Int): Int {
    return RichTextContext.appContext.resources.getDimensionPixelSize(id)
}

// 根据字符串格式的资源ID获取Drawable资源ID的扩展函数
fun String.forDrawableId(): Int {
    var drawableId = 0
    try {
        // Only a string that starts with the prefix is resolved: "R.drawable.icon" looks up "icon"
        // in this package's drawables. Any other string, or a name that is not found, yields 0.
        if (indexOf("R.drawable.") == 0) {
            val resources = RichTextContext.appContext.resources
            drawableId =
                resources.getIdentifier(
                    substring("R.drawable.".length),
                    "drawable",
                    RichTextContext.appContext.packageName,
                )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return drawableId
}
