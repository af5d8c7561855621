/*
 * Gives view models a lifecycle owner, a manager obtained from BaseManagerProvider for that owner,
 * and an optional parent to which API lookups are delegated. onCreate or switchRoom must run
 * before getApi can find anything, since baseManager starts null; both bind owner, manager and
 * parent, then call the subclass hook onLifecycleOwnerReady.
 */
package com.dorvarex.velsanor.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IBaseManager
import com.dorvarex.velsanor.core.businessmanager.BaseManagerProvider
import tv.athena.klog.api.KLog

abstract class BaseViewModel : ViewModel() {

    protected var baseManager: IBaseManager? = null
        private set

    var lifecycleOwner: LifecycleOwner? = null
        private set

    private var parentModel: BaseViewModel? = null

    abstract val sessionId: Long

    fun onCreate(owner: LifecycleOwner, parentModel: BaseViewModel? = null) {
        KLog.i(javaClass.name, "onCreate")
        this.lifecycleOwner = owner
        baseManager = BaseManagerProvider.provide(owner)
        this.parentModel = parentModel
        onLifecycleOwnerReady(owner)
    }

    /**
     * 重新绑定到新的 owner，并通知新的 manager 创建
     * */
    fun switchRoom(owner: LifecycleOwner, parentModel: BaseViewModel? = null) {
        KLog.i(javaClass.name, "switchRoom")
        this.lifecycleOwner = owner
        baseManager = BaseManagerProvider.provide(owner)
        this.parentModel = parentModel
        onLifecycleOwnerReady(owner)
        // Unlike onCreate, switchRoom also calls onCreate on the new manager, after the subclass
        // hook has run.
        baseManager?.onCreate()

    }

    abstract fun onLifecycleOwnerReady(owner: LifecycleOwner)

    /**
     * 获取API接口
     * */
    open fun <T : IBaseApi> getApi(apiClass: Class<T>): T? {
        // Searches this model's manager first, then walks up the parent chain; returns null when
        // no model in the chain has the API.
        baseManager?.getApi(apiClass)?.let { return it }
        KLog.i("BaseViewModel", "this ViewModel no api = $apiClass")
        return parentModel?.getApi(apiClass)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the owner is released; baseManager and parentModel keep their references.
        lifecycleOwner = null
    }
}
