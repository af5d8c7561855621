/*
 * Shows a bottom dialog offering the beauty panel and the sticker panel whenever the observed
 * dialog-visibility value is not false. It then writes false back to that LiveData, so each
 * request opens the dialog once. The sticker button needs a network connection and shows a toast
 * instead for users whose gender is 0 and whose revenue cost type is 2. Otherwise it opens the
 * sticker panel and stores a per-user preference flag.
 */
package com.duowan.voice.commoncomponent.beauty

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

class StickerPromptObserver<T>(private val activity:FragmentActivity,private val component: StickerComponent) : Observer<T?> {
    override fun onChanged(t: T?) {

        // Values are treated as Boolean; null shows the dialog just as true does.
        showStickerPrompt(t as Boolean?)
    }

    private fun showStickerPrompt(t:Boolean?) {
        if (t == false) return
        CommonBottomDialog.Builder(activity).addButton(activity.getString(R.string.music_sticker_bo_mei),object : ButtonItem.OnClickListener{
            override fun onClick() {
                val beautyApi = Axis.getService(IVideoBeautyService::class.java)?.getBeautyApi()
                beautyApi?.showBeautyFragment(activity)
            }
        }).addButton(activity.getString(R.string.music_sticker_te_xiao),object : ButtonItem.OnClickListener{
            override fun onClick() {
                if (ViewUtils.isNetworkConnected()) {
                    var isGuestMode = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0
                    // Both conditions must hold: gender 0 alone does not block the sticker panel.
                    isGuestMode = isGuestMode && DataSourceManager.getDataSource(IRevenueDS::class.java)?.getCurCostType() == 2
                    if (isGuestMode) {
                        ToastUtil.showToastRes(R.string.sticker_toast_prompt)
                        return
                    }
                    KLog.info(StickerComponent.getTag(component),"showStickerFragment")
                    val stickerApi = Axis.getService(IVideoBeautyService::class.java)?.getStickerApi()
                    stickerApi?.showStickerFragment(activity)
                    // The key is the current uid followed by sticker_preview_shown, so the flag is
                    // stored separately for each account.
                    PrefManager.get()!!.putBoolean(AuthModelHolder.getUid().toString() + "sticker_preview_shown", true)
                    return
                }
                ToastUtil.showToastRes(R.string.biu_sticker_error_tips)
            }
        }).build().show()
        // Resetting the value notifies this observer again with false, which returns at the first
        // check instead of opening a second dialog.
        component.getStickerDialogVisible().value = false
    }
}
