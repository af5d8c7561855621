/*
 * Forwards each money data update to the chat view's top-left money display after logging it;
 * nothing is shown when no chat view is found.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import tv.athena.klog.api.KLog

class MoneyDataObserver(private val activity: FragmentActivity, private val component: LinkComponent) : Observer<LinkDataSource.MoneyData?> {
    override fun onChanged(t: LinkDataSource.MoneyData?) {
        KLog.info(tag, "showLeftTopMoneyView $t")
        LinkComponent.getChatViewOf(component)?.showLeftTopMoneyView(t!!)
    }
}
