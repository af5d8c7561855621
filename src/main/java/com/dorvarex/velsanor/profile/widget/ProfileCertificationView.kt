/*
 * Inflates a fixed certification layout into itself and sets two badge icons: one chosen from the
 * user's identification status, and one from a real-name flag passed by the caller. Each update
 * looks its ImageView up again rather than caching it.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser

/**
 * <p> ProfileCertificationView. </p>
 */
class ProfileCertificationView @JvmOverloads
        constructor(
            context: Context,
            attrs: AttributeSet? = null
        ) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.uiedition3_profile_certification_layout, this, true)
    }
    /**
     * 更新Certification内容
     */
    fun updateData(userInfo: VelsanorUser.UserInfo) {
        val profileIdentificaiton = findViewById<ImageView>(R.id.iv_real_person)
        // Only status 1 counts as identified; every other value, including 0, shows the
        // not-identified icon.
        profileIdentificaiton.setImageResource(if (userInfo.identificationStatus == 1)
            R.drawable.biz_widget_me_profile_identification_v3 else R.drawable.biz_widget_user_profile_identification_no)
    }

    /**
     * 设置真实信息状态
     */
    fun setRealNameState(realName: Boolean){
        val profileRealName = findViewById<ImageView>(R.id.iv_real_name)
        profileRealName.setImageResource(if (realName)
            R.drawable.biz_widget_me_profile_real_name_yes else R.drawable.biz_widget_me_profile_real_name_no)
    }
}
