/*
 * Binds one row of the chosen-song list: order number, song name, singers with cost, and a
 * progress bar that also works as the download button. Rows are matched on song id, and only a
 * change in downloadProgress counts as a content change, so progress updates come back as a
 * "progress" payload that redraws just the bar. A tap on the bar when its progress is 0 calls
 * onPlayStateClick. That method first checks the room activity, then either asks the user to take
 * a microphone seat or, if they are seated, starts a download that the chose-song service tracks
 * as pending.
 */
package com.dorvarex.velsanor.ktv.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.components.song.KtvSongApi
import com.dorvarex.velsanor.ktv.components.song.event.DismissDialogMessage
import com.dorvarex.velsanor.ktv.dialog.KtvCommonDialog
import com.dorvarex.velsanor.ktv.utils.AppContext
import net.fennerel.lib.BaseItemBinder
import net.fennerel.lib.DiffWatcher
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadKey
import tv.athena.core.sly.SlyBus
import tv.athena.util.ActivityUtils
import tv.athena.util.toast.ToastUtils

/**
 * 已选歌曲item
 */
class ChoseSongDetailBinder : BaseItemBinder<ChoseSongDetailBinder.SongItem, ChoseSongDetailBinder.ViewHolder>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is SongItem
    }

    /**
     * Only downloadProgress is compared, so changes to other SongItem fields do not cause a rebind
     * for a row whose song id still matches.
     */
    override fun areContentsTheSame(oldItem: SongItem, newItem: SongItem): Boolean {
        return oldItem.downloadProgress == newItem.downloadProgress

    }

    override fun areItemsTheSame(oldItem: SongItem, newItem: SongItem): Boolean {
        return oldItem.songInfo.meta.songId == newItem.songInfo.meta.songId
    }

    /**
     * The "progress" key reads downloadProgress, and when old and new values differ, handlePayload
     * gets this key instead of a full bindViewHolder call.
     */
    override fun getPayloadBuilder(): DiffWatcher<SongItem>? {
        return DiffWatcher<SongItem> {
            "progress".with { item -> item.downloadProgress }
        }
    }

    /**
     * Only the progress state is redrawn for the payload. The also block then re-enables the bar
     * and sets a new click listener that calls onPlayStateClick whenever progress is 0, with no
     * cost or free-order check.
     */
    override fun handlePayload(holder: ViewHolder, data: SongItem, position: Int, payload: PayloadKey): Boolean {
        return payload.run {
            // 判断属性是否变更，并作相应刷新
            "progress".then {
                updateProgress(data.downloadProgress, data.songInfo.cost, holder)
            }
        }.also {
            // Undoes the disable that onPlayStateClick sets while a download is pending.
            holder.progressBar.isEnabled = true
            //点击进度条
            holder.progressBar.setOnClickListener {
                // updateProgress sets progress 0 only for rows that are not yet downloaded, so
                // downloading rows, finished rows and used-free rows ignore the tap.
                if(holder.progressBar.progress == 0){
                    onPlayStateClick(data, holder.progressBar)
                }
            }

        }
    }

    override fun bindViewHolder(holder: ViewHolder, data: SongItem, position: Int) {
        val song = data.songInfo

        // The view may be recycled from a row whose download disabled the bar, so it is re-enabled
        // on every bind.
        holder.progressBar.isEnabled = true
        //设置歌曲序列
        holder.orderNumText.text = (position + 1).toString()
        //设置歌曲名
        holder.musicNameText.text = song.meta.songName
        //设置歌手名
        if (song.meta.singerSet.isNotEmpty()) {
            // Singers are joined with a trailing comma that the substring below drops; for
            // example, singers A and B give "A,B," and then "A,B". The isNotEmpty check makes sure
            // there is a comma to remove.
            var singerText = ""
            for (int in song.meta.singerSet) {
                singerText += "$int,"
            }
            holder.musicCostText.text =
                String.format(
                    AppContext.getString(R.string.ktv_song_singer_and_score),
                    singerText.substring(0, singerText.length - 1),
                    song.cost
                )
        }
        //点击下载
        holder.progressBar.setOnClickListener {
            val songId = data.songInfo.meta.songId

            //判断歌曲下载状态
            if(holder.progressBar.progress == 0){
                //歌曲 不能是 免费歌
                if (data.songInfo.cost != 0) {
                    // Paid songs always go ahead. A free song (cost 0) goes ahead only when the
                    // service is null or its free order has not been used yet.
                    onPlayStateClick(data, holder.progressBar)
                } else {
                   val service = KtvModule.getKtvChoseSongService()
                   //免费单未使用
                   if (service == null || !service.usedFreeOrder) {
                       onPlayStateClick(data, holder.progressBar)
                   }
                }
            }
        }
        // Draws the initial bar state from the current progress fraction.
        updateProgress(data.downloadProgress, song.cost, holder)
    }

    private fun updateProgress(
        progress: Float,
        songCost: Int,
        holder: ViewHolder
    ) {
        holder.progressText.setBackgroundResource(R.drawable.btn_darkblue_shape)
        // Turns the 0..1 fraction into a percentage: 0.457 becomes 45, and any value of 1.0 or
        // more falls to the else branch as downloaded.
        val realProgress = (progress * 100.0f).toInt()
        when {
            // A free song whose free order is used gets progress 100, so taps are ignored and the
            // row shows as ordered in gray. All other undownloaded rows get secondaryProgress 100
            // with progress 0, which keeps the tap active.
            realProgress == 0 -> {
                //检测是否为 免费单
               val isUseFreeOrder = KtvModule.getKtvChoseSongService()?.usedFreeOrder
                //未下载
                if (songCost == 0) {
                    // Comparing with true treats a null service the same as an unused free order.
                    if(isUseFreeOrder == true){
                        holder.progressBar.secondaryProgress = 0
                        holder.progressBar.progress = 100
                        holder.progressText.text = AppContext.getString(R.string.ktv_item_has_been_ordered)
                        holder.progressText.setBackgroundResource(R.drawable.btn_gray_shape)
                        holder.progressText.setTextColor(
                            AppContext.getColor(R.color.item_ordered_gray)
                        )
                        holder.musicNameText.setTextColor(
                            AppContext.getColor(R.color.item_ordered_white)
                        )
                    }else{
                        //免费歌可见性
                        holder.progressBar.secondaryProgress = 100
                        holder.progressBar.progress = 0
                        holder.progressText.text = AppContext.getString(R.string.ktv_item_has_been_ordered)
                        holder.progressText.setTextColor(
                            AppContext.getColor(2131034560))
                        holder.musicNameText.setTextColor(
                            AppContext.getColor(R.color.item_ordered_white))
                    }

                } else {
                    //付费歌
                    holder.progressBar.secondaryProgress = 100
                    holder.progressBar.progress = 0
                    holder.progressText.text = AppContext.getString(R.string.ktv_item_free_download)
                    holder.progressText.setTextColor(
                        AppContext.getColor(2131034560))
                    holder.musicNameText.setTextColor(
                        AppContext.getColor(R.color.item_ordered_white))
                }
            }

            // Values from 1 to 99 fill the bar in proportion; for example, 45 shows a bar at 45
            // with the downloading label.
            realProgress < 100 -> {
                //下载中
                holder.progressBar.secondaryProgress = 0
                holder.progressBar.progress = realProgress
                holder.progressText.text = AppContext.getString(R.string.ktv_item_downloading)
                holder.progressText.setTextColor(
                    AppContext.getColor(R.color.item_proggress_orgin))
                holder.musicNameText.setTextColor(
                    AppContext.getColor(R.color.item_ordered_white))
            }

            else -> {
                //已下载
                holder.progressBar.secondaryProgress = 0
                // Setting progress to 100 makes both click listeners ignore this row.
                holder.progressBar.progress = 100
                holder.progressText.text = AppContext.getString(R.string.ktv_item_done_order)
                holder.progressText.setBackgroundResource(R.drawable.btn_gray_shape)
                holder.progressText.setTextColor(AppContext.getColor(R.color.item_ordered_gray))
                holder.musicNameText.setTextColor(
                    AppContext.getColor(R.color.item_proggress_orgin))
            }
        }
    }

    /**
     * Either requests a microphone seat or starts the download, depending on whether the current
     * user is seated. pbDownloadMusic may be null; the enable and disable calls are then skipped.
     */
    private fun onPlayStateClick(data: SongItem, pbDownloadMusic: ProgressBar?) {

        // If a room context exists but its activity is no longer valid, a toast is shown and
        // nothing else happens. When the context chain is null, this check is skipped.
        KtvModule.roomConfig?.roomProxy?.roomProxyContext?.let {
            if(!ActivityUtils.isActivityValid(it)){
                ToastUtils.show(AppContext.getString(R.string.ktv_room_exist_tip))
                return
            }
        }

        val isMySelfSeat = KtvModule.roomConfig?.roomProxy?.isMicrophoneSeated

        // A null seat state counts as not seated.
        if(isMySelfSeat != true){

            //仅没有座位的情况，才能显示点歌还是不点歌弹框

            val existEmptyMicroPhone = KtvModule.roomConfig?.roomProxy?.existEmptyMicrophone()

            // When a seat is free, it is requested at once and the song is passed to
            // recordBuySongMusicInfo; no download starts on this path.
            if (existEmptyMicroPhone == true) {
                KtvModule.roomConfig?.roomProxy?.orderMicrophone()
                KtvModule.getKtvChoseSongComponent {
                    it.recordBuySongMusicInfo(data.songInfo)
                }

            } else {
                // With no free seat, a dialog is shown. Its right button requests a seat and posts
                // DismissDialogMessage on SlyBus to close the dialog.
                val dialog = KtvCommonDialog()
                dialog.firstDes = AppContext.getString(R.string.ktv_please_order_first)
                dialog.leftBtnText = AppContext.getString(R.string.ktv_song_alread_chose_song)
                dialog.rightBtnText = AppContext.getString(R.string.ktv_miss_voice)
                dialog.rightCallback = {
                    //点击跳转房间座位
                    KtvModule.roomConfig?.roomProxy?.orderMicrophone()
                    //弹框消失
                    SlyBus.post(DismissDialogMessage())
                }
                dialog.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
            }
        }else{
            //点击下载 ，提交下载动作
            pbDownloadMusic?.isEnabled = false
            val service = KtvModule.getKtvChoseSongService()
            service?.addPendingMusicId(data.songInfo.meta.songId)
            KtvSongApi.download(data.songInfo) {
                //下载回调
                KtvModule.getKtvChoseSongService()
                    ?.removePendingMusicId(data.songInfo.meta.songId)

                pbDownloadMusic?.isEnabled = true
            }
        }
    }

    /**
     * Each row inflates item_order_music, and ViewHolder looks up its views once.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflateItemView(parent, R.layout.item_order_music))
    }

    /**
     * Holds the five row views so binding and payload updates avoid repeated findViewById calls.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<SongItem>(itemView) {
        val orderNumText: TextView = itemView.findViewById(R.id.tv_musicOrderNum)
        val musicNameText: TextView = itemView.findViewById(R.id.tv_musicName)
        val musicCostText: TextView = itemView.findViewById(R.id.tv_musicCost)
        val progressText: TextView = itemView.findViewById(R.id.tv_progressBarText)
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_downloadMusic)
    }

    /**
     * downloadProgress is a var holding a 0..1 fraction; updateProgress multiplies it by 100 to
     * get the bar value.
     */
    data class SongItem(
        val songInfo: KtvPlayCenter.SongInfo,
        var downloadProgress: Float
    ) {
        /**
         * Prints as "Data(...)" instead of the default data-class form.
         */
        override fun toString(): String {
            return "Data(songInfo=$songInfo, downloadProgress=$downloadProgress)"
        }
    }
}
