/*
 * Room database that stores item code entities, using two type converters for their non-primitive
 * fields, and builds itself from the application context on request.
 */
package com.elnetra.featuremain.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.itemcode.ItemCodeEntity
import app.itemcode.ItemCodeDao

@Database(
    entities = [ItemCodeEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    ItemCodeTypeConverter::class, CodeFieldListTypeConverter::class,
)
abstract class ItemCodeLocalDatabase : RoomDatabase() {
    abstract fun itemCodeDao(): ItemCodeDao

    companion object {
        /**
         * Each call builds a new database instance, since nothing is cached here. Main-thread
         * queries are allowed, so DAO calls made from the UI thread do not throw.
         */
        fun getDatabase(context: Context): ItemCodeLocalDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                ItemCodeLocalDatabase::class.java,
                "item_code.db"
            ).allowMainThreadQueries().build()
        }
    }

}
