/*
 * Builds the KTV player area inside the container passed to attach and sends the view model's
 * LiveData (play state, countdown, progress, current song, lyrics, free-order flag, order count)
 * to a PlayerAreaViewController and the header views. attach must run before initListeners,
 * initViews and onComponentReady, because each of them returns early without a container, so no
 * view is inflated and no observer is registered. Remote play progress goes to the view model, and
 * song changes reach the event handler as a singer uid. The restore flag controls the automatic
 * next-song request, and clicks from the player area come back through the listener methods, which
 * open dialogs or drive the view model.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.IKtvEventHandler
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.components.AbsKtvComponent
import com.dorvarex.velsanor.ktv.components.IComponentManager
import com.dorvarex.velsanor.ktv.components.player.PlayerAreaViewController.Companion.PlayerAreaViewEventListener
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.dialog.ChoseMusicInteractiveDialog
import com.dorvarex.velsanor.ktv.dialog.KtvCommonDialog
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService
import com.dorvarex.velsanor.ktv.unbox.unbox
import com.dorvarex.velsanor.ktv.utils.AppContext
import tv.athena.klog.api.KLog

/**
 *
 * @Description K歌播放器 view component
 */
class KtvPlayerComponent(viewModelProvider: ViewModelProvider) :
    AbsKtvComponent<KtvPlayerViewModel, PlayerComponentService>(viewModelProvider),
    IKtvPlayerComponent,
    PlayerAreaViewEventListener {

    /**
     * Created on first access without synchronisation and fetched from the same provider passed to
     * the base class.
     */
    protected val componentViewModel: KtvPlayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelProvider.get(KtvPlayerViewModel::class.java)
    }
    // 播放器 view area controller
    private var areaController: PlayerAreaViewController? = null
    // view 宽高
    private var widgetWidth = 0
    private var widgetHeight = 0
    // 可使用的容器
    private var container: ViewGroup? = null
    // ktv 事件 delegate
    private var eventHandler: IKtvEventHandler? = null

    // 恢复标识, 为 true 时不自动请求下一首
    private var restore = false

    override fun onComponentStart() {
        super.onComponentStart()
        // Each start asks the view model again for the current sing info of the current room sid.
        componentViewModel.fetchCurrentSingInfo(curRoomSid)
    }

    // 设置恢复标识
    override fun setRestoreFlag(restore: Boolean) {
        this.restore = restore
    }

    override fun initListeners() {
        // Copies the mutable property into a local so the null check smart-casts.
        val container = container
        if (container == null) {
            KLog.i(tag, "onCreateView parent view not ready, ignored.")
            return
        }
        KLog.i(tag, "onCreateView")
        // Inflated with attachToRoot true, so later findViewById calls on the container reach
        // these views.
        LayoutInflater.from(container.context).inflate(R.layout.view_room_player_area, container, true)
        // The chosen-count label opens the order dialog on the picked-songs tab; the other label
        // uses the interface's default argument.
        container.findViewById<TextView>(R.id.tv_alreadyChoseNum)?.setOnClickListener { onOrderSongClick(true) }
        container.findViewById<TextView>(R.id.tv_wantChoseSong)?.setOnClickListener { onOrderSongClick() }

        areaController = PlayerAreaViewController(container, this).apply {
            // Uses the size recorded by attach.
            setSize(widgetWidth, widgetHeight)
        }
    }

    override fun initViews() {
        if (container == null) return
        KLog.i(tag, "onViewCreated")
    }

    override fun onComponentReady() {
        if (container == null) return
        // All observers use this component as lifecycle owner, so they stop with its lifecycle.
        componentViewModel.playerState.observe(this, Observer {
            areaController?.updatePlayState(it)
        })
        componentViewModel.countDown.observe(this, Observer {
            areaController?.countDownForPreparing(it)
        })

        componentViewModel.playDuration.observe(this, Observer {
            areaController?.updateProgress(it)

        })
        componentViewModel.currentSong.observe(this, Observer {
            // The event handler hears about the song before the controller updates; a null song
            // reports uid 0.
            notifySongChange(it)
            areaController?.handleCurrentSongChange(it)
        })
        componentViewModel.singerSong.observe(this, Observer {
            KLog.i(tag, "firstOrderSongInfo restore: $restore")

            // Every emission requests the next song unless restore is true, and restore is not
            // reset here, so it stays in force until setRestoreFlag(false).
            if (!restore) {
                // mark 触发点歌
                componentViewModel.setPaused(false)
                componentViewModel.requestNextSong()
            }
        })

        componentViewModel.lyricsReader.observe(this, Observer {
            areaController?.loadLrc(it)
        })

        componentViewModel.usedFreeOrder.observe(this, Observer {
            // One value drives both the free-song icon in the header and the controller's
            // daily-free UI.
            updateFreeIcon(it)
            areaController?.updateUsedDailyFreeUI(it)
        })
        componentViewModel.onDemandCount.observe(this, Observer{
            updateOrderCount(it)
        })
        KLog.i(tag, "observeData restore: $restore")

    }


    private fun notifySongChange(songInfo: SongInfo?) {
        // Falls back to 0 when the song, its singer or the uid is null.
        val curSongUid = songInfo?.singerInfo?.uid ?: 0L
        KLog.i(tag, "notifySongChange uid $curSongUid.")
        eventHandler?.onSingerChange(curSongUid)
    }


    override fun <T : AbsKtvComponentService> getServiceClass(): Class<T>? {
        // Returns PlayerComponentService's class whatever T the caller asks for.
        return PlayerComponentService::class.java as Class<T>
    }

    override fun onCreateComponent(componentManager: IComponentManager?) {
        // Registered under the interface class as key; onDestroyComponent removes the same key.
        release().addLoadedComponent(IKtvPlayerComponent::class.java, this)
    }


    override fun onDestroyComponent(componentManager: IComponentManager?) {
        release().removeLoadedComponent(IKtvPlayerComponent::class.java)
    }


    override val tag = "KtvPlayerComponent"


    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        super.onDestroy(lifecycleOwner)
        // Releases the controller and drops the handler so no view or singer callbacks follow
        // destruction.
        areaController?.release()
        areaController = null
        eventHandler = null
    }

    //--------------------------------------------------------------------------------------------
    //-----------------------------------------other  interface my call------------------------------
    //--------------------------------------------------------------------------------------------

    /**
     * 记录附加 widget 的容器及宽高
     */
    override fun attach(container: ViewGroup, widgetWidth: Int, widgetHeight: Int) {
        KLog.i(tag, "attach")
        // Only stores the values; the views are built later in initListeners.
        this.container = container
        this.widgetWidth = widgetWidth
        this.widgetHeight = widgetHeight
    }

    override fun handleRemotePlayProcess(process: KtvPlayCenter.PlayProcess) {
        // Progress goes through the view model, whose LiveData then reaches the observers above.
        componentViewModel.onProcessUpdate(process)
    }

    override fun setKtvEventHandler(eventHandler: IKtvEventHandler) {
        this.eventHandler = eventHandler
    }

    /**
     * 返回当前歌曲 singeruid
     */
    override fun singerUid(): Long {
        // Returns 0 when there is no current song or singer.
        return componentViewModel?.currentSong?.value?.singerInfo?.uid ?: 0L
    }

    override fun ktvPlayerStateLiveData(): MutableLiveData<KtvPlayerState> {
        // Returns the same LiveData the controller observes, so values posted to it from outside
        // also update the player area.
        return componentViewModel.playerState
    }

    override fun stopMusic() {
        // Calls stopMusic on whatever clearLifecycleRef() returns, and does nothing when that is
        // null.
        clearLifecycleRef()?.stopMusic()
    }

    //--------------------------------------------------------------------------------------------
    //-----------------------------------------PlayerAreaViewEventListener------------------------------
    //--------------------------------------------------------------------------------------------

    override fun onOriginSwitch(isOriginal: Boolean) {
        // The original-track flag is passed straight to setPaused: true pauses, false resumes.
        componentViewModel.setPaused(isOriginal)
    }

    /**
     * 唱下一首按钮回调
     */
    override fun onNextSongClick(callback: () -> Unit) {
        // The callback runs only if the user confirms in the dialog.
        showNextSongTipDialog(callback)
    }

    /**
     * 显示并处理下一首提示（弹窗）
     */
    private fun showNextSongTipDialog(callback: () -> Unit) {
        // Without a room context no dialog is shown and the callback never runs.
        roomProxy?.roomProxyContext?.let { roomContext ->
            val dialog = KtvCommonDialog()
            dialog.firstDes = AppContext.getString(R.string.ktv_be_sure_to_sing_next_song)
            dialog.leftBtnText = AppContext.getString(R.string.ktv_cancel)
            dialog.rightBtnText = AppContext.getString(R.string.ktv_confirm)
            // Confirming unpauses, requests the next song and then runs the caller's callback;
            // cancel has no handler.
            dialog.rightCallback = {
                componentViewModel.setPaused(false)
                componentViewModel.requestNextSong()
                callback()
            }
            dialog.show(roomContext)
        }
    }

    override fun onDurationTipClick() {

    }

    override fun onOrderSongClick(tabSongPicked: Boolean) {
        val dialog = ChoseMusicInteractiveDialog()
        val bundle = Bundle()
        // The tab choice reaches the dialog only through its arguments bundle under this key.
        bundle.putBoolean("TAB_SONG_PICKED", tabSongPicked)
        dialog.arguments = bundle
        // The context comes from KtvModule.roomConfig and can be null there.
        dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
    }

    override fun hasFreeOrderSongChance(): Boolean {
        val ktvChoseSongService: KtvChoseSongService? = serviceManager.getService(KtvChoseSongService::class.java)
        // A chance exists when the chose-song service's usedFreeOrder, after unbox, is false.
        return !ktvChoseSongService?.usedFreeOrder.unbox()
    }

    private fun updateOrderCount(count: Int) {
        // The count is inserted into the localized template, so for example 3 fills its
        // placeholder with 3.
        container?.findViewById<TextView>(R.id.tv_alreadyChoseNum)?.text = String.format(
            AppContext.getString(R.string.ktv_choose_song_count), count)

    }

    private fun updateFreeIcon(usedFreeOrder: Boolean?) {
        // The free icon stays visible unless usedFreeOrder is exactly true, so null also shows it.
        container?.findViewById<ImageView>(R.id.img_firstSongFree)?.visibility = if (usedFreeOrder == true) View.GONE else View.VISIBLE
    }

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        super.onStart(lifecycleOwner)
        // On each start the controller resyncs with the currentSong of clearLifecycleRef()'s
        // result, and it is skipped when no controller exists yet.
        areaController?.syncPlayerAreaUI(clearLifecycleRef()?.currentSong)
    }
}
