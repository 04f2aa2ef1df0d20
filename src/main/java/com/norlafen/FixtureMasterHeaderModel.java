/*
 * Holds one date group of the fixtures list: how many rows the group has and its date text. The
 * fragment builds one per date, and the adapter sums their sizes for its row count and formats
 * their names for the sticky headers. It is Parcelable, writing size then name and reading them
 * back in that same order.
 */
package com.norlafen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class for FixturesMaster module
 */

public class FixtureMasterHeaderModel implements Parcelable {


    public FixtureMasterHeaderModel(int size,String name) {
        this.size = size;
        this.name = name;
    }

    public int size;
    public String name;

// Parcelling part
    public static final Creator<FixtureMasterHeaderModel> CREATOR = new Creator<FixtureMasterHeaderModel>() {
        @Override
        public FixtureMasterHeaderModel createFromParcel(Parcel in) {
            return new FixtureMasterHeaderModel(in);
        }

        @Override
        public FixtureMasterHeaderModel[] newArray(int size) {
            return new FixtureMasterHeaderModel[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them, int first and then string; swapping
     * the two reads would misalign the parcel.
     */
    protected FixtureMasterHeaderModel(Parcel in) {
        size = in.readInt();
        name = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeString(name);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
