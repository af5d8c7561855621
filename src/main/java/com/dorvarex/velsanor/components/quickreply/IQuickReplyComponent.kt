package com.dorvarex.velsanor.components.quickreply

import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent

/**
 * The room's quick-reply strip, as other components find it through the component manager.
 */
interface IQuickReplyComponent : ILifecycleComponent
