/*
 * Sets the energy of the product being made through the shared number dialog, with whole values up
 * to 900 kcal.
 */
package picker;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.selrerio.app.android.R;

import app.dashboard.NewProductForm;
import app.model.Product;
import product.ProductNumberField;

/**
 * Energy of the new-product form, in kcal per 100 g.
 */
public final class KcalClickListener extends ProductNumberField {
    public KcalClickListener(Context context, NewProductForm form, MaterialButton valueView) {
        super(context, form, valueView);
        // Raises the picker's top from the default 100, giving 0.0 to 900.9 kcal.
        this.maxValue = 900;
        this.unitLabel = context.getString(R.string.text_kcal);
        this.title = context.getString(R.string.nutrient_kcal);
    }

    @Override
    public Product applyValue(String value) {
        Product product = form.collect();
        // Only kcal is replaced in the product that form.collect returns; "250.0" becomes 250.
        product.kcal = Float.parseFloat(value);
        return product;
    }
}
