/*
 * Shows the user's own products in a list. loadData sends a user-data request, turns the
 * response's myproducts array into Favourite wrappers through ApiDeserializer code 4, and
 * refreshes the list. Each row shows the product title and a line of coloured kcal, protein, fat
 * and carbohydrate text, and stores its Favourite as a tag. Tapping a row reads that tag back and
 * opens an add-product screen for the product in MainActivity.
 */
package app.ui.adapter;

import app.device.ResponseCallback;
import app.model.Product;
import app.favourites.Favourite;
import app.nutrition.AddProductFragment;
import app.json.ApiDeserializer;
import app.request.UserDataRequest;
import callbacks.Callback;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import app.util.AppUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public final class MyProductsAdapter extends SimpleListAdapter implements View.OnClickListener {

    public MyProductsAdapter(final Context context, final Callback callback) {
        super(context, callback);

        // Starts empty, so the list shows nothing until loadData succeeds.
        this.items = new ArrayList<>();
    }

    @Override
    public void loadData() {
        final UserDataRequest request = new UserDataRequest(context, 1);

        ResponseCallback responseCallback = new ResponseCallback(context) {
            @Override
            public void onStart(final Context context) {
                // The start and finish hooks are optional actions held by the base adapter; each
                // runs only when it is set.
                if (startAction != null) {
                    startAction.run();
                }
            }

            @Override
            public void onFinish(final Context context) {
                if (finishAction != null) {
                    finishAction.run();
                }
            }

            @Override
            public void onSuccess(final Context context, final JsonObject response) {
                // Clearing empties the old list object, which the new list from Gson then
                // replaces, so any holder of the old reference sees it empty.
                items.clear();

                Gson deserializer = new GsonBuilder()
                        .registerTypeAdapter(Favourite.class, new ApiDeserializer(4))
                        .create();

                Type listType = new TypeToken<ArrayList<Favourite>>() {}.getType();
                // Code 4 parses each array element's product with the strict code 1 layout and
                // wraps it in a Favourite; a missing myproducts key throws on the null result.
                items = deserializer.fromJson(response.get("myproducts").getAsJsonArray(), listType);
                notifyDataSetChanged();
            }
        };

        request.execute(responseCallback);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
        // Items must be Favourite objects, as loadData stores them.
        Favourite item = (Favourite)items.get(position);
        Product product = item.product;

        // The tag is what onClick reads back to find the tapped product.
        viewHolder.root.setTag(item);
        viewHolder.nameView.setText(product.title);

        // Each part is a separate span coloured over its whole length, with nutrient names taken
        // from resources and values passed as text; a product with kcal 120.0f hands the string
        // "120.0" to formatKcal.
        SpannableString kcal = new SpannableString(AppUtils.formatKcal(context, String.valueOf(item.product.kcal)));
        kcal.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorTextAdditional)), 0, kcal.length(), 0);
        SpannableString proteins = new SpannableString(String.format(
                Locale.getDefault(), "%s: %s", context.getResources().getString(R.string.nutrient_proteins_short),
                AppUtils.formatGram(context, String.valueOf(item.product.proteins)))
        );
        proteins.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientProteins)), 0, proteins.length(), 0);
        SpannableString fat = new SpannableString(String.format(
                Locale.getDefault(), "%s: %s", context.getResources().getString(R.string.nutrient_fats_short),
                AppUtils.formatGram(context, String.valueOf(item.product.fats)))
        );
        fat.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientFats)), 0, fat.length(), 0);
        SpannableString carbohydrates = new SpannableString(String.format(
                Locale.getDefault(), "%s: %s", context.getResources().getString(R.string.nutrient_carbohydrates_short),
                AppUtils.formatGram(context, String.valueOf(item.product.carbohydrates)))
        );
        carbohydrates.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientCarbohydrates)), 0, carbohydrates.length(), 0);

        // TextUtils.concat keeps the spans, joining kcal, proteins, fats and carbohydrates with
        // single spaces.
        CharSequence proteinFatCarbohydrates = TextUtils.concat(kcal, " ", proteins, " ", fat, " ", carbohydrates);
        viewHolder.nutritionView.setText(proteinFatCarbohydrates);

        // The meal icon is hidden on every row of this list.
        viewHolder.mealIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View elementView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list, parent, false);
        // The adapter itself handles clicks for every row it creates.
        elementView.setOnClickListener(this);

        RecyclerView.ViewHolder holder = new HistoryViewHolder(elementView);

        return holder;
    }

    @Override
    public void onClick(final View view) {
        // Works only if the tag set on the holder's root is found on the view with id
        // historyElement inside the clicked view.
        final View element = view.findViewById(R.id.historyElement);
        final Favourite listItem = (Favourite) element.getTag();
        final String title = view.getContext().getResources().getString(R.string.add_product_title);
        // The cast requires the row's context to be a MainActivity.
        final AddProductFragment fragment = AddProductFragment.newInstance(title, listItem.product);
        ((MainActivity) view.getContext()).showFragment(fragment);
    }
}
