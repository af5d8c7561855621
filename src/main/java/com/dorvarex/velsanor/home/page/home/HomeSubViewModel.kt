package com.dorvarex.velsanor.home.page.home

import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem

/**
 * A paged user list of a home tab: refresh loads page 1, loadMore the next page; noMore is set
 * once a page comes back empty.
 */
abstract class HomeSubViewModel : ViewModel() {
    var page: Int = 1
    var noMore: Boolean = false

    abstract fun refresh()

    abstract fun loadMore()
}

/**
 * The items of list whose users are not in this list yet (items are equal by uid).
 */
fun MutableList<out RecommendUserItem>.filterUsers(list: List<RecommendUserItem>): List<RecommendUserItem> =
    list.filter { item -> !contains(item) }
