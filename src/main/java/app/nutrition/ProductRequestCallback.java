/*
 * Tracks a product request made from the edit screen, reaching NewProductFragment through the
 * ProductEditCallback passed in. It shows and hides the fragment's progress indicator around the
 * request. It makes the edit button clickable again whether the request succeeds or fails.
 */
package app.nutrition;

import android.content.Context;

import app.device.ResponseCallback;
import com.google.gson.JsonObject;

public class ProductRequestCallback extends ResponseCallback
{
    public final NewProductFragment.ProductEditCallback parent;

    public ProductRequestCallback(NewProductFragment.ProductEditCallback parent, Context context)
    {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onFinish(Context context) {
        parent.getFragment().progress.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        parent.getFragment().progress.showProgress();
    }

    @Override
    public void onSuccess(Context context, JsonObject response) {
        parent.getFragment().editButton.setClickable(true);
    }

    @Override
    public void onFailure(Context context, JsonObject json) {
        parent.getFragment().editButton.setClickable(true);
    }
}
