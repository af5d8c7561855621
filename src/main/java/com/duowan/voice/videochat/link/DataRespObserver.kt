/*
 * Reacts to each live data response by showing cost or income on the chat view, then checks on an
 * IO coroutine two seconds later whether intimacy grew. The delayed check is skipped if the
 * activity is finishing or destroyed, and it runs only when both the current and the original
 * intimacy differ from -1.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

class DataRespObserver(private val activity: FragmentActivity?, private val component: LinkComponent) : Observer<LpfExtbzPayphone.GetLiveDataResp> {

    override fun onChanged(t: LpfExtbzPayphone.GetLiveDataResp) {
        KLog.info(tag, "dataRespLiveData ${component.liveDataResp}")
        LinkComponent.getChatViewOf(component)?.showCostOrIncome(t)
        GlobalScope.launch(Dispatchers.IO) {
            delay(2000L)
            if (activity?.isFinishing == true) {
                return@launch
            }

            if (activity?.isDestroyed == true) {
                return@launch
            }

            val nowIntimacyValue = component.getIntimacy()
            val originIntimacyValue = component.originIntimacy
            KLog.info(tag, "showChatEndView nowIntimacyValue $nowIntimacyValue originIntimacyValue $originIntimacyValue")
            if (originIntimacyValue != -1L && nowIntimacyValue != -1L) {
                KLog.info(tag, "originIntimacyValue: $originIntimacyValue, nowIntimacyValue:$nowIntimacyValue ")

                // Only a rise or no change is shown: for example, an original of 40 and a current
                // value of 55 shows an increase of 15 with a total of 55, while a drop shows
                // nothing.
                if (nowIntimacyValue >= originIntimacyValue) {
                    val increaseValue = nowIntimacyValue - originIntimacyValue
                    // The view update switches to the main thread because the check runs on
                    // Dispatchers.IO.
                    withContext(Dispatchers.Main) {
                        LinkComponent.getChatViewOf(component)?.showIntimacyIncrease(increaseValue, nowIntimacyValue)
                    }
                }
            }
        }
    }
}
