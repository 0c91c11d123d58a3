/*
 * Room database implementation that connects the BookMarked and tbl_notes tables to Room's
 * runtime. createOpenHelper wraps PdfDatabaseOpenHelperDelegate in a RoomOpenHelper; when the
 * database opens, the delegate calls attach so queries and the invalidation tracker use the live
 * connection. The DAO is created lazily, once per database instance.
 */
package com.branolia.jaikalki.dkgoel11acc.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

class PdfDatabase_Impl : PdfDatabase() {
    @Volatile
    private var bookMarkDao: BookMarkDao_Impl? = null

    /**
     * Both tables are tracked directly, with no FTS shadow tables and no views mapping onto them.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "BookMarked",
            "tbl_notes"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash must equal the one createAllTables writes into room_master_table, or
        // opening throws because the schema appears changed.
        val _openHelper =
            RoomOpenHelper(config, PdfDatabaseOpenHelperDelegate(this), "522964fcb04aaaa3104bcc87fe9e9a20", "54b9c288f1e6e6ee58ee0f0d5664bc03")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Deletes rows from both tables inside one transaction, so a failure in the second DELETE
     * rolls back the first.
     */
    override fun clearAllTables() {
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `BookMarked`")
            _db.execSQL("DELETE FROM `tbl_notes`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    // RoomDatabase keeps these protected; the open-helper delegate reaches them through here
    internal val callbacks: List<Callback>?
        get() = mCallbacks

    /**
     * Called from the delegate's onOpen: stores the connection used for queries and initializes
     * invalidation tracking on it.
     */
    internal fun attach(database: SupportSQLiteDatabase) {
        mDatabase = database
        internalInitInvalidationTracker(database)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return listOf()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[BookMarkDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    override fun getBookMarkDao(): BookMarkDao {
        if (this.bookMarkDao != null) {
            return this.bookMarkDao!!
        } else {
            synchronized(this) {
                if (this.bookMarkDao == null) {
                    this.bookMarkDao = BookMarkDao_Impl(this)
                }

                return this.bookMarkDao!!
            }
        }
    }
}
