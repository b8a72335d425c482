/*
 * Reacts to the two toggles of AddProductFragment. Action 0 adds or removes the product from
 * favourites with a bounce animation; any other action shows or hides the extra info and may
 * request it first. Both branches parse the product again from the "product" JSON in the
 * fragment's h. They act only when button.isPressed(), so setChecked calls from code change
 * nothing.
 */
package app.nutrition;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import app.autocomplete.ApiRequest;
import app.loader.DataLoader;
import app.model.Product;

public final class NutritionToggleListener implements CompoundButton.OnCheckedChangeListener {

  // 0: favourite toggle, otherwise: extra info toggle
  public final int action;
  public final AddProductFragment fragment;

  public NutritionToggleListener(AddProductFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (action) {
      case 0:
        if (button.isPressed()) {
          // Scales from 70% to full size around a pivot at 70% of the button's width and height,
          // bouncing over 800 ms.
          ScaleAnimation animation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
              Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);

          animation.setDuration(800);
          animation.setInterpolator(new BounceInterpolator());
          button.startAnimation(animation);

          Product product = new Gson().fromJson(fragment.h.getString("product"), Product.class);
          // Checking sends a DataLoader built with 3, the product id and the fragment's
          // selectedDate. Unchecking calls delete on an ApiRequest built with 8 and the product
          // id.
          if (isChecked) {
            DataLoader loader = new DataLoader(button.getContext(), 3);
            loader.setProductAndDate(String.valueOf(product.id), fragment.selectedDate);
            loader.load(new ToggleOffCallback(fragment, button.getContext()));
          } else {
            ApiRequest loader = new ApiRequest(button.getContext(), 8);
            loader.setProduct(String.valueOf(product.id));
            loader.delete(new ToggleOnCallback(fragment, button.getContext()));
          }
        }
        return;
      default:
        if (button.isPressed()) {
          // Extra info is loaded only once, while the tag is still "0"
          if (fragment.expandToggle.getTag().equals("0")) {
            Product product = new Gson().fromJson(fragment.h.getString("product"), Product.class);
            ApiRequest request = new ApiRequest(button.getContext(), 12);
            request.setProduct(product.id.toString());
            request.get(new ExtraInfoCallback(fragment, button.getContext()));
          }
          // Visibility follows the toggle at once, even while an extra-info request is still
          // running.
          fragment.extraInfoText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
        return;
    }
  }
}
