/*
 * Describes the exact SQLite layout of the BookMarked and tbl_notes tables to Room's
 * RoomOpenHelper at schema version 3. RoomOpenHelper calls createAllTables on a new database,
 * onValidateSchema after opening or migrating to compare the live tables with the expected layout,
 * and onOpen to hand the opened connection back to PdfDatabase_Impl and then run its registered
 * callbacks. The column lists in createAllTables and onValidateSchema must describe the same
 * tables, or validation fails with an Expected/Found message naming the entity.
 */
package com.branolia.jaikalki.dkgoel11acc.database

import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.HashMap
import java.util.HashSet

/**
 * The 3 passed to the base class is the schema version that RoomOpenHelper compares with the
 * stored database version to decide whether migrations must run.
 */
class PdfDatabaseOpenHelperDelegate(private val database: PdfDatabase_Impl) :
    RoomOpenHelper.Delegate(3) {

    override fun onPreMigrate(database: SupportSQLiteDatabase) {}

    override fun onPostMigrate(database: SupportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers after a migration; this schema declares no
        // FTS tables, so none need keeping.
        dropFtsSyncTriggers(database)
    }

    /**
     * Builds the expected TableInfo for each table and compares it with what TableInfo.read finds
     * in the live database; the first mismatch returns an invalid result, and only when both
     * tables match is the result valid.
     */
    override fun onValidateSchema(database: SupportSQLiteDatabase): ValidationResult {
        val _columnsBookMarked: HashMap<String, Column> =
            HashMap<String, Column>(18)
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 means first
        // key column, 0 means not part of the key), default value and origin; id is the only key
        // column.
        _columnsBookMarked["id"] = Column(
            "id",
            "INTEGER",
            true,
            1,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["firstPageType"] = Column(
            "firstPageType",
            "TEXT",
            false,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["secondPageType"] = Column(
            "secondPageType",
            "TEXT",
            false,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["firstTabName"] =
            Column("firstTabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["secondTabName"] =
            Column("secondTabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Flag stored as INTEGER NOT NULL to match the CREATE TABLE text; changing nullability
        // here without changing the DDL makes validation fail.
        _columnsBookMarked["isFirstTabPassword"] = Column(
            "isFirstTabPassword",
            "INTEGER",
            true,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["isSecondTabPassword"] = Column(
            "isSecondTabPassword",
            "INTEGER",
            true,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["password"] =
            Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["firstTabPdf"] =
            Column("firstTabPdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["secondTabPdf"] =
            Column("secondTabPdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["pageNumber"] =
            Column("pageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["title"] = Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["subTitle"] =
            Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["mainCat"] = Column("mainCat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsBookMarked["queAns"] = Column("queAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Unlike the two password flags, this INTEGER column and showSecondFab allow NULL.
        _columnsBookMarked["showFirstFab"] = Column(
            "showFirstFab",
            "INTEGER",
            false,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["showSecondFab"] = Column(
            "showSecondFab",
            "INTEGER",
            false,
            0,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnsBookMarked["subCat"] = Column("subCat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Empty foreign-key and index sets mean the live table must have none either, since both
        // take part in the comparison.
        val _foreignKeysBookMarked: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookMarked: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookMarked = TableInfo(
            "BookMarked",
            _columnsBookMarked,
            _foreignKeysBookMarked,
            _indicesBookMarked
        )
        val _existingBookMarked = TableInfo.read(database, "BookMarked")
        // TableInfo equality covers name, columns, foreign keys and indices, so an extra, missing
        // or differently typed column fails here.
        if (_infoBookMarked != _existingBookMarked) {
            return ValidationResult(
                false,
                ("BookMarked(com.branolia.jaikalki.dkgoel11acc.database.BookMarked).\n"
                        + " Expected:\n" + _infoBookMarked + "\n"
                        + " Found:\n" + _existingBookMarked)
            )
        }
        // Same check for the notes table; insertion order into the map does not matter, only
        // column names and attributes.
        val _columnstbl_notes: HashMap<String, Column> =
            HashMap<String, Column>(3)
        _columnstbl_notes["details"] = Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnstbl_notes["id"] = Column(
            "id",
            "INTEGER",
            true,
            1,
            null,
            TableInfo.CREATED_FROM_ENTITY
        )
        _columnstbl_notes["title"] = Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeystbl_notes: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicestbl_notes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infotbl_notes = TableInfo(
            "tbl_notes",
            _columnstbl_notes,
            _foreignKeystbl_notes,
            _indicestbl_notes
        )
        val _existingtbl_notes = TableInfo.read(database, "tbl_notes")
        if (_infotbl_notes != _existingtbl_notes) {
            return ValidationResult(
                false,
                ("tbl_notes(com.branolia.jaikalki.dkgoel11acc.database.NoteMdl).\n"
                        + " Expected:\n" + _infotbl_notes + "\n"
                        + " Found:\n" + _existingtbl_notes)
            )
        }
        return ValidationResult(true, null)
    }

    override fun createAllTables(database: SupportSQLiteDatabase) {
        // Every column here must match onValidateSchema's description, otherwise a freshly created
        // database would fail its own validation.
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookMarked` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstPageType` TEXT, `secondPageType` TEXT, `firstTabName` TEXT, `secondTabName` TEXT, `isFirstTabPassword` INTEGER NOT NULL, `isSecondTabPassword` INTEGER NOT NULL, `password` TEXT, `firstTabPdf` TEXT, `secondTabPdf` TEXT, `pageNumber` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `mainCat` TEXT, `queAns` TEXT, `showFirstFab` INTEGER, `showSecondFab` INTEGER, `subCat` TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_notes` (`details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash; RoomOpenHelper compares it with the hash passed in
        // PdfDatabase_Impl.createOpenHelper to detect a schema change made without a version bump.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '522964fcb04aaaa3104bcc87fe9e9a20')")
    }

    /**
     * Used when Room rebuilds the schema destructively; room_master_table stays, and
     * createAllTables overwrites its row afterwards.
     */
    override fun dropAllTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `BookMarked`")
        database.execSQL("DROP TABLE IF EXISTS `tbl_notes`")
    }

    override fun onCreate(database: SupportSQLiteDatabase) {}

    override fun onOpen(database: SupportSQLiteDatabase) {
        // Attaching first gives PdfDatabase_Impl its live connection and starts invalidation
        // tracking before any registered callback touches the database.
        this.database.attach(database)
        val _callbacks = this.database.callbacks
        // callbacks may be null, in which case nothing more runs; otherwise each one's onOpen runs
        // in list order.
        if (_callbacks != null) {
            for (_i in _callbacks.indices) {
                _callbacks[_i].onOpen(database)
            }
        }
    }
}
