/*
 * Sets the carbohydrates of the product being made through the shared number dialog, within the
 * inherited range.
 */
package picker;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.selrerio.app.android.R;

import app.dashboard.NewProductForm;
import app.model.Product;
import product.ProductNumberField;

/**
 * Carbohydrates of the new-product form, in grams per 100 g.
 */
public final class CarbohydratesClickListener extends ProductNumberField {
    public CarbohydratesClickListener(Context context, NewProductForm form, MaterialButton valueView) {
        super(context, form, valueView);
        // maxValue keeps the inherited 100, so the dialog offers 0.0 to 100.9 g.
        this.unitLabel = context.getString(R.string.text_gramm);
        this.title = context.getString(R.string.nutrient_carbohydrates);
    }

    @Override
    public Product applyValue(String value) {
        Product product = form.collect();
        // value arrives as "int.frac"; "12.5" parses to 12.5, and the rest of the product comes
        // from form.collect, so only this field changes.
        product.carbohydrates = Float.parseFloat(value);
        return product;
    }
}
