/*
 * Carries a visitor string, an unread count and an array of protobuf users as a paging list item
 * of type 4, which VisitRecordHolder binds.
 */
package com.dorvarex.velsanor.im.ui.session.data

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData

@DontProguardClass
class VisitRecordData(
        var visiter: String,
        var unReadSum: Int,
        var users: Array<VelsanorUser.UserInfo>
) : DifferData {

    override fun getItemType(): Int {
        return 4
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        if (data is UnresponseData) {
            return toString() == data.toString()
        }
        return super.areContentsTheSame(data)
    }

    /**
     * Leaves users out, so two records with the same visiter and unReadSum print alike even when
     * their user arrays differ.
     */
    override fun toString(): String {
        return "VisitRecordData(visiter=${visiter},unReadSum=${unReadSum})"
    }
}
