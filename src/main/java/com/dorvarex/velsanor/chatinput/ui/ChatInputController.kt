/*
 * Drives the chat input dialog. It owns a ChatInputDialog, forwards text changes to the chat-input
 * service and handles send requests coming back from the dialog. A send passes a chain of checks:
 * the context must be a live activity, phone binding may be enforced through one-key bind, and
 * then a real-name check, possibly asynchronous, decides whether the message reaches the chat data
 * source. The companion dialogFlag is shared by all instances. Once the server reports authStatus
 * 1, the flag skips further lookups, and show2 resets it to false each time a dialog opens. The
 * context must be a FragmentActivity.
 */
package com.dorvarex.velsanor.chatinput.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.chatinput.IChatInput
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.profile.api.IUserService
import com.duowan.voice.room.chat.IChatDS
import com.duowan.voice.videochat.base.DataSourceManager
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.ALog
import tv.athena.util.ActivityUtils

class ChatInputController(context: Context, hideText: String) : IChatBarController {

    private val tag = "ChatInputContainer"

    /**
     * Created in init and set to null by destroy. Every use is null-safe, so calls after destroy
     * reach no dialog.
     */
    private var dialog: ChatInputDialog? = null


    private var viewModel: BlinddateViewModel? = null

    init {
        dialog = ChatInputDialog(context, this, hideText)

        // Scoped to the activity, so other users of that activity share the same
        // BlinddateViewModel instance.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(BlinddateViewModel::class.java)
    }


    fun show2( fm: FragmentManager) {
        // A uid of 0 counts as not logged in, and the dialog stays hidden.
        if (AuthModelHolder.getUid() == 0L) {
            ALog.i(tag, " you should jump to LoginModel")
            return
        }

        dialog?.show()
        // Resetting the shared flag forces a fresh real-name lookup on the first send from this
        // dialog.
        dialogFlag = false
        // Both keyboard callbacks are empty, so height changes have no effect here.
        dialog?.setOnSoftKeyBoardChangeListener(object : ChatBarComponent.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {
            }

        })
    }

    fun destroy() {
        ALog.d(tag, "distroy")
        dialog?.hideDialog()
        dialog?.onDestroy()
        dialog = null
        viewModel = null
    }


    /**
     * Returns false when the context is missing or dead, or when a phone bind flow starts.
     * Otherwise it returns true at once, even if the real-name check later blocks the send,
     * because that check may finish asynchronously.
     */
    override fun sendMsg(context: Context?, msg: String, editText: TextView?, isFromButton: BooleanArray, isDefault: String, phoneBinded: Boolean): Boolean {
        if (context == null) {
            ALog.i(tag, "sendMsg context is null")
            return false
        }
        if (!ActivityUtils.isActivityAlive(context)) {
            return false
        }

        // Passing phoneBinded as true skips the binding lookup. If the user service is missing or
        // reports no phone, oneKeyBind is tried with argument 2. A true result closes the dialog
        // and sends nothing, while false or a missing account service falls through to the
        // real-name check.
        if (!phoneBinded) {
            //判断手机是否绑定
            var userService: IUserService? = Axis.getService(IUserService::class.java)
            if (userService?.isPhoneBinded() != true) {
                KLog.i(tag, "not bindPhone")
                var accountService = Axis.getService(IAccountService::class.java)
                if (accountService?.oneKeyBind(context as FragmentActivity, 2) == true) {
                    KLog.i(tag, "need to bindPhone")
                    dialog?.dismiss()
                    return false
                }
            }
        }

        checkRealNameThen(context as FragmentActivity, {
            if (it) {
                KLog.i(tag, "send Start")
                val manager = DataSourceManager.getDataSource(IChatDS::class.java)

                manager?.sendChatInputMessage(msg) {}

                //发消息后清除@信息
                val chatInput = ServiceLocator.getServices().getService(IChatInput::class.java)
                chatInput?.clearAltaMap()
                KLog.i(tag, "send stop")
            }

        })


        return true
    }


    override fun onTextChange(s: CharSequence) {
        // Each text change is mirrored into the service's live data, so other components can read
        // the current input.
        val chatInput = ServiceLocator.getServices().getService(IChatInput::class.java)
        chatInput?.setChatInputSequence(s)
    }

    //需要实名认证时先检查认证状态，再回调是否可以发送
    private fun checkRealNameThen(activity: Activity?, callback: ((boolean: Boolean) -> Unit)?) {
        val service = Axis.getService(IBizSwitchService::class.java)
        if (service != null && !service.isBizAvailable(0) && !dialogFlag) {
            val userService = Axis.getService(IUserService::class.java)
            if (userService != null) {
                userService.isUserVerifyRealName(AuthModelHolder.getUid(), object : IDataCallback<VelsanorUser.GetSaAuthInfoResp> {
                    override fun onDataLoaded(result: VelsanorUser.GetSaAuthInfoResp) {
                        KLog.i(tag, "initUserInfo succeed. uid = ${result.uid}, auth status= ${result.authStatus}")
                        // A non-zero code rejects the send. With code 0, authStatus 1 sets the
                        // shared flag so later sends skip the lookup, and any other status clears
                        // it.
                        if (result.code == 0) {
                            setDialogFlag(result.authStatus == 1)
                            // Status 0 with a live activity shows the certification prompt, closes
                            // the chat dialog and rejects the send. If the activity is gone, or
                            // the status is neither 0 nor 1, the send is allowed.
                            if (result.authStatus == 0) {
                                if (activity != null && !activity.isDestroyed()) {
                                    CommonDialog.Builder()  //报名真名认证
                                            .setContent(ContextHolder.resHelper.getString(R.string.you_are_required_to_do_privacy_recognition))
                                            .setCancelText(ContextHolder.resHelper.getString(R.string.cancel))
                                            .setConfirmText(ContextHolder.resHelper.getString(R.string.confirm))
                                            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                                override fun onConfirm() {
                                                    val service = Axis.getService(ICertificationService::class.java)
                                                    if (service != null) {
                                                        // Confirming opens certification, which checks the
                                                        // network first.
                                                        service.toCertificationPage(activity)
                                                    }
                                                }
                                            })
                                            .build()
                                            .show(activity)
                                    dialog?.dismiss()
                                    callback?.invoke(false)
                                    return
                                }
                            }
                            callback?.invoke(true)
                        } else {
                            callback?.invoke(false)
                        }
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        // Any load failure rejects the send.
                        Log.i(tag, "initUserInfo succeed. errorCode = $errorCode")
                        callback?.invoke(false)
                    }

                })
            }
        } else {
            callback?.invoke(true)
        }
    }


    companion object {
        /**
         * Static, so one verified result covers every chat dialog in the process until show2
         * resets it.
         */
        private var dialogFlag = false

        public fun setDialogFlag(dialogFlag: Boolean) {
            Companion.dialogFlag = dialogFlag
        }
    }


}
