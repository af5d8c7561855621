/*
 * Declares moderation operations: checking text for sensitive words, querying ban status,
 * reporting users, showing notice dialogs and observing video punishment notices. The three
 * default methods all forward to reportUser and differ only in whether a room id is passed, so
 * timestamp and resourceId always stay at 0 on those paths. Observers registered with
 * observerVideoPunishNotice are tied to a LifecycleOwner, and removeObserver takes that same
 * owner.
 */
package com.dorvarex.velsanor.orderreview

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.commonresource.callback.IDataCallback

interface IOrderPunish {
    fun init()
    //是否可以发公屏消息
    fun canSendPubScreenMsg():Boolean
    fun checkSensitive(words: String?, callback: IDataCallback<Boolean>?)
    /**
     * The callback receives a code, a message, a level and a ban type.
     */
    fun queryAllRoomBannedStatus(queryCallback: (code: Int, msg: String, level: Int, bannedType: Int) -> Unit)
    fun queryAVBannedStatus(queryCallback: (code: Int, msg: String, level: Int, bannedType: Int) -> Unit)
    fun queryBannedStatus(type: Int, callback: IDataCallback<VelsanorRcs.QueryBannedStatusResp>?)
    fun queryVideoBannedStatus(callback: IDataCallback<VelsanorRcs.QueryBannedStatusResp>?)
    fun showQueryDialog(bannedStatusResp: VelsanorRcs.QueryBannedStatusResp?)
    /**
     * sid, timestamp and resourceId are nullable and default to 0 when omitted.
     */
    fun reportUser(reportUid: Long?, type: Int, callback: IDataCallback<VelsanorRcs.UserReportResp>?, sid: Long? = 0, timestamp: Long? = 0, resourceId: Long? = 0)

    /**
     * Reports the user for reason (the report type).
     */
    fun punish(reportUid: Long, reason: Int, callback: IDataCallback<VelsanorRcs.UserReportResp>?) {
        // No sid is passed here, so reportUser receives its default of 0.
        reportUser(reportUid, reason, callback)
    }

    /** Reports uid for reason in room sid. */
    fun punishUser(reportUid: Long, reason: Int, callback: IDataCallback<VelsanorRcs.UserReportResp>?, sid: Long?) {
        reportUser(reportUid, reason, callback, sid)
    }

    /** Reports uid for type in room sid. */
    fun report(reportUid: Long, type: Int, callback: IDataCallback<VelsanorRcs.UserReportResp>?, sid: Long?) {
        // This makes the same call as punishUser.
        reportUser(reportUid, type, callback, sid)
    }
    fun showNoticeDialog(content: String, dismissThenFinish: Boolean?)
    fun showNoticeDialog(content: String, fragmentActivity: FragmentActivity?)
    fun observerVideoPunishNotice(owner: LifecycleOwner, observer: Observer<VelsanorRcs.PunishNoticeResp?>)
    fun resetVideoPunishNotice()
    fun removeObserver(owner: LifecycleOwner)
}
