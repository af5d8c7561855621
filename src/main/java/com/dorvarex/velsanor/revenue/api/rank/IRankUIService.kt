package com.dorvarex.velsanor.revenue.api.rank

import android.content.Context

/**
 * The gift (admire) rank pages.
 */
interface IRankUIService {
    /** Shows the admire rank of the user uid, seen by a viewer of the given room role. */
    fun showAdmireRank(context: Context, userRoleType: String, uid: Long)
}
