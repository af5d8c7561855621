/*
 * Wraps nullable room search info as a list item with view type 1.
 */
package com.dorvarex.velsanor.home.page.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorSearch

class SearchRoomItem(val room: VelsanorSearch.SearchRoomInfo?) : MultiItemEntity{

    override fun getItemType(): Int = 1

  
}
