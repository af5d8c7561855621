/*
 * Stores and reads InvisibleRecord rows by relativeUid. Records are written with
 * replace-on-conflict and deleted by relativeUid. They are read singly, in batches through an IN
 * list, or filtered by the isInvisible2Him and isInvisible2Me flags.
 */
package com.dorvarex.velsanor.im.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dorvarex.velsanor.im.data.entity.InvisibleRecord

@Dao
abstract class InvisibleRecordDao {

    /**
     * Any row that conflicts on a key of InvisibleRecord is deleted and the new record inserted,
     * instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg records: InvisibleRecord)

    @Query("DELETE FROM InvisibleRecord WHERE relativeUid=:relativeUid")
    abstract fun deleteRecord(relativeUid: Long)

    /**
     * 获取单条不可见关系信息
     */
    @Query("SELECT * FROM InvisibleRecord WHERE relativeUid=:relativeUid")
    abstract fun getInvisibleRelation(relativeUid: Long): InvisibleRecord

    /**
     * 获取多条不可见关系信息
     */
    @Query("SELECT * FROM InvisibleRecord WHERE relativeUid in (:relativeUid)")
    abstract fun getInvisibleRelations(relativeUid: List<Long>): List<InvisibleRecord>

    /**
     * 获取我不可见UID列表
     */
    @Query("SELECT * FROM InvisibleRecord WHERE isInvisible2Him= 1")
    abstract fun getMyInvisibleUids(): List<InvisibleRecord>

    /**
     * 获取对我不可见列表
     */
    @Query("SELECT * FROM InvisibleRecord WHERE isInvisible2Me= 1")
    abstract fun getInvisible2MeUids(): List<InvisibleRecord>
}
