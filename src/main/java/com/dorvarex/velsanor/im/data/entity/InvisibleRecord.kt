/*
 * Stores one Room row per relativeUid with two Int invisibility flags. relativeUid is both the
 * primary key and a unique index, so a uid can appear in at most one row.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(unique = true, value = ["relativeUid"])])
data class InvisibleRecord(

    @PrimaryKey
    var relativeUid: Long = 0,
    var isInvisible2Me: Int = 0,
    var isInvisible2Him: Int = 0

) {

    override fun toString(): String {
        return "InvisibleRecord(isInvisible2Me=$isInvisible2Me, isInvisible2Him=$isInvisible2Him  relativeUid=$relativeUid.)"
    }

    /**
     * Computes relativeUid.hashCode()*961 + isInvisible2Me*31 + isInvisible2Him. For example, uid
     * 0 with flags 1 and 0 gives 31.
     */
    override fun hashCode(): Int {
        return relativeUid.hashCode() * 31 * 31 + isInvisible2Me * 31 + isInvisible2Him
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is InvisibleRecord) {
            if (relativeUid == other.relativeUid && isInvisible2Me == other.isInvisible2Me && isInvisible2Him == other.isInvisible2Him) {
                return true;
            }
        }
        return false
    }

}
