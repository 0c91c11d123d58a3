/*
 * Stores and reads two kinds of rows, bookmarks in the BookMarked table and notes in tbl_notes,
 * through the RoomDatabase handed to the constructor. The constructor sets up reusable insert,
 * delete and update statement holders once. Each write method wraps one of them in its own
 * transaction, while the read methods build a fresh pooled query per call. Entity fields map to
 * SQL parameters by position: primitive booleans are stored as 1 or 0, and nullable strings and
 * Booleans are stored as NULL. getAllNotes and getAllBookMarks return LiveData that reruns its
 * query whenever Room's invalidation tracker reports a write to the watched table.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one statement holder per write operation, all bound to the same database, so repeated
 * writes reuse a compiled statement instead of preparing the SQL again each time.
 */
public final class BookMarkDao_Impl implements BookMarkDao {
  /**
   * The database every holder and query runs against; each write method begins and ends its
   * transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Insert holder for bookmarks; because the SQL is INSERT OR IGNORE, a row whose id already
   * exists is skipped without any error.
   */
  public final EntityInsertionAdapter bookMarkedInsertAdapter;

  /**
   * Insert holder for notes; because the SQL is INSERT OR ABORT, a duplicate id raises an
   * exception, and the caller's transaction then rolls back.
   */
  public final EntityInsertionAdapter noteInsertAdapter;

  /**
   * Deletes a bookmark by matching its id alone; no other field of the passed object affects which
   * row goes.
   */
  public final EntityDeletionOrUpdateAdapter bookMarkedDeleteAdapter;

  /**
   * Deletes a note by matching its id alone, the same way as the bookmark delete.
   */
  public final EntityDeletionOrUpdateAdapter noteDeleteAdapter;

  /**
   * Shared UPDATE that rewrites details for every note whose title equals the bound title, not
   * just one row.
   */
  public final SharedSQLiteStatement updateNoteDetailsStatement;

