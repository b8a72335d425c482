/*
 * Ties a request's loading state and its success to the drink fragment that started it: progress
 * is shown and hidden on that fragment, and a successful response reloads its water list.
 */
package app.fragment;

import app.device.ResponseCallback;

import android.content.Context;

import com.google.gson.JsonObject;

public class ZenlaRexCallback extends ResponseCallback {
    public final ZenlaRexFragment.DrinkWareClickListener drinkWare;

    @Override
    public void showLoading(Context context) {
        drinkWare.owner.progress.showProgress();
    }

    @Override
    public void hideLoading(Context context) {
        drinkWare.owner.progress.hideProgress();
    }

    public ZenlaRexCallback(ZenlaRexFragment.DrinkWareClickListener drinkWare, Context context) {
        super(context);
        this.drinkWare = drinkWare;
    }

    @Override
    public void onSuccess(Context context, JsonObject response) {
        drinkWare.owner.waterListView.load();
    }
}
