/*
 * Holds the tab setup of one viewer item and carries it across a Parcel, such as in an Intent
 * extra. writeToParcel and the Parcel constructor must keep the same field order: six strings,
 * then four flag bytes.
 */
package com.branolia.jaikalki.dkgoel11acc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The one or two tabs of an item in the PDF viewer: name, PDF or URL, type ("link", "assets",
 * "file", "weblink", "webhtml", "blog"), password flag and chapter-button flag of each tab.
 * A model without a second tab name shows the first tab alone.
 */
public class TabsModel implements Parcelable {
    public String firstTabName;
    public String secondTabName;
    public String firstTabPdf;
    public String secondTabPdf;
    public String firstTabType;
    public String secondTabType;
    public boolean isFirstTabPassword;
    public boolean isSecondTabPassword;
    public boolean showFirstFab;
    public boolean showSecondFab;

    /**
     * Leaves every string null and every flag false; callers fill the public fields directly.
     */
    public TabsModel() {
    }

    /**
     * The second-tab fields keep their defaults here, null and false.
     */
    public TabsModel(String firstTabName, String firstTabPdf, String firstTabType, boolean isFirstTabPassword, boolean showFirstFab) {
        this.firstTabName = firstTabName;
        this.firstTabPdf = firstTabPdf;
        this.firstTabType = firstTabType;
        this.isFirstTabPassword = isFirstTabPassword;
        this.showFirstFab = showFirstFab;
    }

    /**
     * Two linked PDFs, such as a book and its solutions.
     */
    public TabsModel(String firstTabName, String secondTabName, String firstTabPdf, String secondTabPdf,
                     boolean isFirstTabPassword, boolean isSecondTabPassword, boolean showFirstFab, boolean showSecondFab) {
        // Both tabs get type "link" in this constructor, whatever their PDF values hold.
        this(firstTabName, firstTabPdf, "link", isFirstTabPassword, showFirstFab);
        this.secondTabName = secondTabName;
        this.secondTabPdf = secondTabPdf;
        this.secondTabType = "link";
        this.isSecondTabPassword = isSecondTabPassword;
        this.showSecondFab = showSecondFab;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a shift on either side puts
     * values into the wrong fields. A flag is true for any non-zero byte.
     */
    protected TabsModel(Parcel in) {
        firstTabName = in.readString();
        secondTabName = in.readString();
        firstTabPdf = in.readString();
        secondTabPdf = in.readString();
        firstTabType = in.readString();
        secondTabType = in.readString();
        isFirstTabPassword = in.readByte() != 0;
        isSecondTabPassword = in.readByte() != 0;
        showFirstFab = in.readByte() != 0;
        showSecondFab = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstTabName);
        dest.writeString(secondTabName);
        dest.writeString(firstTabPdf);
        dest.writeString(secondTabPdf);
        dest.writeString(firstTabType);
        dest.writeString(secondTabType);
        // Each flag takes one byte, 1 for true and 0 for false. For example, true, false, true,
        // true is written as 1, 0, 1, 1.
        dest.writeByte((byte) (isFirstTabPassword ? 1 : 0));
        dest.writeByte((byte) (isSecondTabPassword ? 1 : 0));
        dest.writeByte((byte) (showFirstFab ? 1 : 0));
        dest.writeByte((byte) (showSecondFab ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds a TabsModel from a Parcel through this public static field named CREATOR.
     */
    public static final Creator<TabsModel> CREATOR = new Creator<TabsModel>() {
        @Override
        public TabsModel createFromParcel(Parcel in) {
            return new TabsModel(in);
        }

        @Override
        public TabsModel[] newArray(int size) {
            return new TabsModel[size];
        }
    };
}
