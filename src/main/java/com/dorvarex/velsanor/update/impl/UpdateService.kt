/*
 * Registers itself as the IUpdateService implementation and forwards every interface call to an
 * UpdateServiceImpl delegate. Separately, it subscribes to SlyBus when constructed so that it
 * receives login events.
 */
package com.dorvarex.velsanor.update.impl

import android.content.Context
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.update.UpdateServiceImpl
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.update.api.UpdateConfig
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IUpdateService::class)
class UpdateService : IUpdateService {

    companion object {
        private const val TAG = "UpdateService"
    }

    /**
     * Nullable delegate. When it is null, init returns false, getters return null and the other
     * calls do nothing.
     */
    private var delegate: IUpdateService? = UpdateServiceImpl()

    /**
     * Registering in the initializer means every constructed instance receives bus messages,
     * including LoginSuccessEvent handled below.
     */
    init {
        //register sly
        SlyBus.register(this)
    }

    override fun init(): Boolean {
        return delegate?.init() ?: false
    }

    override fun setUpdateConfig(config: UpdateConfig) {
        delegate?.setUpdateConfig(config)
    }

    override fun checkForUpdateManaul(context: Context) {
        delegate?.checkForUpdateManaul(context)
    }

    override fun checkForUpdate(context: Context, type: Int) {
        delegate?.checkForUpdate(context, type)
    }

    @DebugLog
    override fun checkForUpdateAuto(context: Context) {
        // An automatic check is the generic check with type 0. It goes through the delegate's
        // checkForUpdate, not its checkForUpdateAuto.
        checkForUpdate(context, 0)
    }

    override fun getAppIcon(): Int? {
        return delegate?.getAppIcon()
    }

    override fun getAppUpdateHintVersion(): String? {
        return delegate?.getAppUpdateHintVersion()
    }

    override fun getNewVersion(): String? {
        return delegate?.getNewVersion()
    }

    override fun showInstallDialogNeed(activity: BaseActivity) {
        delegate?.showInstallDialogNeed(activity)
    }

    /* ---- listen to :auth login ---- */
    @MessageBinding
    fun onLoginSuccess(event: LoginSuccessEvent) {
        KLog.error(TAG, "LoginSuccessEvent")
        val prefManager = PrefManager.getInstance()
        // Stores the logged-in uid under "account_login_uid". If PrefManager.getInstance returns
        // null, nothing is saved.
        prefManager?.put("account_login_uid", event.uid)
    }
}
