/*
 * Handles song-queue decisions for a KTV room by turning requests into confirmation dialogs and
 * then calling KtvSongApi or the room proxy. Queue size comes from KtvModule's chose-song service,
 * and each dialog is shown in the room proxy's context. The component keeps two pieces of state:
 * whether the interactive dialog is showing, and a song waiting to be bought.
 * setChoseMusicInteractiveDialogIsShow clears the pending song, so recordBuySongMusicInfo must run
 * after it, and immediateBuySong buys only while the showing flag is true.
 */
package com.dorvarex.velsanor.ktv.components.song

import androidx.lifecycle.ViewModelProvider

import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.R
import com.dorvarex.velsanor.ktv.components.AbsKtvComponent
import com.dorvarex.velsanor.ktv.components.IComponentManager
import com.dorvarex.velsanor.ktv.dialog.ChoseMusicInteractiveDialog
import com.dorvarex.velsanor.ktv.dialog.KtvCommonDialog
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService
import com.dorvarex.velsanor.ktv.utils.AppContext

import tv.athena.core.axis.Axis
import tv.athena.util.ToastUtils.Toaster

class KtvChoseSongComponent(viewModelProvider: ViewModelProvider) : AbsKtvComponent<KtvChoseSongViewModel, KtvChoseSongService>(viewModelProvider),
        IKtvChoseSongComponent, IKtvSongInternalDisposeComponent{
    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first access must come from a
     * single thread.
     */
    protected val componentViewModel: KtvChoseSongViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelProvider.get(KtvChoseSongViewModel::class.java) }
    /**
     * Set only through setChoseMusicInteractiveDialogIsShow. It gates both
     * isShowMusicInteractiveDialog and immediateBuySong.
     */
    private var choseMusicDialogShowing: Boolean = false
    /**
     * Holds one pending purchase. A later record overwrites it, and a buy or a show-state change
     * clears it.
     */
    private var buySongInfo: KtvPlayCenter.SongInfo? = null


    override fun initViews() {
    }

    override fun initListeners() {
    }

    /**
     * Registers under the interface key. onDestroyComponent removes the same key, so both must use
     * the same class.
     */
    override fun onCreateComponent(manager: IComponentManager?) {
        manager?.addLoadedComponent(IKtvChoseSongComponent::class.java, this)
    }

    override fun onDestroyComponent(manager: IComponentManager?) {
        manager?.removeLoadedComponent(IKtvChoseSongComponent::class.java)
    }

    /**
     * The cast is unchecked, so a caller asking for an unrelated T gets the failure only where the
     * result is used.
     */
    override fun <T : AbsKtvComponentService> getServiceClass(): Class<T>? = KtvChoseSongService::class.java as Class<T>


    override fun showChoseMusicInteractiveDialog() {
        val dialog = ChoseMusicInteractiveDialog()
        dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
    }

    /**
     * When the service or its list is null, the size is null and null == 0 is false. That case
     * returns false, the same as a non-empty queue.
     */
    override fun isShowMusicInteractiveDialog(): Boolean {
        return !choseMusicDialogShowing && KtvModule.getKtvChoseSongService()?.choseMusicList?.size == 0
    }

    /**
     * A missing service counts as size 0, so nothing is shown and false lets the caller go ahead.
     * True means the dialog now owns the step-down, which happens only through its right button.
     */
    override fun isShowDownMicrophoneCancelSongDialog(): Boolean {
        val choseMusicListSize = KtvModule.getKtvChoseSongService()?.choseMusicList?.size ?: 0
        if (choseMusicListSize > 0) {
            val dialog = KtvCommonDialog()
            dialog.firstDes = String.format(AppContext.getString(R.string.ktv_band_out_tips), "下麦")
            dialog.secondDes = AppContext.getString(R.string.ktv_band_out_choose_music)
            dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
            dialog.rightBtnText = AppContext.getString(R.string.ktv_band_down_confirm)
            dialog.rightCallback = {
                KtvModule.roomConfig?.roomProxy?.downMicrophone(false)
            }
            dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
            return true
        } else {
            return false
        }
    }

    /**
     * Same gate as the microphone case, but the confirm button text differs and downMicrophone
     * gets true instead of false.
     */
    override fun isShowCloseRoomCancelSongDialog(): Boolean {
        val choseMusicListSize = KtvModule.getKtvChoseSongService()?.choseMusicList?.size ?: 0
        if (choseMusicListSize > 0) {
            val dialog = KtvCommonDialog()
            dialog.firstDes = String.format(AppContext.getString(R.string.ktv_band_out_tips), "离开房间")
            dialog.secondDes = AppContext.getString(R.string.ktv_band_out_choose_music)
            dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
            dialog.rightBtnText = AppContext.getString(R.string.ktv_band_out_confirm)
            dialog.rightCallback = {
                KtvModule.roomConfig?.roomProxy?.downMicrophone(true)
            }
            dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
            return true
        } else {
            return false
        }
    }

    override fun clearAlreadyChoseMusicRecord() {
        KtvModule.getKtvChoseSongService()?.clearAlreadyChoseMusic()
    }

    /**
     * Any change of showing state drops the recorded song, so a purchase recorded before this call
     * is lost.
     */
    override fun setChoseMusicInteractiveDialogIsShow(isShow: Boolean) {
        choseMusicDialogShowing = isShow
        buySongInfo = null
    }

    override fun showDeleteChoseMusicDialog(musicId: String) {
        val dialog = KtvCommonDialog()
        dialog.firstDes = AppContext.getString(R.string.ktv_delete_chose_tips)
        dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
        dialog.rightBtnText = AppContext.getString(R.string.ktv_band_out_confirm_two)
        // Removal runs only on confirm. Cancel just closes the dialog.
        dialog.rightCallback = {
            KtvSongApi.removeChoseMusic(musicId)
        }
        dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
    }

    override fun showMusicOrderTopDialog(topPrice: Int, musicId: String) {
        // An event is sent when the prompt opens, and a second one with "1" on cancel or "0" on
        // confirm, so the two choices can be told apart.
        Axis.getService(IHiido::class.java)?.sendEvent("56003", "0012")
        val dialog = KtvCommonDialog()
        // topPrice is put into the tips string through String.format, so the resource needs a
        // matching integer placeholder.
        dialog.firstDes = String.format(AppContext.getString(R.string.ktv_music_chose_top_tips), topPrice)
        dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
        dialog.rightBtnText = AppContext.getString(R.string.ktv_song_top)
        dialog.leftCallback = {
            Axis.getService(IHiido::class.java)?.sendEvent("56003", "0013", "1")
        }
        dialog.rightCallback = {
            Axis.getService(IHiido::class.java)?.sendEvent("56003", "0013", "0")
            KtvSongApi.topOrderMusic(musicId)
        }
        dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
    }

    override fun drivingCloseLink(uid: Long, sid: Long) {
        KtvSongApi.requestKick(uid, sid) {
            // The response can arrive after the room is left, and then it is dropped with no
            // toast.
            if (KtvModule.roomConfig == null) {
                return@requestKick
            }
            // A null response and a non-zero code are both errors. The server message is shown
            // when present, otherwise the default kick error string.
            if (it == null || it.code != 0) {
                it?.message?.apply {
                    Toaster.toast(this)
                } ?: run {
                    Toaster.toast(R.string.ktv_channel_kick_response_default_err)
                }
                return@requestKick
            }
            // Without needConfirm the link closes at once; with it, only the right button closes
            // it.
            if (it.needConfirm) {
                val dialog = KtvCommonDialog()
                dialog.firstDes = AppContext.getString(R.string.ktv_kick_out_confirm_tip)
                dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
                dialog.rightBtnText = AppContext.getString(R.string.ktv_kick_out_confirm_btn)
                dialog.rightCallback = {
                    KtvModule.roomConfig?.roomProxy?.closeLink(uid)
                }
                dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
            } else {
                KtvModule.roomConfig?.roomProxy?.closeLink(uid)
            }
        }
    }

    /**
     * The callback gets true on confirm or when no confirm is needed, and false on cancel. On an
     * error or a null roomConfig it is never invoked.
     */
    override fun twiceKickUser(uid: Long, sid: Long, ktvTwiceKickUserCallback: KtvTwiceKickUserCallback?) {
        KtvSongApi.requestKick(uid, sid) {
            if (KtvModule.roomConfig == null) {
                return@requestKick
            }
            if (it == null || it.code != 0) {
                it?.message?.apply {
                    Toaster.toast(this)
                } ?: run {
                    Toaster.toast(R.string.ktv_invite_speech_to_seat_err)
                }
                return@requestKick
            }
            if (it.needConfirm) {
                val dialog = KtvCommonDialog()
                dialog.firstDes = AppContext.getString(R.string.ktv_twice_kick_confirm_tip)
                dialog.leftBtnText = AppContext.getString(R.string.ktv_common_cancel)
                dialog.rightBtnText = AppContext.getString(R.string.ktv_kick_out_confirm_three)
                dialog.leftCallback = {
                    ktvTwiceKickUserCallback?.invoke(false)
                }
                dialog.rightCallback = {
                    ktvTwiceKickUserCallback?.invoke(true)
                }
                dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
            } else {
                ktvTwiceKickUserCallback?.invoke(true)
            }
        }
    }

    override fun immediateBuySong() {
        // Both conditions must hold: with a recorded song but the flag false, nothing is bought.
        if (!choseMusicDialogShowing || buySongInfo == null) {
            return
        }
        KtvSongApi.buySong(buySongInfo)
        // Cleared after the call so a second immediateBuySong cannot buy the same song again.
        buySongInfo = null
    }

    override fun recordBuySongMusicInfo(songInfo: KtvPlayCenter.SongInfo?) {
        buySongInfo = songInfo
    }

    override val tag = "ChoseSongComponent"
}
