/*
 * Carries the exercise fields as plain strings; the constructor only hands the context to
 * BaseRequest, and nothing here sends anything.
 */
package app.api;

import android.content.Context;

import app.device.BaseRequest;

/**
 * Logs an exercise: amount minutes of the activity on a day. The caller fills path and params from
 * these fields.
 */
public final class ExerciseRequest extends BaseRequest {
    public String activity;
    public String amount;
    public String date;
    public String systemDate;

    public ExerciseRequest(Context context) {
        super(context);
    }
}
