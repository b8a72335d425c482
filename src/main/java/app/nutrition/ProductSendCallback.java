/*
 * Reflects the /nutrition/add request on AddProductFragment: progress and the send button follow
 * the request's start and stop, and onDetailOpened replaces the screen with the nutrition view.
 */
package app.nutrition;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selrerio.app.android.R;
import com.google.gson.JsonObject;

import app.device.ResponseCallback;

public class ProductSendCallback extends ResponseCallback {
  public final AddProductFragment fragment;

  public ProductSendCallback(AddProductFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onStopped(Context context) {
    fragment.progress.hideProgress();
    fragment.sendButton.setEnabled(true);
  }

  @Override
  public void onStarted(Context context) {
    fragment.progress.showProgress();
    // The send button stays disabled from onStarted until onStopped, so the same entry cannot be
    // sent again while the request runs.
    fragment.sendButton.setEnabled(false);
  }

  @Override
  public void onDetailOpened(Context context, JsonObject data) {
    // The new NutritionFragment gets the nutrition title and the fragment's selectedDate, so it
    // opens on the date the product was logged for.
    String title = fragment.E(R.string.fragment_title_nutrition);
    String selectedDate = fragment.selectedDate;
    Fragment nextFragment = new NutritionFragment();
    Bundle args = new Bundle();
    args.putString("FRAGMENT_TITLE", title);
    args.putString("FRAGMENT_DATE", selectedDate);
    nextFragment.p0(args);
    fragment.mainActivity.showFragment(nextFragment);
  }
}
