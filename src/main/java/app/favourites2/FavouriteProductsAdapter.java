/*
 * Shows the favourite products in a RecyclerView and fills them from a user-data request. loadData
 * sends the request. On success it clears items, parses the "favourites" array into Favourite
 * objects, replaces the list and rebinds every row. The optional startAction and finishAction
 * hooks run on start and on failure. onCreateViewHolder sends every row's click and long click to
 * this adapter. onBindViewHolder stores each row's Favourite on the row root, so those handlers
 * work on the item currently bound rather than on a position. A tap goes through MainActivity to
 * AddProductFragment, and a long press hands deletion to DialogClickListener.
 */
package app.favourites2;

import app.alert.AlertDialogBuilder;
import app.favourites.Favourite;
import app.request.UserDataRequest;
import callbacks.Callback;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import app.model.Product;
import app.nutrition.AddProductFragment;
import app.util.AppUtils;
import app.history.DialogClickListener;
import app.dialog.DismissClickListener;
import app.device.ResponseCallback;
import app.autocomplete.GsonFactory;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists the user's favourite products. Tapping a row opens the add-product screen for its product,
 * and a long press asks whether to delete it.
 */
public final class FavouriteProductsAdapter extends SimpleListAdapter implements View.OnClickListener, View.OnLongClickListener {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always makes a HistoryViewHolder, so this cast holds. Items must be
        // Favourite objects or the next cast throws.
        HistoryViewHolder row = (HistoryViewHolder) holder;
        // items is the list that loadData last replaced, so position indexes that parsed list.
        Favourite favourite = (Favourite) items.get(position);
        // favourite.product must be non-null, because its title and figures are read on the lines
        // below.
        Product product = favourite.product;
        // The row keeps its Favourite as a tag, and onClick and onLongClick read it back from
        // there rather than by position.
        row.root.setTag(favourite);
        row.nameView.setText(product.title);

