/*
 * Declares an abstract activity base that serves as both context proxy and component helper, with
 * its own component manager.
 */
package com.dorvarex.velsanor.lifecyclecomponent

import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager

abstract class LifecycleBaseActivity<SERVICE : IComponentContextProxy> : BaseActivity(), IComponentContextProxy, IComponentHelper<SERVICE> {
    /**
     * A new ComponentManager2 is created for each activity instance.
     */
    private val componentManager: IComponentManager = ComponentManager2()
}
