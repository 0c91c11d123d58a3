package com.branolia.jaikalki.dkgoel11acc.model;

/**
 * A chapter of a sub-sub-category list: its id (name), its title, a description and its tabs.
 */
public class SubSubCatModel {
    public String name;
    public String title;
    public String description;
    public TabsModel tabs;

    public SubSubCatModel(String name, String title, String description, TabsModel tabs) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.tabs = tabs;
    }
}
