package com.dorvarex.velsanor.home.page.home

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.home.data.source.HomeRepository

/**
 * The "nearby" home tab (velsanorUser.getNearbyRecommendUsers).
 */
class NearbyUserFragment : PagedUserFragment<NearbyUserViewModel>(NearbyUserViewModel::class.java) {
    companion object {
        const val TAG = "NearbyUserFragment"
    }

    override fun getTags(): String = TAG
}

class NearbyUserViewModel : PagedUserViewModel() {
    override fun fetch(page: Int, callback: (List<VelsanorUser.RecommendUserInfo>?) -> Unit) {
        HomeRepository.getNearbyRecommendUsers(page, HashMap(), object : IDataCallback<VelsanorUser.GetNearbyRecommendUsersResp> {
            override fun onDataLoaded(result: VelsanorUser.GetNearbyRecommendUsersResp) {
                callback(result.recommendUserInfo?.toList() ?: emptyList())
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback(null)
            }
        })
    }
}
