/*
 * Keeps one ComboManager per view model and turns its callbacks into two live values for the
 * fragment: a start flag and a failure code. The listener also decides which broadcast gifts may
 * start a combo, using flags from the gift's JSON expend string and the chat room config. Sends
 * are reported to IReportCode under SEND_GIFT, with "1000" for success and the error code as text
 * for failure. The instance registers on SlyBus when it is built, and it unregisters and destroys
 * the manager in onCleared.
 */
package com.dorvarex.velsanor.revenue.gift.combo

import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.framework.widget.paging.tools.LockedLiveData
import androidx.lifecycle.ViewModel

import com.dorvarex.velsanor.blinddate.ChatRoomCommonConfig
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.revenue.combo.ComboManager
import com.dorvarex.velsanor.revenue.gift.giftbar.FreeGiftUtil
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo

import org.json.JSONException
import org.json.JSONObject

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastEvent
import tv.athena.util.FP

class ComboViewModel : ViewModel() {
    /**
     * Kept only so getCurrentGift asks the manager about the right channel; setSid sets it.
     */
    private var giftChannelId: Int = 0
    
    val mComboStartData = MutableLiveData<Boolean>()
    // A value already held when a view subscribes was handled by an earlier view, so it is not
    // delivered again.
    val mSendGiftFailResult = LockedLiveData<Int>()
    /**
     * Initialised with the uid read once, when the view model is created.
     */
    private val mManager = ComboManager().apply {
        init(AuthModelHolder.getUid())
        setComboListener(object : ComboManager.ComboListener {
            // Returning true keeps this broadcast out of a combo, and false lets it combo. The
            // checks run in order: surprise type against config, the full-package flag, then gift
            // type, svga and free-gift test. Example: invalid expend, type 5, empty svga and not
            // free give false, so the combo is allowed.
            override fun interceptGiftInfo(info: GiftBroadcastEvent): Boolean {
                val giftType = info.giftBroInfo.giftInfo.type
                // An expend that is not valid JSON reads as an empty object.
                val extendJsonObj = try {
                    JSONObject(info.giftBroInfo.expend)
                } catch (e: JSONException) {
                    JSONObject()
                }
                val sendGiftType = extendJsonObj.optInt("sendGiftType", 0)
                val isAllPackage = extendJsonObj.optLong("isAllPackage", 0L)
                // 惊喜礼物是否支持连发由配置决定
                if (sendGiftType == 15) {
                    return !isSurpriseGiftComboSupported()
                }
                // 满背包礼物直接拦截
                if (isAllPackage == 1L) return true

                // A non-empty svga entry in the gift description leads to interception below.
                val gitIsLocalUrl = info.giftBroInfo?.giftInfo?.desc?.optString("svga")
                //免费礼物不支持连击
                if (giftType != 18 && giftType != 10 && FP.empty(gitIsLocalUrl) && !FreeGiftUtil.isFreeGift(
                        info.giftBroInfo?.giftInfo
                    )
                ) {
                    return false
                }
                return true
            }

            // A missing need_combo defaults to 1, so only an explicit 0 intercepts: {} gives
            // false, while {"need_combo":0} gives true.
            override fun interceptMultiGiftInfo(info: MultiGiftBroadcastEvent): Boolean {
                (try {
                    JSONObject(info.multiGiftBroInfo.expend)
                } catch (e: JSONException) {
                    JSONObject()
                }).let { extend ->
                    // need_combo为0的礼物不连击
                    val combo = extend.optLong("need_combo", 1L) == 0L
                    return combo
                }
            }

            override fun onComboStart() {
                // Always true; the fragment reacts to any non-null value, so each start calls
                // showComboArea again.
                mComboStartData.value = true
            }

            override fun onComboSuccess() {
                Axis.getService(IReportCode::class.java)?.reportCode(
                    ReportCodeURI.SEND_GIFT,
                    "1000"
                )
            }

            override fun onComboFail(errorCode: Int) {
                mSendGiftFailResult.value = errorCode

                Axis.getService(IReportCode::class.java)?.reportCode(
                    ReportCodeURI.SEND_GIFT,
                    errorCode.toString()
                )
            }
        })
    }

    private fun isSurpriseGiftComboSupported(): Boolean {
        val roomCommonConfig = AppConfigV2.getObject(
                AppConfigKey.CHAT_ROOM_COMMON_CONFIG,
                ChatRoomCommonConfig::class.java
        )
        // A missing config or any value other than 1 counts as unsupported, so surprise gifts are
        // intercepted by default.
        return roomCommonConfig != null && roomCommonConfig.surpriseGiftComboEnable == 1
    }

    companion object {
        private const val TAG = "ComboViewModel"
    }

    init {
        SlyBus.register(this)
    }

    /**
     * The fragment calls this each time its view is created; the sid goes to the manager and the
     * channel stays here.
     */
    fun setSid(sid: Long, giftChannelId: Int) {
        this.giftChannelId = giftChannelId
        mManager.setSid(sid)
    }

    fun combo() {
        mManager.combo()
    }

    /**
     * Returns null when the manager has no gift for the stored channel; the fragment then skips
     * its dialog.
     */
    fun getCurrentGift(): GiftInfo? {
        return mManager.getCurrentGift(giftChannelId)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs once, when the fragment scope ends; nothing in this class uses the manager
        // afterwards.
        mManager.destroy()

        SlyBus.unregister(this)
    }

}
