/*
 * Binds each high-potential user row: avatar, nickname, city, an age badge styled by gender, the
 * intimacy value, and an accost button whose label, colour and click action depend on whether
 * intimacy is above zero. Rows share state with the FateRecommendViewModel scoped to the hosting
 * FragmentActivity, whose sendingUserIds disable the button for users listed there. On click, the
 * row needs a context and a network connection. It then either opens a chat or hands the uid to
 * the view model's judgeSendMsgType, and reports an event through IHiido.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.NetworkUtils
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class HighPotentialMaleAdapter : BaseQuickAdapter<VelsanorNotice.HighPotentialItem, BaseViewHolder>(2131427618) {

    /**
     * Scoping to the activity gives every row the same view model instance. This returns null when
     * mContext is not a FragmentActivity, and then the sendingUserIds check and the
     * judgeSendMsgType call are both skipped.
     */
    private fun getViewModel(): FateRecommendViewModel? {
        var model: FateRecommendViewModel? = null
        if (mContext != null && mContext is FragmentActivity) {
            model = ViewModelProviders.of(mContext as FragmentActivity).get(FateRecommendViewModel::class.java)
        }
        return model
    }

    override fun convert(holder: BaseViewHolder, item: VelsanorNotice.HighPotentialItem?) {
        GlideUtils.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.cv_avatar), item?.avatar, 2131165329)
        holder.getView<TextView>(R.id.tv_nickname).text = item?.nickname
        holder.getView<TextView>(R.id.tv_location).text = item?.city.toString()
        val tvAge = holder.getView<TextView>(R.id.tv_age)
        tvAge.text = item?.age.toString()
        // Gender 0 selects the first icon and background pair, while any other gender or a null
        // item selects the second.
        if (item != null && item.gender == 0) {
            tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(2131166066, 0, 0, 0)
            tvAge.setBackgroundResource(2131165615)
        } else {
            tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(2131166098, 0, 0, 0)
            tvAge.setBackgroundResource(2131165616)
        }
        val tvIntimateValue = holder.getView<TextView>(R.id.tv_intimate_value)
        val tvPreemptAccost = holder.getView<TextView>(R.id.tv_preemptAccost)
        // Views are recycled, so the button is re-enabled on every bind. Otherwise a row disabled
        // by the sendingUserIds loop below would stay disabled after it is bound to another user.
        tvPreemptAccost.isEnabled = true
        // Missing intimacy counts as 0. For example, intimacy 5 picks the first label and colour,
        // opens chat on click and reports "2", while 0 picks the others, calls judgeSendMsgType
        // and reports "1".
        val intimacy = item?.intimacy ?: 0
        tvIntimateValue.text = intimacy.toString()
        if (intimacy > 0L) {
            tvPreemptAccost.text = ResourceUtils.getString(2131689770)
            tvIntimateValue.setTextColor(ResourceUtils.getColor(2131034756))
        } else {
            tvPreemptAccost.text = ResourceUtils.getString(2131689771)
            tvIntimateValue.setTextColor(ResourceUtils.getColor(2131034753))
        }
        // Logs "true" when the view model lookup returned null.
        KLog.i("HighPotentialMaleAdapter", (getViewModel() == null).toString())
        // Users that were already accosted can't be accosted again
        getViewModel()?.sendingUserIds?.forEach { uid ->
            if (item != null && item.uid == uid) {
                // This overrides the label chosen above, and disabling the button stops it from
                // taking clicks.
                tvPreemptAccost.text = ResourceUtils.getString(2131689769)
                tvPreemptAccost.isEnabled = false
            }
        }
        // The lambda captures item and intimacy at bind time, so the action matches the label
        // shown for this row.
        tvPreemptAccost.noDoubleClick {
            val context = mContext
            if (context != null) {
                // When offline, only the toast is shown: no chat, no view model call and no event.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast(2131690787)
                } else {
                    if (intimacy > 0L) {
                        ChatActivity.startChat(context, item?.uid, ChatFrom.SESSION)
                    } else {
                        getViewModel()?.judgeSendMsgType(item?.uid, context)
                    }
                    // Sent after either action, and the last argument records which path was
                    // taken.
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "55001",
                        "0002",
                        item?.uid.toString(),
                        if (intimacy > 0L) "2" else "1"
                    )
                }
            }
        }
    }
}
