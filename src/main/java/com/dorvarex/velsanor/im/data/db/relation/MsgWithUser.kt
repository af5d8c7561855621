/*
 * Pairs a stored message with the user whose uid equals the message's sessionUid, and tells a
 * diffing list adapter how to match, compare and type such rows.
 */
package com.dorvarex.velsanor.im.data.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.User

data class MsgWithUser(
    @Embedded
    var msg: Msg,
    @Relation(parentColumn = "sessionUid", entityColumn = "uid")
    var user: User?
) : DifferData {

    override fun areItemsTheSame(data: DifferData): Boolean =
        if (data is MsgWithUser) {
            // Identity is the message id alone, so an edited message keeping its msgId stays the
            // same row.
            msg.msgId == data.msg.msgId
        } else {
            super.areItemsTheSame(data)
        }

    override fun areContentsTheSame(data: DifferData): Boolean =
        if (data is MsgWithUser) {
            // Uses the generated data-class toString, which covers msg and user, so any printed
            // difference counts as changed content.
            toString() == data.toString()
        } else {
            super.areContentsTheSame(data)
        }

    /**
     * The enum position is the view type, so reordering msgType changes these numbers.
     */
    override fun getItemType() = msg.msgType.ordinal

    override fun getChangePayload(data: DifferData): Any? = super.getChangePayload(data)
}
