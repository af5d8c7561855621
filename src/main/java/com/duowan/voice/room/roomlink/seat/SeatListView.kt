/*
 * Lays out a live room's seats in one inflated layout that holds a five-seat video group, a
 * seven-seat video group and a nine-seat voice group. updateSeatType shows one group and refills
 * seatViewList with that group's seat views, host first. It then sizes the seats and hands the
 * caller a list of video rectangles. The lookup methods all read seatViewList, so they reflect the
 * last layout built. Geometry is given as fractions passed to ScreenUtil2.percentOfRealWidth,
 * offset by the margins in the companion object.
 */
package com.duowan.voice.room.roomlink.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.setMarginStart
import com.dorvarex.velsanor.framework.util.setSize
import com.dorvarex.velsanor.framework.util.setTopMargin
import tv.athena.klog.api.KLog
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.util.FP

class SeatListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "SeatListView"

    /**
     * Holds the seat views of the layout built last, in list order. Each build method clears and
     * refills it, and every build puts the host seat at position 0.
     */
    var seatViewList = mutableListOf<SeatView>()
    /**
     * Holds the type last passed to updateSeatType, including types that fall back to the
     * five-seat layout. It is LIVE_ROOM_5 before any call.
     */
    var seatType = ChatType.LIVE_ROOM_5

    /**
     * Holds the top-left corner of each five-seat cell as [x, y] fractions, looked up at seat
     * index - 1, so seat indices must run from 1 to 5. The second cell starts at x 0.4667, the
     * width of the index-1 cell. The lower row's three 0.3111-wide cells span 0.9333, which with a
     * 0.0333 margin on each side fills 1.0.
     */
    var fiveSeatPositions = arrayOf(
            floatArrayOf(0f, 0f), floatArrayOf(0.46666667f, 0f),
            floatArrayOf(0f, 0.51666665f), floatArrayOf(0.31111112f, 0.51666665f),
            floatArrayOf(0.62222224f, 0.51666665f))
    /**
     * Holds the seven-seat cells in the same form. The top cell is 0.2778 high. The second row
     * starts at 0.3028, which is that height plus a 0.025 gap. The third row at 0.6139 is 0.3111
     * lower again.
     */
    var sevenSeatPositions = arrayOf(
            floatArrayOf(0f, 0f),
            floatArrayOf(0f, 0.30277777f),
            floatArrayOf(0.31111112f, 0.30277777f),
            floatArrayOf(0.62222224f, 0.30277777f),
            floatArrayOf(0f, 0.61388886f),
            floatArrayOf(0.31111112f, 0.61388886f),
            floatArrayOf(0.62222224f, 0.61388886f))

    init {
        // Inflates all three seat groups at once; updateSeatType only switches their visibility,
        // so every seat id used below can be looked up whatever type is shown.
        LayoutInflater.from(context).inflate(R.layout.on, this)
    }

    /**
     * Stores the type, shows the matching group and passes the built position list to callback
     * before returning. Any other type is built with the five-seat rules but leaves group
     * visibility as it was, because setSeatListVisibility ignores it.
     */
    fun updateSeatType(seatType: ChatType, callback: (ArrayList<VideoPositionWrapper>) -> Unit) {
        this.seatType = seatType
        setSeatListVisibility(seatType)
        callback(when (seatType) {
            ChatType.LIVE_ROOM_5 -> buildFiveSeatVideoList()
            ChatType.LIVE_ROOM_7 -> buildSevenSeatVideoList()
            ChatType.LIVE_ROOM_KTV -> {
                findViewById<ImageView>(R.id.videoShade).setImageResource(R.drawable.image_room_normal_bg)
                initSeatTypeKTV()
            }
            else -> {
                findViewById<ImageView>(R.id.videoShade).setImageResource(R.drawable.image_room_default_bg)
                buildFiveSeatVideoList()
            }
        })
    }

    /**
     * Leaves exactly one of the three groups visible for each handled type; any other type changes
     * none of them.
     */
    private fun setSeatListVisibility(chatType: ChatType) {
        when (chatType) {
            ChatType.LIVE_ROOM_5 -> {
                findViewById<View>(R.id.layout_seat_list_five).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_seat_list_seven).visibility = View.GONE
                findViewById<View>(R.id.layout_seat_list_ktv).visibility = View.GONE
            }
            ChatType.LIVE_ROOM_7 -> {
                findViewById<View>(R.id.layout_seat_list_seven).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_seat_list_five).visibility = View.GONE
                findViewById<View>(R.id.layout_seat_list_ktv).visibility = View.GONE
            }
            ChatType.LIVE_ROOM_KTV -> {
                findViewById<View>(R.id.layout_seat_list_ktv).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_seat_list_seven).visibility = View.GONE
                findViewById<View>(R.id.layout_seat_list_five).visibility = View.GONE
            }
            else -> {}
        }
    }


    /**
     * Rebuilds the five-seat layout and returns one video rectangle per seat. First-frame flags
     * from the previous list are recorded by seat index and set again on the new views with the
     * same index, so that state is kept across a relayout.
     */
    private fun buildFiveSeatVideoList(): ArrayList<VideoPositionWrapper> {
        val firstFrames = arrayListOf<Int>()
        seatViewList.forEach { seatView ->
            if (seatView is VideoSeatView && seatView.isFirstFrameRenderCallbacked) {
                firstFrames.add(seatView.index)
            }
            seatView.updateData(null)
        }
        // The host gets the shared top and left margins and sv_five_seat_3 the left margin; the
        // same margins are added to every reported position below.
        findViewById<VideoSeatView>(R.id.sv_host_five).setTopMargin(getSeatTopMargin())
        findViewById<VideoSeatView>(R.id.sv_host_five).setMarginStart(getSeatLeftMargin())
        findViewById<VideoSeatView>(R.id.sv_five_seat_3).setMarginStart(getSeatLeftMargin())
        // Every entry added is a VideoSeatView, which the cast in the loop below relies on.
        seatViewList.clear()
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_host_five)) // 0 index
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_five_seat_2)) // 1 index
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_five_seat_3)) // 2 index
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_five_seat_4)) // 3 index
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_five_seat_5)) // 4 index
        val videoPositionList = arrayListOf<VideoPositionWrapper>()
        seatViewList.forEach { seatView ->
            (seatView as VideoSeatView).apply {
                // A duplicated index only sets the same flag again, giving the same result as one
                // match.
                firstFrames.filter { it == seatView.index }.forEach {
                    isFirstFrameRenderCallbacked = true
                }
            }
            seatView.updateSeatType(ChatType.LIVE_ROOM_5)
            // Indices below 3, the top row in fiveSeatPositions, get 0.4667 by 0.5167 cells;
            // indices 3 to 5 get 0.3111 squares.
            val width = ScreenUtil2.instance.percentOfRealWidth(if (seatView.index < 3)
                0.46666667f
            else
                0.31111112f).toFloat()
            val height = ScreenUtil2.instance.percentOfRealWidth(if (seatView.index < 3)
                0.51666665f
            else
                0.31111112f).toFloat()
            setSize(seatView, width, height)
            // updateSize runs before seatVideoWidth and seatVideoHeight are read below, so the
            // reported size is read after the new size is set.
            seatView.updateSize(width.toInt(), height.toInt())
            videoPositionList.add(VideoPositionWrapper(
                    pos = seatView.index,
                    leftMargin = getSeatLeftMargin() + ScreenUtil2.instance.percentOfRealWidth(fiveSeatPositions[seatView.index - 1][0]),
                    topMargin = getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(fiveSeatPositions[seatView.index - 1][1]),
                    width = seatView.seatVideoWidth,
                    height = seatView.seatVideoHeight
            ))
        }
        KLog.i(TAG, "videoPositionList${videoPositionList}")
        return videoPositionList
    }

    /**
     * Follows the same steps as the five-seat build for seven seats. Size depends on isHost rather
     * than on index: a 0.2778 square for the host and 0.3111 for the others.
     */
    private fun buildSevenSeatVideoList(): ArrayList<VideoPositionWrapper> {
        val firstFrames = arrayListOf<Int>()
        seatViewList.forEach { seatView ->
            if (seatView is VideoSeatView && seatView.isFirstFrameRenderCallbacked) {
                firstFrames.add(seatView.index)
            }
            seatView.updateData(null)
        }
        findViewById<VideoSeatView>(R.id.sv_host_seven).setTopMargin(getSeatTopMargin())
        findViewById<VideoSeatView>(R.id.sv_host_seven).setMarginStart(getSeatLeftMargin())
        findViewById<VideoSeatView>(R.id.sv_seven_seat_2).setMarginStart(getSeatLeftMargin())
        findViewById<VideoSeatView>(R.id.sv_seven_seat_5).setMarginStart(getSeatLeftMargin())
        seatViewList.clear()
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_host_seven))
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_2))
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_3))

        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_4))
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_5))
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_6))
        seatViewList.add(findViewById<VideoSeatView>(R.id.sv_seven_seat_7))
        // This 0.025 gap matches the second-row y of 0.3028 in sevenSeatPositions, which is 0.2778
        // + 0.025.
        findViewById<VideoSeatView>(R.id.sv_seven_seat_2).setTopMargin(ScreenUtil2.instance.percentOfRealWidth(0.025f))
        val videoPositionList = arrayListOf<VideoPositionWrapper>()
        seatViewList.forEach { seatView ->
            (seatView as VideoSeatView).apply {
                firstFrames.filter { it == seatView.index }.forEach {
                    isFirstFrameRenderCallbacked = true
                }
            }
            seatView.updateSeatType(ChatType.LIVE_ROOM_7)
            val width = ScreenUtil2.instance.percentOfRealWidth(if (seatView.isHost)
                0.2777778f
            else
                0.31111112f).toFloat()
            val height = ScreenUtil2.instance.percentOfRealWidth(if (seatView.isHost)
                0.2777778f
            else
                0.31111112f).toFloat()
            setSize(seatView, width, height)
            seatView.updateSize(width.toInt(), height.toInt())
            videoPositionList.add(VideoPositionWrapper(
                    pos = seatView.index,
                    leftMargin = getSeatLeftMargin() + ScreenUtil2.instance.percentOfRealWidth(sevenSeatPositions[seatView.index - 1][0]),
                    topMargin = getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(sevenSeatPositions[seatView.index - 1][1]),
                    width = seatView.seatVideoWidth,
                    height = seatView.seatVideoHeight
            ))
        }

        return videoPositionList
    }

    /**
     * Public, so it can run without updateSeatType, and then group visibility and seatType stay
     * unchanged. It does not clear old seats with updateData(null) or carry first-frame flags
     * over. It also sets the window background of the hosting activity when the context is a
     * FragmentActivity.
     */
    fun initSeatTypeKTV(): ArrayList<VideoPositionWrapper> {
        (context as? FragmentActivity)?.window?.setBackgroundDrawableResource(R.drawable.image_room_normal_bg)
        seatViewList.clear()
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_host)) //0
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_2)) //1
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_3)) //2
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_4)) //3
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_5)) //4
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_6)) //5
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_7)) //6
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_8)) //7
        seatViewList.add(findViewById<VoiceSeatView>(R.id.sv_voice_9)) //8
        // Only sv_voice_2 is moved here, to 0.7056 of the width below the shared seat top margin.
        findViewById<VoiceSeatView>(R.id.sv_voice_2).setTopMargin(getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(0.70555556f))
        seatViewList.forEach {
            it.updateSeatType(ChatType.LIVE_ROOM_KTV)
        }
        // Voice seats have no video area, so no positions are reported
        val videoPositionList = arrayListOf<VideoPositionWrapper>()
        return videoPositionList
    }

    /**
     * Returns the seat at that list position, or null past the end. Only the upper bound is
     * checked, so the index must not be negative.
     */
    fun findSeatViewWithPosition(index: Int): SeatView? {
        if (index < seatViewList.size) {
            return seatViewList[index]
        }
        return null
    }

    /**
     * Returns the first seat whose user uid matches; a seat with no user never matches.
     */
    fun findSeatViewWithUid(uid: Long): SeatView? {
        seatViewList.forEach {
            if (it.userInfo?.uid == uid) {
                return it
            }
        }
        return null
    }

    /**
     * Returns true when at least one seat holds the uid. It filters the whole list instead of
     * stopping at the first match.
     */
    fun isOnSeat(uid: Long): Boolean {
        val find = seatViewList.filter {
            it.userInfo?.uid == uid
        }
        return find.isNotEmpty()
    }


    /**
     * Returns a new list of occupied seats in seat order, so callers can change it without
     * touching seatViewList.
     */
    fun getOnMicUserSeatViews(): MutableList<SeatView> {
        val users = mutableListOf<SeatView>()
        seatViewList.filter {
            it.userInfo != null
        }.forEach {
            users.add(it)
        }
        return users
    }

    /**
     * Position 0 is the host in every build order above; returns null while the list is empty.
     */
    fun getHostSeatView() = if (!FP.empty(seatViewList)) {
        seatViewList[0]
    } else {
        null
    }

    /**
     * The result is nullable, so callers must handle a layout without fl_video_area.
     */
    fun getVideoLayout(): FrameLayout? {
        return findViewById(R.id.fl_video_area)
    }

    fun goneVideoShadeLayout() {
        findViewById<ImageView>(R.id.videoShade)?.visibility = View.GONE
    }

    fun visibleVideoShadeLayout() {
        findViewById<ImageView>(R.id.videoShade)?.visibility = View.VISIBLE
    }

    /**
     * Returns true when any non-host seat has no user; an empty list gives false.
     */
    fun hasEmptyMicSeat(): Boolean {
        return seatViewList.any {
            it.userInfo == null && !it.isHost
        }
    }


    companion object {
        /**
         * Computed once, when the companion is first used, from the real width and status bar
         * height at that moment; later screen changes do not update it.
         */
        private var seatListTopMargin = ScreenUtil2.instance.percentOfRealWidth(0.15277778f) + ScreenUtil2.instance.getStatusBarHeight(BasicConfig.instance.getAppContext())

        fun getSeatTopMargin() = seatListTopMargin

        private var seatListLeftMargin = ScreenUtil2.instance.percentOfRealWidth(0.033333335f)

        fun getSeatLeftMargin() = seatListLeftMargin

        /**
         * Gives the seat area's bottom edge: the top margin plus the lowest row's y and height.
         * For five seats that is 0.5167 + 0.3111 = 0.8278, and for seven 0.6139 + 0.3111 = 0.925.
         * Other types use the five-seat value, as updateSeatType does.
         */
        fun getSeatAreaBottom(chatType: ChatType): Float = when (chatType) {
            ChatType.LIVE_ROOM_5 -> (getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(0.8277778f)).toFloat()
            ChatType.LIVE_ROOM_7 -> (getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(0.925f)).toFloat()
            ChatType.LIVE_ROOM_KTV -> (getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(1.1777778f)).toFloat()
            else -> (getSeatTopMargin() + ScreenUtil2.instance.percentOfRealWidth(0.8277778f)).toFloat()
        }
    }

}
