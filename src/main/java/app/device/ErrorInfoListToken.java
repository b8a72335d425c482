/*
 * A Gson type token that carries the generic type ArrayList of ErrorInfo, so a JSON array can be
 * read into that list type.
 */
package app.device;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.feedback.ErrorInfo;

public class ErrorInfoListToken extends TypeToken<ArrayList<ErrorInfo>> {
    public ErrorInfoListToken(ResponseCallback callback) {
        super();
    }
}
