package com.branolia.jaikalki.dkgoel11acc.model;

/**
 * A chapter or paper of a sub-category list. The description shows the item's id; an item
 * built with an image has an empty description, so its image shows instead.
 */
public class SubCategoryModel {
    public String title;
    public String subTitle;
    public String description;
    public int imageResId;
    public TabsModel tabsModel;

    public SubCategoryModel(String id, String title, String subTitle, TabsModel tabsModel) {
        this.description = id;
        this.title = title;
        this.subTitle = subTitle;
        this.tabsModel = tabsModel;
    }

    public SubCategoryModel(int imageResId, String title, String subTitle, TabsModel tabsModel) {
        this("", title, subTitle, tabsModel);
        this.imageResId = imageResId;
    }

    public String getId() {
        return description;
    }

    public String getSubCategory() {
        return title;
    }

    public TabsModel getTabsModel() {
        return tabsModel;
    }
}
