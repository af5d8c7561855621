/*
 * Loads a session row together with its user, optional invisibility record and last message
 * through Room relations keyed on sessionUid and lastMsgId, and exposes it to a diffing list
 * adapter.
 */
package com.dorvarex.velsanor.im.data.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User

class SessionWithUsers(
    @Embedded
    var session: Session,
    @Relation(parentColumn = "sessionUid", entityColumn = "uid")
    var user: User,
    @Relation(parentColumn = "sessionUid", entityColumn = "relativeUid")
    val invisibleRecord: InvisibleRecord? = null,
    @Relation(parentColumn = "lastMsgId", entityColumn = "msgId")
    val lastMsg: Msg? = null
) : DifferData {

    /**
     * Every session row reports the same view type.
     */
    override fun getItemType() = 1

    override fun areItemsTheSame(data: DifferData): Boolean =
        if (data is SessionWithUsers){
            // Identity uses the whole printed form, not a key, so two sessions match only when all
            // four printed parts are equal.
            toString() == data.toString()
        } else {
            super.areItemsTheSame(data)
        }

    override fun areContentsTheSame(data: DifferData): Boolean =
        if (data is SessionWithUsers) {
            toString().equals(data.toString())
        } else {
            super.areContentsTheSame(data)
        }

    override fun getChangePayload(data: DifferData): Any? = super.getChangePayload(data)

    /**
     * Written by hand because this is not a data class; both diff checks depend on this string
     * covering every relation.
     */
    override fun toString(): String {
        return "SessionWithUsers(user=$user, session=$session, lastMsg=$lastMsg, invisibleRecord=$invisibleRecord)"
    }

}
