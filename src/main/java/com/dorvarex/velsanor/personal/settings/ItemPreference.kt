/*
 * Builds a settings row on RelativeLayout by inflating item_preference into itself, then setting a
 * title, a subtitle, left and right icons and text colors on the inflated children. The shorter
 * constructors chain into the four-argument one, passing -1 for the style values they lack, and
 * that one seeds the views from the ItemPreference attributes. Icons take either a Drawable or a
 * string loaded by Glide, and string colors go through safeParse.
 */
package com.dorvarex.velsanor.personal.settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.personal.R

class ItemPreference : RelativeLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, -1)
    /**
     * Inflation has to come first because every setter finds its view by id. The typed array from
     * obtainStyledAttributes is read once and then recycled.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        LayoutInflater.from(getContext()).inflate(R.layout.item_preference, this, true)
        var ta = context?.obtainStyledAttributes(attrs, R.styleable.ItemPreference)
        setTitle( ta?.getString(R.styleable.ItemPreference_ip_content) ?: "" )
        setSubTitle(ta?.getString(R.styleable.ItemPreference_ip_sub_content) ?: "")
        setIcon(ta?.getDrawable(R.styleable.ItemPreference_ip_icon))
        setRightIcon(ta?.getDrawable(R.styleable.ItemPreference_ip_right_icon))
        // A missing ip_sub_content_color leaves the subtitle white. A null from getString for
        // either text attribute becomes an empty string.
        setSubTitleColor(ta?.getColor(R.styleable.ItemPreference_ip_sub_content_color, Color.WHITE)?:Color.WHITE)
        ta?.recycle()
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_item_content).run {
            this.text = title ?: ""
        }
    }

    /**
     * The string goes to Glide unchanged, and Glide.with(this@ItemPreference) ties the request to
     * this view rather than to the ImageView.
     */
    fun setIcon(url: String?) {
        findViewById<ImageView>(R.id.img_item_icon).run {
            Glide.with(this@ItemPreference).load(url).into(this)
        }
    }

    fun setIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.img_item_icon).run {
            setImageDrawable(icon ?: null)
        }
    }

    fun setRightIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.img_item_right_icon).run {
            setImageDrawable(icon ?: null)
        }
    }

    fun setRightIcon(icon: String?) {
        findViewById<ImageView>(R.id.img_item_right_icon).run {
            Glide.with(this@ItemPreference).load(icon).into(this)
        }
    }

    fun setSubTitle(sub: String?) {
        findViewById<TextView>(R.id.tv_item_sub_content).run {
            this.text = sub ?: ""
        }
    }

    fun setSubTitleColor(color: Int) {
        findViewById<TextView>(R.id.tv_item_sub_content).run {
            this.setTextColor(color)
        }
    }

    fun setSubTitleColor(color: String) {
        findViewById<TextView>(R.id.tv_item_sub_content).run {
            this.setTextColor(safeParse(color))
        }
    }

    fun setTitleColor(color: Int) {
        findViewById<TextView>(R.id.tv_item_content).run {
            this.setTextColor(color)
        }
    }

    fun setTitleColor(color: String) {
        findViewById<TextView>(R.id.tv_item_content).run {
            this.setTextColor(safeParse(color))
        }
    }

    /**
     * Falls back to Color.BLACK when colorStr is null or parseColor throws, so "#FF0000" yields
     * red but "red1" yields black.
     */
    fun safeParse(colorStr: String?): Int {
        var color = Color.BLACK
        try {
            colorStr?.let {
                color = Color.parseColor(it)
            }
        } catch (e: Exception) {
            // unparsable color string: fall back to black
        }
        return color
    }


}
