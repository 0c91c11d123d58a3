package com.branolia.jaikalki.dkgoel11acc.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked page: the item's tabs (as the viewer got them), the page (1-based), the item's
 * title, subTitle, mainCat and subCat, and in queAns the name of the tab it was saved from.
 */
@Entity(tableName = "BookMarked")
public class BookMarked {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String firstPageType;
    public String secondPageType;
    public String firstTabName;
    public String secondTabName;
    public boolean isFirstTabPassword;
    public boolean isSecondTabPassword;
    public String password;
    public String firstTabPdf;
    public String secondTabPdf;
    public int pageNumber;
    public String title;
    public String subTitle;
    public String mainCat;
    public String queAns;
    public Boolean showFirstFab;
    public Boolean showSecondFab;
    public String subCat;
}
