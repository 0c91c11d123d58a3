/*
 * Holds one note row of tbl_notes, a title and its details; id stays 0 in new objects until the
 * database assigns a key on insert.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_notes")
public class NoteMdl implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String details;

    public NoteMdl() {
    }
    public String title;

    public NoteMdl(String title, String details) {
        this.title = title;
        this.details = details;
    }
}
