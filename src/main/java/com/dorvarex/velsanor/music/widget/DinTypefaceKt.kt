/*
 * Sets a TextView's typeface from a font file in the app assets.
 */
package com.dorvarex.velsanor.music.widget

import android.graphics.Typeface
import android.widget.TextView
import tv.athena.util.RuntimeInfo

fun TextView.dinTypeFace() {
    val applyFont = {
        typeface = Typeface.createFromAsset(RuntimeInfo.getContext().assets, "fonts/DINMittelschrift_Alternate.otf")
    }
    // Any exception from loading the asset is swallowed, so the existing typeface is kept.
    runCatching {
        applyFont()
    }
}
