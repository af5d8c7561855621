/*
 * Observes a Boolean LiveData and, on each change, builds and shows a NoLivePermissionDialog over
 * the activity. The dialog's data is a JSON-serialized LivePermissionDuration whose argument is
 * picked by component.isVideoChat2, and the callback given to setData stops the chat with
 * stopChat(true). Confirm reports an event and opens the certification page, while close only
 * reports an event. The dialog is shown only while the activity is neither finishing nor
 * destroyed.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.dialog.NoLivePermissionDialog
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

private class NoLivePermissionObserver<T>(val activity: FragmentActivity, val component: LinkComponent) :
        Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            showNoLivePermissionDialog(t)
        }

        /**
         * The Boolean argument is only logged; the dialog is built and shown for either value.
         */
        fun showNoLivePermissionDialog(b: Boolean?) {
            KLog.i(TAG, "showNoLivePermissionDialog $b")
            val noLiveDialog = NoLivePermissionDialog()
            val permission = NoLivePermissionDialog.LivePermissionDuration(
                if (component.isVideoChat2) 222 else 223
            )
            noLiveDialog.setData(JsonUtil.toJson(permission)) {
                component.stopChat(true)
            }
            noLiveDialog.dialog?.setCanceledOnTouchOutside(false)
            noLiveDialog.onConfirmListner = object : NoLivePermissionDialog.OnConfirmListner {
                override fun onConfirmClick(resultCode: Int) {
                    Axis.getService(IHiido::class.java)?.sendEvent("30501", "0001", "1")
                    Axis.getService(ICertificationService::class.java)?.toCertificationPage(activity)
                }
            }
            noLiveDialog.onCloseListner = object : NoLivePermissionDialog.OnCloseListner {
                override fun onCloseClick() {
                    Axis.getService(IHiido::class.java)?.sendEvent("30501", "0001", "2")
                }
            }
            // When the activity is finishing or destroyed, nothing is shown and only a log line is
            // written.
            if (!activity.isFinishing && !activity.isDestroyed) {
                noLiveDialog.show(activity)
            } else {
                KLog.i(TAG, "show showNoLivePermissionDialog faile")
            }
        }

    }
