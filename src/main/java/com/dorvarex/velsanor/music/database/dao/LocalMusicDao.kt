/*
 * Room DAO for LocalMusic rows, where an insert replaces any row with the same musicId and a
 * delete needs both the owner uid and the musicId.
 */
package com.dorvarex.velsanor.music.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvarex.velsanor.music.database.entity.LocalMusic

@Dao
abstract class LocalMusicDao {

    /**
     * 插入音乐
     *
     * @return 插入的行id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(music: LocalMusic): Long

    /**
     * Not suspend, so call it off the main thread.
     */
    @Query("delete from LocalMusic where uid = :uid and musicId = :musicId")
    abstract fun deleteByUidAndMusicId(uid: Long, musicId: String)
}
