/*
 * Runs the mic-seat hat game on the room screen. start and endGame send requests through
 * viewModel, while server pushes arrive in onGameDataChange and are routed by the info's status to
 * start, refresh, closing countdown or end. A local gameState (1 playing, -2 closing countdown, -1
 * ended) guards each perform method, so a repeated push does not redo its work. Per-uid caches
 * carry hat, user and gift data across seat redraws, and resetState clears the timer and most
 * caches when the game ends or the presenter is released.
 */
package com.dorvarex.velsanor.game.micseatgame

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouHatGame.HatGameInfo
import com.velsanor.proto.nano.FindYouHatGame.HatGameOperationResp
import com.velsanor.proto.nano.FindYouHatGame.HatGameUserInfo
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.video.living.contracts.ILivingRoomMainView
import com.dorvarex.velsanor.video.living.seat.SeatListView
import com.dorvarex.velsanor.video.living.seat.SeatView

import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.MicInfoV2
import tv.athena.util.ToastUtils

class MicSeatHatGamePresenter : MicSeatGame<ValueHolder>() {

    /**
     * Set to true by HatGameCountDownTimer.onFinish when the closing countdown runs out;
     * resetState does not clear it.
     */
    internal var endCountFinished = false
    private var pendingState: UserFrameState? = null
    /**
     * Created in performEndCounting; resetState cancels and drops it so it cannot end a later
     * game.
     */
    private var endCountDownTimer: CountDownTimer? = null
    private var cachedState: UserFrameState? = null

    /**
     * Uid to hat info, kept only for users whose avatar frame icon is non-empty; updateMicInfo
     * uses it to reapply a hat to a redrawn seat.
     */
    private val hatUserInfos = LinkedHashMap<Long, HatGameUserInfo>()
    /**
     * Users seen on mic during this game; the first sighting of a uid in updateMicInfo is what
     * triggers its gift value and frame reset.
     */
    private val seatUserInfos = LinkedHashMap<Long, VelsanorUser.UserInfo>()
    /**
     * Read when a new user first shows up on a seat; a missing uid counts as 0.
     */
    private val giftValues = LinkedHashMap<Long, Long>()


    override fun bind(view: ILivingRoomMainView?) {
        super.bind(view)
    }

