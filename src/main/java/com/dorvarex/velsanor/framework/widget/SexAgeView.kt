/*
 * Inflates a profile layout and shows a gender icon, a gender-specific background and the age text
 * in its tv_sex_and_age TextView. At construction, three drawables are read from XML attributes
 * into baResArray. updateData picks one of them by gender code, together with a matching
 * background drawable resource.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvarex.velsanor.framework.R

class SexAgeView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index 0 holds secretRes, 1 holds femaleRes and 2 holds maleRes; an entry is null when its
     * attribute is not set.
     */
    var baResArray:ArrayList<Drawable?> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sex_left_profile, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SexAgeView, defStyleAttr, 0)

        baResArray.add(typedArray.getDrawable(R.styleable.SexAgeView_secretRes))
        baResArray.add(typedArray.getDrawable(R.styleable.SexAgeView_femaleRes))
        baResArray.add(typedArray.getDrawable(R.styleable.SexAgeView_maleRes))

        typedArray.recycle()
    }

    fun updateData(gender: Int, ageStr: String) {
        // Gender codes other than 0, 1 and -1 keep the secret background and no icon; for example,
        // gender 2 shows only the age text on the secret background.
        var bgRes: Int = R.drawable.icon_profile_gender_bg_secret
        var sexRes: Drawable? = null
        when (gender) {
            0 -> {
                // female
                sexRes = baResArray[1]
                bgRes = R.drawable.icon_profile_gender_bg_female
            }
            1 -> {
                // male
                sexRes = baResArray[2]
                bgRes = R.drawable.icon_profile_gender_bg_male
            }
            -1 -> {
                // secret
                sexRes = baResArray[0]
                bgRes = R.drawable.icon_profile_gender_bg_secret
            }
        }
        // Passing a null icon clears any start drawable left by a previous call.
        findViewById<TextView>(R.id.tv_sex_and_age).setCompoundDrawablesRelativeWithIntrinsicBounds(sexRes, null,
                null, null)
        findViewById<TextView>(R.id.tv_sex_and_age).setBackgroundResource(bgRes)
        findViewById<TextView>(R.id.tv_sex_and_age).text = ageStr
    }
}
