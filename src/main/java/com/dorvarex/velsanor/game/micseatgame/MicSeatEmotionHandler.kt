/*
 * Plays emoji animations on the seat of the user who sent a mic-seat emotion broadcast.
 * handleNotify reads the sender uid from the notify's JSON extend text and passes it, with the
 * emoji result, to playEmotion. playEmotion finds that sender's voice seat in the room's seat list
 * and starts the animation there. setRoomView must run first, because every seat lookup goes
 * through the room view and nothing is drawn while it is null. A live-status END for a seat clears
 * that seat's emotion.
 */
package com.dorvarex.velsanor.game.micseatgame

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.game.EmotionNotify
import com.dorvarex.velsanor.game.RoomEmotionRepository
import com.dorvarex.velsanor.publicscreen.ui.viewholder.PublicScreenKeys
import com.dorvarex.velsanor.video.living.contracts.ILivingRoomMainView
import com.dorvarex.velsanor.video.living.seat.SeatListView
import com.dorvarex.velsanor.video.living.seat.VoiceSeatView

import org.json.JSONObject

import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus

class MicSeatEmotionHandler {
    companion object {
        private val TAG = "MicSeatEmotionGame"
    }

    private var roomView: ILivingRoomMainView? = null

    fun handleNotify(emotionNotify: EmotionNotify?) {
        KLog.i(TAG, "handleMicSeatEmotionNotify = $emotionNotify")
        if (emotionNotify == null) {
            KLog.i(TAG, "received null notify, ignored.")
            return
        }
        // The JSONObject constructor throws JSONException when extend is not valid JSON text, and
        // the sender id falls back to "0" when the key is absent.
        val extend = JSONObject(emotionNotify.extend)
        val fromId = extend.optString(PublicScreenKeys.FROM_OTHER_UID, "0")
        playEmotion(fromId, emotionNotify.emojiResult)
    }

    fun playEmotion(fromId: String, notification: RoomPlayCenter.GetEmojiPlayResultBroadCast) {
        if (!RoomEmotionRepository.instance.hasCachedEmojis()) {
            KLog.i(TAG, "try to perform emotion, but emotion list is empty.")
            // The fetch gets a null callback, so this broadcast is dropped rather than replayed
            // once the list arrives.
            RoomEmotionRepository.instance.fetchEmojiList(null)
            return
        }
        // Every occupied seat view is checked against the sender uid, so duplicate seats for one
        // uid would each play the emoji.
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.onMicUserSeatViews?.forEach { seatView ->
            val userInfo = seatView.userInfo
            if (userInfo != null && userInfo.uid == fromId.toLong()) {
                if (seatView.getSeatType() == SeatListView.SEAT_TYPE_VOICE) {
                    // gameId selects the emoji definition, while gameResult is handed to the seat
                    // view unchanged as the outcome to show.
                    val emojiId: Int = notification.result.gameId
                    val emojiInfo = RoomEmotionRepository.instance.findEmojiById(emojiId)
                    (seatView as VoiceSeatView).playSeatViewGameEmotion(
                        emojiInfo.svgaUrl, notification.result.gameResult,
                        emojiInfo.emojiType
                    )
                }
            }
        }
    }

    fun setRoomView(roomView: ILivingRoomMainView?) {
        this.roomView = roomView
    }

    fun onLiveStatusChange(position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) {
        // The seat is looked up by uid, and the position and mediaType arguments are not used.
        roomView?.findViewById<SeatListView>(R.id.seatListView)?.findSeatViewWithUid(uid)?.also { view ->
            if(liveStatus == LiveStatus.END) {
                if (view is VoiceSeatView) {
                    view.clearSeatViewEmotion()
                }
            }
        }
    }
}
