/*
 * Shows permission explanation dialogs and routes runtime permission results to a single
 * registered Callback. A caller registers a Callback tied to a FragmentActivity. That also adds
 * this object as a PermissionUtil listener and observes the activity, so the registration is
 * dropped on ON_DESTROY. showPermissionDialog then either reports success at once, shows a confirm
 * dialog first when the PERMISSION_LEGAL_SWITCH config is true, or requests directly. The request
 * outcome comes back through hasPermission or noPermission. A preference flag keyed by the first
 * permission name records that the request flow has been entered for it.
 */
package com.dorvarex.velsanor.commonresource.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.commonresource.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

object PermissionDialogUtil : PermissionUtil.OnPermissionResult {

    /**
     * Only one Callback is held at a time and each registration replaces it. Dialog listeners read
     * this field when tapped, so they reach whatever is registered then, or nothing after
     * unregistering.
     */
    private var callback: Callback? = null
    /**
     * Kept so that unregistering can remove the observer from the same lifecycle it was added to.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Clears the whole registration when the owner is destroyed, so the singleton stops holding
     * the Callback and the activity.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            KLog.i("PermissionDialogUtil", "lifecycle -> unRegisterPermissionCallback()")
            unregisterPermissionCallback()
        }
    }

    /**
     * Returns without storing anything if the owner is already destroyed. Otherwise it first
     * unregisters any previous pair, so the observer and PermissionUtil listener are not added
     * twice, then stores the new pair.
     */
    fun registerPermissionCallback2(owner: FragmentActivity, callback: Callback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        KLog.i("PermissionDialogUtil", "registerPermissionCallback()")
        PermissionDialogUtil.unregisterPermissionCallback()
        PermissionDialogUtil.callback = callback
        lifecycleOwner = owner
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        // Makes hasPermission and noPermission below receive request results.
        PermissionUtil.getInstance().addListener(this)
    }

    /**
     * Same as registerPermissionCallback2, under the names some callers use.
     */
    fun registerCallback(owner: FragmentActivity, callback: Callback) = registerPermissionCallback2(owner, callback)

    /**
     * Another alias of registerPermissionCallback2, as is addCallback below.
     */
    fun registerPermissionCallback(owner: FragmentActivity, callback: Callback) = registerPermissionCallback2(owner, callback)

    /**
     * Uses the default cancel and confirm texts; requestPermission below does the same.
     */
    fun requestPermissions(activity: FragmentActivity, permission: Array<String>,
                           @StringRes titleId: Int, @StringRes contentId: Int) =
        showPermissionDialog(activity, permission, titleId, contentId)

    fun addCallback(owner: FragmentActivity, callback: Callback) = registerPermissionCallback2(owner, callback)

    fun requestPermission(activity: FragmentActivity, permission: Array<String>,
                          @StringRes titleId: Int, @StringRes contentId: Int) =
        showPermissionDialog(activity, permission, titleId, contentId)

    fun showPermissionSettingDialog(activity: Activity) = showPermissionSettingsDialog(activity)

    /**
     * Works with nothing registered, since a null owner skips the observer removal. After this,
     * results and dialog taps reach no Callback.
     */
    fun unregisterPermissionCallback() {
        KLog.i("PermissionDialogUtil", "unRegisterPermissionCallback()")
        callback = null
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
        PermissionUtil.getInstance().removeListener(this)
    }

    /**
     * Chooses among three paths. If the permission is granted and already accepted, it reports
     * onSuccess without any request. If the legal switch is on, it shows a confirm dialog.
     * Otherwise it requests straight away.
     */
    fun showPermissionDialog(
        activity: FragmentActivity, permission: Array<String>,
        @StringRes titleId: Int = R.string.permission_header,
        @StringRes contentId: Int = R.string.permission_content,
        @StringRes cancelId: Int = R.string.permission_cancel,
        @StringRes confirmId: Int = R.string.permission_ok
    ) {
        // A permission that is granted while its flag is unset fails this check and still goes
        // through the dialog or the request.
        if (hasGrantedAndAccepted(*permission)) {
            callback?.onSuccess()
        } else if (isLegalStyleEnabled()) {
            // A resource id of 0 yields an empty string instead of a lookup.
            val title = if (titleId == 0) "" else ContextHolder.getString(titleId)
            val content = if (contentId == 0) "" else ContextHolder.getString(contentId)
            val cancel = if (cancelId == 0) "" else ContextHolder.getString(cancelId)
            val confirm = if (confirmId == 0) "" else ContextHolder.getString(confirmId)
            showLegalDialog(activity, permission, title, content, cancel, confirm)
            KLog.i("PermissionDialogUtil", "permission show legal style")
        } else {
            requestPermissionAndMark(activity, *permission)
            KLog.i("PermissionDialogUtil", "permission show illegal style")
        }
    }

