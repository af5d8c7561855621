/*
 * Shows one icon in either a guard style or an invite-guard style for a given uid. upData picks
 * the style from the GUARD_RULE config, the current user's gender and the guard relation. Every
 * assignment to curStyle swaps the drawable. The click handler reads curStyle to choose which
 * listener to call and which flag to send with uid: "1" for guard and "0" for invite. Until upData
 * runs, uid is 0 and the style is guard. Each upData that leaves the view visible also sends an
 * exposure event with the same flag.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.GuardRuleData
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

/**
 * 守护 / 邀约合护图标
 */
class GuardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Called on a click in guard style; if it is null, only the event is sent.
     */
    var clickGuardListen: (() -> Unit)? = null
    var clickInviteGuardListen: (() -> Unit)? = null
    /**
     * Set by upData and sent with every click event.
     */
    var uid: Long = 0

    init {
        LayoutInflater.from(context).inflate(2131427637, this, true)
        setDefaultGuardIcon()
        setupClickListener()
    }

    private fun setDefaultGuardIcon() {
        findViewById<ImageView>(R.id.iv_guard).setImageResource(2131166367)
    }

    private fun setupClickListener() {
        this.noDoubleClick {
            if (curStyle == StyleGuard) {
                clickGuardListen?.invoke()
                Axis.getService(IHiido::class.java)?.sendEvent("53001", "0004", "1", uid.toString())
            } else if (curStyle == StyleInviteGuard) {
                clickInviteGuardListen?.invoke()
                Axis.getService(IHiido::class.java)?.sendEvent("53001", "0004", "0", uid.toString())
            }
        }
    }

    /**
     * The setter loads the icon before it stores the value, so every assignment reloads the
     * drawable, even of the same value. A value other than the two constants is stored but leaves
     * the icon unchanged.
     */
    private var curStyle = StyleGuard
        set(value) {
            if (value == StyleGuard) {
                findViewById<ImageView>(R.id.iv_guard).setImageResource(2131166367)
            } else if (value == StyleInviteGuard) {
                findViewById<ImageView>(R.id.iv_guard).setImageResource(2131166370)
            }
            field = value
        }

    fun upData(uid: Long, guardRelation: Guard.GuardRelation) {
        this.uid = uid
        val guardRule = AppConfigV2.getObject(AppConfigKey.GUARD_RULE, GuardRuleData::class.java)
        // The view is hidden only when the config exists and its switch is off; with no config,
        // the icon stays enabled.
        if (guardRule != null && !guardRule.guard_switch) {
            ViewUtils.hide(this)
            return
        }

        val iUserService = Axis.getService(IUserService::class.java)
        val userInfo = iUserService?.getCurrentUserInfo()

        // For gender 1 the invite style is never set: a positive count on either side shows the
        // guard icon, and otherwise the view is hidden with its previous style kept.
        if (iUserService != null && userInfo != null && userInfo.gender == 1) {
            if (guardRelation._Guard_Me > 0) { // 守护
                curStyle = StyleGuard
                ViewUtils.show(this)
            } else if (guardRelation._Guard_User > 0) {//合护
                curStyle = StyleGuard
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
        } else {// 合护状态显示守护，否则显示邀约合护
            if (guardRelation._Guard_User > 0) {//合护状态
                curStyle = StyleGuard
                ViewUtils.show(this)
            } else {
                curStyle = StyleInviteGuard
                ViewUtils.show(this)
            }
        }

        // No exposure event is sent when the view ends up hidden.
        if (ViewUtils.isVisible(this)) { // 是否显示监控曝光
            if (curStyle == StyleGuard) {
                Axis.getService(IHiido::class.java)?.sendEvent("53002", "0003", "1")
            } else {
                Axis.getService(IHiido::class.java)?.sendEvent("53002", "0003", "0")
            }
        }

    }

    /**
     * These are the only two values the click handler and the setter respond to.
     */
    companion object {
        const val StyleInviteGuard = 1
        const val StyleGuard = 2
    }
}
