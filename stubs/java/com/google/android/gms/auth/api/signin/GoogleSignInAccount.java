package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' GoogleSignInAccount: the account a sign-in hands back.
 */
public final class GoogleSignInAccount implements Parcelable {

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    /** The account id. */
    public final String d;
    /** The ID token. */
    public final String e;
    /** The e-mail. */
    public final String f;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.d = id;
        this.e = idToken;
        this.f = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Just the three strings, in the order CREATOR reads them; Play services writes a
        // safe-parcelable layout with more fields.
        out.writeString(d);
        out.writeString(e);
        out.writeString(f);
    }
}
