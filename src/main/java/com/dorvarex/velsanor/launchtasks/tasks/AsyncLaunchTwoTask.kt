/*
 * Runs a startup step that initialises IHiido, sets the image picker's display strings, and then
 * initialises the user, IM and channel services, in that order. Services come from Axis and are
 * skipped when absent. The channel step is additionally gated on privacy consent.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.os.Trace
import com.dorvarex.velsanor.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.IChannelService
import com.yy.imagepicker.image.custom.ImagePickerUtil
import tv.athena.core.axis.Axis

class AsyncLaunchTwoTask : BaseLaunchTask(taskName) {

    companion object {
        val taskName = "AsyncLaunchTaskTwo"
    }

    override fun run() {
        initHiido()
        initImagePicker()
        initUserService()
        initIM()
        initChannel()
    }

    private fun initUserService() {
        Trace.beginSection("initUserService")
        Axis.getService(IUserService::class.java)?.init()
        Trace.endSection()
    }

    private fun initIM() {
        Trace.beginSection("initIM")
        Axis.getService(IIMChatService::class.java)?.init()
        Trace.endSection()
    }

    private fun initHiido() {
        Trace.beginSection("initHiido")
        // The !! throws if the held context is null, and the exception leaves the remaining steps
        // of run() unexecuted.
        Axis.getService(IHiido::class.java)?.init(ContextHolder.resHelper.context!!)
        Trace.endSection()
        TimeLogUtil.instance.log("initHiido end")
    }

    private fun initImagePicker() {
        Trace.beginSection("initImagePicker")
        // With no context, the picker strings are left unset. The seven strings are passed by
        // position, so their order must match the picker's parameter order.
        ContextHolder.resHelper.context?.let { context ->
            ImagePickerUtil.initImagePickerConstanceString(context.getString(R.string.cancel),
                    context.getString(R.string.login_avatar_choose),
                    context.getString(R.string.str_gallery_left_title),
                    context.getString(R.string.live_end_done),
                    context.getString(R.string.str_gallery_preview),
                    context.getString(R.string.str_gallery_takephoto),
                    context.getString(R.string.str_gallery_chosen))
            Trace.endSection()
        }
    }

    private fun initChannel() {
        // Unlike the gated steps in AsyncLaunchFourTask, this step skips silently, with no warning
        // log, when consent is missing.
        if (PrivacyDialog.isPrivacyAgreed) {
            Axis.getService(IChannelService::class.java)?.initChannelTrace("tcduiai")
        }
    }
}
