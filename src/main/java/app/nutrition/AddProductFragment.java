/*
 * Shows one product so the user can log an amount of it to a meal on a chosen date. newInstance
 * stores the product as JSON under "product". Z() parses it back, fills the title and nutrient
 * table, and attaches the listeners, using views that onCreateView must already have looked up.
 * Typing an amount recomputes the totals through showNutrients and moves the slider. The listener
 * classes in this package read the public view fields and the product to favourite, expand, edit
 * or send it, and the three date callbacks pass picked dates to
 * DatePickerFragment.setDateFromMillis.
 */
package app.nutrition;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.datepicker.DatePickerFragment;
import app.exercise.SliderChangeListener;
import app.meal.MealType;
import app.meal.MealTypeAdapter;
import app.model.Product;
import app.model.ProductInfo;
import app.util.AppUtils;
import search.ProductSearchView;

public final class AddProductFragment extends DatePickerFragment {
  /**
   * View fields are public because the listener and callback classes of this package read them
   * directly, for example amountText and mealTypeSpinner when sending and sendButton while a
   * request runs.
   */
  public Spinner mealTypeSpinner;
  public TextView amountText;
  public Slider amountSlider;
  public TextView productTitleView;
  public ToggleButton expandToggle;
  public TextView extraInfoText;
  public ImageView weightIcon;
  public ToggleButton favouriteToggle;
  public ImageView editButton;
  public MaterialButton sendButton;
  /**
   * Parsed from JSON in Z() and null until then; ProductClickListener hands this instance to the
   * edit screen.
   */
  public Product product;

  //Product Info
  public TextView hundredProteinsView;
  public TextView hundredFatsView;
  public TextView hundredCarbohydratesView;
  public TextView hundredKcalView;
  public TextView totalGrammView;
  public TextView totalProteinsView;
  public TextView totalFatsView;
  public TextView totalCarbohydratesView;
  public TextView totalKcalView;

  /**
   * The product travels as a Gson JSON string under "product", next to the title under
   * "FRAGMENT_TITLE"; Z() and the listeners parse that string back with Gson rather than keeping
   * the object.
   */
  public static AddProductFragment newInstance(String title, Product product) {
    AddProductFragment fragment = new AddProductFragment();
    Bundle args = new Bundle();
    args.putString("product", new Gson().toJson(product));
    args.putString("FRAGMENT_TITLE", title);
    fragment.p0(args);
    return fragment;
  }

