/*
 * Wraps nullable user search info as a list item with view type 0.
 */
package com.dorvarex.velsanor.home.page.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorSearch

class SearchUserItem(val user: VelsanorSearch.SearchUserInfo?) : MultiItemEntity{

    override fun getItemType(): Int = 0

}
