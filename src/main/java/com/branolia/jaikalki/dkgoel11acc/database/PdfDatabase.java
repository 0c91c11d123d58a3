/*
 * Declares the Room database that holds the BookMarked and tbl_notes tables, and hands out one
 * process-wide instance, built lazily on the first getDatabase call.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {BookMarked.class, NoteMdl.class}, version = 3)
public abstract class PdfDatabase extends RoomDatabase {
    public static PdfDatabase instance;


    public abstract BookMarkDao getBookMarkDao();

    // synchronized keeps two threads from building two instances at once.
    public static synchronized PdfDatabase getDatabase(Context context) {
        if (instance == null) {
            // The application context outlives any Activity, so the shared instance holds no
            // short-lived context.
            RoomDatabase.Builder<PdfDatabase> roomDatabaseBuilder = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, "pdf_database");
            // When an older schema version is found and no migration is given, Room drops and
            // recreates the tables, losing saved bookmarks and notes.
            roomDatabaseBuilder.fallbackToDestructiveMigration();
            instance = roomDatabaseBuilder.build();
        }
        return instance;
    }
}