  /**
   * Each non-empty field among EAN, ingredients, recipe, description, manufacturer and country
   * becomes a bold label string, a colon and the value, in that order. With only EAN and country
   * set, the result is two entries separated by one blank line.
   */
  public final Spanned buildExtraInfoText(ProductInfo productInfo) {
    List elements = new ArrayList();

    if (productInfo.ean.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_ean), productInfo.ean));
    }

    if (productInfo.ingredients.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_ingredients), productInfo.ingredients));
    }

    if (productInfo.recipe.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_recipe), productInfo.recipe));
    }

    if (productInfo.description.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_description), productInfo.description));
    }

    if (productInfo.manufacturer.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_manufacturer), productInfo.manufacturer));
    }

    if (productInfo.country.length() > 0) {
      elements.add(String.format("<strong>%s</strong>: %s",
          mainActivity.getString(R.string.nutrition_extra_info_country), productInfo.country));
    }

    // Entries are joined with two HTML line breaks before Html.fromHtml renders the markup; if
    // every field is empty the joined string is empty and so is the result.
    return Html.fromHtml(TextUtils.join("<br /><br />", elements));
  }

  /**
   * grams is the amount. The per-100 g rows are written only when it is 0, as in the
   * first call from Z(), and later calls refresh only the totals.
   */
  public final void showNutrients(int grams) {
    if (grams == 0) {
      hundredProteinsView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.proteins)));
      hundredFatsView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.fats)));
      hundredCarbohydratesView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.carbohydrates)));
      hundredKcalView.setText(AppUtils.formatKcal(rootView.getContext(), String.valueOf(product.kcal)));
    }

    // The total header fills the pattern table_info_product_per_total_gramm, obtained through E,
    // with the formatted gram amount.
    totalGrammView.setText(String
        .format(E(R.string.table_info_product_per_total_gramm), AppUtils.formatGram(rootView.getContext(), String.valueOf(grams))));
    // Totals scale the per-100 g values by grams/100f. For example, 250 g of a product with 12
    // g protein per 100 g gives 30 g. With integer division, any amount under 100 g would give 0.
    totalProteinsView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.proteins * (grams / 100f))));
    totalFatsView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.fats * (grams / 100f))));
    totalCarbohydratesView.setText(AppUtils.formatGram(rootView.getContext(), String.valueOf(product.carbohydrates * (grams / 100f))));
    totalKcalView.setText(AppUtils.formatKcal(rootView.getContext(), String.valueOf(product.kcal * (grams / 100f))));
  }

  @Override
  public void Z() {
    super.Z();
    // Set-up runs only when h holds a "product" string; otherwise no listeners are attached and
    // product stays null.
    if (h != null && h.getString("product") != null) {
      product = new Gson().fromJson(h.getString("product"), Product.class);
      productTitleView.setText(product.title);
      // Passing 0 fills the per-100 g rows and shows zero totals until an amount is typed.
      showNutrients(0);

      amountText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          float step = amountSlider.getStepSize();
          float max = amountSlider.getValueTo();
          // Text that does not parse as an integer, including empty text, leaves the amount at 0,
          // so every total drops to zero.
          int amountNumber = 0;
          try {
            amountNumber = Integer.parseInt(charSequence.toString());
          } catch (NumberFormatException ne) {
          }

          showNutrients(amountNumber);
          // The slider follows the text but stays on its step grid: amounts above the maximum
          // clamp to it, and others are floored to a step multiple. For example, step 5 and 23 g
          // give 5 * floor(4.6) = 20, while the totals still use 23.
          double sliderValue = amountNumber > max ? max : (step * Math.floor(amountNumber / step));
          amountSlider.setValue((int) sliderValue);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
      });

      // Listener codes: ProductClickListener 0 shows the weight hint, 1 opens editing and 2 sends;
      // NutritionToggleListener 0 handles favourites and 1 the extra info.
      weightIcon.setOnClickListener(new ProductClickListener(this, 0));
      amountSlider.n.add(new SliderChangeListener(this));

      MealTypeAdapter adapter = new MealTypeAdapter(rootView.getContext());
      adapter.setItems(MealType.values());
      mealTypeSpinner.setAdapter(adapter);

      // Preselect the meal type by the current hour
      int hour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
      // Hours 10–11 give 1, 12–14 give 2, 15–17 give 3, 18–23 give 4, and 0–9 give 0.
      int mealTypeIndex;
      if (hour >= 10 && hour < 12) {
        mealTypeIndex = 1;
      } else if (hour >= 12 && hour < 15) {
        mealTypeIndex = 2;
      } else if (hour >= 15 && hour < 18) {
        mealTypeIndex = 3;
      } else if (hour >= 18) {
        mealTypeIndex = 4;
      } else {
        mealTypeIndex = 0;
      }
      // Clamps to the last adapter item, so with three meal types an evening index of 4 selects
      // position 2 instead of one past the end.
      mealTypeSpinner.setSelection(
          mealTypeIndex + 1 > adapter.items.size() ? adapter.items.size() - 1 : mealTypeIndex);

      // Catalogue products (isNative == 1) get no edit button.
      editButton.setVisibility(product.isNative == 1 ? View.GONE : View.VISIBLE);
      editButton.setOnClickListener(new ProductClickListener(this, 1));

      // When extraText is not 1, the toggle keeps the visibility the layout gives it.
      if (product.extraText == 1) {
        expandToggle.setVisibility(View.VISIBLE);
      }

      sendButton.setOnClickListener(new ProductClickListener(this, 2));
      // The saved favourite state is applied before the change listener is attached, so restoring
      // it sends no request.
      favouriteToggle.setChecked(product.favourite == 1);
      favouriteToggle.setOnCheckedChangeListener(new NutritionToggleListener(this, 0));
      expandToggle.setOnCheckedChangeListener(new NutritionToggleListener(this, 1));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_add_product, container, false);

    // Every view that Z() and the listener classes use is looked up here, so Z() depends on this
    // method having run first.
    mealTypeSpinner = rootView.findViewById(R.id.typemealSpinner);
    amountText = rootView.findViewById(R.id.sendAmountAddProduct);
    amountSlider = rootView.findViewById(R.id.sliderAddProduct);
    productTitleView = rootView.findViewById(R.id.productAddTitle);
    expandToggle = rootView.findViewById(R.id.expandButton);
    extraInfoText = rootView.findViewById(R.id.extraText);
    weightIcon = rootView.findViewById(R.id.productAddWeightIcon);
    favouriteToggle = rootView.findViewById(R.id.productFavoriteButton);
    editButton = rootView.findViewById(R.id.productEditButton);
    sendButton = rootView.findViewById(R.id.sendButtonAddProduct);

    // Product Info
    hundredProteinsView = rootView.findViewById(R.id.rowAddProductHundredProteins);
    hundredFatsView = rootView.findViewById(R.id.rowAddProductHundredFats);
    hundredCarbohydratesView = rootView.findViewById(R.id.rowAddProductHundredCarbohydrates);
    hundredKcalView = rootView.findViewById(R.id.rowAddProductHundredKcal);
    totalGrammView = rootView.findViewById(R.id.rowAddProductTotalGramm);
    totalProteinsView = rootView.findViewById(R.id.rowAddProductTotalProteins);
    totalFatsView = rootView.findViewById(R.id.rowAddProductTotalFats);
    totalCarbohydratesView = rootView.findViewById(R.id.rowAddProductTotalCarbohydrates);
    totalKcalView = rootView.findViewById(R.id.rowAddProductTotalKcal);

    // Each of the three inherited date callbacks only forwards the picked date to
    // setDateFromMillis.
    backwardListener = new BackwardDateSetter();
    dateSelector = new PickedDateSetter();
    forwardListener = new ForwardDateSetter();
    r0(true);
    return rootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears the menu first so any items already in it are not kept next to the product menu.
    menu.clear();
    inflater.inflate(R.menu.menu_options_product, menu);
  }

  @Override
  public boolean isCalendarEnabled() {
    return false;
  }

  @Override
  public void V(Menu menu) {
    // AddProductMenuListener codes 0, 1 and 2 go with the favourites, my-products and
    // add-new-product items.
    menu.findItem(R.id.action_favourites)
        .setOnMenuItemClickListener(new AddProductMenuListener(this, 0));
    menu.findItem(R.id.action_my_products)
        .setOnMenuItemClickListener(new AddProductMenuListener(this, 1));
    menu.findItem(R.id.action_add_new_product)
        .setOnMenuItemClickListener(new AddProductMenuListener(this, 2));

    f.a_2 actionBar = mainActivity.t();
    // ProductSearchView is attached to action_search only when t() returns non-null.
    if (actionBar != null) {
      ProductSearchView searchView = new ProductSearchView(actionBar.e());

      MenuItem item = menu.findItem(R.id.action_search);
      item.setActionView(searchView);
    }
  }

  /**
   * The three date setter classes behave the same way: each turns off animationsEnabled and passes
   * the date to setDateFromMillis. The date must be a Long, or the cast throws ClassCastException.
   */
  public class BackwardDateSetter extends BackwardDateCallback {
    private BackwardDateSetter() {
    }

    @Override
    public void onDateSelected(Object date) {
      animationsEnabled = false;
      DatePickerFragment.setDateFromMillis(AddProductFragment.this, (Long) date);
    }
  }

  public class ForwardDateSetter extends ForwardDateCallback {

    private ForwardDateSetter() {
    }

    @Override
    public void onDateSelected(Object date) {
      animationsEnabled = false;
      DatePickerFragment.setDateFromMillis(AddProductFragment.this, (Long) date);
    }
  }

  public class PickedDateSetter extends DateSelectorCallback {

    private PickedDateSetter() {
    }

    @Override
    public void onDateSelected(Object date) {
      animationsEnabled = false;
      DatePickerFragment.setDateFromMillis(AddProductFragment.this, (Long) date);
    }
  }
}
