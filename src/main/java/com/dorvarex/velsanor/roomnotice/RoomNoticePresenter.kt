/*
 * Holds the last fetched room notice and serves it to callers while refreshing it from the channel
 * API. Shortly after creation it fetches once on its own if nothing has been cached yet. getNotice
 * answers from the cache first and then again with the fresh result, so a callback can receive
 * onDataLoaded twice. setNotice passes the text to the channel API with the current uid and
 * session id. onDestroy drops the cache.
 */
package com.dorvarex.velsanor.roomnotice

import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.auth.api.AuthModelHolder
import tv.athena.live.api.IDataCallback

class RoomNoticePresenter(owner: LifecycleOwner, viewModel: BaseViewModel) : ViewModelHolder(owner, viewModel), IRoomNotice {

    companion object

    private var notice: LpfChannel.GetNoticeResp? = null

    override fun onCreate() {
        // After 3000 ms it fetches only if no notice has been cached yet, for example when no
        // getNotice call has filled the cache by then.
        LifecycleHandler(owner).postDelayed(
                object : Runnable {
                    override fun run() {
                        if (notice == null) {
                            // Passing a null callback only fills the cache.
                            getNotice(null)
                        }
                    }

                }, 3000L)
    }

    override fun onDestroy() {
        notice = null
    }

    override fun setNotice(content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>) {
        // A missing view model gives session id 0. If the API or channel API is missing, no
        // request is made and the callback is never called.
        viewModel?.getApi(ILiveMidPlatform::class.java)?.channelApi?.setRoomNotice(
                AuthModelHolder.getUid(), viewModel?.sessionId ?: 0L,
                content, callback)
    }

    override fun getNotice(callback: IDataCallback<LpfChannel.GetNoticeResp>?) {
        // The cached notice is delivered at once, and the request below still runs to refresh it.
        notice?.let {
            callback?.onDataLoaded(it)
        }
        viewModel?.getApi(ILiveMidPlatform::class.java)?.channelApi?.getRoomNotice(
                AuthModelHolder.getUid(), viewModel?.sessionId ?: 0L,
                object : IDataCallback<LpfChannel.GetNoticeResp> {
                    override fun onDataLoaded(result: LpfChannel.GetNoticeResp) {
                        // The cache is updated before forwarding, so later callers get this result
                        // right away.
                        notice = result
                        callback?.onDataLoaded(result)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        // A failure is only forwarded, and any earlier cached notice is kept.
                        callback?.onDataNotAvailable(errorCode, desc)
                    }
                })
    }


}
