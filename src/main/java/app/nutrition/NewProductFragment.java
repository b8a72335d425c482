/*
 * Shows a form for creating a product or editing an existing one, chosen by the mode string stored
 * in the arguments. newInstance serializes the product to JSON and stores it with the mode and
 * title, and onCreateView parses them back and caches every form view. Z then wires the nutrient
 * controls to one NewProductForm. In add mode it binds the passed product and shows the add
 * button; in edit mode it fetches the product from the server and shows the edit button once it
 * arrives. Submitting a new product posts the collected form and, on success, opens
 * AddProductFragment with the product from the response.
 */
package app.nutrition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.autocomplete.ApiRequest;
import app.autocomplete.GsonFactory;
import app.dashboard.NewProductForm;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.json.ApiDeserializer;
import app.model.Product;
import app.nutrition2.ProductSubmitter;
import app.ui.ActionClickListener;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import picker.CarbohydratesClickListener;
import picker.KcalClickListener;
import picker.NutrientClickListener;
import search.ProductSearchView;

import java.util.Objects;

/**
 * Edit new product data and add it to products list
 */
public final class NewProductFragment extends DatePickerFragment
{
    private final static int defaultIndex = 0;

    /**
     * Expected to be "fragment_add_mode" or "fragment_edit_mode"; Z handles only these two, and
     * any other value skips both branches, so neither button is set up.
     */
    public String mode;

    /**
     * Parsed from the JSON argument. In add mode it may be null and only prefills the form. In
     * edit mode its id is needed to fetch the stored product, so a null product throws there.
     */
    public Product product;

    public TextView titleView;

    public TextInputEditText titleInput;

    public MaterialButton proteinsButton;

    public MaterialButton fatsButton;

    public MaterialButton carbsButton;

    public MaterialButton kcalButton;

    public ImageView      proteinsIcon;
    public ImageView      fatsIcon;
    public ImageView      carbsIcon;
    public ImageView      kcalIcon;
    public MaterialButton addButton;
    public MaterialButton editButton;

