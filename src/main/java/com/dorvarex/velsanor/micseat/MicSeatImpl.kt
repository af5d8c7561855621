/*
 * Ties the mic-seat interface to a lifecycle owner and view model via ViewModelHolder; both
 * lifecycle hooks are empty.
 */
package com.dorvarex.velsanor.micseat

import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder

class MicSeatImpl(owner: LifecycleOwner, viewModel: BaseViewModel) : ViewModelHolder(owner, viewModel), IMicSeat {
    override fun onCreate() {}
    override fun onDestroy() {}
}
