/*
 * A LinearLayout that inflates the empty-search layout into itself and shows or hides its text and
 * image together.
 */
package com.dorvarex.velsanor.home.page.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R

/**
 * @description 空搜索内容视图
 */
class EmptySearchContent @JvmOverloads constructor(context: Context) : LinearLayout(context, null, 0) {

    init {
        // With attachToRoot set to true this view becomes the layout's parent, so showEmpty can
        // find the ids with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_search_empty_content,this,true)
    }

    /**
     * 显示空
     *
     * @param show
     */
    fun showEmpty(show:Boolean){
        findViewById<TextView>(R.id.tv_empty_text).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.tv_empty_iv).visibility = if (show) View.VISIBLE else View.GONE
    }
}
