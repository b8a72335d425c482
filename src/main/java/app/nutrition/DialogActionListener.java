/*
 * A dialog is given one of these for its button. The constructor chosen stores the matching action
 * code with its target and payload, and onClick switches on that code. Cases 0 and 1 lead from a
 * barcode lookup to a product screen through the holder's MainActivity. Case 2 saves a profile
 * text field. Case 3 hands feedback text to the rating button's listener.
 */
package app.nutrition;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.android.material.textfield.TextInputEditText;

import app.model.Product;
import app.profile.TextFieldEditor;
import app.profile.TextFieldSaveCallback;
import app.user.ProfileData;
import ui.ProgressIndicator;
import app.settings.upload.SettingsSaveRequest;

/**
 * Dialog button handler. Each constructor fixes the action along with the types of target and
 * payload, and onClick casts them back. The pair therefore always matches its action.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

  public final Object target;
  public final Object payload;
  // 0: add found product, 1: create product for barcode, 2: save text field, 3: custom feedback
  public final int action;

  /**
   * A product was found for the barcode: the click opens the add-product screen for it.
   */
  public DialogActionListener(BarcodeSearchClickListener.LookupCallback holder, Product product) {
    this.action = 0;
    target = holder;
    payload = product;
  }

  /**
   * No product matched the barcode: the click opens the new-product form with the barcode filled
   * in.
   */
  public DialogActionListener(BarcodeSearchClickListener.LookupCallback holder, String barcode) {
    this.action = 1;
    target = holder;
    payload = barcode;
  }

  public DialogActionListener(TextFieldEditor editor, TextInputEditText textInput) {
    this.action = 2;
    target = editor;
    payload = textInput;
  }

  public DialogActionListener(EditText editText, mc.a_2 button) {
    this.action = 3;
    target = editText;
    payload = button;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (this.action) {
      case 0:
        BarcodeSearchClickListener.LookupCallback holder = (BarcodeSearchClickListener.LookupCallback) target;

        Product product = (Product) payload;
        // The dialog is dismissed before the next screen is shown.
        dialog.dismiss();

        // The title comes from the scanner's string resources, reached through
        // holder.outer.owner.scanner, which must all be non-null here.
        AddProductFragment nextFragment = AddProductFragment.newInstance(
            holder.outer.owner.scanner.A().getString(R.string.add_product_title), product);

        // holder.context must be a MainActivity, otherwise the cast throws.
        MainActivity activity = (MainActivity) holder.context;
        activity.showFragment(nextFragment);

        break;
      case 1:
        holder = (BarcodeSearchClickListener.LookupCallback) target;
        String barcode = (String) payload;
        dialog.dismiss();

        // Only ean is set on the new product, so the form opens in add mode with just the barcode
        // filled.
        NewProductFragment newProductFragment = NewProductFragment.newInstance(
            holder.outer.owner.scanner.A().getString(R.string.fragment_title_nutrition_add_new_product),
            new Product(null, null, null, null, null, null, barcode, null, null),
            "fragment_add_mode"
        );

        // This uses the same MainActivity cast as case 0.
        activity = (MainActivity) holder.context;
        activity.showFragment(newProductFragment);
        break;

      case 2:
        TextFieldEditor editor = (TextFieldEditor) target;
        TextInputEditText textInput = (TextInputEditText) payload;
        // A null text counts as an empty string.
        String textValue = (textInput.getText() == null) ? "" : textInput.getText().toString();
        // A save request is sent only when the text differs from the current value. The dialog
        // closes either way.
        if (!textValue.equals(editor.getValue())) {
          // The new value is wrapped by the editor into profile data, which is sent as a request
          // of kind 3.
          ProfileData data = editor.buildProfile(textValue);
          ProgressIndicator progress = new ProgressIndicator(editor.context);
          SettingsSaveRequest uploader = new SettingsSaveRequest(editor.context, 3);
          uploader.payload = data;
          // The reply goes to a TextFieldSaveCallback that holds the editor, context, progress
          // indicator and sent data.
          uploader.execute(new TextFieldSaveCallback(editor, editor.context, progress, data));
        }

        // This runs right after the request is started, so the dialog does not wait for the reply.
        dialog.dismiss();
        break;

      case 3:
        EditText input = (EditText) target;
        mc.a_2 ratingButton = (mc.a_2) payload;

        if (oc.a_2.a) {
          Log.i("awesome_app_rating", "Custom feedback button clicked.");
        }

        // The text is read at click time, so it holds whatever was typed when the button was
        // pressed.
        String text = input.getText().toString();
        mc.c_2 listener = (mc.c_2) ratingButton.e;
        ed.h_2 result;
        // If ratingButton has no listener, the text goes nowhere and result stays null, which can
        // lead to the error log below.
        if (listener == null) {
          result = null;
        } else {
          // The text is passed on before result is set, so the error log below only fires when
          // there was no listener.
          listener.h(text);
          result = ed.h_2.a;
        }

        if (result == null && oc.a_2.a) {
          Log.e("awesome_app_rating", "Custom feedback button has no click listener. Nothing happens.");
        }

    }
  }
}
