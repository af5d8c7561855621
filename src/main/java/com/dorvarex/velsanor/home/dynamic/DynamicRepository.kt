package com.dorvarex.velsanor.home.dynamic

import android.util.LruCache
import com.velsanor.proto.nano.FindYouDynamic
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.BuildConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

object DynamicRepository {

    /**
     * Shared log tag; every callback class in this package logs under it too.
     */
    const val TAG = "DynamicRepository"

    /**
     * Holds at most five dynamics. sizeOf counts each entry as 1 against the max size of 5, so
     * putting a sixth evicts the least recently used. create returns null, so a miss yields null
     * instead of building an entry. entryRemoved does nothing on eviction.
     */
    private var cache: LruCache<Long, SpfAsyncdynamic.DynamicShowInfo> = object : LruCache<Long, SpfAsyncdynamic.DynamicShowInfo>(5) {
        override fun create(key: Long) = null

        override fun sizeOf(key: Long, value: SpfAsyncdynamic.DynamicShowInfo) = 1

        override fun entryRemoved(
            evicted: Boolean,
            key: Long,
            oldValue: SpfAsyncdynamic.DynamicShowInfo,
            newValue: SpfAsyncdynamic.DynamicShowInfo?
        ) {
        }
    }

    /**
     * Returns null when the id was never cached or has been evicted; a hit also marks that entry
     * most recently used.
     */
    fun getCachedDynamic(dynamicId: Long) = cache[dynamicId]

    /**
     * A second put with the same id replaces the earlier entry without growing the count.
     */
    fun cacheDynamic(dynamicId: Long, dynamic: SpfAsyncdynamic.DynamicShowInfo) {
        cache.put(dynamicId, dynamic)
    }

    /**
     * Picks the app id sent with most requests from the current environment. Any environment other
     * than TEST or DEV falls through to the product id.
     */
    fun getAppId(): Long =
        when (EnvSetting.env) {
            Env.TEST -> BuildConfig.service_appid_test
            Env.DEV -> BuildConfig.service_appid_dev
            else -> BuildConfig.service_appid_product
        }

