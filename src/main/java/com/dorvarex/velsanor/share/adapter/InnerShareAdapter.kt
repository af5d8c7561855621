/*
 * Binds rows of AppShareData (avatar, nickname, intimacy and an invite button) into a list for a
 * share panel. The button's look comes from two flags: isEnable disabled shows the unable
 * background with invite text, an enabled and pressed row shows the done text, and any other row
 * shows the active style. A tap asks the host's Callback to send an invite. On success the row is
 * marked pressed and refreshed with the INVITE payload, so convertPayloads restyles only the
 * button. Both success and failure report an event through IHiido.
 */
package com.dorvarex.velsanor.share.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.share.bean.AppShareData
import tv.athena.core.axis.Axis

class InnerShareAdapter : BaseQuickAdapter<AppShareData, BaseViewHolder>(2131428214) {

    /**
     * When null, a tap on an enabled, unpressed button sends nothing and reports no event, so
     * setCallback must run before the user can tap.
     */
    private var callback: Callback? = null


    /**
     * Null items return early, leaving whatever the recycled holder last showed.
     */
    protected open fun bindItem(helper: BaseViewHolder, item: AppShareData?) {
        if (item == null) {
            return
        }

        Log.i("InnerShareAdapter", "convert(), empty, position: ${helper.adapterPosition}")
        val tvName = helper.getView<TextView>(R.id.tv_nickname)
        val headIV = helper.getView<CircleImageView>(R.id.iv_header)
        val tvInvite = helper.getView<TextView>(R.id.tv_invite)
        val tvIntimacy = helper.getView<TextView>(R.id.tv_intimacy)

        GlideUtils.loadImageWithDefaultPlaceholder(headIV, item.userInfo.avatarUrl)
        tvName.text = item.userInfo.nickName
        tvIntimacy.text = item.intimacy.toString()
        // The disabled check comes before pressed, so a row with isEnable false and pressed true
        // still shows the plain invite text, not the done text.
        if (!isTrue(item.isEnable)) {
            tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_unable_bg)
            tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite)
        } else {
            if (item.pressed) {
                tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_unable_bg)
                tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite_done)
            } else {
                tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_bg)
                tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite)
            }
        }
        // The listener is set again on every bind, so it always closes over the item now bound to
        // this holder rather than one from an earlier use of the recycled view.
        setInviteClickListener(tvInvite, item.userInfo.uid, item)

        // intimacy is only shown from 52 up
        if (item.intimacy < 52) {
            tvIntimacy.visibility = View.GONE
        } else {
            tvIntimacy.visibility = View.VISIBLE
            val intimacyTxt = ContextHolder.resHelper.getString(R.string.inner_share_intimacy)
            val intimacy = "" + NumberFormatter.formatAmount(item.intimacy.toLong())
            val s = String.format(intimacyTxt, intimacy)
            tvIntimacy.text = s
        }
    }

    /**
     * Only the first payload is checked, and only INVITE changes anything. It repeats the button
     * rules from bindItem so that a pressed row updates without reloading its avatar.
     */
    protected open fun bindPayloads(helper: BaseViewHolder, item: AppShareData?, payloads: MutableList<Any>) {
        if (item != null && payloads.isNotEmpty()) {
            if (payloads[0] == RefreshType.INVITE) {
                Log.i("InnerShareAdapter", "convertPayloads(), invite, position: ${helper.adapterPosition}")
                val tvInvite: TextView? = helper.getView<TextView>(R.id.tv_invite)

                if (!isTrue(item.isEnable)) {
                    tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_unable_bg)
                    tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite)
                } else {
                    if (item.pressed) {
                        tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_unable_bg)
                        tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite_done)
                    } else {
                        tvInvite?.setBackgroundResource(R.drawable.inner_share_invite_bg)
                        tvInvite?.text = ContextHolder.resHelper.getString(R.string.inner_share_invite)
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: AppShareData?) {
        bindItem(helper, item)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: AppShareData?, payloads: MutableList<Any>) {
        bindPayloads(helper, item, payloads)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun setInviteClickListener(tvInvite: TextView?, uid: Long, item: AppShareData) {
        tvInvite?.noDoubleClickNetJudge {
            if (!isTrue(item.isEnable)) {
                return@noDoubleClickNetJudge
            }
            if (item.pressed) {
                ToastUtil.showToastRes(R.string.inner_share_repeat_invite)
                return@noDoubleClickNetJudge
            }

            // The host must call the lambda with true or false. If it never calls it, the row
            // stays unpressed and no event is reported.
            callback?.sendInviteMsg(uid) { b ->
                if (b) {
                    item.pressed = true
                    // The row is found by identity at the moment the result arrives, not by a
                    // position saved at bind time, because the list may have changed while the
                    // send was pending. A removed item gives -1 and is not refreshed.
                    val index = data.indexOfFirst { it === item }
                    if (index >= 0) {
                        notifyItemChanged(index, RefreshType.INVITE)
                    }
                    ToastUtil.showToastRes(R.string.inner_share_invite_done_toast)
                    val hiido = Axis.getService(IHiido::class.java)
                    // Success sends "1" as the third value and failure sends "2". The last value
                    // is the host's report position, or 1 when no callback is set.
                    hiido?.sendEvent(
                        "40100",
                        "0002",
                        "1",
                        "${callback?.getReportPosition() ?: 1}"
                    )
                } else {
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent(
                        "40100",
                        "0002",
                        "2",
                        "${callback?.getReportPosition() ?: 1}"
                    )
                }
            }
        }
    }

    companion object

    interface Callback {
        fun sendInviteMsg(uid: Long, callback: ((Boolean) -> Unit)?)
        fun getReportPosition(): Int
    }

    /**
     * These are tags for notifyItemChanged, and bindPayloads reacts only to INVITE.
     */
    enum class RefreshType {
        INVITE,
        HEAD_IMAGE,
        NICKNAME,
        INTIMACY,
    }
}
