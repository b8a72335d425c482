/*
 * Handles three clicks on AddProductFragment. Action 0 shows the kitchen-scale hint, 1 opens the
 * product in NewProductFragment edit mode, and any other action posts the entry to /nutrition/add
 * through ProductSendRequest, with ProductSendCallback updating the fragment.
 */
package app.nutrition;

import android.view.View;
import android.widget.Toast;

import com.selrerio.app.android.R;
import com.google.gson.Gson;

import java.util.HashMap;

import app.meal.MealType;
import app.model.Product;
import app.request.ProductSendRequest;

public final class ProductClickListener implements View.OnClickListener {

  // 0: weight hint, 1: edit product, otherwise: send the product
  public final int action;
  public final AddProductFragment fragment;

  public ProductClickListener(AddProductFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        Toast.makeText(fragment.rootView.getContext(),
            fragment.E(R.string.nutrition_warning_kitchen_weight_scale), Toast.LENGTH_LONG).show();
        return;
      case 1: {
        NewProductFragment nextFragment = NewProductFragment.newInstance(
            fragment.A().getString(R.string.title_nutrition_edit_new_product), fragment.product,
            "fragment_edit_mode");
        fragment.mainActivity.showFragment(nextFragment);
        return;
      }
      default: {
        // The product is parsed again from the fragment's "product" JSON. The amount is the raw
        // text of amountText, so empty or non-numeric text is sent as it is.
        Product product = new Gson().fromJson(fragment.h.getString("product"), Product.class);
        ProductSendRequest request = new ProductSendRequest(view.getContext());
        request.productId = Integer.toString(product.id.intValue());
        request.amount = fragment.amountText.getText().toString();
        request.mealType = String.valueOf(((MealType) fragment.mealTypeSpinner.getSelectedItem()).id);
        request.date = fragment.selectedDate;
        request.systemDate = fragment.todayDate;
        ProductSendCallback callback = new ProductSendCallback(fragment, view.getContext());
        // The params map repeats the request fields under the server's keys, and path, params and
        // callback are all set before send().
        HashMap<String, String> params = new HashMap<>();
        params.put("product", request.productId);
        params.put("amount", request.amount);
        params.put("typemeal", request.mealType);
        params.put("date", request.date);
        params.put("systemdate", request.systemDate);
        request.path = "/nutrition/add";
        request.params = params;
        request.callback = callback;
        request.send();
        return;
      }
    }
  }
}
