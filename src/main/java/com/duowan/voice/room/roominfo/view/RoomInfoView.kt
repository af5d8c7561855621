/*
 * Shows the live room screen as a RelativeLayout built from layout_room_info. It has a prepare
 * panel for choosing a room type, title and cover and for starting a broadcast, and a living panel
 * for the room title, the room id and following the owner. Every tap is forwarded to one
 * RoomInfoClickListener. The exception is the follow button, which calls the follow service
 * itself. The host sets the listener, calls initTab with room type codes, and then pushes title,
 * channel, owner, follow state and cover through the update methods. Tab positions become room
 * type codes 20, 21 or 22 by matching the tab item against three cached TabItem fields.
 */
package com.duowan.voice.room.roominfo.view

import android.app.Activity
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.tab.TabContainer
import com.dorvarex.velsanor.framework.widget.tab.TabItem
import com.dorvarex.velsanor.framework.widget.tab.TabItemManager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService

import kotlinx.android.synthetic.main.layout_room_info.view.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo

/**
 * 主要包括房间基本信息(房间名、封面、主题等)、开播准备界面、开播中展示的房间名视图以及关闭按钮
 */
class RoomInfoView @JvmOverloads constructor(activity: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(activity, attrs, defStyleAttr) {

    var activity = activity

    /**
     * Callbacks the host implements. Every handler in initViews calls them through the nullable
     * listener field, so taps are dropped while no listener is set.
     */
    interface RoomInfoClickListener{
        /**
         * 选中tab项
         */
        fun onTabSelect(liveBzType:Int)

        /**
         * 准备界面关闭按钮
         */
        fun onPrepareCloseClick()

        /**
         * 标题点击
         */
        fun onPrepareTitleClick()

        /**
         * 封面点击
         */
        fun onPrepareCoverClick()

        /**
         * 选择的房间类型改变
         */
        fun onRoomSelectTypeChanged(liveBzType:Int)

        /**
         * 开始直播
         */
        fun onStartLiveClick(title:String)

        /**
         * 点击美化
         */fun onBeautyClick()

        /**
         * 协议点击
         */
        fun onRoomProtocolClick()
    /**
     * 房间信息点击
     */
        fun onRoomInfoClick()

        /**
         * 房主信息点击
         * @param uid  房主uid
         */
        fun onRoomOwnerClick(uid: Long)


    }

    /**
     * Cached tab for room type 21. getTabItem creates it once, and tabPositionToLiveBzType
     * recognises it by equality.
     */
    private var typeItem23: TabItem? = null
    /**
     * Cached tab for room type 20.
     */
    private var typeItem16: TabItem? = null
    /**
     * Cached tab for room type 22.
     */
    private var typeItemKtv: TabItem? = null
    /**
     * Null until setActionListener is called, and null again after destroy.
     */
    private var listener: RoomInfoClickListener? = null
    /**
     * Null until initTab runs. Until then every position lookup falls through to type 21.
     */
    private var tabAdapter: TabItemManager? = null
    /**
     * Stays 0 until updateOwnerInfo is called. The follow and avatar handlers send whatever value
     * is stored at tap time.
     */
    private var ownerUid = 0L

    init {
        // The layout is attached to this view before initViews runs, because the synthetic view
        // properties look up children inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_room_info, this)
        initViews()
    }

    private fun initViews() {

        show_close?.noDoubleClick {
            listener?.onPrepareCloseClick()
        }

        fl_cover?.noDoubleClick {
            listener?.onPrepareCoverClick()
        }

        // The title editor is made focusable and takes focus at creation. bannedTitle later turns
        // off focusability only, so onPrepareTitleClick still fires.
        et_title?.isFocusable = true
        et_title?.requestFocus()
        et_title?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener?.onPrepareTitleClick()
            }
        })

        show_remind?.noDoubleClickNetJudge {
            listener?.onRoomProtocolClick()
        }

        show_start_broadcast?.noDoubleClickNetJudge {
            KLog.i(TAG, "show_start_broadcast onClick")
            listener?.onStartLiveClick(getTitle())
        }

        iv_show_ar_sticker?.noDoubleClickNetJudge {
            listener?.onBeautyClick()
        }

        tv_follow?.noDoubleClickNetJudge {
            // 关注主播
            Axis.service<IHiido>()?.sendEvent("56003", "0003", ownerUid.toString())
            // The button is hidden before the request. The callbacks show it again on an error or
            // when the result is false, so it stays hidden only on success.
            tv_follow?.hide()
            Axis.service<IFollowService>()?.follow(
                true,
                ownerUid,
                context,
                0,
                object : IDataCallback<Boolean> {
                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.i(TAG, "onDataNotAvailable $errorCode $desc")
                        tv_follow?.show()
                    }

                    override fun onDataLoaded(result: Boolean) {
                        KLog.i(TAG, "follow result:$result")
                        if (!result) {
                            tv_follow?.show()
                        }
                    }
                },
                true)
        }

        //点击房间信息
        tv_room_title?.noDoubleClickNetJudge {
            listener?.onRoomInfoClick()
        }
        tv_room_id?.noDoubleClickNetJudge {
            listener?.onRoomInfoClick()
        }

        //点击头像
        room_owner_avatar?.noDoubleClickNetJudge {
            // Passes the uid stored by the last updateOwnerInfo call, or 0 if it was never called.
            listener?.onRoomOwnerClick(ownerUid)
        }
    }



    /**
     * 初始化开播类型Tab
     * @param roomTypes 外部指定的房间类型
     */
    fun initTab(roomTypes: List<Int>) {
        KLog.i(TAG, "initTab roomTypes$roomTypes")
        // Each call builds a new adapter, but the cached TabItem fields are reused. Calling
        // initTab again therefore gives back the same item objects.
        tabAdapter = TabItemManager()
        tabContainer.setAdpater(tabAdapter)
        val tabList = arrayListOf<TabItem>()
        // Each code goes through getTabItem. An unknown code becomes the type 21 item, so unknown
        // or repeated codes put the same instance in the list more than once.
        for (roomType in roomTypes) {
            val item = getTabItem(roomType)
            tabList.add(item)
        }
        // With no usable types the strip falls back to 21, 20, 22 in that order. In that case
        // position 2 maps back to 22.
        if (tabList.isEmpty()){
            tabList.apply {
                add(getTabItem(21))
                add(getTabItem(20))
                add(getTabItem(22))
            }
        }
        tabAdapter?.setItems(tabList)

        tabContainer.setOnItemClickListener(object : TabContainer.OnItemListener {
            /**
             * pos : tab的位置
             */
            override fun onTabSelect(pos: Int, first: Boolean) {
                KLog.i(TAG, "onTabSelect,pos:$pos")
                // The host receives a room type code, not a tab position.
                listener?.onTabSelect(tabPositionToLiveBzType(pos))

                // The video background is shown only for types 21 and 20. For example, selecting
                // the type 22 tab resolves to 22 and hides it.
                fl_video_bg?.visibility=if (tabPositionToLiveBzType(pos) in arrayOf(21, 20))
                    View.VISIBLE
                else
                    View.GONE
            }

            override fun onTabDoubleClick(pos: Int) {

            }

            override fun onTabClick(pos: Int) {
                KLog.i(TAG, "onTabClick pos$pos")
                // onTabClick first reports the click, then tells the host about the type change.
                // onTabSelect only notifies the host and updates the background.
                val type = tabPositionToLiveBzType(pos)

                //上报房间类型点击事件
                reportRoomTypeEvent(type)

                listener?.onRoomSelectTypeChanged(type)
            }
        })
    }

    /**
     * 埋点Hiido
     */
    private fun reportRoomTypeEvent(roomType: Int) {
        // Maps the type to the index sent with the event: 20 gives 1, 21 gives 2, 22 gives 3.
        // onTabClick only passes 20, 21 or 22, so 4 is not reached from there.
        val roomIndex =  when (roomType) {
            21 -> 2
            20 -> 1
            22 -> 3
            else -> 4
        }
        Axis.service<IHiido>()
            ?.sendEvent("56007", "0001", roomIndex.toString())
    }

    private fun tabPositionToLiveBzType(pos: Int): Int {
        // Matching is by equality against the cached fields, checked in the order 21, 20, 22.
        // Anything that matches none of them, including a null item, yields 21.
        val tabItem = tabAdapter?.getItem(pos)
        return when (tabItem) {
            typeItem23 -> {
                21
            }
            typeItem16 -> {
                20
            }
            typeItemKtv -> {
                22
            }
            else -> {
                21
            }
        }
    }

    /**
     * Creates each type's tab lazily and caches it in its field. Any other code reuses or creates
     * the type 21 item.
     */
    private fun getTabItem(roomType: Int): TabItem {
        val typeTabItem: TabItem?
        typeTabItem = when (roomType) {
            20 -> {
                typeItem16 ?: createTabItem(roomType).also { typeItem16 = it }
            }
            21   -> {
                typeItem23 ?: createTabItem(roomType).also { typeItem23 = it }
            }
           22 -> {
                typeItemKtv ?: createTabItem(roomType).also { typeItemKtv = it }
            }

            else             -> {
                typeItem23 ?: createTabItem(21).also { typeItem23 = it }
            }
        }
        return typeTabItem
    }

    /**
     * Builds a new tab with the icon and label for a room type. Any code other than 20 or 22 gets
     * the type 21 resources.
     */
    private fun createTabItem(roomType: Int): TabItem {
        val item = TabItem()
        item.type = 3
        item.selectedBadgeIcon =
            ContextCompat.getDrawable(RuntimeInfo.getContext(), R.drawable.live_prepare_tab_red_badge)
        // 不同房间类型的图标及文字
        val textRes: Int
        // The names are swapped relative to use. iconRes holds the select drawable and becomes
        // selectedIcon, while selectRes holds the normal drawable and becomes normalIcon.
        var iconRes: Int
        var selectRes: Int
        when (roomType) {
            20-> {
                iconRes = R.drawable.live_prepare_icon_select_16
                selectRes = R.drawable.live_prepare_icon_normal_16
                textRes = R.string.live_beauty_prepare_16V9
            }
            21 -> {
                iconRes = R.drawable.live_prepare_icon_select_23
                selectRes = R.drawable.live_prepare_icon_normal_23
                textRes = R.string.live_beauty_prepare_23V9
            }
           22 -> {//ktv
                textRes = R.string.live_beauty_prepare_ktv
                iconRes = R.drawable.live_prepare_icon_select_ktv
                selectRes = R.drawable.live_prepare_icon_normal_ktv
            }
            else                -> {
                iconRes = R.drawable.live_prepare_icon_select_23
                selectRes = R.drawable.live_prepare_icon_normal_23
                textRes = R.string.live_beauty_prepare_23V9
            }
        }
        item.normalIcon = ContextCompat.getDrawable(RuntimeInfo.getContext(), selectRes)
        item.selectedIcon = ContextCompat.getDrawable(RuntimeInfo.getContext(), iconRes)
        // The icon size and bottom margin are converted from dp to pixels here. The side margins
        // use DimensUtils.
        item.iconSize = ScreenUtil2.instance.dpToPx(48)
        item.bottomMargin = ScreenUtil2.instance.dpToPx(18)
        item.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.marginStart = DimensUtils.dp2px(16f)
            this.marginEnd = DimensUtils.dp2px(16f)
        }
        item.description = ContextHolder.resHelper.getString(textRes)
        item.textSize = 14
        // The text is white in both the normal and the selected state.
        item.normalTextColor = ContextCompat.getColor(RuntimeInfo.getContext(), R.color.white)
        item.selectedTextColor = ContextCompat.getColor(RuntimeInfo.getContext(), R.color.white)
        return item
    }

    /**
     * 禁止修改标题
     */
    fun bannedTitle() {
        KLog.i(TAG, "bannedTitle")
        // Only stops the editor from taking focus. Text set later through setTitle still appears.
        et_title?.isFocusable = false
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        // Writes the same title to the prepare editor and to the living title view.
        et_title?.setText(title)
        tv_room_title?.setText(title)
    }

    /**
     * @param sid 房间号
     */
    fun updateChannelInfo(sid: Long, roomTitle: String) {
        KLog.i(TAG, "updateChannelInfo, sid = $sid, roomTitle = $roomTitle")
        // A sid of 0 or less skips the whole update, including the room title.
        if (sid > 0) {
            tv_room_title?.text = roomTitle
            tv_room_id?.let {
                it.visibility = View.VISIBLE
                // Fills the resource format string with the sid. The id view is made visible only
                // here.
                it.text = String.format(ContextHolder.resHelper.getString(R.string.live_beauty_room_id), sid)
            }
        }
    }

    /**
     * 更新房主信息
     */
    fun updateOwnerInfo(ownerUid: Long) {
        KLog.i(TAG, "updateOwnerInfo ownerUid:$ownerUid")
        // Only stores the uid. Nothing on screen changes until a follow or avatar tap uses it.
        this.ownerUid = ownerUid
    }

    fun updateFollowStatus(isFollowed: Boolean) {
        KLog.i(TAG, "updateFollowStatus isFollowed $isFollowed")
        // The follow button is visible only while the owner is not followed.
        tv_follow?.visibility = if (isFollowed) View.GONE else View.VISIBLE
    }

    /**
     * 加载封面
     */
    fun loadCover(filePath: String) {
        // One path feeds the cover, the owner avatar and the blurred prepare background. Calling
        // this also reveals the avatar.
        GlideUtils.loadImage(iv_cover, filePath)
        room_owner_avatar?.show()
        GlideUtils.loadImageWithDefaultPlaceholder(room_owner_avatar, filePath)
        // A semi-transparent black filter is laid over the blurred background to darken it.
        img_prepare_background.setColorFilter(Color.parseColor("#80000000"))
        GlideUtils.loadBlurImage(img_prepare_background, filePath, 60, 3)
    }


    /**
     * 获取房间标题
     */
    private fun getTitle() :String{
        // Returns an empty string when the editor or its text is missing, so onStartLiveClick
        // always gets a non-null title.
        val titleStr = et_title?.text?.toString() ?: ""
        KLog.i(TAG, "getTitle: $titleStr")
        return titleStr
    }

    fun showLivingView() {
        KLog.i(TAG, "showLivingView")
        layout_prepare?.hide()
        layout_living?.show()
        // After switching panels, the living panel's height is set from a fraction of the real
        // screen width computed by percentOfRealWidth.
        ViewSizeUtil.setScaledHeight(
            layout_living,
            ScreenUtil2.instance.percentOfRealWidth(0.15277778f).toFloat()
        )
    }

    /**
     * 开播类型变化时切换视图
     * @param isAudio 是否为语音类型
     */
    fun onSelectTypeChange(isAudio: Boolean) {
        // Audio rooms hide the AR sticker button and show the blurred background. Video rooms do
        // the reverse.
        if (isAudio) {
            iv_show_ar_sticker.visibility = View.GONE
            img_prepare_background?.visibility = View.VISIBLE
        } else {
            iv_show_ar_sticker.visibility = View.VISIBLE
            img_prepare_background?.visibility = View.GONE
        }
    }

    /**
     * Switches back to the prepare panel and hides the living panel, without changing the living
     * panel's height.
     */
    fun showPrepareView() {
        KLog.i(TAG, "showPrepareView")
        layout_prepare?.show()
        layout_living?.hide()
    }

    fun setActionListener(listener: RoomInfoClickListener?) {
        this.listener = listener
    }

    fun destroy() {
        // Clears the listener so later taps are ignored. The follow request can still finish,
        // because its callback touches only the follow button.
        listener = null
    }

    companion object {
        private const val KEY_ROOM_TYPE = "key_room_type"
        private const val TAG = "RoomInfoView"
    }
}
