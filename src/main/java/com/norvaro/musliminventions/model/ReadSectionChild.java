/*
 * Carries one read section's title and HTML text so it can be passed in a Parcel. writeToParcel
 * and CREATOR must handle the two strings in the same order, title then text, or a parcelled child
 * comes back with them swapped.
 */
package com.norvaro.musliminventions.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The one child of a read section: its title and its HTML text.
 */
public class ReadSectionChild implements Parcelable {
    private final String title;
    private final String desc;

    public ReadSectionChild(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
    }

    public static final Creator<ReadSectionChild> CREATOR = new Creator<ReadSectionChild>() {
        @Override
        public ReadSectionChild createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the title, as
            // writeToParcel wrote it.
            return new ReadSectionChild(in.readString(), in.readString());
        }

        @Override
        public ReadSectionChild[] newArray(int size) {
            return new ReadSectionChild[size];
        }
    };
}
