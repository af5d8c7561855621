/*
 * Declares the feedback and log service contract that implementations fulfil after init receives
 * the Application. Methods taking an Activity open a screen, and the others send feedback or log
 * reports without one.
 */
package com.dorvarex.velsanor.feedback

import android.app.Activity
import android.app.Application
import tv.athena.feedback.api.FeedbackData

interface IFeedbackLogService {

    fun init(application: Application)

    //进入客服
    fun toKefu(activity: Activity)

    //记录错误日志
    fun addExtendFeedbackPack(feedbackPack: FeedbackPack)

    //无界面反馈请求
    fun feedback(type: Int, feedbackData: FeedbackData)

    //有界面反馈请求
    fun toFeedback(activity: Activity, feedBackType: Int)

    /**
     * Reports a log by id and type. callBack may be null when the caller needs no result.
     */
    fun feedLogReportReq(
        id: Long,
        type: Int,
        reportMsg: String,
        contacts: String,
        logUrl: String,
        callBack: CallBack<Any>?
    )

    /**
     * Result callback for feedLogReportReq; onFail carries no error detail.
     */
    interface CallBack<T> {
        fun onSuccess(result: T)
        fun onFail()
    }

}
