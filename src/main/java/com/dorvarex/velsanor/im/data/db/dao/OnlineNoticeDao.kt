/*
 * Stores OnlineNotice rows with replace-on-conflict, lists them newest first, and updates or
 * deletes them in bulk. The count of rows with a given hasReaded value is observed as a Flow that
 * re-emits on table changes.
 */
package com.dorvarex.velsanor.im.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dorvarex.velsanor.im.data.entity.OnlineNotice

import kotlinx.coroutines.flow.Flow

@Dao
abstract class OnlineNoticeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg onlineNotice: OnlineNotice)

    /**
    自己通知表里面的数据个数
     */
    @Query("Select COUNT(*) from OnlineNotice WHERE hasReaded=:hasReaded")
    abstract fun getUnreadNoticeCount(hasReaded:Int=0): Flow<Int>


    /**
     * Loads the whole table with no limit, newest insertTime first.
     */
    @Query("Select * from OnlineNotice ORDER BY insertTime DESC")
    abstract fun getOnlineNoticeList(): List<OnlineNotice>

    @Delete
    abstract fun deleteOnlineNoticeList(onlineNoticeList:List<OnlineNotice>)

    @Update
    abstract fun updateOnlineNoticeList(onlineNoticeList:List<OnlineNotice>)
}
