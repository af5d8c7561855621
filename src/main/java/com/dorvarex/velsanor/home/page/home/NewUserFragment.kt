/*
 * Feeds the new-users tab: NewUserViewModel asks HomeRepository for one page of recommended users
 * and reduces the reply to the list-or-null that PagedUserViewModel expects. The fragment adds
 * only its view model class and tag.
 */
package com.dorvarex.velsanor.home.page.home

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.home.data.source.HomeRepository

/**
 * The "new users" home tab (velsanorUser.getRecommendPayChatUsers).
 */
class NewUserFragment : PagedUserFragment<NewUserViewModel>(NewUserViewModel::class.java) {
    companion object {
        const val TAG = "NewUserFragment"
    }

    override fun getTags(): String = TAG
}

class NewUserViewModel : PagedUserViewModel() {
    override fun fetch(page: Int, callback: (List<VelsanorUser.RecommendUserInfo>?) -> Unit) {
        HomeRepository.getRecommendPayChatUsers(page, object : IDataCallback<VelsanorUser.GetRecommendPayChatUsersResp> {
            override fun onDataLoaded(result: VelsanorUser.GetRecommendPayChatUsersResp) {
                // A reply without a user array becomes an empty list, which loadMore treats as the
                // end of the list rather than as a failure.
                callback(result.recommendUserInfo?.toList() ?: emptyList())
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                // Error code and text are dropped here; null makes the base view model post null,
                // its failure signal.
                callback(null)
            }
        })
    }
}
