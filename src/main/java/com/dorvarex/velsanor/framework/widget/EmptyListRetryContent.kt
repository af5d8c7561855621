/*
 * A compound LinearLayout that inflates the empty/retry layout into itself. Its show methods
 * switch the icon, title, content text and button between error, empty and loading states. The
 * size and colour setters adjust those same child views. isError records only whether showError or
 * showEmpty ran last; showEmptyWithoutBtn and showLoading leave it unchanged.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import kotlinx.android.synthetic.main.component_framework_empty_retry_view.view.*

class EmptyListRetryContent @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet?,
                                                      defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var isError = false
    init {
        // Passing this with attachToRoot true makes the inflated views children of this layout,
        // which is where the synthetic accessors look them up.
        LayoutInflater.from(context).inflate(R.layout.component_framework_empty_retry_view, this, true)
    }

    /**
     * 展示错误界面
     */
    fun showError(tipContent: String, tipButton: String, @DrawableRes errorResId: Int) {
        // tv_content visibility is left as it was, so text from an earlier showEmptyWithoutBtn
        // stays visible.
        iv_empty.setImageResource(errorResId)
        tv_title.text = tipContent
        btn_click.text = tipButton
        iv_empty.visibility = View.VISIBLE
        tv_title.visibility = View.VISIBLE
        btn_click.visibility = View.VISIBLE
        // The flag stays true until showEmpty runs.
        isError = true
    }

    /**
     * 展示视为无数据界面
     */
    fun showEmpty(title: String, tipButton: String, @DrawableRes emptyResId: Int) {
        iv_empty.setImageResource(emptyResId)
        tv_title.text = title
        btn_click.text = tipButton
        iv_empty.visibility = View.VISIBLE
        tv_title.visibility = View.VISIBLE
        btn_click.visibility = View.VISIBLE
        isError = false
    }

    /**
     * 展示视为无数据界面，无按钮
     */
    fun showEmptyWithoutBtn(title: String, content: String, @DrawableRes emptyResId: Int) {
        // With the button gone, the retry listener cannot be clicked in this state.
        btn_click.visibility = View.GONE
        tv_title.text = title
        tv_content.text = content

        // An icon resource id of -1 hides the icon instead of setting an image.
        if (emptyResId != -1) {
            iv_empty.setImageResource(emptyResId)
            iv_empty.visibility = View.VISIBLE
        } else {
            iv_empty.visibility = View.GONE
        }
        tv_title.visibility = View.VISIBLE
        // Empty or null content hides the content line entirely, for example "" → GONE.
        tv_content.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
    }


    /**
     * 设置图标width
     */
    fun setIconWidth(width: Float) {
        ViewSizeUtil.setWidth(iv_empty, width)
    }

    /**
     * 设置图标height
     */
    fun setIconHeight(height: Float) {
        ViewSizeUtil.setHeight(iv_empty, height)
    }

    /**
     * 设置图标top margin
     */
    fun setIconMarginTop(top: Float) {
        ViewSizeUtil.setTopMargin(iv_empty, top)
    }

    /**
     * 设置标题字体大小
     */
    fun setRefreshTvSize(size: Float) {
        // TextView.textSize is read as sp units.
        tv_title.textSize = size
    }

    fun setRootViewBackgroundColor(color: Int) {
        ll_root.setBackgroundColor(color)
    }

    /**
     * 刷新按钮点击事件
     */
    fun setOnRetryListener(listener: View.OnClickListener) {
        btn_click.setOnClickListener(listener)
    }

    /**
     * 加载中
     */
    fun showLoading() {
        // tv_content keeps its visibility, so loading does not hide text shown by
        // showEmptyWithoutBtn.
        iv_empty.visibility = View.GONE
        tv_title.visibility = View.GONE
        btn_click.visibility = View.GONE
    }

    fun setTitleColor(color:Int) {
        tv_title.setTextColor(color)
    }

    // Reflects only the last showError or showEmpty call.
    fun isErrorShown(): Boolean {
        return isError
    }
}