    /**
     * Makes the same three-way choice as showPermissionDialog, but takes title and content as
     * ready strings and logs neither branch.
     */
    fun showPermissionDialogWithText(
        activity: FragmentActivity, permission: Array<String>,
        title: String, content: String,
        @StringRes cancelId: Int = R.string.permission_cancel,
        @StringRes confirmId: Int = R.string.permission_ok
    ) {
        if (hasGrantedAndAccepted(*permission)) {
            callback?.onSuccess()
        } else if (isLegalStyleEnabled()) {
            val cancel = if (cancelId == 0) "" else ContextHolder.getString(cancelId)
            val confirm = if (confirmId == 0) "" else ContextHolder.getString(confirmId)
            showLegalDialog(activity, permission, title, content, cancel, confirm)
        } else {
            requestPermissionAndMark(activity, *permission)
        }
    }


    private fun isLegalStyleEnabled() =
        AppConfigV2.getBoolean(AppConfigKey.PERMISSION_LEGAL_SWITCH)

    /**
     * The permission array must not be empty, because the flag lookup reads element 0.
     */
    private fun hasGrantedAndAccepted(vararg permission: String): Boolean {
        val hasPermission = hasAnyPermissionGranted(*permission)
        val hasAccept = hasAcceptedDialog(*permission)
        return hasPermission && hasAccept
    }

