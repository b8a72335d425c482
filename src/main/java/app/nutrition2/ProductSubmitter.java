/*
 * Sends a product's fields to the nutrition endpoints. Mode 0 creates a new product, and any other
 * mode saves an existing one identified by its id. The caller assigns product and then calls
 * submit, which fills path, params and callback and sends the request. Missing nutrient values are
 * sent as "0.0" rather than left out.
 */
package app.nutrition2;

import app.device.BaseRequest;
import app.device.ResponseCallback;
import app.model.Product;

import android.content.Context;

import java.util.HashMap;

public final class ProductSubmitter extends BaseRequest {
    public final int mode;
    public Product product;

    public ProductSubmitter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void submit(ResponseCallback callback) {
        // Any null nutrient is replaced with this text, so the four nutrient keys are always
        // present; for example, proteins of 12.5f are sent as "12.5" and a null fats value as
        // "0.0".
        String noValue = "0.0";
        switch (mode) {
            // product must be set before submit() is called; the string fields go into the map as
            // they are, nulls included.
            case 0:
                HashMap<String, String> params = new HashMap<>();
                params.put("title", product.title);
                params.put("ingredients", product.ingredients);
                params.put("recipe", product.recipe);
                params.put("ean", product.ean);

                Float proteins = product.proteins;
                params.put("proteins", proteins == null ? noValue : proteins.toString());

                Float fats = product.fats;
                params.put("fats", fats == null ? noValue : fats.toString());

                Float carbohydrates = product.carbohydrates;
                params.put("carbohydrates", carbohydrates == null ? noValue : carbohydrates.toString());

                Float kcal = product.kcal;
                params.put("kcal", kcal == null ? noValue : kcal.toString());
                
                this.path = "/nutrition/product/new";
                this.params = params;
                this.callback = callback;

                send();
                break;

            default:
                HashMap<String, String> params2 = new HashMap<>();
                // Only this branch sends id, and product.id must be non-null because toString() on
                // null throws a NullPointerException.
                params2.put("id", product.id.toString());
                params2.put("title", product.title);
                params2.put("ingredients", product.ingredients);
                params2.put("recipe", product.recipe);
                params2.put("ean", product.ean);

                Float proteins2 = product.proteins;
                params2.put("proteins", proteins2 == null ? noValue : proteins2.toString());

                Float fats2 = product.fats;
                params2.put("fats", fats2 == null ? noValue : fats2.toString());

                Float carbohydrates2 = product.carbohydrates;
                params2.put("carbohydrates", carbohydrates2 == null ? noValue : carbohydrates2.toString());

                Float kcal2 = product.kcal;
                params2.put("kcal", kcal2 == null ? noValue : kcal2.toString());

                this.path = "/nutrition/product/save";
                this.params = params2;
                this.callback = callback;

                send();
                break;
        }

    }
}
