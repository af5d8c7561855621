/*
 * Builds an explanation panel once, at construction, from the PrivilegeUnblockConfig stored in app
 * config. It adds one row with an icon per levelTips entry and sets the tips and attentions text.
 * When the config object is absent, the inflated layout is left unfilled. Nothing here refreshes
 * the panel if the config changes later.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.im.config.PrivilegeUnblockConfig
import com.google.android.flexbox.FlexboxLayout
import tv.athena.util.common.SizeUtils

class IntimateExplainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(2131427827, this)

        AppConfigV2.getObject(AppConfigKey.PRIVILEGE_UNLOCK_CONFIG, PrivilegeUnblockConfig::class.java)?.let {
            val icDrawable = ResourceUtil.getDrawable2(2131165555)
            icDrawable?.setBounds(0, 0, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))

            // Each row gets the same 6dp icon instance at its start, 4dp between icon and text,
            // and 8dp of top padding. A null levelTips adds no rows.
            it.levelTips?.forEach { it ->
                TextView(context).run {
                    text = it
                    textSize = 14f
                    compoundDrawablePadding = ScreenUtil2.dpToPxFloat(4f)
                    setPadding(0, ScreenUtil2.dpToPx(8), 0 , 0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(icDrawable, null, null, null)
                    this@IntimateExplainView.findViewById<FlexboxLayout>(R.id.fxl_explain).addView(this)
                }
            }

            findViewById<TextView>(R.id.tv_tips).text = it.tips
            findViewById<TextView>(R.id.tv_attention).text = it.attentions
        }
    }
}
