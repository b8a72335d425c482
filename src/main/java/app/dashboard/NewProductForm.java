/*
 * Binds a Product to the new-product card on the main activity and reads it back. The card's tag
 * holds the product id, and each nutrient button's tag holds its raw number while its text shows
 * the formatted value. collect parses those tags but takes the title, ingredients, recipe and EAN
 * from the inputs' current text, so typed edits are picked up. The constructor casts the context
 * to MainActivity.
 */
package app.dashboard;

import android.content.Context;
import android.text.Editable;

import app.model.Product;
import com.selrerio.app.android.MainActivity;
import app.util.AppUtils;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class NewProductForm {

    public Context context;
    /**
     * Label shown on a nutrient button whose value is null.
     */
    public String zeroText;

    public MaterialCardView productCard;
    public MaterialButton proteinsButton;
    public MaterialButton fatsButton;
    public MaterialButton carbohydratesButton;
    public MaterialButton kcalButton;
    public TextInputEditText titleInput;
    public TextInputEditText ingredientsInput;
    public TextInputEditText recipeInput;
    public TextInputEditText eanInput;

    public NewProductForm(Context context) {
        this.context = context;

        zeroText = context.getString(R.string.text_zero_gramm);

        MainActivity activity = (MainActivity) context;

        productCard = activity.findViewById(R.id.newProductId);
        proteinsButton = activity.findViewById(R.id.button_newproduct_proteins);
        fatsButton = activity.findViewById(R.id.button_newproduct_fats);
        carbohydratesButton = activity.findViewById(R.id.button_newproduct_carbohydrates);
        kcalButton = activity.findViewById(R.id.button_newproduct_kcal);
        titleInput = activity.findViewById(R.id.edittext_newproduct_title);
        ingredientsInput = activity.findViewById(R.id.edittext_addnewproduct_ingredients);
        recipeInput = activity.findViewById(R.id.edittext_newproduct_recipe);
        eanInput = activity.findViewById(R.id.edittext_newproduct_ean);
    }

    /**
     * Builds a Product, passing each missing tag or text as null. The id tag is parsed with
     * Integer.parseInt and the nutrient tags with Float.parseFloat from their toString form; for
     * example, a tag 12.5 becomes "12.5" and then 12.5f. A tag that is not a number in that form
     * throws NumberFormatException.
     */
    public Product collect() {
        Object id = productCard.getTag();
        Object protein = proteinsButton.getTag();
        Object fat = fatsButton.getTag();
        Object carbohydrates = carbohydratesButton.getTag();
        Object kcal = kcalButton.getTag();
        Editable title = titleInput.getText();
        Editable ingredients = ingredientsInput.getText();
        Editable recipe = recipeInput.getText();
        Editable ean = eanInput.getText();

        return new Product(
            id == null ? null : Integer.parseInt(id.toString()),
            title == null ? null : title.toString(),
            protein == null ? null : Float.parseFloat(protein.toString()),
            fat == null ? null : Float.parseFloat(fat.toString()),
            carbohydrates == null ? null : Float.parseFloat(carbohydrates.toString()),
            kcal == null ? null : Float.parseFloat(kcal.toString()),
            ean == null ? null : ean.toString(),
            recipe == null ? null : recipe.toString(),
            ingredients == null ? null : ingredients.toString()
        );
    }

    /**
     * Writes product into the views. A null nutrient shows zeroText but keeps a null tag, so
     * collect returns null for it, not zero. A null id leaves the card tag null, so collect also
     * returns a null id.
     */
    public void bind(Product product) {
        productCard.setTag(product.id);

        proteinsButton.setText(product.proteins == null ? zeroText : AppUtils.formatGram(context, product.proteins.toString()));
        proteinsButton.setTag(product.proteins);

        fatsButton.setText(product.fats == null ? zeroText : AppUtils.formatGram(context, product.fats.toString()));
        fatsButton.setTag(product.fats);

        carbohydratesButton.setText(product.carbohydrates == null ? zeroText : AppUtils.formatGram(context, product.carbohydrates.toString()));
        carbohydratesButton.setTag(product.carbohydrates);

        kcalButton.setText(product.kcal == null ? zeroText : AppUtils.formatKcal(context, product.kcal.toString()));
        kcalButton.setTag(product.kcal);

        titleInput.setText(product.title);
        titleInput.setTag(product.title);

        ingredientsInput.setText(product.ingredients);
        ingredientsInput.setTag(product.ingredients);

        recipeInput.setText(product.recipe);
        recipeInput.setTag(product.recipe);

        eanInput.setText(product.ean);
        eanInput.setTag(product.ean);
    }

}
