package com.branolia.jaikalki.dkgoel11acc.model;

/**
 * A chapter of the chapter sheet: its title and its first page (1-based); a heading spans
 * the sheet's width.
 */
public class FabModel {
    public final String title;
    public final int pageNumber;
    public final boolean heading;

    public FabModel(String title, int pageNumber) {
        this(title, pageNumber, false);
    }

    public FabModel(String title, int pageNumber, boolean heading) {
        this.title = title;
        this.pageNumber = pageNumber;
        this.heading = heading;
    }

    public String getTitle() {
        return title;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isHeading() {
        return heading;
    }
}
