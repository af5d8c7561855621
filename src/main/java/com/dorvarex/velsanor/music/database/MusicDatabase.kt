/*
 * Lazily creates one process-wide Room database file, localMusic.db, holding the LocalMusic table,
 * and hands out its DAO; getDatabase builds it on first use with the application context and then
 * reuses it.
 */
package com.dorvarex.velsanor.music.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.music.database.dao.LocalMusicDao
import com.dorvarex.velsanor.music.database.entity.LocalMusic

/**
 * 音乐数据库类
 */
@Database(entities = [LocalMusic::class], version = 1)
abstract class MusicDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: MusicDatabase? = null

        fun getDatabase(): MusicDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases, and @Volatile makes the stored instance visible to other
            // threads.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }
        }

        private fun buildDatabase(): MusicDatabase {
            // A schema version change with no migration drops and recreates the tables, losing
            // stored rows.
            return Room.databaseBuilder(
                BasicConfig.getAppContext(),
                MusicDatabase::class.java, "localMusic.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun getLocalMusicDao(): LocalMusicDao
}
