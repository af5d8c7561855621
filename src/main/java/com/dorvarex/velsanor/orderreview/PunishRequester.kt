package com.dorvarex.velsanor.orderreview

import com.velsanor.proto.nano.VelsanorRcs.QueryBannedStatusResp
import com.velsanor.proto.nano.VelsanorRcs.QueryUserBannedStatusJoinAllRoomTypeResp
import com.velsanor.proto.nano.VelsanorRcs.UserReportResp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import tv.athena.klog.api.KLog

/**
 * The moderation requests OrderPunishImpl makes, sent through OrderReviewRepository (velsanorRcs).
 */
object PunishRequester {

    /**
     * resourceId (the reported picture or message) has no field in the report request; it is
     * logged only.
     */
    fun reportUser(reportUid: Long?, type: Int, callback: IDataCallback<UserReportResp>?, sid: Long?,
                   timestamp: Long?, resourceId: Long?) {
        KLog.i("PunishRequester", "reportUser resourceId = $resourceId")
        OrderReviewRepository.reportUser(reportUid, type, callback, sid, timestamp)
    }

    fun queryBannedStatus(type: Int, callback: IDataCallback<QueryBannedStatusResp>?) {
        OrderReviewRepository.queryBannedStatus(type, callback)
    }

    fun queryAllRoomBannedStatus(callback: IDataCallback<QueryUserBannedStatusJoinAllRoomTypeResp>?) {
        OrderReviewRepository.queryAllRoomBannedStatus(callback)
    }

    fun checkSensitive(words: String?, callback: IDataCallback<Boolean>?) {
        OrderReviewRepository.checkSensitiveWords(words, callback)
    }
}