  /**
   * Only creates the holders; each holder prepares its SQL the first time it is acquired, not
   * here.
   */
  public BookMarkDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.bookMarkedInsertAdapter = new EntityInsertionAdapter<BookMarked>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) turns an id of 0 into NULL so the database picks the key: a BookMarked
        // with id 0 gets a fresh id, while one with id 7 is stored as 7, or ignored if row 7
        // already exists.
        return "INSERT OR IGNORE INTO `BookMarked` (`id`,`firstPageType`,`secondPageType`,`firstTabName`,`secondTabName`,`isFirstTabPassword`,`isSecondTabPassword`,`password`,`firstTabPdf`,`secondTabPdf`,`pageNumber`,`title`,`subTitle`,`mainCat`,`queAns`,`showFirstFab`,`showSecondFab`,`subCat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarked value) {
        stmt.bindLong(1, value.id);
        if (value.firstPageType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstPageType);
        }
        if (value.secondPageType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.secondPageType);
        }
        if (value.firstTabName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.firstTabName);
        }
        if (value.secondTabName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.secondTabName);
        }
        final int _tmp;
        // Primitive flags are written as 1 for true and 0 for false; the read methods turn any
        // nonzero value back into true.
        _tmp = value.isFirstTabPassword ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSecondTabPassword ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.password == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.password);
        }
        if (value.firstTabPdf == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.firstTabPdf);
        }
        if (value.secondTabPdf == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.secondTabPdf);
        }
        stmt.bindLong(11, value.pageNumber);
        if (value.title == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.title);
        }
        if (value.subTitle == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.subTitle);
        }
        if (value.mainCat == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mainCat);
        }
        if (value.queAns == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.queAns);
        }
        final Integer _tmp_2;
        // showFirstFab is a nullable Boolean, so all three states survive the round trip: null is
        // stored as NULL, true as 1 and false as 0.
        _tmp_2 = value.showFirstFab == null ? null : (value.showFirstFab ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }

        final Integer _tmp_3;
        _tmp_3 = value.showSecondFab == null ? null : (value.showSecondFab ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }

        // subCat binds to position 18, the last column in the list, after the two nullable flags.
        if (value.subCat == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.subCat);
        }
      }
    };
    this.noteInsertAdapter = new EntityInsertionAdapter<NoteMdl>(__db) {
      @Override
      public String createQuery() {
        // Column order here is details, id, title, so in bind the id is parameter 2, not 1; nullif
        // again maps an id of 0 to NULL so a new note gets a fresh key.
        return "INSERT OR ABORT INTO `tbl_notes` (`details`,`id`,`title`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteMdl value) {
        if (value.details == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.details);
        }
        // A NoteMdl built with the two-argument constructor still has id 0 at this point, which
        // the SQL turns into a newly assigned key.
        stmt.bindLong(2, value.id);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
      }
    };
    this.bookMarkedDeleteAdapter = new EntityDeletionOrUpdateAdapter<BookMarked>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a BookMarked whose id matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM `BookMarked` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarked value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.noteDeleteAdapter = new EntityDeletionOrUpdateAdapter<NoteMdl>(__db) {
      @Override
      public String createQuery() {
        // A note whose id matches no row deletes nothing; other fields of the object are never
        // read.
        return "DELETE FROM `tbl_notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteMdl value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateNoteDetailsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses = rather than IS, so a null title matches no row at all, while a title shared by
        // several notes updates all of them. SQLite treats the upper-case table name as the same
        // table as tbl_notes.
        final String _query = "UPDATE TBL_NOTES SET details=? WHERE title=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteBookMark(final BookMarked bookMarked) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the delete did not throw; endTransaction in the
    // finally block then commits, or rolls back after an exception.
    database.beginTransaction();
    try {
      // bind the entity to the shared DELETE statement, run it and release the statement
      bookMarkedDeleteAdapter.handle(bookMarked);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateNote(final String title, final String details) {
    database.assertNotSuspendingTransaction();
    // acquire returns the one compiled UPDATE if no other caller holds it, or a new statement if
    // it is busy; it must be released again, which the finally block does even when the update
    // throws.
    final SupportSQLiteStatement _stmt = updateNoteDetailsStatement.acquire();
    // Parameter 1 is details and parameter 2 is title, matching SET details=? WHERE title=?,
    // although this method receives title first.
    if (details == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, details);
    }
    if (title == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, title);
    }
    // Binding happens before the transaction begins; only the execution runs inside it.
    database.beginTransaction();
    try {
      // The count of changed rows that executeUpdateDelete returns is dropped, so a title that
      // matches nothing passes silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release comes after endTransaction on every path, returning the statement to its holder
      // for the next caller.
      updateNoteDetailsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNote(final NoteMdl note) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // bind the entity to the shared DELETE statement, run it and release the statement
      noteDeleteAdapter.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertBookMark(final BookMarked bookMarked) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With INSERT OR IGNORE, an existing id makes this a no-op, and nothing tells the caller
      // whether a row was added.
      bookMarkedInsertAdapter.insert(bookMarked);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<NoteMdl>> getAllNotes() {
    final String _sql = "SELECT * FROM tbl_notes";
    // Takes a pooled query object with no argument slots; it lives as long as the callable below
    // and is released only in that callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches tbl_notes: Room runs call() on a background executor when the LiveData
    // becomes active and again after writes to that table; false means the query does not run
    // inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"tbl_notes"}, false, new Callable<List<NoteMdl>>() {
      @Override
      public List<NoteMdl> call() throws Exception {
        // Each run opens a new cursor over the same statement, and the finally block closes it
        // whether or not mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws before any row is read.
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<NoteMdl> _result = new ArrayList<NoteMdl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteMdl _item;
            final String _tmpDetails;
            // Null details and titles stay null in the object, while id is read with no null
            // check.
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            _item = new NoteMdl();
            _item.details = _tmpDetails;
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.title = _tmpTitle;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the garbage collector reclaims the callable, which is the point where the
        // pooled query goes back to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public BookMarked getBookMark(final int pageNumber, final String title, final String mainCat,
      final String subCat, final String queAns) {
    // IS rather than = lets a null argument match a NULL column: with title null the clause
    // becomes title IS NULL, which matches untitled rows, whereas title = NULL would match none.
    // If several bookmarks share all five values, LIMIT 1 keeps only the first row SQLite returns.
    final String _sql = "SELECT * FROM BookMarked where pageNumber IS ? and title IS ? and mainCat IS ? and subCat IS ? and queAns IS ? LIMIT 1";
    // The 5 sizes the argument slots to the five placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Arguments bind left to right in placeholder order: pageNumber 1, title 2, mainCat 3, subCat
    // 4, queAns 5.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageNumber);
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (mainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCat);
    }
    _argIndex = 4;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 5;
    if (queAns == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queAns);
    }
    // Runs synchronously on the caller's thread; the builder in PdfDatabase does not allow
    // main-thread queries, so Room rejects this call if it comes from the main thread.
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPageType");
      final int _cursorIndexOfSecondPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondPageType");
      final int _cursorIndexOfFirstTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabName");
      final int _cursorIndexOfSecondTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabName");
      final int _cursorIndexOfIsFirstTabPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTabPassword");
      final int _cursorIndexOfIsSecondTabPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondTabPassword");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFirstTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabPdf");
      final int _cursorIndexOfSecondTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabPdf");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMainCat = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCat");
      final int _cursorIndexOfQueAns = CursorUtil.getColumnIndexOrThrow(_cursor, "queAns");
      final int _cursorIndexOfShowFirstFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showFirstFab");
      final int _cursorIndexOfShowSecondFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showSecondFab");
      final int _cursorIndexOfSubCat = CursorUtil.getColumnIndexOrThrow(_cursor, "subCat");
      final BookMarked _result;
      // moveToFirst is false on an empty result, and then the method returns null rather than an
      // object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new BookMarked();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFirstPageType)) {
          _result.firstPageType = null;
        } else {
          _result.firstPageType = _cursor.getString(_cursorIndexOfFirstPageType);
        }
        if (_cursor.isNull(_cursorIndexOfSecondPageType)) {
          _result.secondPageType = null;
        } else {
          _result.secondPageType = _cursor.getString(_cursorIndexOfSecondPageType);
        }
        if (_cursor.isNull(_cursorIndexOfFirstTabName)) {
          _result.firstTabName = null;
        } else {
          _result.firstTabName = _cursor.getString(_cursorIndexOfFirstTabName);
        }
        if (_cursor.isNull(_cursorIndexOfSecondTabName)) {
          _result.secondTabName = null;
        } else {
          _result.secondTabName = _cursor.getString(_cursorIndexOfSecondTabName);
        }
        // The stored 1 or 0 flags become booleans through != 0, so any nonzero value reads as
        // true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstTabPassword);
        _result.isFirstTabPassword = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSecondTabPassword);
        _result.isSecondTabPassword = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        if (_cursor.isNull(_cursorIndexOfFirstTabPdf)) {
          _result.firstTabPdf = null;
        } else {
          _result.firstTabPdf = _cursor.getString(_cursorIndexOfFirstTabPdf);
        }
        if (_cursor.isNull(_cursorIndexOfSecondTabPdf)) {
          _result.secondTabPdf = null;
        } else {
          _result.secondTabPdf = _cursor.getString(_cursorIndexOfSecondTabPdf);
        }
        _result.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _result.subTitle = null;
        } else {
          _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMainCat)) {
          _result.mainCat = null;
        } else {
          _result.mainCat = _cursor.getString(_cursorIndexOfMainCat);
        }
        if (_cursor.isNull(_cursorIndexOfQueAns)) {
          _result.queAns = null;
        } else {
          _result.queAns = _cursor.getString(_cursorIndexOfQueAns);
        }
        // The nullable flags keep a third state: a NULL column yields null, otherwise 0 is false
        // and any other value is true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShowFirstFab)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShowFirstFab);
        }
        _result.showFirstFab = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShowSecondFab)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShowSecondFab);
        }
        _result.showSecondFab = _tmp_3 == null ? null : _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfSubCat)) {
          _result.subCat = null;
        } else {
          _result.subCat = _cursor.getString(_cursorIndexOfSubCat);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, because this one-off
      // query is not tied to any LiveData.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insertNote(final NoteMdl note) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // bind the entity to the shared INSERT statement, run it and release the statement
      final long _result = noteInsertAdapter.insertAndReturnId(note);
      database.setTransactionSuccessful();
      // The return sits inside try, yet the finally block still runs endTransaction first, so the
      // caller receives the id only after the commit.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<BookMarked>> getAllBookMarks() {
    // Reads every bookmark with no filter or ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM  BookMarked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the BookMarked table, so note writes do not rerun this query.
    return database.getInvalidationTracker().createLiveData(new String[]{"BookMarked"}, false, new Callable<List<BookMarked>>() {
      @Override
      public List<BookMarked> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPageType");
          final int _cursorIndexOfSecondPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondPageType");
          final int _cursorIndexOfFirstTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabName");
          final int _cursorIndexOfSecondTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabName");
          final int _cursorIndexOfIsFirstTabPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTabPassword");
          final int _cursorIndexOfIsSecondTabPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondTabPassword");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirstTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabPdf");
          final int _cursorIndexOfSecondTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabPdf");
          final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfMainCat = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCat");
          final int _cursorIndexOfQueAns = CursorUtil.getColumnIndexOrThrow(_cursor, "queAns");
          final int _cursorIndexOfShowFirstFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showFirstFab");
          final int _cursorIndexOfShowSecondFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showSecondFab");
          final int _cursorIndexOfSubCat = CursorUtil.getColumnIndexOrThrow(_cursor, "subCat");
          // Presized to the row count; an empty table yields an empty list.
          final List<BookMarked> _result = new ArrayList<BookMarked>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookMarked _item;
            _item = new BookMarked();
            // Each row is copied field by field through temporaries, and every nullable string
            // column maps NULL to null.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFirstPageType;
            if (_cursor.isNull(_cursorIndexOfFirstPageType)) {
              _tmpFirstPageType = null;
            } else {
              _tmpFirstPageType = _cursor.getString(_cursorIndexOfFirstPageType);
            }
            _item.firstPageType = _tmpFirstPageType;
            final String _tmpSecondPageType;
            if (_cursor.isNull(_cursorIndexOfSecondPageType)) {
              _tmpSecondPageType = null;
            } else {
              _tmpSecondPageType = _cursor.getString(_cursorIndexOfSecondPageType);
            }
            _item.secondPageType = _tmpSecondPageType;
            final String _tmpFirstTabName;
            if (_cursor.isNull(_cursorIndexOfFirstTabName)) {
              _tmpFirstTabName = null;
            } else {
              _tmpFirstTabName = _cursor.getString(_cursorIndexOfFirstTabName);
            }
            _item.firstTabName = _tmpFirstTabName;
            final String _tmpSecondTabName;
            if (_cursor.isNull(_cursorIndexOfSecondTabName)) {
              _tmpSecondTabName = null;
            } else {
              _tmpSecondTabName = _cursor.getString(_cursorIndexOfSecondTabName);
            }
            _item.secondTabName = _tmpSecondTabName;
            final int _tmpIsFirstTabPassword;
            _tmpIsFirstTabPassword = _cursor.getInt(_cursorIndexOfIsFirstTabPassword);
            _item.isFirstTabPassword = _tmpIsFirstTabPassword != 0;
            final int _tmpIsSecondTabPassword;
            _tmpIsSecondTabPassword = _cursor.getInt(_cursorIndexOfIsSecondTabPassword);
            _item.isSecondTabPassword = _tmpIsSecondTabPassword != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.password = _tmpPassword;
            final String _tmpFirstTabPdf;
            if (_cursor.isNull(_cursorIndexOfFirstTabPdf)) {
              _tmpFirstTabPdf = null;
            } else {
              _tmpFirstTabPdf = _cursor.getString(_cursorIndexOfFirstTabPdf);
            }
            _item.firstTabPdf = _tmpFirstTabPdf;
            final String _tmpSecondTabPdf;
            if (_cursor.isNull(_cursorIndexOfSecondTabPdf)) {
              _tmpSecondTabPdf = null;
            } else {
              _tmpSecondTabPdf = _cursor.getString(_cursorIndexOfSecondTabPdf);
            }
            _item.secondTabPdf = _tmpSecondTabPdf;
            _item.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.title = _tmpTitle;
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            _item.subTitle = _tmpSubTitle;
            final String _tmpMainCat;
            if (_cursor.isNull(_cursorIndexOfMainCat)) {
              _tmpMainCat = null;
            } else {
              _tmpMainCat = _cursor.getString(_cursorIndexOfMainCat);
            }
            _item.mainCat = _tmpMainCat;
            final String _tmpQueAns;
            if (_cursor.isNull(_cursorIndexOfQueAns)) {
              _tmpQueAns = null;
            } else {
              _tmpQueAns = _cursor.getString(_cursorIndexOfQueAns);
            }
            _item.queAns = _tmpQueAns;
            final Boolean _tmpShowFirstFab;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowFirstFab)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowFirstFab);
            }
            _tmpShowFirstFab = _tmp == null ? null : _tmp != 0;
            _item.showFirstFab = _tmpShowFirstFab;
            final Boolean _tmpShowSecondFab;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowSecondFab)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowSecondFab);
            }
            _tmpShowSecondFab = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.showSecondFab = _tmpShowSecondFab;
            final String _tmpSubCat;
            if (_cursor.isNull(_cursorIndexOfSubCat)) {
              _tmpSubCat = null;
            } else {
              _tmpSubCat = _cursor.getString(_cursorIndexOfSubCat);
            }
            _item.subCat = _tmpSubCat;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
