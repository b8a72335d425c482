/*
 * Feeds product search suggestions into a cursor-based list. It starts with an empty MatrixCursor
 * whose nine columns define the row layout; onQuery sends the typed text to an autocomplete
 * request, turns the JSON suggestions into products and swaps in a new MatrixCursor with the same
 * columns. newView inflates a row and caches its views in a holder, and bindView decodes the row
 * back into a Product to fill a macronutrient pie chart, the title and colored gram figures.
 * productFromCursor is the shared decoder, also used by the search view when a suggestion is
 * clicked.
 */
package search;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerio.app.android.R;
import com.selrerio.app.android.autocomplete.product.ProductAutoCompletePieChart;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.autocomplete.ApiRequest;
import app.autocomplete.GsonFactory;
import app.device.ResponseCallback;
import app.model.Product;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import adapter.BaseCursorAdapter;
import callbacks.QueryListener;

public final class ProductSuggestionAdapter extends BaseCursorAdapter implements QueryListener {
    public final Context context;

    public ProductSuggestionAdapter(final Context context) {
        // These column names form the schema that onQuery copies for each new cursor and that
        // productFromCursor looks up; cursor adapters expect an id column named _id.
        super(context, new MatrixCursor(new String[] { "_id", "title", "proteins", "fats", "carbohydrates", "kcal", "native", "extratext", "favourite" }), 2);
        this.context = context;
    }

    @Override
    public void bindView(final View view, final Context ctx, final Cursor cursor) {
        final ProductViewHolder holder = (ProductViewHolder) view.getTag();

        // Each bind fades the row in over 100 ms; alpha is set to 1 so the row ends fully visible
        // once the animation from 0 finishes.
        final AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(100);

        holder.container.setAlpha(1.f);
        holder.container.startAnimation(animation);

        // Energy share of each macronutrient (4/9/4 kcal per gram), followed by the total
        final Product product = productFromCursor(cursor);
        // For 10 g protein, 5 g fat, 20 g carbohydrates and 165 kcal this passes 40/165, 45/165,
        // 80/165 and 165; a kcal of 0 makes the float shares infinite or NaN.
        holder.pieChart.setValues(new float[] { product.proteins * 4.0F / product.kcal, product.fats * 9.0F / product.kcal, product.carbohydrates * 4.0F / product.kcal, product.kcal });

        holder.title.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));

        // Each label is a short nutrient name plus its gram amount, colored across its whole
        // length with that nutrient's color.
        final SpannableString hlProtein = new SpannableString(String.format(Locale.getDefault(), "%s: %s",
                context.getResources().getString(R.string.nutrient_proteins_short),
                AppUtils.formatGram(context, String.valueOf(product.proteins))
        ));
        hlProtein.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientProteins)), 0, hlProtein.length(), 0);

        final SpannableString hlFats = new SpannableString(String.format(Locale.getDefault(), "%s: %s",
                context.getResources().getString(R.string.nutrient_fats_short),
                AppUtils.formatGram(context, String.valueOf(product.fats))
        ));
        hlFats.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientFats)), 0, hlFats.length(), 0);

        final SpannableString hlCarbs = new SpannableString(String.format(Locale.getDefault(), "%s: %s",
                context.getResources().getString(R.string.nutrient_carbohydrates_short),
                AppUtils.formatGram(context, String.valueOf(product.carbohydrates))
        ));
        hlCarbs.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorNutrientCarbohydrates)), 0, hlCarbs.length(), 0);

        // Joined with single spaces into one line; concat keeps each part's color span.
        holder.info.setText(TextUtils.concat(hlProtein, " ", hlFats, " ", hlCarbs));
    }

    /**
     * Reads each column by name, so column order does not matter, and throws if a column is
     * absent; values that onQuery stored as strings are converted by the cursor's typed getters.
     */
    public static Product productFromCursor(final Cursor cursor) {
        return new Product(
                cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("proteins")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("fats")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("carbohydrates")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("kcal")),
                cursor.getInt(cursor.getColumnIndexOrThrow("native")),
                cursor.getInt(cursor.getColumnIndexOrThrow("extratext")),
                cursor.getInt(cursor.getColumnIndexOrThrow("favourite"))
        );
    }

    @Override
    public void onQuery(final String query) {
        // Each call starts a new request, and the list changes only when its callback fires.
        final ApiRequest request = new ApiRequest(context, 1);
        request.setQuery(query);
        request.autocomplete(new ResponseCallback(context) {
            @Override
            public void onResponse(final Context context, final JsonObject response) {
                final GsonBuilder gsonBuilder = new GsonBuilder();
                final Gson gson               = GsonFactory.create(1, gsonBuilder, Product.class);
                // The array under suggestions is parsed into products; when that key is absent the
                // array is null and the parsed list is null too.
                final JsonArray responseArray = response.getAsJsonArray("suggestions");
                final ArrayList<Product> arrayList = gson.fromJson(responseArray, new TypeToken<ArrayList<Product>>() {}.getType());
                // The new cursor copies the current column names, so productFromCursor and
                // bindView find the same columns.
                final MatrixCursor matrixCursor = new MatrixCursor(ProductSuggestionAdapter.this.cursor.getColumnNames());
                // A null list leaves the new cursor empty, which clears the shown suggestions.
                if (arrayList != null) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        final Product product = arrayList.get(i);
                        // Values are added in the same order as the columns, all as strings.
                        matrixCursor.addRow(new String[]{
                                String.valueOf(product.id),
                                product.title,
                                String.valueOf(product.proteins),
                                String.valueOf(product.fats),
                                String.valueOf(product.carbohydrates),
                                String.valueOf(product.kcal),
                                String.valueOf(product.isNative),
                                String.valueOf(product.extraText),
                                String.valueOf(product.favourite)
                        });
                    }
                }
                // Installing the new cursor makes the list redraw with the latest rows.
                ProductSuggestionAdapter.this.changeCursor(matrixCursor);
            }
        });
    }

    @Override
    public View newView(final Context ctx, final Cursor cursor, final ViewGroup parent) {
        final ProductViewHolder holder = new ProductViewHolder();

        // Inflates with the adapter's stored context rather than the ctx argument; the holder
        // caches the four views that bindView later reads through the view tag.
        final View view                = LayoutInflater.from(this.context).inflate(R.layout.autocomplete_product_item, parent, false);
        holder.container               = view.findViewById(R.id.autocompleteItem);
        holder.pieChart                = view.findViewById(R.id.autocompletePieChart);
        holder.title                   = view.findViewById(R.id.autocompleteTitle);
        holder.info                    = view.findViewById(R.id.autocompleteInfo);
        view.setTag(holder);

        return view;
    }

    /**
     * Caches the row's views so binding avoids repeated lookups.
     */
    public static class ProductViewHolder {
        public LinearLayout container;
        public ProductAutoCompletePieChart pieChart;
        public TextView title;
        public TextView info;
    }
}
