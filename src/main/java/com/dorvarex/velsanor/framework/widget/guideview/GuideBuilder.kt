package com.dorvarex.velsanor.framework.widget.guideview

import android.view.View

/**
 * Collects the settings of a guide: the target view to highlight, the mask's alpha (0-255), the
 * padding and corner radius of the highlight, the components around it and a visibility
 * listener.
 */
class GuideBuilder {

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    internal var targetView: View? = null
    internal var alpha = 178
    internal var padding = 0
    internal var corner = 0
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = ArrayList<Component>()

    fun setTargetView(view: View?): GuideBuilder = apply { targetView = view }

    fun setAlpha(alpha: Int): GuideBuilder = apply { this.alpha = alpha.coerceIn(0, 255) }

    fun setHighTargetPadding(padding: Int): GuideBuilder = apply { this.padding = padding }

    fun setHighTargetCorner(corner: Int): GuideBuilder = apply { this.corner = corner }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?): GuideBuilder =
        apply { this.listener = listener }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun createGuide(): Guide = Guide(this)
}