        // All the figures go into this one TextView as a single styled line, not into separate
        // views.
        TextView textView = row.nutritionView;
        // Each nutrient gets a colour span over its whole text. The four parts are then joined
        // with single spaces, energy first, then proteins, fats and carbohydrates.
        SpannableString energy = new SpannableString(AppUtils.formatKcal(context, String.valueOf(product.kcal)));
        // The span runs from index 0 to the text's length with flags 0, so the colour covers every
        // character of the energy text.
        energy.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorTextAdditional)),
                0,
                energy.length(),
                0
        );
        // Each nutrient reads "label: amount", with the label from a short string resource and the
        // grams from AppUtils.formatGram. The product's raw figure is shown, not scaled by any
        // amount as the history rows are.
        SpannableString proteins = new SpannableString(
                String.format(
                        java.util.Locale.getDefault(),
                        "%s: %s",
                        context.getResources().getString(R.string.nutrient_proteins_short),
                        AppUtils.formatGram(context, String.valueOf(product.proteins))
                )
        );
        // Proteins, fats and carbohydrates each take their own colour resource, while energy uses
        // colorTextAdditional.
        proteins.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientProteins)),
                0,
                proteins.length(),
                0
        );
        SpannableString fats = new SpannableString(
                String.format(
                        java.util.Locale.getDefault(),
                        "%s: %s",
                        context.getResources().getString(R.string.nutrient_fats_short),
                        AppUtils.formatGram(context, String.valueOf(product.fats))
                )
        );
        fats.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientFats)),
                0,
                fats.length(),
                0
        );
        SpannableString carbohydrates = new SpannableString(
                String.format(
                        java.util.Locale.getDefault(),
                        "%s: %s",
                        context.getResources().getString(R.string.nutrient_carbohydrates_short),
                        AppUtils.formatGram(context, String.valueOf(product.carbohydrates))
                )
        );
        carbohydrates.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientCarbohydrates)),
                0,
                carbohydrates.length(),
                0
        );
        // TextUtils.concat keeps the spans of its parts, which is why the result can be cast to
        // Spanned.
        textView.setText((Spanned) TextUtils.concat(energy, " ", proteins, " ", fats, " ", carbohydrates));

        // Favourites never show a badge. Hiding it on every bind also clears a recycled row that
        // had one.
        row.mealIcon.setVisibility(View.GONE);
    }

    /**
     * viewType is ignored, and every row uses the history_list layout that the history adapters
     * also inflate.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list, parent, false);
        // Listeners sit on the row root, and the handlers find historyElement inside that root to
        // get its tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        // The holder exposes root, nameView, nutritionView and mealIcon, which onBindViewHolder
        // fills on every bind.
        return new HistoryViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // view is the clicked row root. The Favourite is found only when historyElement is the
        // same view that the holder exposes as root, since the tag was set on root.
        Favourite favourite = (Favourite) view.findViewById(R.id.historyElement).getTag();
        // The view's context must be a MainActivity, because the fragment is shown through it.
        AddProductFragment fragment = AddProductFragment.newInstance(
                view.getContext().getResources().getString(R.string.add_product_title),
                favourite.product
        );
        ((MainActivity) view.getContext()).showFragment(fragment);
    }

    @Override
    public boolean onLongClick(View view) {
        // The lookup is the same as in onClick. A recycled row returns the Favourite it was last
        // bound to, not the one it held before.
        Favourite favourite = (Favourite) view.findViewById(R.id.historyElement).getTag();

        // The product name is filled into the message string resource.
        String message = String.format(
                view.getContext().getString(R.string.popup_delete_nutrition_favourite_item_message),
                favourite.product.title
        );
        // The delete button is handled by DialogClickListener with this adapter, the row and its
        // favourite.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(view.getContext(), 0);
        dialogBuilder.m(R.string.popup_delete_nutrition_item_title);
        dialogBuilder.P.g = message;
        // The Favourite is captured when the dialog is built, so the delete listener keeps the
        // item that was long-pressed even if the row is rebound later.
        AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_delete, new DialogClickListener(this, view, favourite))
                .k(R.string.dialog_text_cancel, DismissClickListener.CANCEL_DELETE);
        AlertController.AlertParams params = builder.P;
        params.c = R.drawable.ic_dialog_alert;
        params.n = true;
        builder.i();
        // Returning true consumes the long press, so no click and no product screen follow it.
        return true;
    }

    public FavouriteProductsAdapter(Context context, Callback listener) {
        super(context, listener);
        // The list starts empty, and rows appear only after loadData succeeds.
        items = new ArrayList<>();
    }

    /**
     * Every call sends a new request. When calls overlap, each successful reply clears and
     * replaces items, so the last reply to arrive decides the list.
     */
    @Override
    public void loadData() {
        UserDataRequest request = new UserDataRequest(context, 0);
        request.execute(new ResponseCallback(context) {
            @Override
            public void onStart(Context context) {
                // The start and failure hooks are optional and run only when set.
                if (FavouriteProductsAdapter.this.startAction != null) {
                    FavouriteProductsAdapter.this.startAction.run();
                }
            }

            // finishAction is called only from onFailure. The success path below does not run it.
            @Override
            public void onFailure(Context context) {
                if (FavouriteProductsAdapter.this.finishAction != null) {
                    FavouriteProductsAdapter.this.finishAction.run();
                }
            }

            @Override
            public void onSuccess(Context context, JsonObject response) {
                FavouriteProductsAdapter.this.items.clear();
                // The response must hold a "favourites" array. A missing key or another type
                // throws here, after the list has already been cleared.
                JsonArray array = response.get("favourites").getAsJsonArray();
                Gson gson = GsonFactory.create(4, new GsonBuilder(), Favourite.class);
                // The parsed list replaces the old one rather than being copied into it.
                FavouriteProductsAdapter.this.items = gson.fromJson(array, new TypeToken<ArrayList<Favourite>>() {
                }.getType());

                // Any row may have changed, so every row is rebound.
                FavouriteProductsAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
