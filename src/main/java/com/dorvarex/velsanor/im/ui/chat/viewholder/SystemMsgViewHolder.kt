/*
 * Renders a system notice row as a SimplePagingViewHolder rather than an AbsMsgHolder.
 * bindSystemMsg prefers richTextContent and draws it through the rich-text service with a click
 * callback that routes the link and reports clicks to IHiido. Otherwise it styles the plain
 * content with SpanTextBuilder. A bind with rich content also sends events for each known event
 * marker found in the text, and the root row is hidden when nothing was printed.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingViewHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.util.span.EventUriConstant
import com.dorvarex.velsanor.im.util.span.SpanEventRouter
import com.dorvarex.velsanor.im.util.span.SpanTextBuilder
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class SystemMsgViewHolder : SimplePagingViewHolder() {
    override fun getMsgType(): Int = MsgType.SYSTEM_MSG.ordinal

    override fun getLayoutRes(): Int = 2131427683

    override fun bindItem2(item: PagingViewHolder, data: DifferData, other: List<Any>?) {
        data as MsgWithUser
        bindSystemMsg(item, data, other)
    }

    fun bindSystemMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        val tvTips = item.getView<TextView>(R.id.tvTips)
        tvTips.setTextIsSelectable(false)
        // This stays empty when systemMsgInfo is null, which hides the whole row further down.
        var printContent = ""
        data.msg.systemMsgInfo?.run {
            if (!richTextContent.isNullOrEmpty()) {
                printContent = richTextContent ?: ""
                // The check is case-sensitive. Text holding "<icon" is centred, and other rich
                // text is reset to no gravity, so an earlier bind's centring is not kept.
                if (printContent.contains("<icon", false)){
                    tvTips.gravity = Gravity.CENTER
                }else {
                    tvTips.gravity = Gravity.NO_GRAVITY
                }
                // Route the clicked link, then report clicks on known hosts
                Axis.getService(IRichTextService::class.java)?.showRichText(
                    item.context, tvTips, printContent
                ) { url ->
                    KLog.i("SystemMsgHolder", "click content:$printContent url:$url")
                    // Rich event URIs go to SpanEventRouter and every other url goes to the URI
                    // service. The reporting below runs after routing in both cases.
                    if(SpanEventRouter.isRichEventUri(url)) {
                        SpanEventRouter.handleRichEvent(url)
                    } else {
                        Axis.getService(IUriService::class.java)?.handlerUri(url)
                    }
                    // Reporting is skipped for an empty url and for the literal text "null".
                    // Otherwise only the four listed hosts send an event, and an unmatched host
                    // sends none.
                    if (url.isNotEmpty() && url != "null") {
                        val uri = Uri.parse(url)
                        if(uri?.host == VelsanorUriConstant.VIDEO_CHAT_CALL.host){
                            Axis.getService(IHiido::class.java)?.sendEvent("52002", "0001")
                        } else if(uri?.host == VelsanorUriConstant.SHOW_CHARGE_DIALOG.host) {
                            Axis.getService(IHiido::class.java)?.sendEvent("52002", "0002")
                        } else if(uri?.host == EventUriConstant.EventSweetKissMsgClick.getHost()) {
                            // When user is null, data.user?.uid.toString() yields the text "null",
                            // and that string is sent as the extra value.
                            Axis.getService(IHiido::class.java)?.sendEvent("54001", "0009", data.user?.uid.toString())
                        } else if(uri?.host == EventUriConstant.EventSweetKissUpGradeMsgClick.getHost()) {
                            Axis.getService(IHiido::class.java)?.sendEvent("54001", "0010", data.user?.uid.toString())
                        }
                    }
                }
                // These checks run on every bind, not on click, so rebinding the same message
                // reports again. Each marker is tested on its own, so text containing two markers
                // sends two events.
                if (printContent.isNotBlank()) {
                    if (printContent.contains(EventUriConstant.EventFlippedChat.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0001", "1")
                    }
                    if (printContent.contains(EventUriConstant.EventInviteFlippedChat.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0001", "2")
                    }
                    if (printContent.contains(EventUriConstant.EventInviteFlippedChatTip.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0002")
                    }
                    if (printContent.contains(EventUriConstant.EventCallVideo.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0003")
                    }
                    if (printContent.contains(EventUriConstant.EventSweetKissMsgClick.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0004")
                    }
                    if (printContent.contains(EventUriConstant.EventSweetKissUpGradeMsgClick.value, ignoreCase = false)) {
                        Axis.getService(IHiido::class.java)?.sendEvent("54002", "0005")
                    }
                }

            } else {
                // Plain content is styled by SpanTextBuilder, and no click callback or event
                // reporting is attached on this path.
                printContent = content
                tvTips.text = SpanTextBuilder.buildSpanString(content)
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so blank but non-empty text still shows the
        // row.
        if (TextUtils.isEmpty(printContent)) {
            item.hideViews(R.id.llRoot)
        } else {
            item.showViews(R.id.llRoot)
        }
        // The TextView is shown in every case. Whether anything is visible depends on llRoot
        // above.
        ViewUtils.show(tvTips)
    }
}
