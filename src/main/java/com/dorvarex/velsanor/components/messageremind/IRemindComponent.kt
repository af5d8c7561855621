/*
 * Contract for a remind banner component: set its config, then show or hide its view.
 */
package com.dorvarex.velsanor.components.messageremind

import com.dorvarex.velsanor.lifecyclecomponent.contracts.ISerialLifecycleComponent

interface IRemindComponent : ISerialLifecycleComponent {

    fun setConfig(config: RemindComponent.RemindConfig)

    fun showParentView()

    fun hideParentView()
}
