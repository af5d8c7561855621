/*
 * Manages a quick-reply row and a model icon in the chat keyboard's outer function area.
 * updateQuickReplyData reads gender-specific reply strings from AppConfigV2, shows up to five of
 * them in a horizontal QuickReplyAdapter and passes a tapped reply to the caller's callback. Male
 * users always qualify; other users qualify only when the female quick-reply config flag is on,
 * and visibleRvQuickReply applies the same check. After a reply is tapped, hasClickQuickReply
 * stops visibleRvQuickReply from showing the row again for this view instance.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.chat.keyboard.adapter.QuickReplyAdapter
import com.dorvarex.velsanor.profile.api.IUserService

import kotlinx.android.synthetic.main.view_keyboard_outfunlayout.view.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class KeyBoardOutFunctionView : LinearLayout {

    /**
     * Set by the first reply tap and never cleared in this class.
     */
    private var hasClickQuickReply = false

    private var TAG = "EmoticonsKeyBoard"

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_outfunlayout, this, true)
    }

    fun updateQuickReplyData(callback: ((String) -> Unit)? = null) {
        // A missing IUserService counts as not male because of the == true comparison.
        val isMale = Axis.service<IUserService>()?.currentIsMale() == true
        val open = AppConfigV2.getBoolean(AppConfigKey.IM_FEMALE_QUICK_REPLY_ENABLE)

        if (!isMale && !open) {
            KLog.i(TAG, "only show initQuickReply for male user.")
            return
        }

        TryCatchUtils.tryCatch({
            // The config key follows the gender. A null string or a null parse result skips
            // everything inside and leaves the row as it was.
            AppConfigV2.getString3(if (isMale) AppConfigKey.QUICK_REPLY_MALE_MSGS else AppConfigKey.QUICK_REPLY_FEMALE_MSGS)?.let { content ->
                JsonUtils.parseList(content, String::class.java)?.let { list ->

                    Axis.service<IHiido>()?.sendEvent("20603", "0028")
                    KLog.i(TAG, "updateQuickReplyData for data size = ${list.size}.")

                    if (list.isEmpty()) {
                        KLog.i(TAG, "updateQuickReplyData with empty data. ignored.")
                        // The row's tag marks whether it holds replies: null when the list is
                        // empty or after a tap, and true once it is filled.
                        rv_quick_reply.tag = null
                        return@let
                    }

                    rv_quick_reply.visibility = View.VISIBLE
                    rv_quick_reply.tag = true

                    val mAdapter = QuickReplyAdapter(context)
                    rv_quick_reply.adapter = mAdapter
                    rv_quick_reply.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

                    // Takes the last five entries, newest first: a list a, b, c, d, e, f, g
                    // becomes g, f, e, d, c.
                    mAdapter.setData(list.reversed().take(5).toMutableList())

                    mAdapter.setOnItemClickLitener(object : BaseRecycleAdapter.OnItemClickLitener<Any> {
                        override fun onItemClick(view: View?, data: Any?) {
                            (data as String).let {
                                callback?.invoke(it)
                                hasClickQuickReply = true
                                // Hides the row right after the reply is handed to the callback,
                                // so only one quick reply can be sent from this fill.
                                rv_quick_reply.visibility = View.GONE
                                rv_quick_reply.tag = null
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * 处理 rv_quick_reply 的可见性
     */
    fun visibleRvQuickReply(isVisible: Boolean) {
        // Showing depends on the earlier tap and on the gender and config gate, while hiding
        // always applies.
        if (isVisible) {
            if (!hasClickQuickReply) {
                val isMale = Axis.service<IUserService>()?.currentIsMale() == true
                val open = AppConfigV2.getBoolean(AppConfigKey.IM_FEMALE_QUICK_REPLY_ENABLE)

                if (!isMale && !open) {
                    KLog.i(TAG, "visibleRvQuickReply only show initQuickReply for male user.")
                    return
                }
                rv_quick_reply.visibility = View.VISIBLE
            }
        } else {
            rv_quick_reply.visibility = View.GONE
        }
    }

    /**
     * 当前用户 gender 为 0 时显示 iv_model
     */
    fun visibleQuickReplyIcon() {
        // Only ever makes the icon visible; a null service, missing user info or any other gender
        // leaves it unchanged.
        Axis.service<IUserService>()?.let {
            if (it.getCurrentUserInfo()?.gender == 0) {
                iv_model.visibility = View.VISIBLE
            }
        }
    }
}
