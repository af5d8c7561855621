package com.dorvarex.velsanor.feedback.preview

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Holds the layout and photo view of a preview item.
 */
class VideoPreviewHolder(
    val layout: ViewGroup,
    val photo: ImageView
)
