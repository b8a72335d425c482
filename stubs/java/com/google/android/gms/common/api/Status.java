package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' Status: the outcome code of a call.
 */
public final class Status implements Parcelable {

    /** SUCCESS. */
    public static final Status h = new Status(0);
    /** INTERNAL_ERROR. */
    public static final Status j = new Status(8);

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** isSuccess. */
    public boolean p() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }

    @Override
    public String toString() {
        // The bare number; Play services names the code and adds the resolution.
        return "Status{statusCode=" + statusCode + "}";
    }
}
