/*
 * Declares the face identification service: opening the identification page for an entry point
 * given as From, requesting the identification status through an IDataCallback of Int, and showing
 * a tips dialog for a source given as DialogFrom. The two default methods forward to the abstract
 * ones, so an implementer supplies init, both page overloads, the status request and the dialog.
 */
package com.dorvarex.velsanor.faceidentify.api

import android.app.Activity
import android.content.Context

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.DontProguardClass

interface IFaceIdentifyService {
    fun init()
    fun toFaceIdentifyPage(act: Context?, from: From)

    /** toFaceIdentifyPage whose page offers to skip when canSkip. */
    fun toFaceIdentifyPage(act: Context?, from: From, canSkip: Boolean)

    /**
     * Forwards to the two-argument overload, so no canSkip choice is passed.
     */
    fun startFaceIdentify(act: Context?, from: From) {
        toFaceIdentifyPage(act, from)
    }
    fun getIdentificationStatusReq(callback: IDataCallback<Int>?)
    fun showFaceIdentifyTipsDialog(act: Activity?, from: DialogFrom, data: FaceIdentifyTipsDialogData? = null)

    /** The face identify tips dialog with its default texts. */
    fun showTipsDialogDefault(act: Activity?, from: DialogFrom) {
        // Leaves data at its null default.
        showFaceIdentifyTipsDialog(act, from)
    }

    /**
     * Each value runs from 1 to 9 in declaration order.
     */
    enum class From(val value: Int) {
        ME(1),
        TAKEMIC_AWARD(2),
        DAILY_TASK(3),
        FEMALE_LIVE_PERMISSION(4),
        REGISTER_USER_INFO_CONFIRM(5),
        HOME(6),
        IM_ERROR(7),
        REAL_IDENTIFY(8),
        VIDEO_LIST(9)
    }

    enum class DialogFrom(val value: Int) {
        HOME(1),
        PROFILE(2),
        IM(3),
        VIDEO_CHAT(4)
    }

    @DontProguardClass
    data class FaceIdentifyTipsDialogData(
        val title: String,
        val content: String,
        val button: String,
    )
}
