/*
 * Shows one guard slot on a profile. update hides the whole view when there is no guard info or
 * the remote guard rule has its switch off; otherwise it stores the info and draws either an empty
 * seat or the guard's avatar in a frame. Clicks on the frame pass the stored info to
 * clickGuardListen, and clicks on the guard-list entry call gotoGuardListListen; the caller sets
 * both, and either may be null.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.GuardRuleData
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.android.synthetic.main.view_guard.view.*
import tv.athena.auth.api.AuthModelHolder

/**
 * 守护
 * @ClassName GuardView
 */
class GuardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var carGuardInfo: GuardInfo? = null

    var clickGuardListen: ((GuardInfo?) -> Unit)? = null

    var gotoGuardListListen: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_guard, this, true)
        initListeners()
    }

    private fun initListeners() {
        ll_goto_guard_list.noDoubleClick {
            gotoGuardListListen?.invoke()
        }

        iv_frame.noDoubleClick {
            carGuardInfo?.let { clickGuardListen?.invoke(it) }
        }
    }

    fun update(carGuardInfo: GuardInfo?) {
        val guardRule = AppConfigV2.getObject(AppConfigKey.GUARD_RULE, GuardRuleData::class.java)
        // A missing rule does not hide the view; only a rule that exists with guard_switch false
        // does.
        if (carGuardInfo == null || (guardRule != null && guardRule.guard_switch.not())) {
            ViewUtils.hide(this)
            return
        }

        ViewUtils.show(this)

        this.carGuardInfo = carGuardInfo

        if (carGuardInfo.guardUid == 0L) { // 虚位
            // Clearing the Glide request stops an avatar load from an earlier call landing in the
            // empty seat.
            GlideApp.with(this).clear(civ_avatar)
            civ_avatar.setImageDrawable(null)
            if (carGuardInfo.uid == AuthModelHolder.uid) {
                iv_frame.setImageResource(R.drawable.pic_no_guard_hollow)
            } else {
                iv_frame.setImageResource(R.drawable.pic_open_guard_hollow_position)
            }
        } else { // 已被守护
            iv_frame.setImageResource(R.drawable.pic_open_guard_frame)
            GlideApp.with(this).load(carGuardInfo.avatar).into(civ_avatar)
        }

        // The list entry shows only when the profile's uid matches the signed-in uid.
        ll_goto_guard_list.visibility = if (carGuardInfo.uid == AuthModelHolder.uid) View.VISIBLE else View.GONE
    }
}
