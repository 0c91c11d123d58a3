/*
 * A Room data-access interface over two tables, BookMarked and tbl_notes. It covers bookmark
 * lookup, insert and delete, and note listing, insert, update and delete.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookMarkDao {

    /**
     * Room runs LiveData queries off the caller's thread and emits a new list whenever the table
     * changes.
     */
    @Query("SELECT * FROM BookMarked ORDER BY id")
    LiveData<List<BookMarked>> getAllBookMarks();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookMark(BookMarked bookMarked);

    @Delete
    void deleteBookMark(BookMarked bookMarked);

    /**
     * Writes new details into every note with this title.
     */
    @Query("UPDATE TBL_NOTES SET details=:details WHERE title=:title")
    void updateNote(String title, String details);

    /**
     * IS compares like = but also treats NULL as equal to NULL, so a null argument finds rows
     * whose column is null. The method returns null when no row matches.
     */
    @Query("SELECT * FROM BookMarked WHERE pageNumber IS :pageNumber AND title IS :title AND mainCat IS :mainCat AND subCat IS :subCat AND queAns IS :queAns LIMIT 1")
    BookMarked getBookMark(int pageNumber, String title, String mainCat, String subCat, String queAns);

    @Query("SELECT * FROM tbl_notes ORDER BY id DESC")
    LiveData<List<NoteMdl>> getAllNotes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertNote(NoteMdl note);

    /**
     * Removes the note with this primary key.
     */
    @Delete
    void deleteNote(NoteMdl note);
}
