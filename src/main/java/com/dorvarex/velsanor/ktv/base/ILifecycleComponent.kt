/*
 * Components that attach to a Lifecycle and later detach from it.
 */
package com.dorvarex.velsanor.ktv.base

import androidx.lifecycle.Lifecycle

interface ILifecycleComponent {

    fun attach(owner: Lifecycle)

    fun detach()
}
