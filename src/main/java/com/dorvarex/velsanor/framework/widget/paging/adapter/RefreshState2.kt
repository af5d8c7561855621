package com.dorvarex.velsanor.framework.widget.paging.adapter

/**
 * Outcome of a PagingAdapter refresh: Success when it finished with items, Empty when it
 * finished with none.
 */
sealed class RefreshState2 {
    object Success : RefreshState2()
    object Empty : RefreshState2()
}
