package com.branolia.jaikalki.dkgoel11acc.model;

/**
 * A row of the home list or of a "see all" list. A row with tabs opens the viewer (category
 * "pdf"); the others open the sub-category list named by mainCat, which is the row's title.
 */
public class TopicModel {
    public String title;
    public String subTitle;
    public String type;
    public String description;
    public String category;
    public String mainCat;
    public String pdfName;
    public int imageResId;
    public int colorResId;
    public TabsModel tabs;

    public TopicModel(String title, String subTitle, String category, String description, int imageResId) {
        this.title = title;
        this.subTitle = subTitle;
        this.category = category;
        this.description = description;
        this.imageResId = imageResId;
        this.mainCat = title;
    }

    public TopicModel(String title, String subTitle, String type, int imageResId, int colorResId) {
        this(title, subTitle, "subcategory", null, imageResId);
        this.type = type;
        this.colorResId = colorResId;
    }

    public TopicModel(String title, String subTitle, String type, int imageResId, TabsModel tabs, int colorResId) {
        this(title, subTitle, "pdf", null, imageResId);
        this.type = type;
        this.pdfName = title;
        this.tabs = tabs;
        this.colorResId = colorResId;
    }

    public TopicModel(TabsModel tabs) {
        this.category = "pdf";
        this.tabs = tabs;
    }
}
