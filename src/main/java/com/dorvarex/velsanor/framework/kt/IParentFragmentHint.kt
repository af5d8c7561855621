package com.dorvarex.velsanor.framework.kt

/**
 * A view told by its parent fragment when that fragment becomes visible or hidden to the user.
 */
interface IParentFragmentHint {
    fun setUserVisibleHint(isVisibleToUser: Boolean, tag: String)
}