    /**
     * Returns true on the first granted name. For [CAMERA, RECORD_AUDIO] with only CAMERA granted,
     * the result is true. An empty array gives false.
     */
    private fun hasAnyPermissionGranted(vararg permission: String): Boolean {
        for (name in permission) {
            if (ContextCompat.checkSelfPermission(
                    RuntimeInfo.getContext(),
                    name
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first permission name forms the key, so arrays with the same first name share one
     * flag. A null PrefManager instance reads as false.
     */
    private fun hasAcceptedDialog(vararg permission: String): Boolean {
        return PrefManager.instance?.getBoolean(
            "hasAcceptDialog" + permission[0],
            false
        ) ?: false
    }

    /**
     * Does nothing when PrefManager.instance is null, so later checks keep reading false.
     */
    private fun markDialogAccepted(vararg permission: String) {
        PrefManager.instance
            ?.putBoolean("hasAcceptDialog" + permission[0], true)
    }

    /**
     * Confirm dialog placed in front of the system request. Cancel reports onCancel and shows a
     * toast without requesting. Touching outside does not dismiss it.
     */
    private fun showLegalDialog(
        activity: FragmentActivity, permission: Array<String>,
        title: String, content: String,
        cancel: String, confirm: String
    ) {
        CommonDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setCancelText(cancel)
            .setConfirmText(confirm)
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    callback?.onCancel()
                    ToastUtil.showToastRes(R.string.common_tips_cancel_permission)
                }
            })
            .setCanceledOnTouchOutside(false)
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    // The flag is set only on confirm, so cancelling leaves it unset and the
                    // dialog appears again next time.
                    requestPermissionAndMark(activity, *permission)
                }
            })
            .build()
            .show(activity)
    }

    /**
     * Sets the flag before requesting, so once the permission is granted the next
     * showPermissionDialog call reports onSuccess with no dialog. The request code is fixed, and
     * the result handlers only log it.
     */
    private fun requestPermissionAndMark(activity: FragmentActivity, vararg permission: String) {
        markDialogAccepted(*permission)
        PermissionUtil.getInstance().requestPermissions(activity, 100222, true, *permission)
    }

    /**
     * The request code is only logged; any grant reported while this object is registered becomes
     * onSuccess.
     */
    override fun hasPermission(requestCode: Int) {
        KLog.i("PermissionDialogUtil", "hasPermission() requestCode: $requestCode")
        callback?.onSuccess()
    }

    override fun noPermission(requestCode: Int, neverAskAgain: Boolean) {
        KLog.i(
            "PermissionDialogUtil",
            "noPermission() requestCode: $requestCode, neverAskAgain: $neverAskAgain"
        )
        // A denial with never ask again goes to onNeverAskAgain with no toast. A plain denial
        // mirrors the legal dialog's cancel path.
        if (neverAskAgain) {
            callback?.onNeverAskAgain()
        } else {
            callback?.onCancel()
            ToastUtil.showToastRes(R.string.common_tips_cancel_permission)
        }
    }

    /**
     * Confirm-only dialog that opens this app's system settings page, with a fixed app name
     * literal formatted into the content. No Callback method is called from it.
     */
    fun showPermissionSettingsDialog(activity: Activity) {
        CommonDialog.Builder()
            .setTitle(ContextHolder.getString(R.string.permission_open))
            .setContent(
                activity.getString(
                    R.string.permission_open_hint_format,
                    "示例应用"
                )
            )
            .setConfirmText(ContextHolder.getString(R.string.btn_go_to_setting))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    PermissionUtil.openAppSettings(activity, RuntimeInfo.packageName)
                }
            })
            .hideCancel(true)
            .build()
            .show(activity)
    }


    /**
     * Same shape as showPermissionSettingsDialog, using the auth title and hint format strings.
     */
    fun showPermissionTipDialog(activity: Activity) {
        CommonDialog.Builder()
            .setTitle(ContextHolder.getString(R.string.permission_auth))
            .setContent(
                activity.getString(
                    R.string.permission_auth_hint_desc_format,
                    "示例应用"
                )
            )
            .setConfirmText(ContextHolder.getString(R.string.btn_go_to_setting))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    PermissionUtil.openAppSettings(activity, RuntimeInfo.packageName)
                }
            })
            .hideCancel(true)
            .build()
            .show(activity)
    }


    /**
     * Same shape again, but the content string takes no format argument.
     */
    fun showPermissionRationaleDialog(activity: Activity) {
        CommonDialog.Builder()
            .setTitle(ContextHolder.getString(R.string.permission_auth_title))
            .setContent(ContextHolder.getString(R.string.permission_auth_hint))
            .setConfirmText(ContextHolder.getString(R.string.btn_go_to_setting))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    PermissionUtil.openAppSettings(activity, RuntimeInfo.packageName)
                }
            })
            .hideCancel(true)
            .build()
            .show(activity)
    }


    /**
     * Uses the passed LegalCallback instead of the registered one and never requests the
     * permission itself; the caller acts on onOk. Ids go straight to ContextHolder.getString,
     * without the 0 check used in showPermissionDialog.
     */
    fun showPermissionLegalDialog(
        activity: FragmentActivity, permission: Array<String>,
        callback: LegalCallback,
        @StringRes titleId: Int, @StringRes contentId: Int,
        @StringRes cancelId: Int = R.string.permission_cancel,
        @StringRes confirmId: Int = R.string.permission_ok
    ) {
        // Any granted name is checked first, so onGranted is reported even when the flag was never
        // set.
        if (hasAnyPermissionGranted(*permission)) {
            KLog.i("PermissionDialogUtil", "showPermissionLegalDialog ${permission.contentToString()} Granted")
            callback.onGranted()
        } else if (hasAcceptedDialog(*permission)) {
            // Not granted but flagged means the dialog was shown before, so it reports onFrequency
            // instead of showing it again.
            callback.onFrequency()
        } else {
            // Marking before showing means that a cancel still counts as shown. The dialog
            // therefore appears at most once per first permission name.
            markDialogAccepted(*permission)
            CommonDialog.Builder()
                .setTitle(ContextHolder.getString(titleId))
                .setContent(ContextHolder.getString(contentId))
                .setCancelText(ContextHolder.getString(cancelId))
                .setConfirmText(ContextHolder.getString(confirmId))
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                        callback.onCancel()
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        callback.onOk()
                    }
                })
                .build()
                .show(activity)
        }
    }


    /**
     * Receives showPermissionDialog outcomes. onSuccess comes on an already-accepted grant or a
     * granted result. onCancel comes on a dialog cancel or a plain denial. onNeverAskAgain comes
     * on a denial with never ask again.
     */
    interface Callback {
        fun onSuccess()
        fun onCancel()
        fun onNeverAskAgain()
    }

    /**
     * Outcomes of showPermissionLegalDialog, in the order of its checks: granted, shown before,
     * cancelled, confirmed.
     */
    interface LegalCallback {
        fun onGranted()
        fun onFrequency()
        fun onCancel()
        fun onOk()
    }
}
