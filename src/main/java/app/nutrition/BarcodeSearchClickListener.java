/*
 * Dialog click handler that looks up a scanned barcode. It dismisses the clicked dialog, shows the
 * dialog field and sends an ApiRequest with the barcode as its query. The response callback parses
 * the "suggestions" array into products: exactly one opens a found dialog offering to add that
 * product, and any other count opens a not-found dialog offering to add by barcode. The dialog
 * field must be set before a click, since onClick shows it and onFinish dismisses it without a
 * null check.
 */
package app.nutrition;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.selrerio.app.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.autocomplete.ApiRequest;
import app.autocomplete.GsonFactory;
import app.device.ResponseCallback;
import app.model.Product;
import app.alert.AlertDialogBuilder;

public class BarcodeSearchClickListener implements DialogInterface.OnClickListener {

    public final BarcodeScannerFragment.ImageAnalyzer owner;
    public final String barcode;
    public androidx.appcompat.app.b_2 dialog;

    /**
     * The search's callback; the product and retry dialogs reach the scanner through its outer.
     */
    public abstract class LookupCallback extends ResponseCallback {
        public final BarcodeSearchClickListener outer = BarcodeSearchClickListener.this;

        public LookupCallback(Context context) {
            super(context);
        }
    }

    public BarcodeSearchClickListener(BarcodeScannerFragment.ImageAnalyzer owner, String barcode) {
        this.owner = owner;
        this.barcode = barcode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialog.show();

        ApiRequest apiRequest = new ApiRequest(owner.scanner.mainActivity, 1);
        apiRequest.setQuery(barcode);
        apiRequest.autocomplete(new LookupCallback(owner.scanner.mainActivity) {
            @Override
            public void onSuccess(Context context, JsonObject result) {
                Gson gson = GsonFactory.create(1, new GsonBuilder(), Product.class);
                JsonArray suggestionList = result.getAsJsonArray("suggestions");
                // The TypeToken keeps the ArrayList<Product> element type, which Java erasure
                // would otherwise lose, so Gson builds Product objects.
                ArrayList<Product> productList = gson.fromJson(suggestionList, new TypeToken<ArrayList<Product>>() {}.getType());

                AlertDialogBuilder msgDialog;
                int icon;

                // Exactly one suggestion counts as found; zero or, for example, two suggestions
                // both lead to the not-found dialog.
                if (productList.size() == 1) {
                    Product product = productList.get(0);

                    // this.context is the callback's own context, not the progress dialog
                    String text = String.format(this.context.getString(R.string.barcode_scanner_dialog_barcode_found), barcode, product.title);
                    msgDialog = new AlertDialogBuilder(this.context, 0);
                    AlertController.b_2 params = msgDialog.a;
                    params.e = barcode;
                    params.g = text;
                    // Add passes the product here and the barcode in the other branch. Cancel uses
                    // ResumeScanListener with mode 0 here and mode 1 there.
                    msgDialog.l(R.string.dialog_text_add, new DialogActionListener(this, product));
                    msgDialog.k(R.string.dialog_text_cancel, new ResumeScanListener(this, 0));
                    icon = R.drawable.ic_dialog_ok;
                } else {
                    String text = String.format(this.context.getString(R.string.barcode_scanner_dialog_barcode_not_found), barcode);
                    msgDialog = new AlertDialogBuilder(this.context, 0);
                    AlertController.b_2 params = msgDialog.a;
                    params.e = barcode;
                    params.g = text;
                    msgDialog.l(R.string.dialog_text_add, new DialogActionListener(this, barcode));
                    msgDialog.k(R.string.dialog_text_cancel, new ResumeScanListener(this, 1));
                    icon = R.drawable.ic_dialog_error;
                }

                // Shared tail: the icon id picked by the branch is written to the params and the
                // dialog is built.
                AlertController.b_2 params = msgDialog.a;
                params.c = icon;
                params.n = false;
                msgDialog.i();
            }

            @Override
            public void onFinish(Context context) {
                // Dismisses the dialog shown at the start of onClick.
                dialog.dismiss();
            }

            @Override
            public void onError(Context context, bc.s_2<String> response, Exception error) {
                // An error restarts the camera; a failure response also shows a toast.
                owner.scanner.startCamera();
            }

            @Override
            public void onFailure(Context context, JsonObject result) {
                Toast.makeText(this.context, R.string.barcode_scanner_dialog_error_on_search, Toast.LENGTH_LONG).show();
                owner.scanner.startCamera();
            }
        });
    }
}
