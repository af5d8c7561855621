/*
 * Shows a bottom-sheet dialog with a five-column grid of mic-seat emotions and sends the one the
 * user taps. After the view is created, the list views are set up first and then the list is
 * requested from RoomGameDataLoader, with this dialog as the callback. Loaded data comes back
 * through onDataLoaded. A tap checks the network, reads the emoji stored in the item view's tag,
 * sends it by type through IRoomMicSeatGame, reports the choice and closes the dialog.
 */
package com.dorvarex.velsanor.components.roombottompanel.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.GridLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.game.IRoomMicSeatGame
import com.dorvarex.velsanor.game.RoomGameDataLoader
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.hiidostatis.defs.obj.Property

import kotlinx.android.synthetic.main.dialog_game_mic_seat_emotion.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.NetworkUtils

/**
 *    desc   : 麦位行为 - 表情
 */
class MicSeatEmotionListDialog : BaseBottomSheetDialog(), BaseQuickAdapter.OnItemClickListener,
    IDataCallback<List<RoomPlayCenter.RoomEmojiInfo>> {

    override var TAG: String = "MicSeatEmotionListDialog"

    private var emotionAdapter: EmotionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so layout params on the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.dialog_game_mic_seat_emotion, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        requestEmotionList()
    }

    private fun requestEmotionList() {
        RoomGameDataLoader.loadEmotionList(this)
    }

    private fun initViews() {
        emotionAdapter = EmotionAdapter(R.layout.adapter_game_mic_seat_emotion).apply {
            onItemClickListener = this@MicSeatEmotionListDialog
        }
        mic_seat_emotion_list.run {
            // The column count of 5 must stay equal to the 5 used by the row maths in the
            // decoration below.
            layoutManager = GridLayoutManagerWrapper(this@MicSeatEmotionListDialog.context, 5, RecyclerView.VERTICAL, false)
            adapter = emotionAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemPosition: Int,
                    parent: RecyclerView
                ) {
                    // Start index of the last row: with 12 items, (12 - 1) / 5 * 5 = 10, so
                    // positions 10 and 11 get the extra bottom space.
                    val isLastRow = itemPosition >= ((parent.adapter?.itemCount ?: 0) - 1) / 5 * 5
                    outRect.top = DensityUtils.dp2px(12)
                    if (isLastRow) {
                        outRect.bottom = DensityUtils.dp2px(20)
                    }
                }
            })
        }
    }

    override fun onDataLoaded(result: List<RoomPlayCenter.RoomEmojiInfo>) {
        KLog.info(TAG, "load emotion list = ${result.size}")
        // The update is posted to the list view so it runs on the UI thread. If the synthetic
        // lookup finds no view, the safe call skips the update.
        mic_seat_emotion_list?.post {
            emotionAdapter?.setNewData(result)
        }
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        ToastUtil.showToast(desc)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (!NetworkUtils.isNetworkAvailable(BasicConfig.getAppContext())) {
            ToastUtil.showToast(R.string.text_tips_network_no)
            KLog.info(TAG, "send emotion network error!")
            return
        }
        // The tag is the RoomEmojiInfo that EmotionAdapter.convert stores on each item view.
        // Without a tag, the click does nothing.
        val emotion = view?.tag ?: return
        emotion as RoomPlayCenter.RoomEmojiInfo
        // Any type other than 0 or 1 sends nothing, but it is still reported and the dialog still
        // closes.
        if (emotion.emojiType == 1) { // 1 随机表情
            ServiceLocator.getInstance().getService(IRoomMicSeatGame::class.java)?.sendRandomEmotion(emotion.id)
        } else if (emotion.emojiType == 0) { // 0 普通表情
            ServiceLocator.getInstance().getService(IRoomMicSeatGame::class.java)?.sendNormalEmotion(emotion.id)
        }
        reportEmotionSelected(emotion.emojiType)

        dismiss()
    }

    /**
     * Type 0 is reported as "1" and every other type as "2" under key1.
     */
    private fun reportEmotionSelected(emotionType: Int) {
        Property().apply {
            putString("key1", if (emotionType == 0) "1" else "2")
        }.also {
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0018", it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Because it is nested in the companion object, the adapter holds no reference to the
         * dialog and gets its click listener from outside.
         */
        class EmotionAdapter(layoutRes: Int) :
            BaseQuickAdapter<RoomPlayCenter.RoomEmojiInfo, BaseViewHolder>(layoutRes) {

            override fun convert(helper: BaseViewHolder, item: RoomPlayCenter.RoomEmojiInfo?) {
                item?.run {
                    // The tag lets onItemClick recover the tapped emoji without looking it up by
                    // position.
                    helper.itemView.tag = item
                    helper.itemView.findViewById<ImageView>(R.id.mic_seat_emotion).let {
                        GlideUtils.loadImage(it,
                            recoverUrl,
                            it.width,
                            it.height
                        )
                    }
                    helper.itemView.findViewById<TextView>(R.id.mic_seat_emotion_name).let {
                        it.text = emojiName
                    }
                }
            }

        }

    }
}