    /**
     * 拉动态详情的请求
     */
    fun requestDynamicDetail(
        dynamicId: Long,
        callback: (SpfAsyncdynamic.GetDynamicInfoDetailResp?) -> Unit
    ) {
        // When offline, a toast from a string resource is shown and the method returns without
        // invoking callback, so callers cannot count on always getting a reply.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }

        // The detail request always starts at nextId 0 with a page size of 20; this method has no
        // parameter for later pages.
        val request = SpfAsyncdynamic.GetDynamicInfoDetailReq()
        request?.let {
            request.uid = AuthModelHolder.getUid()
            request.appid = getAppId()
            request.dynamicId = dynamicId
            it.nextId = 0L
            it.pageSize = 20
        }

        // The server and function names must match the remote service. DynamicDetailCallback
        // passes the reply on only for transport code 200.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "getDynamicsDetail"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, DynamicDetailCallback(callback)
        )
    }

    /**
     * 拉我的动态列表的请求
     */
    fun requestMyDynamicList(
        page: Long,
        pageSize: Long = 15,
        callback: (SpfAsyncdynamic.GetMyDynamicListResp?) -> Unit
    ) {
        // Same offline check as every other request here; the callback is not called in that case.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.GetMyDynamicListReq()
        request?.let {
            request.uid = AuthModelHolder.getUid()
            request.appid = getAppId()
            request.page = page
            request.pageSize = pageSize
            // mediaType 2 and mediaTypeShowFlag 0 are fixed here, and the same pair is sent by
            // queryOtherDynamicList; callers cannot change them.
            request.mediaType = 2
            request.mediaTypeShowFlag = 0
        }

        // MyDynamicListCallback passes the reply on only when its resCode is 0.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "getMyDynamicList"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, MyDynamicListCallback(callback)
        )
    }

    /**
     * 拉动态列表的请求
     */
    fun requestDynamicList(
        page: Long,
        pageSize: Long = 15,
        callback: (SpfAsyncdynamic.QueryDynamicListResp?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        // This request type comes from FindYouDynamic rather than SpfAsyncdynamic, and no app id
        // is set on it.
        val request = FindYouDynamic.QueryDynamicListReq()
        request?.let {
            request.uid = AuthModelHolder.getUid()
            request.page = page
            request.pageSize = pageSize

            // gender falls back to 0 when no IUserService is registered or it has no current user
            // info. In that case the request goes out with gender 0.
            val userService = Axis.getService(IUserService::class.java)
            val userInfo = userService?.currentUserInfo
            request.gender =  if (userService != null && userInfo != null) {
                userInfo.gender
            } else {
                0
            }

            // queryType is fixed at 2 for every call.
            request.queryType = 2
        }

        // This is the only request sent to the findYouDynamics server; every other method uses
        // SpfAsyncDynamic. DynamicListCallback decodes the reply as
        // SpfAsyncdynamic.QueryDynamicListResp.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "queryDynamicList"
                serverName = "findYouDynamics"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, DynamicListCallback(callback)
        )
    }

    /**
     * 拉其他人动态列表的请求
     */
    fun queryOtherDynamicList(
        page: Long,
        queryUid: Long,
        pageSize: Long = 15,
        callback: (SpfAsyncdynamic.QueryOtherDynamicListRespV2?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.QueryOtherDynamicListReqV2()
        request?.let {
            // uid is the logged-in viewer from the auth holder, while queryUid selects whose
            // dynamics are listed.
            request.uid = AuthModelHolder.getUid()
            request.queryUid = queryUid
            request.appid = getAppId()
            request.page = page
            request.pageSize = pageSize
            request.mediaTypeShowFlag = 0
            request.mediaType = 2
        }

        // OtherDynamicListCallback passes the reply on only when resCode is 0.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "queryOtherDynamicListV2"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, OtherDynamicListCallback(callback)
        )
    }

    /**
     * 发动态的请求
     */
    fun postDynamic(
        content: String,
        pic: List<String>,
        callback: (SpfAsyncdynamic.PostDynamicResp?) -> Unit
    ) {
        // An empty picture list returns before the network check, so there is neither a toast nor
        // a callback; a post must carry at least one picture.
        if (pic.isEmpty()) {
            return
        }
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.PostDynamicReq()
        request?.let {
            request.uid = AuthModelHolder.getUid()
            request.appid = getAppId()
            request.content = content
            // Pictures are sent in the order the caller gives them.
            request.pic = pic.toTypedArray()
            request.mediaType = 2
            request.visibleType = 0
            // device is null when no IHiido service is registered, and the request is still sent.
            request.device = Axis.getService(IHiido::class.java)?.getHdid()
        }

        // PostDynamicCallback checks only transport code 200 before passing the reply on.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "postDynamic"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, PostDynamicCallback(callback)
        )
    }

    /**
     * 点赞的请求
     *
     * @param dynamicId 动态id
     * @param opeType 点赞类型
     */
    fun likeDynamic(
        dynamicId: Long?,
        opeType: Int,
        callback: (Boolean) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.LikeDynamicReq()
        request?.let {
            request.appid = getAppId()
            // A null dynamicId is sent as 0.
            request.dynamicId = dynamicId ?: 0L
            request.opeType = opeType
            request.uid = AuthModelHolder.getUid()
        }

        // LikeDynamicCallback reports true only for resCode 0, and otherwise shows the server's
        // message as a toast.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "likeDynamic"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, LikeDynamicCallback(callback)
        )
    }

    /**
     * 举报
     *
     * @param dynamicId 动态id
     * @param commentId 评论id
     */
    fun reportContent(
        dynamicId: Long? = 0L,
        commentId: Long? = 0L,
        reason: String? = ""
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.ReportContentReq()
        request?.let {
            request.appid = getAppId()
            // Null ids are sent as 0. A report that names only a dynamic leaves commentId at its
            // default of 0, and the reverse for a comment. reason may be sent as null.
            request.dynamicId = dynamicId ?: 0L
            request.commentId = commentId ?: 0L
            request.reason = reason
            request.uid = AuthModelHolder.getUid()
        }

        // There is no caller callback; ReportContentCallback only shows a toast whatever the
        // outcome.
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "reportContent"
                    serverName = "SpfAsyncDynamic"
                    reqParam = request
                    KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                }, ReportContentCallback()
        )
    }

    /**
     * 删除评论
     *
     * @param dynamicId 动态id
     * @param commentId 评论id
     */
    fun deleteComment(
        dynamicId: Long,
        commentId: Long,
        callback: (Boolean) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.DeleteCommentReq()
        request?.let {
            request.appid = getAppId()
            request.dynamicId = dynamicId
            request.commentId = commentId
            request.uid = AuthModelHolder.getUid()
        }

        // DeleteCommentCallback maps resCode 0 to true and shows the server message for any other
        // code.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "deleteComment"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, DeleteCommentCallback(callback)
        )
    }

    /**
     * 评论
     *
     * @param dynamicId 动态id
     * @param content 评论内容
     * @param parentCommentId 父评论id
     */
    fun postComment(
        content: String,
        dynamicId: Long,
        parentCommentId: Long,
        topCommentId: Long,
        callback: (SpfAsyncdynamic.PostCommentResp?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.PostCommentReq()
        request?.let {
            request.appid = getAppId()
            request.dynamicId = dynamicId
            request.content = content
            request.uid = AuthModelHolder.getUid()
            // parentCommentId and topCommentId are sent exactly as the caller gives them; nothing
            // here checks them.
            request.parentCommentId = parentCommentId
            request.topCommentId = topCommentId
            // As in postDynamic, device is null without an IHiido service.
            request.device = Axis.getService(IHiido::class.java)?.getHdid()
        }

        // PostCommentCallback checks only transport code 200, so a non-null reply may still carry
        // an error resCode.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "postComment"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, PostCommentCallback(callback)
        )
    }

    /**
     * 拉动态通知的请求
     */
    fun fetchNotifyMsgList(
        callback: (SpfAsyncdynamic.GetNotifyMsgListResp?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.GetNotifyMsgListReq()
        request?.let {
            request.appid = getAppId()
            request.uid = AuthModelHolder.getUid()
            // Notifications are always fetched from nextId 0 with type 0; this method takes no
            // paging input.
            it.nextId = 0L
            it.type = 0
        }

        // NotifyMsgListCallback checks only transport code 200.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "getNotifyMsgList"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, NotifyMsgListCallback(callback)
        )
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(
        dynamicId: Long,
        callback: (Int?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.DeleteDynamicReq()
        request?.let {
            request.appid = getAppId()
            request.dynamicId = dynamicId
            request.uid = AuthModelHolder.getUid()
        }

        // DeleteDynamicCallback hands back the server's resCode, or null on failure, and leaves
        // its meaning to the caller.
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "deleteDynamic"
                serverName = "SpfAsyncDynamic"
                reqParam = request
                KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
            }, DeleteDynamicCallback(callback)
        )
    }


    /**
     * 拉热评列表
     */
    fun getTopCommentList(
            nextId: Long,
            dynamicId: Long,
            callback: (SpfAsyncdynamic.GetTopCommentListResp?) -> Unit
    ) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.appContext)) {
            ToastUtil.showToastRes(2131690787)
            return
        }
        val request = SpfAsyncdynamic.GetTopCommentListReq()
        request?.let {
            request.appid = getAppId()
            request.dynamicId = dynamicId
            request.uid = AuthModelHolder.getUid()
            // nextId comes from the caller for paging, while the page size is fixed at 20, as in
            // requestDynamicDetail.
            it.nextId = nextId
            it.pageSize = 20
        }

        // TopCommentListCallback passes the reply on only for transport code 200.
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "getTopCommentList"
                    serverName = "SpfAsyncDynamic"
                    reqParam = request
                    KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                }, TopCommentListCallback(callback)
        )
    }


}
