/*
 * One class serves two nutrients: kind chooses whether the dialog sets the proteins or the fats of
 * the product being made, both in grams up to the default 100.
 */
package picker;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.selrerio.app.android.R;

import app.dashboard.NewProductForm;
import app.model.Product;
import product.ProductNumberField;

/**
 * Proteins (kind 1) or fats (any other kind) of the new-product form, in grams per 100 g.
 */
public final class NutrientClickListener extends ProductNumberField {
    /**
     * 1 means proteins; any other value, 0 or 2 alike, means fats.
     */
    public final int kind;

    public NutrientClickListener(Context context, NewProductForm form, MaterialButton valueView, int kind) {
        super(context, form, valueView);
        this.kind = kind;
        this.unitLabel = context.getString(R.string.text_gramm);
        // The title and the field written in applyValue branch on the same test, so a dialog
        // titled proteins always sets proteins.
        this.title = context.getString(kind == 1 ? R.string.nutrient_proteins : R.string.nutrient_fats);
    }

    @Override
    public Product applyValue(String value) {
        Product product = form.collect();
        if (kind == 1) {
            product.proteins = Float.parseFloat(value);
        } else {
            product.fats = Float.parseFloat(value);
        }
        return product;
    }
}
