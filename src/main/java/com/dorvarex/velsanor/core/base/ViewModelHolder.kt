/*
 * Pairs a lifecycle owner with a view model; only owner is publicly reassignable.
 */
package com.dorvarex.velsanor.core.base

import androidx.lifecycle.LifecycleOwner

public abstract class ViewModelHolder(owner: LifecycleOwner, viewModel: BaseViewModel) {
    var viewModel: BaseViewModel? = viewModel
        private set

    var owner: LifecycleOwner? = owner
}