    public static NewProductFragment newInstance(String title, Product product, String mode)
    {
        NewProductFragment fragment = new NewProductFragment();

        Bundle args = new Bundle();
        // Gson writes a null product as the JSON literal null, and parsing that literal gives null
        // back, so add mode can be opened without a product.
        args.putString("product", new Gson().toJson(product));
        args.putString("fragment_mode", mode);
        args.putString("FRAGMENT_TITLE", title);

        fragment.p0(args);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();

        inflater.inflate(R.menu.menu_options_product, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {

        menu.findItem(R.id.action_favourites)
            .setOnMenuItemClickListener(new NewProductMenuListener(this, 0));

        menu.findItem(R.id.action_my_products)
            .setOnMenuItemClickListener(new NewProductMenuListener(this, 1));

        menu.findItem(R.id.action_add_new_product)
            .setEnabled(false);

        f.a_2 actionBar = mainActivity.getSupportActionBar();

        if (actionBar != null) {
            menu.findItem(R.id.action_search).setActionView(new ProductSearchView(actionBar.getThemedContext()));
        }
    }

    @Override
    public boolean isCalendarEnabled() {
        return false;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_new_product, container, false);

        // The argument bundle is read from h; when it is null, both product and mode stay null and
        // the requireNonNull check in Z fails.
        Bundle bundle = this.h;

        if (bundle != null) {
            product = new Gson().fromJson(bundle.getString("product"), Product.class);
            mode    = bundle.getString("fragment_mode");
        }

        titleView = rootView.findViewById(R.id.newProductTitle);

        titleInput = rootView.findViewById(R.id.edittext_newproduct_title);

        proteinsButton = rootView.findViewById(R.id.button_newproduct_proteins);

        fatsButton = rootView.findViewById(R.id.button_newproduct_fats);

        carbsButton = rootView.findViewById(R.id.button_newproduct_carbohydrates);

        kcalButton = rootView.findViewById(R.id.button_newproduct_kcal);

        proteinsIcon = rootView.findViewById(R.id.image_newproduct_proteins);

        fatsIcon = rootView.findViewById(R.id.image_newproduct_fats);

        carbsIcon = rootView.findViewById(R.id.image_newproduct_carbohydrates);

        kcalIcon = rootView.findViewById(R.id.image_newproduct_kcal);

        addButton = rootView.findViewById(R.id.sendButtonAddNewProduct);

        editButton = rootView.findViewById(R.id.sendButtonEditNewProduct);

        r0(true);

        return rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        NewProductForm editor = new NewProductForm(rootView.getContext());

        // Each nutrient button and its icon get separate listeners built with the same editor and
        // the same target button, so a tap on either acts on that button; proteins and fats share
        // NutrientClickListener and differ only in the last argument.
        proteinsButton.setOnClickListener(new NutrientClickListener(rootView.getContext(), editor, proteinsButton, 1));
        fatsButton.setOnClickListener(new NutrientClickListener(rootView.getContext(), editor, fatsButton, 0));

        carbsButton.setOnClickListener(new CarbohydratesClickListener(rootView.getContext(), editor, carbsButton));
        kcalButton.setOnClickListener(new KcalClickListener(rootView.getContext(), editor, kcalButton));

        proteinsIcon.setOnClickListener(new NutrientClickListener(rootView.getContext(), editor, proteinsButton, 1));
        fatsIcon.setOnClickListener(new NutrientClickListener(rootView.getContext(), editor, fatsButton, 0));

        carbsIcon.setOnClickListener(new CarbohydratesClickListener(rootView.getContext(), editor, carbsButton));
        kcalIcon.setOnClickListener(new KcalClickListener(rootView.getContext(), editor, kcalButton));

        // Title validation runs on every focus change of the title field.
        titleInput.setOnFocusChangeListener(new ProductTitleFocusListener(this));

        // Fails at once with a NullPointerException when no mode was supplied, before the string
        // comparisons below.
        Objects.requireNonNull(mode);

        if (mode.equals("fragment_add_mode")) {

            titleView.setText(E(R.string.fragment_title_nutrition_add_new_product));

            // The form is prefilled only when a product was passed; otherwise it stays as
            // NewProductForm built it.
            if (product != null) {
                editor.bind(product);
            }

            addButton.setVisibility(View.VISIBLE);

            addButton.setOnClickListener(new AddProductClickListener(editor));

        } else if (mode.equals("fragment_edit_mode")) {

            titleView.setText(E(R.string.title_nutrition_edit_new_product));

            // The product id is sent as a string. The form is filled and the edit button shown
            // only later, in ProductEditCallback.onSuccess, so nothing is bound until that request
            // succeeds.
            ApiRequest request = new ApiRequest(this.rootView.getContext(), 10);
            request.setProduct(product.id.toString());
            request.get(new ProductEditCallback(this.rootView.getContext(), editor));
        }
    }

    private class AddProductClickListener implements View.OnClickListener
    {
        NewProductForm editor;

        AddProductClickListener(NewProductForm editor)
        {
            this.editor = editor;
        }

        @Override public void onClick(View view) {
            // Blocks repeated taps while the request is built. onStart and onFinish then toggle
            // the enabled state, and onFailure restores clickability so the user can submit again.
            addButton.setClickable(false);

            // The product sent is whatever the form holds when the button is tapped.
            ProductSubmitter submitter =  new ProductSubmitter(rootView.getContext(), 0);
            submitter.product = this.editor.collect();
            submitter.submit(new ResponseCallback(rootView.getContext()) {
                @Override
                public void onFinish(Context context) {
                    progress.hideProgress();
                    addButton.setEnabled(true);
                }

                @Override
                public void onStart(Context context) {
                    progress.showProgress();
                    addButton.setEnabled(false);
                }

                @Override
                public void onSuccess(Context context, JsonObject response) {

                    TypeToken<Product> type = new TypeToken<Product>() {};

                    Gson gson = GsonFactory.create(1, new GsonBuilder(), Product.class);

                    // The response's "product" object is parsed with the Gson from GsonFactory.
                    // This local variable shadows the fragment's product field, which keeps the
                    // value passed in.
                    Product product = gson.fromJson(response.get("product").getAsJsonObject(), type.getType());

                    // The next screen is opened through MainActivity, so the root view's context
                    // must be that activity or the cast fails.
                    AddProductFragment addProductFragment = AddProductFragment.newInstance(
                        rootView.getContext().getResources().getString(R.string.add_product_title),
                        product
                    );

                    ((MainActivity) rootView.getContext()).showFragment(addProductFragment);
                }

                @Override
                public void onFailure(Context context, JsonObject json) {
                    addButton.setClickable(true);
                }
            });
        }
    }

    /**
     * Receives the product fetched in edit mode, fills the form with it and shows the edit button.
     * getFragment exposes the enclosing fragment so that ProductRequestCallback can reach its
     * progress indicator and edit button.
     */
    public class ProductEditCallback extends ResponseCallback
    {
        public NewProductForm editor;

        public ProductEditCallback(Context context, NewProductForm editor)
        {
            super(context);
            this.editor = editor;
        }

        public NewProductFragment getFragment()
        {
            return NewProductFragment.this;
        }

        @Override
        public void onFinish(Context context) {
            progress.hideProgress();
        }

        @Override
        public void onStart(Context context) {
            progress.showProgress();
        }

        @Override
        public void onSuccess(Context context, JsonObject response) {

            // Unlike the add path, this parse uses a Gson with ApiDeserializer registered for
            // Product.
            Gson gson = new GsonBuilder()
                .registerTypeAdapter(Product.class, new ApiDeserializer(5))
                .create();

            JsonObject obj = response.get("product").getAsJsonObject();

            Product product = gson.fromJson(obj, Product.class);

            editor.bind(product);

            editButton.setVisibility(View.VISIBLE);

            // The edit button is wired only after the form holds the fetched product. Its listener
            // receives this callback rather than the fragment.
            editButton.setOnClickListener(new ActionClickListener(this));
        }
    }

}