    //开始头像框游戏接口
    override fun start(liveRoomMainView: ILivingRoomMainView?, gameType: Int, callback: ((result: Boolean) -> Unit)?) {
        // The base call runs before the on-mic check, so it happens even when the start is
        // refused.
        super.start(liveRoomMainView, gameType, callback)
        if (isAllowStart()) {
            viewModel?.startHatGame(sid, gameType, object : IDataCallback {
                override fun onDataLoaded(result: Any?) {
                    val resp = result as HatGameOperationResp
                    if (resp.code == 0) {
                        // Passing null switches the local state to playing without assigning
                        // frames; frames come with the next game data push.
                        performGameStart(null)
                        callback?.invoke(true)
                        ToastUtils.Toaster.show(R.string.hat_game_countdown, Gravity.CENTER, 0, 0, 0)
                    } else {
                        KLog.i(
                            tagName,
                            "Hat game start failed. code = ${resp.code} , message = ${resp.message}"
                        )
                        // Shows the server message, or the local failure text when that message is
                        // empty.
                        ToastUtils.Toaster.show(
                            if (TextUtils.isEmpty(resp.message))
                                ContextHolder.getString(R.string.hat_game_start_failed) else resp.message
                        )
                        callback?.invoke(false)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(
                        tagName,
                        "Hat game start failed. errorCode = $errorCode , desc = $desc"
                    )

                    callback?.invoke(false)
                    ToastUtils.Toaster.show(desc)
                }
            })
        } else {
            ToastUtils.Toaster.show(R.string.hat_game_no_on_mic_error_tips, Gravity.CENTER, 0, 0, 0)
            callback?.invoke(false)
        }
    }

    //是否允许开始游戏
    override fun isAllowStart(): Boolean {
        val onMicUserSeatViews = roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews ?: ArrayList()
        KLog.i(tagName, "isAllowStart invoke. on mic count = ${onMicUserSeatViews.size}")
        // Two users on mic gives false and three gives true; a missing seat list counts as zero.
        return onMicUserSeatViews.size >= 3
    }

    //是否正在游戏中（1：游戏中，-2：结束倒计时中）
    override fun isPlaying(): Boolean {
        return gameState == 1 || gameState == -2
    }

    override fun getCountdown(): Int {
        // Returns the raw game state (1, -2 or -1 as set here), not a number of seconds.
        return gameState
    }

    override fun updateMicInfo(position: Int, micInfoV2: MicInfoV2, seatView: SeatView) {
        val microInfo = micInfoV2.info
        if (microInfo != null) {
            // Media type 0 or 2 counts as video open; the flag is only logged.
            val isVideoOpen = (micInfoV2.info.mediaType == 0 || micInfoV2.info.mediaType == 2)
            KLog.i(
                tagName,
                "mic seat info change, position = $position, micInfoV2 = $micInfoV2, isVideoOpen = $isVideoOpen"
            )

            // A redrawn seat whose user holds a hat gets that hat's avatar frame back and its
            // video frame cleared.
            if (seatView.userInfo?.uid != null && hatUserInfos[seatView.userInfo!!.uid] != null) {
                seatView.updateAvatarFrame(hatUserInfos[seatView.userInfo!!.uid]!!.avatarFrameIcon)
                seatView.updateVideoFrame("")
            }

            if (microInfo.user != null) {
                // Only the first sighting of a uid does the work below; later updates for the same
                // uid skip it.
                if (seatUserInfos[microInfo.user.uid] == null) {
                    val userInfo = UserInfoConverter.toUserInfo(microInfo.user)
                    if (userInfo != null) {
                        seatUserInfos[microInfo.user.uid] = userInfo
                        seatView.setGiftValue(giftValues[microInfo.user.uid] ?: 0L)
                    }
                    // Clears both frames on the seat found at position - 1, whether or not the
                    // conversion returned a user info.
                    roomView?.findViewById<SeatListView>(R.id.seatListView)?.findSeatViewWithPosition(position - 1)
                        ?.apply {
                            updateVideoFrame("")
                            updateAvatarFrame("")
                        }
                }
            }

        }
    }


    override fun endGame(callback: ((result: Boolean) -> Unit)?) {
        // The callback reports only the request outcome; the local end runs separately, through
        // onGameDataChange or the closing timer.
        viewModel?.endHatGame(sid, HatGameEndCallback(callback))
    }

    override fun onGameDataChange(data: ValueHolder) {
        // The info is stored in the base class before dispatch, so it is kept even when no branch
        // below matches.
        setGameData(data.value as HatGameInfo)
        val gameInfo = data.value as HatGameInfo
        KLog.i(
            tagName,
            "onGameDataChange! GameData = $gameInfo, is gaming? = ${isGamingStatus(gameInfo)}"
        )

        // Example: status 1 while the local state is -2 restarts play through performGameStart.
        // Status 2 while already at -2 only refreshes frames. Status 0 while neither playing nor
        // counting does nothing, and unknown statuses are ignored.
        when {
            //直接结束
            isWaitingStatus(gameInfo) && (isGameState(1) || isGameState(-2)) -> {
                performGameEnd(gameInfo)
            }
            //游戏中
            isGamingStatus(gameInfo) -> {
                if (isGameState(1)) {
                    performGameDataChange(data)
                } else {
                    performGameStart(data)
                }
            }
            //倒计时中
            isEndCountingStatus(gameInfo) -> {
                if (isGameState(-2)) {
                    performGameDataChange(data)
                } else {
                    performEndCounting(gameInfo)
                }
            }
        }
    }

    //游戏开始
    private fun resetSeatFrames() {
        // Hides the closing container left from an earlier game and shows the start tip before the
        // frames are cleared.
        roomView?.findViewById<View>(R.id.hat_game_end_count_container)?.visibility = View.GONE
        roomView?.findViewById<TextView>(R.id.text_game_status_tips)?.text =
            ContextHolder.getString(R.string.hat_game_start_tips)
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews?.forEach {
            it?.updateVideoFrame("")
            it?.updateAvatarFrame("")
        }
    }

    private fun performEndCounting(gameInfo: HatGameInfo?) {
        // A second status-2 push returns here, so it does not start another timer.
        if (isGameState(-2)) {
            KLog.i(tagName, "mic seat hat game already on end counting status, ignore.")
            return
        }
        // The status view is shown even when gameInfo is null, but the state stays unchanged in
        // that case.
        roomView?.findViewById<View>(R.id.mic_seat_hat_game_status_view)?.visibility = View.VISIBLE
        if (gameInfo != null) {
            setGameState(-2)
            KLog.i(
                tagName,
                "performMicSeatGameEndCounting, end time = ${gameInfo.endCountDown}, total time = ${gameInfo.totalCountDown}"
            )
            val gameEndCountView = roomView?.findViewById<View>(R.id.hat_game_end_count_container)
            val countView = roomView?.findViewById<TextView>(R.id.hat_game_end_count)
            countView?.let {
                // The vertical gradient spans one text-size height from the top, so its colors run
                // across the digits.
                val shader: LinearGradient = LinearGradient(
                    0F,
                    0F,
                    0F,
                    countView.getTextSize(),
                    Color.parseColor("#FFDF6C"),
                    Color.parseColor("#FFB751"),
                    Shader.TileMode.CLAMP
                )
                countView.typeface = FontCache.getTypeface("DINCond-Black.otf")
                countView.paint.shader = shader
            }
            val tipsView = roomView?.findViewById<TextView>(R.id.text_game_status_tips)
            // totalCountDown is in seconds: 30 gives a 30000 ms timer that ticks every 1000 ms.
            val totalMillis = gameInfo.totalCountDown.toLong() * 1000L
            // The same info serves as both the tick info and the end info, so onFinish ends the
            // game with the data that started the countdown.
            endCountDownTimer = HatGameCountDownTimer(
                gameInfo,
                gameEndCountView,
                countView,
                tipsView,
                totalMillis,
                totalMillis,
                1000L,
                this,
                gameInfo
            )
            endCountDownTimer?.start()
        }
    }

    override fun performGameStart(data: ValueHolder?) {
        if (isGameState(1)) {
            KLog.i(tagName, "mic seat hat game already on gaming status, ignore.")
            return
        }
        // Frames are cleared and the closing container hidden before the state becomes 1.
        resetSeatFrames()
        KLog.i(tagName, "performMicSeatGameStart, reset mic seat data.")
        setGameState(1)
        roomView?.findViewById<View>(R.id.mic_seat_hat_game_status_view)?.visibility = View.VISIBLE
        val userInfos = roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews
        userInfos?.forEach {
            // Every on-mic seat starts at gift value 0, and its user is cached so updateMicInfo
            // does not treat that user as new.
            it.setGiftValue(0L)
            if (it.userInfo != null) {
                seatUserInfos[it.userInfo!!.uid] = it.userInfo!!
            }
        }
        // With null data, as on the start() path, no frames are assigned yet.
        data?.let { resetUserAvatarFrames(data.value as HatGameInfo) }
    }

    override fun performGameEnd(gameInfo: HatGameInfo?) {
        // Stops the timer's onFinish and a status-0 push from both ending the same game.
        if (isGameState(-1)) {
            KLog.i(tagName, "mic seat hat game already on end status, ignore.")
            return
        }
        KLog.i(tagName, "performMicSeatGameEnd")
        setGameState(-1)
        roomView?.findViewById<View>(R.id.mic_seat_hat_game_status_view)?.visibility = View.GONE
        roomView?.findViewById<View>(R.id.hat_game_end_count_container)?.visibility = View.GONE
        // Effects run while the seats still show the game's users; the rank refresh follows, and
        // the timer and caches are cleared last.
        performEffects(gameInfo)
        roomView?.updateOnMicUserRankData()
        resetState()
    }

    private fun refreshSeatData() {
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews?.forEach {
            val userInfo = it.userInfo
            if (userInfo != null) {
                it.updateData(userInfo)
            }
        }
    }

    private fun performEffects(gameInfo: HatGameInfo?) {
        if (gameInfo != null) {
            // Type 1 plays each listed user's effect on their avatar, or restores normal seat data
            // for users without one. Any other type restores every on-mic seat, and a null info
            // changes nothing.
            if (gameInfo.gameType == 1) {
                gameInfo.hatGameUsers.forEach {
                    KLog.i(tagName, "perform Effects. svga = ${it.gameEffectsIcon}, uid = ${it.uid}")
                    if (!TextUtils.isEmpty(it.gameEffectsIcon)) {
                        roomView?.findViewById<SeatListView>(R.id.seatListView)
                            ?.findSeatViewWithUid(it.uid)?.updateAvatarFrame(it.gameEffectsIcon, 1)
                    } else {
                        val seatView = roomView?.findViewById<SeatListView>(R.id.seatListView)
                            ?.findSeatViewWithUid(it.uid)
                        seatView?.let {
                            if (seatView.userInfo != null) {
                                seatView.updateData(seatView.userInfo!!)
                            }
                        }
                    }
                }
            } else {
                refreshSeatData()
            }
        }
    }

    /**
     * Leaves hatUserInfos and endCountFinished as they are.
     */
    private fun resetState() {
        endCountDownTimer?.cancel()
        endCountDownTimer = null
        pendingState = null
        cachedState = null
        giftValues.clear()
        seatUserInfos.clear()
    }

    override fun performGameDataChange(data: ValueHolder) {
        val gameInfo = data.value as HatGameInfo
        KLog.i(tagName, "performMicSeatGameDataChange, data = $gameInfo.")
        resetUserAvatarFrames(gameInfo)
    }

    private fun resetUserAvatarFrames(gameInfo: HatGameInfo?) {
        val hatGameUsers: MutableMap<Long, HatGameUserInfo> = mutableMapOf()
        gameInfo?.hatGameUsers?.forEach {
            // If the list repeats a uid, its last entry wins.
            hatGameUsers[(it.uid)] = it
        }
        KLog.i(tagName, "reset all user avatar frame.")
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews?.forEach {
            // Every on-mic seat is blanked first, so users who lost their hat in this update show
            // no frame.
            it.updateVideoFrame("")
            it.updateAvatarFrame("")
        }
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.apply {
            val msg = StringBuilder()
            hatUserInfos.clear()
            onMicUserSeatViews?.forEach {
                // A seat without a user looks up uid 0L.
                val userInfo = hatGameUsers[it.userInfo?.uid ?: 0L]
                if (userInfo != null && !TextUtils.isEmpty(userInfo.avatarFrameIcon)) {
                    msg.append("user = ${it.userInfo?.nickName} got ${userInfo.avatarFrameIcon} hat \n")
                    it.updateAvatarFrame(userInfo.avatarFrameIcon)
                    hatUserInfos[userInfo.uid] = userInfo
                }
                // The gift value shows the user's game score, or 0 for a user missing from the
                // game data.
                it.setGiftValue(userInfo?.score ?: 0L)
            }
            KLog.i(tagName, msg.toString())
        }
    }

    /**
     * Server statuses: 0 waiting, 1 playing, 2 closing countdown; a null info matches none of
     * them.
     */
    private fun isWaitingStatus(gameInfo: HatGameInfo?): Boolean {
        return gameInfo != null && gameInfo.status == 0
    }

    private fun isGamingStatus(gameInfo: HatGameInfo?): Boolean {
        return gameInfo != null && gameInfo.status == 1
    }

    private fun isEndCountingStatus(gameInfo: HatGameInfo?): Boolean {
        return gameInfo != null && gameInfo.status == 2
    }

    override fun updateMicLiveStatus(
        cid: Int,
        uid: Long,
        liveStatus: LiveStatus,
        queueErrorCode: Int
    ) {
        // The caches are dropped only when a seat exists at cid - 1 and the status is END, so a
        // user who returns is a new sighting in updateMicInfo.
        if (roomView?.findViewById<SeatListView>(R.id.seatListView)
                ?.findSeatViewWithPosition(cid - 1) != null && liveStatus == LiveStatus.END
        ) {
            hatUserInfos.remove(uid)
            seatUserInfos.remove(uid)
        }
    }

    override fun release() {
        resetState()
    }

    override fun canSwitchRoomType(): Boolean {
        return true
    }

    /**
     * Nested rather than inner, so it holds only the caller's callback and reaches the log tag
     * through the companion object.
     */
    private class HatGameEndCallback(private val callback: ((result: Boolean) -> Unit)?) :
        IDataCallback {
        override fun onDataLoaded(result: Any?) {
            handleEndResult(result as HatGameOperationResp)
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i(
                tagName,
                "Hat game end failed. errorCode = $errorCode , desc = $desc"
            )
            callback?.invoke(false)
            ToastUtils.Toaster.show(desc)
        }

        private fun handleEndResult(resp: HatGameOperationResp) {
            if (resp.code == 0) {
                callback?.invoke(true)
            } else {
                KLog.i(
                    tagName,
                    "Hat game end failed. code = ${resp.code} , message = ${resp.message}"
                )
                ToastUtils.Toaster.show(
                    if (TextUtils.isEmpty(resp.message))
                        ContextHolder.getString(R.string.hat_game_end_failed) else resp.message
                )
                callback?.invoke(false)
            }
        }
    }

    /**
     * Its equality compares uid and both frame strings, and ignores score and sex.
     */
    private class UserFrameState(
        private var score: Long = 0,
        private var uid: Long = 0,
        private var sex: Int = 2,
        private var videoFrame: String? = "",
        private var avatarFrame: String? = ""
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is UserFrameState) return false
            return other.uid == uid
                    && videoFrame.equals(other.videoFrame)
                    && avatarFrame.equals(other.avatarFrame)
        }

        override fun toString(): String {
            return "uid = $uid\n videoFrame = $videoFrame\n avatarFrame = $avatarFrame\n"
        }
    }

    companion object {
        private const val TAG = "MicSeatHatGame"

        /**
         * Lets HatGameCountDownTimer and the nested callback log under the same tag.
         */
        val tagName: String
            get() = TAG
    }
}
