/*
 * Shows a placeholder icon and text whenever a bound container has no children. The constructor
 * reads the icon, text and icon size from XML attributes, and bindViewGroup stores the container
 * to watch. Between attach and detach, the container's layout passes are observed, and each pass
 * makes the placeholder visible only while the container is empty.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvarex.velsanor.commonresource.R
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

class EmptyContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

  private val TAG = "EmptyContainerView"
  private var emptySrc: Drawable? = null//空视图默认图片
  private var emptyIconWidth = 0//空视图图片宽
  private var emptyIconHeight = 0//空视图图片高
  private var emptyText: String? = null//空视图文字
  private var viewGroup: ViewGroup? = null

  init {
    LayoutInflater.from(context).inflate(2131427838, this)
    // Attributes are read with defStyleAttr and no default style resource; icon width and height
    // fall back to 120dp when absent.
    val attributes =
        context.obtainStyledAttributes(attrs, R.styleable.EmptyContainerView, defStyleAttr, 0)
    emptySrc = attributes.getDrawable(R.styleable.EmptyContainerView_empty_src)
    emptyText = attributes.getString(R.styleable.EmptyContainerView_empty_text)
    emptyIconWidth =
        attributes.getDimension(
                R.styleable.EmptyContainerView_empty_icon_width, SizeUtils.dp2px(120f).toFloat())
            .toInt()
    emptyIconHeight =
        attributes.getDimension(
                R.styleable.EmptyContainerView_empty_icon_height, SizeUtils.dp2px(120f).toFloat())
            .toInt()

    // A missing icon or text attribute keeps whatever the inflated layout already holds.
    if (emptySrc != null) {
      findViewById<ImageView>(com.aivacom.tcduiai.R.id.iv_empty_icon).setImageDrawable(emptySrc)
    }

    if (emptyText != null) {
      findViewById<TextView>(com.aivacom.tcduiai.R.id.tv_empty_text).text = emptyText
    }

    val layoutParams =
        findViewById<ImageView>(com.aivacom.tcduiai.R.id.iv_empty_icon).layoutParams as LinearLayout.LayoutParams
    layoutParams.width = emptyIconWidth
    layoutParams.height = emptyIconHeight
    findViewById<ImageView>(com.aivacom.tcduiai.R.id.iv_empty_icon).layoutParams = layoutParams

    // The typed array is recycled only after every value above has been read from it.
    attributes.recycle()
  }

  /** 修改空视图文字和图片 */
  fun updateEmptyRes(emptyText: String, emptyImg: Int) {
    // Replaces the XML text and icon at runtime, while the icon size set from attributes stays
    // unchanged.
    findViewById<TextView>(com.aivacom.tcduiai.R.id.tv_empty_text).text = emptyText
    findViewById<ImageView>(com.aivacom.tcduiai.R.id.iv_empty_icon).setImageResource(emptyImg)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Nothing is registered here until bindViewGroup has supplied a container.
    viewGroup?.viewTreeObserver?.addOnGlobalLayoutListener(this)
  }

  /**
   * The observer belongs to the whole attached view tree, so this check reruns after any layout
   * pass, not only the container's. With no container bound, the placeholder stays hidden.
   */
  override fun onGlobalLayout() {
    KLog.i(TAG, "fl_container height = ${viewGroup?.childCount}")
    findViewById<LinearLayout>(com.aivacom.tcduiai.R.id.ll_empty).visibility =
        if (viewGroup != null && viewGroup!!.childCount == 0) VISIBLE else GONE
  }

  /** 绑定容器，容器无子视图时显示空视图 */
  fun bindViewGroup(bindViewGroup: ViewGroup) {
    this.viewGroup = bindViewGroup
    // Registers at once only while already attached; otherwise onAttachedToWindow registers it.
    if (isAttachedToWindow) {
      viewGroup?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Unregisters from the currently bound container's observer, balancing the registration made
    // at attach or at bind.
    viewGroup?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
  }
}
