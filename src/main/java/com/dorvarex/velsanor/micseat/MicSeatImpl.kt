package com.dorvarex.velsanor.micseat

import com.dorvarex.velsanor.core.base.ViewModelHolder

/**
 * Has no state of its own; the create and destroy hooks do nothing.
 */
class MicSeatImpl protected constructor(): ViewModelHolder(null, null), IMicSeat {
    override fun onCreate() {}
    override fun onDestroy() {}
}
