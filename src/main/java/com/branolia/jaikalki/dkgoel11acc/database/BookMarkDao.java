package com.branolia.jaikalki.dkgoel11acc.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomTrackingLiveData;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BookMarkDao {

    @Query("SELECT * FROM bookmark ORDER BY id")
    RoomTrackingLiveData getAllBookMarks();

    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookMark(BookMarked bookMarked);

    @Delete
    void deleteBookMark(BookMarked bookMarked);

    /**
     * Marks the note deleted and stamps modified, but keeps the row.
     */
    @Query("UPDATE notes SET isDeleted = 1, modified = :updatedAt WHERE id = :id")
    void updateNote(String id, String updatedAt);

    /**
     * All five columns must match. Room returns null when no row does.
     */
    @Query("SELECT * FROM bookmark where book_description = :book_description AND book_id = :book_id AND category = :category AND book_type = :book_type AND book_title = :book_title")
    BookMarked getBookMark(int book_id, String book_title, String book_type, String category, String book_description);

    /**
     * Highest id first.
     */
    @Query("SELECT * FROM notes ORDER BY id DESC")
    RoomTrackingLiveData<List<NoteMdl>> getAllNotes();

    /**
     * Returns the row id of the inserted note.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertNote(NoteMdl note);

    /**
     * Writes the whole note back by primary key. The row is not removed.
     */
    @Update
    void deleteNote(NoteMdl note);
}
