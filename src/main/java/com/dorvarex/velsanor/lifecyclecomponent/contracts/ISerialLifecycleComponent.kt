package com.dorvarex.velsanor.lifecyclecomponent.contracts

/**
 * A lifecycle component loaded in priority order.
 */
interface ISerialLifecycleComponent : ILifecycleComponent
