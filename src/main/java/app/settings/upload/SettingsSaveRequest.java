/*
 * Uploads either body measurements or profile fields as a parameter map, with kind choosing the
 * endpoint. Callers set payload to a BodyParams for kind 2 or a ProfileData for any other kind,
 * then call execute. execute fills path, params and callback before calling send().
 */
package app.settings.upload;

import android.content.Context;

import app.device.BaseRequest;
import app.device.ResponseCallback;
import body.BodyParams;
import app.user.ProfileData;

import java.util.HashMap;

public final class SettingsSaveRequest extends BaseRequest {

    public final int kind;   // 2 = body params, otherwise profile

    /**
     * Must match kind: execute casts it to BodyParams for kind 2 and to ProfileData for any other
     * kind.
     */
    public Object payload;

    public SettingsSaveRequest(final Context context, final int kind) {
        super(context);
        this.kind = kind;
    }

    /**
     * Sends the path and params the caller set (the sign-up check), without execute's payload
     * cast.
     */
    public void perform() {
        send();
    }

    public void execute(final ResponseCallback cb) {
        switch (kind) {
            default: {
                final ProfileData profile = (ProfileData) payload;
                final HashMap<String, String> params = new HashMap<String, String>();
                // Each profile field is put as it stands, nulls included, which HashMap allows.
                params.put("sex", profile.sex != null ? profile.sex : null);
                params.put("birthday", profile.birthday != null ? profile.birthday : null);
                params.put("city", profile.city != null ? profile.city : null);
                params.put("fullname", profile.fullName != null ? profile.fullName : null);
                params.put("email", profile.email != null ? profile.email : null);

                this.path = "/settings/profile/save";
                this.params = params;
                this.callback = cb;
                send();
                break;
            }

            case 2:
                final BodyParams bodyParams = (BodyParams) payload;
                final HashMap<String, String> params = new HashMap<>();
                // Weight and height go through String.valueOf; every other body field is put as it
                // is.
                params.put("weight", String.valueOf(bodyParams.weight));
                params.put("height", String.valueOf(bodyParams.height));
                params.put("desiredweight", bodyParams.desiredWeight);
                params.put("neck", bodyParams.neck);
                params.put("arm", bodyParams.arm);
                params.put("wrist", bodyParams.wrist);
                params.put("breast", bodyParams.breast);
                params.put("waist", bodyParams.waist);
                params.put("belly", bodyParams.belly);
                params.put("hips", bodyParams.hips);
                params.put("gastrocnemius", bodyParams.gastrocnemius);
                params.put("build", bodyParams.build);
                params.put("physlevel", bodyParams.physLevel);
                params.put("weightintensity", bodyParams.weightIntensity);

                // Both branches assign path, params and callback before calling send().
                this.path = "/settings/bodyparams/save";
                this.params = params;
                this.callback = cb;
                send();
                break;
        }
    }
}
