/*
 * Lets a designer travel in a Parcel, carrying only its name; the Creator rebuilds it through the
 * no-argument constructor.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The designer of a theme. */
public class Designer implements Parcelable {
    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            Designer designer = new Designer();
            // This reads the single string writeToParcel wrote; if fields are added, both methods
            // must keep the same order.
            designer.name = in.readString();
            return designer;
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };

    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
