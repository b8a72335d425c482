/*
 * Response callback for AddProductFragment's extra product info, which shows the fragment's
 * progress on start and hides it on finish. On success the "extra" object is deserialized into a
 * ProductInfo with a ModelDeserializer registered. Its text is shown only when non-empty, and
 * expandToggle is tagged "1". On failure the toggle is unchecked and the text hidden.
 */
package app.nutrition;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.device.ResponseCallback;
import app.model.ModelDeserializer;
import app.model.ProductInfo;

public class ExtraInfoCallback extends ResponseCallback {
    public final AddProductFragment fragment;

    @Override
    public void onFinish(Context context) {
        fragment.progress.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        fragment.progress.showProgress();
    }

    public ExtraInfoCallback(AddProductFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, JsonObject result) {
        JsonObject extraInfo = result.get("extra").getAsJsonObject();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ProductInfo.class, new ModelDeserializer(0))
                .create();
        ProductInfo productInfo = gson.fromJson(extraInfo, ProductInfo.class);

        // buildExtraInfoText runs twice here; an empty result leaves the text view's visibility as
        // it was.
        if (fragment.buildExtraInfoText(productInfo).length() > 0) {
            fragment.extraInfoText.setVisibility(View.VISIBLE);
            fragment.extraInfoText.setText(fragment.buildExtraInfoText(productInfo));
        }

        // Tagged on every success, even when no text was shown.
        fragment.expandToggle.setTag("1");
    }

    @Override
    public void onFailure(Context context, JsonObject result) {
        fragment.expandToggle.setChecked(false);
        fragment.extraInfoText.setVisibility(View.GONE);
    }
}
