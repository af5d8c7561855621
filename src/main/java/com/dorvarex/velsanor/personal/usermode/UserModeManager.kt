package com.dorvarex.velsanor.personal.usermode

import android.text.format.DateUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.teenager.api.TeenagerModeState
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

/**
 * Teenager (youth) mode of the signed-in user: whether it is on, its PIN, and whether the entry
 * dialog may prompt. The server is told through velsanorUser.saveYouthMode; the state of each uid
 * is kept in preferences, so it holds across restarts.
 */
class UserModeManager private constructor() {

    companion object {
        private const val TAG = "UserModeManager"
        private val instance = UserModeManager()

        @JvmStatic
        fun getInstance(): UserModeManager = instance
    }

    private val youthMode = MutableLiveData<VelsanorUser.YouthMode>()
    private val entryDialogState = MutableLiveData<TeenagerModeState>()

    val youthModeLiveData: LiveData<VelsanorUser.YouthMode>
        get() = youthMode

    private fun key(name: String) = "YOUTH_MODE_${name}_${AuthModelHolder.getUid()}"

    private val pref: PrefManager?
        get() = PrefManager.instance()

    fun isYouthModeOn(): Boolean = pref?.getBoolean(key("ON"), false) ?: false

    fun isTeenagerModeEnabled(): Boolean = isYouthModeOn()

    /**
     * The state a YouthMode value stands for: it is the signed-in user's, so it is on when the user
     * turned the mode on.
     */
    fun isModeEnabled(mode: VelsanorUser.YouthMode?): Boolean = mode != null && isYouthModeOn()

    fun hasPassword(): Boolean = !getPassword().isNullOrEmpty()

    private fun getPassword(): String? = pref?.getString(key("PWD"))

    fun checkYouthModePassword(password: String?): Boolean {
        val saved = getPassword()
        return !saved.isNullOrEmpty() && saved == password
    }

    /**
     * The login answer's youth mode: publishes it and the entry state.
     */
    fun restoreYouthMode(mode: VelsanorUser.YouthMode?) {
        KLog.i(TAG, "restoreYouthMode on: ${isYouthModeOn()}")
        youthMode.postValue(mode ?: VelsanorUser.YouthMode())
        entryDialogState.postValue(buildState())
    }

    fun enableYouthModeWithPassword(password: String, callback: IDataCallback<Boolean>?) {
        save(true, password, callback)
    }

    /**
     * Turns the mode on with the PIN already set.
     */
    fun enableYouthMode(callback: IDataCallback<Boolean>?) {
        save(true, getPassword(), callback)
    }

    fun disableYouthMode(callback: IDataCallback<Boolean>?) {
        save(false, getPassword(), callback)
    }

    private fun save(on: Boolean, password: String?, callback: IDataCallback<Boolean>?) {
        val mode = VelsanorUser.YouthMode()
        mode.isOpen = on
        mode.password = password ?: ""
        UserRepository.saveYouthMode(mode, object : IDataCallback<VelsanorUser.SaveYouthModeResp> {
            override fun onDataLoaded(result: VelsanorUser.SaveYouthModeResp) {
                KLog.i(TAG, "saveYouthMode success on: $on")
                pref?.putBoolean(key("ON"), on)
                pref?.putString(key("PWD"), password)
                youthMode.value = mode
                entryDialogState.value = buildState()
                callback?.onDataLoaded(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "saveYouthMode failed $errorCode $desc")
                callback?.onDataNotAvailable(errorCode, desc)
            }
        })
    }

    /**
     * Whether the entry dialog may prompt ("never alert" unchecked).
     */
    fun setUserModeEnabled(enabled: Boolean) {
        pref?.putBoolean(key("ALERT"), enabled)
    }

    fun setLastEntryDialogTime(time: Long) {
        pref?.putLong(key("ENTRY_TIME"), time)
    }

    /**
     * The entry dialog shows at most once a day, while the mode is off and the user has not asked
     * never to be alerted.
     */
    private fun buildState(): TeenagerModeState {
        val on = isYouthModeOn()
        val alert = pref?.getBoolean(key("ALERT"), true) ?: true
        val last = pref?.getLong(key("ENTRY_TIME"), 0L) ?: 0L
        return TeenagerModeState(on, !on && alert && !DateUtils.isToday(last))
    }

    fun observeEntryDialog(owner: LifecycleOwner, observer: Observer<TeenagerModeState>) {
        if (entryDialogState.value == null) {
            entryDialogState.value = buildState()
        }
        entryDialogState.observe(owner, observer)
    }
}
