/*
 * Makes the re-edit part of a withdrawn message's tip clickable, posting the withdrawn text on
 * SlyBus.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.event.WithdrawMsgClickEvent

import tv.athena.core.sly.SlyBus

/**
 *
 * 消息撤回回调
 */
class WithdrawClickSpan(private val user: MsgWithUser) : ClickableSpan() {

    override fun onClick(v: View) {
        val txt = user?.msg?.textInfo?.content?:""
        SlyBus.send(WithdrawMsgClickEvent(txt))
    }

    /**
     * Without super, the default link colour is not applied, leaving the separate colour span in
     * effect.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
