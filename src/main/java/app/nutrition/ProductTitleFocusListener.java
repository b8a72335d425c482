/*
 * Checks the new product's title whenever its field gains or loses focus, and marks it with an
 * error when the trimmed text is shorter than three characters.
 */
package app.nutrition;

import android.view.View;
import android.widget.EditText;

import com.selrerio.app.android.R;

public final class ProductTitleFocusListener implements View.OnFocusChangeListener
{
    public final NewProductFragment owner;

    public ProductTitleFocusListener(NewProductFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean b)
    {
        EditText       textField = owner.titleInput;
        CharSequence  errorText  = null;

        // Example: "  ab " trims to "ab", length 2, so the error is set; "Egg" passes, and
        // setError(null) clears any earlier error.
        if (owner.titleInput.getEditableText().toString().trim().length() < 3) {
            textField = owner.titleInput;
            errorText = owner.E(R.string.nutrition_add_new_product_title_error_lenght);
        }

        textField.setError(errorText);
    }
}
