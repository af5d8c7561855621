/*
 * Debug broadcast receiver that fakes server-side events from the value of the intent's "tag"
 * extra. Most branches build a nano protobuf message and serialize it with
 * `MessageNano.toByteArray`. They then post it through `SlyRegistry` as a unicast or broadcast
 * event stamped with the current user's uid, so registered listeners react as if the message had
 * arrived from the server. The other branches trigger a test crash or send a report code. All work
 * runs in a coroutine on the main dispatcher, and an unknown or missing tag does nothing.
 */
package com.dorvarex.velsanor.home.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velsanor.proto.liveplay.nano.VideoMatch
import com.velsanor.proto.nano.FindYouBroadcast
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthInfo2
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.service.api.event.ServiceUnicastEvent

class TestReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A fresh scope is created on each broadcast and is not tied to the receiver, so
        // `onReceive` returns before the branch runs.
        CoroutineScope(Dispatchers.Main).launch {
            val tag = intent.getStringExtra("tag")
            // A missing extra yields a null tag, which matches no branch.
            when(tag){
                "crash" -> {  // 模拟 crash
                    TestCrash.crash(intent)
                }

                "old" -> {
                    val myUid = AuthInfo2.getUid()
                    val broadcast = VelsanorNotice.OldFriendLoginUniCast()
                    // The offset is drawn from the inclusive range 0..10, so with own uid 1000 the
                    // fake friend is 1000 to 1010 and can equal the user's own uid.
                    broadcast.uid = AuthInfo2.getUid() + (0..10).random()
                    // The nickname embeds the uid, so repeated fake friends can be told apart on
                    // screen.
                    broadcast.nickName = "xxx:${broadcast.uid}"
                    broadcast.avatarUrl = ""
                    val byteArray = MessageNano.toByteArray(broadcast)
                    // The event is addressed to the current user, and the service and method
                    // strings decide which listener receives the bytes.
                    SlyRegistry.send(ServiceUnicastEvent(myUid, "velsanorNotice", "oldFriendLoginUniCast", byteArray))
                }

                "screen" -> {
                    val myUid = AuthInfo2.getUid()
                    val broadcast = VelsanorLiveplay.FollowBroadcastMessage()
                    val userInfo = VelsanorUser.UserInfo()
                    // The B-side user is set to the current user's own uid.
                    userInfo.uid = AuthInfo2.getUid()
                    broadcast.userInfoB = userInfo
                    val byteArray = MessageNano.toByteArray(broadcast)
                    // Unlike the other broadcast branch, this one posts under the "Test" service
                    // name.
                    SlyRegistry.send(ServiceBroadcastEvent(myUid, 0, 1L, "Test", "followBroadcastTest", byteArray))
                }

                "broadcast" ->{
                    val myUid = AuthInfo2.getUid()
                    val broadcast = FindYouBroadcast.SVGABroadcast()
                    // The range 1..2 is inclusive, so each send picks type 1 or 2 at random.
                    broadcast.broadcastType = (1..2).random()
                    broadcast.svgaUrl = "http://cdn.example/common/admin/file/broadcast.png"
                    broadcast.showRange = 0
                    // A single text pair is sent with an empty key and value; only its colour is
                    // set.
                    broadcast.text = arrayOf(FindYouBroadcast.TextPair().apply {
                        key = ""
                        value = ""
                        color = "#eee444"
                    })
                    val byteArray = MessageNano.toByteArray(broadcast)
                    SlyRegistry.send(ServiceBroadcastEvent(myUid, 0, 1L, "velsanorNotice", "svagBroadcast", byteArray))

                }

                "report" ->{
                    // The `?.` skips the report when no `IReportCode` service is registered.
                    Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.PAY, "3")
                }
                "match" -> {
                    // Every field is filled with a fixed test value, so each send describes the
                    // same fake match.
                    val message = VideoMatch.MatchSuccessUnicast()
                    message.uid = 3310923178  //对方 uid
                    message.nickname = "hello" //昵称
                    message.needGrad = true
                    message.matchId = 11111 // 视频id
                    message.avatar = "http://avatar.example/avatar.png"
                    val myUid = AuthInfo2.getUid()
                    val byteArray = MessageNano.toByteArray(message)
                    SlyRegistry.send(ServiceUnicastEvent(myUid, "findyouLivePlay", "matchSuccessUnicast", byteArray))
                }

                "cancel" ->{
                    // The message is sent with all fields left at their defaults.
                    val message = VideoMatch.CancelMatchUnicast()
                    val myUid = AuthInfo2.getUid()
                    val byteArray = MessageNano.toByteArray(message)
                    SlyRegistry.send(ServiceUnicastEvent(myUid, "findyouLivePlay", "cancelMatchUnicast", byteArray))
                }

                "inviteLiveInterconnectUnicastTest" -> {
                    val myUid = AuthInfo2.getUid()
                    val unicast = LpfLiveinterconnect.InviteLiveInterconnectUnicast()
                    unicast.liveBzType = 30  //业务场景
                    val byteArray = MessageNano.toByteArray(unicast)
                    // The method string here is the same as the intent tag that selects this
                    // branch.
                    SlyRegistry.send(ServiceUnicastEvent(myUid, "lpfMedia", "inviteLiveInterconnectUnicastTest", byteArray))
                }
            }
        }
    }
}
