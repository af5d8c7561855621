/*
 * Implements the channel API by handing chat room join and leave to ChannelSDKManager, and by
 * sending invite, room notice and password requests through ChannelModel, ChannelRepositiy and
 * ChannelModelHepler. onCreate stores the own uid and top sid and joins the room. onDestroy leaves
 * using those same stored values, so onCreate must run before it. Each request passes an anonymous
 * callback whose get() builds an empty response object of the expected type. Success and failure
 * are then relayed to the caller's callback, which may be null in every method except
 * setRoomNotice.
 */
package tv.athena.live.component.business.channel.core

import com.syroren.im.model.id.ChatRoom
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.callback.Callback
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.base.manager.ComponentContext
import tv.athena.live.basesdk.channel.ChannelSDKManager
import tv.athena.live.channel.ChannelRepositiy
import tv.athena.live.component.business.channel.repository.ChannelModel
import tv.athena.live.component.business.channel.repository.ChannelModelHepler
import tv.athena.live.utils.ALog
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 频道相关的业务实现层
 */
class ChannelImpl : ChannelApi {
  private var TAG = "ChannelImpl"

  /**
   * Both ids are written only by onCreate and read by onDestroy; if onDestroy runs first they are
   * still 0.
   */
  private var mTopSid: Long = 0//当前房间的top sid
  private var mUserId: Long = 0 //自己的uid

  private var mContext: ComponentContext? = null

  fun setComponentContext(context: ComponentContext) {
    mContext = context
  }

  fun onCreate(
    myUid: Long,
    topId: Long,
    streamerUid: Long
  ) {
    mTopSid = topId
    mUserId = myUid

    // A null callback means the result of the automatic join is not reported to anyone.
    joinChatRoom(mUserId, mTopSid, null)
  }

  fun onDestroy() {
    ALog.i(TAG, "onDestroy")
    // Leaves the room joined in onCreate, using the uid and sid stored there.
    leaveChatRoom(mUserId, mTopSid, null)
  }


  /**
   * 加入聊天室，必须加入后才能接收消息
   *
   * @param myUid
   * @param topSid
   * @param callback
   */
  override fun joinChatRoom(myUid: Long, topSid: Long, callback: ChatRoomCallback?) {
    ChannelSDKManager.toJoinChatRoom(myUid, topSid, callback)
  }

  override fun leaveChatRoom(mUid: Long, topSid: Long, callback: ChatRoomCallback?) {
    ALog.i(TAG, "mUid = $mUid")
    ChannelSDKManager.leaveChatRoom(ChatRoom(topSid), callback)
    // Every leave also drops the SDK manager's member and message listeners, including leaves
    // requested from outside through the API.
    ChannelSDKManager.unRegisterMemberLisener()
    ChannelSDKManager.unRegisterMessageLisener()
  }

  override fun inviteUserToChannelReq(anchorUid: Long, sid: Long, toUids: LongArray, extend: String, callback: Callback?) {
    ALog.i("ChannelCommonImpl", "inviteUserToChannelReq($anchorUid, $sid, $toUids, $extend)")
    ChannelModel.inviteUserToChannelReq(anchorUid, sid, toUids, extend,
      object : ServiceUtils.CallBack<LpfChannel.InviteUserToChannelResp> {
        override fun get(): LpfChannel.InviteUserToChannelResp {
          return LpfChannel.InviteUserToChannelResp()
        }

        override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.InviteUserToChannelResp>) {
          ALog.i("ChannelCommonImpl", "inviteUserToChannelReq onMessageSuccess code ${response.resultCode}")
          // The server result code is only logged, so any response that arrives as a success
          // reaches the caller as onSuccess whatever its resultCode.
          callback?.onSuccess()
        }

        override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
          ALog.i("ChannelCommonImpl", "inviteUserToChannelReq onMessageFail code $errorCode")
          // The error code and exception are only logged; the caller learns nothing beyond
          // onFailed.
          callback?.onFailed()
        }
      }
    )

  }

  /**
   * Returns the ChannelApi interface class, not ChannelImpl.
   */
  override fun getApiKey(): Class<out IComponentApi> {
    return ChannelApi::class.java
  }

  override fun getRoomNotice(uid: Long, sid: Long, callback: IDataCallback<LpfChannel.GetNoticeResp>?) {
    // Uses the SvcResultCusRetryCallBack class, instantiated with (), rather than the CallBack
    // interface used by the invite and password requests.
    ChannelRepositiy.getRoomNotice(uid, sid, object : ServiceUtils.SvcResultCusRetryCallBack<LpfChannel.GetNoticeResp>() {
      override fun get(): LpfChannel.GetNoticeResp {
        return LpfChannel.GetNoticeResp()
      }

      override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.GetNoticeResp>) {
        // The decoded message is passed straight through; with a null callback the result is
        // discarded.
        callback?.onDataLoaded(response.message)
      }

      override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        ALog.i(TAG, "getRoomNotice errorCode= ${errorCode.resultCode}, message = ${errorCode.description}")
        // The failure is reduced to its resultCode and description, which become the two arguments
        // of onDataNotAvailable.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
      }
    })
  }

  /**
   * The callback here is non-null, so both outcomes are always delivered.
   */
  override fun setRoomNotice(uid: Long, sid: Long, content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>) {

    ChannelRepositiy.setRoomNotice(uid, sid, content, object : ServiceUtils.SvcResultCusRetryCallBack<LpfChannel.SetNoticeResp>() {
      override fun get(): LpfChannel.SetNoticeResp {
        return LpfChannel.SetNoticeResp()
      }

      override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.SetNoticeResp>) {
        callback.onDataLoaded(response.message)
      }

      override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        ALog.i(TAG, "setRoomNotice errorCode= ${errorCode.resultCode}, message = ${errorCode.description}")
        callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)

      }
    })
  }

  /**
   * 修改频道密码
   * @param topSid
   * @param callback
   */
  override fun editChannelPassword(topSid: Long, password: String, callback: IDataCallback<LpfChannel.EditChannelPasswordResp>?) {
    ChannelModelHepler.editChannelPassword(topSid, password, object : ServiceUtils.CallBack<LpfChannel.EditChannelPasswordResp> {
      override fun get(): LpfChannel.EditChannelPasswordResp {
        return LpfChannel.EditChannelPasswordResp()
      }

      override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.EditChannelPasswordResp>) {
        callback?.onDataLoaded(response.message)

      }

      override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // Unlike the notice requests, a failed password edit is not logged here before being
        // reported.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)

      }

    })
  }

}
