/*
 * Upserts User rows by replace-on-conflict, returning one rowId per user, and looks a user up by
 * uid, giving null when absent.
 */
package com.dorvarex.velsanor.im.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dorvarex.velsanor.im.data.entity.User

@Dao
abstract class UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg users: User): List<Long>

    @Query("Select * from User WHERE uid= :uid")
    abstract fun getUser(uid: Long): User?
}
