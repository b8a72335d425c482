/*
 * Loads the diary history for the adapter's date and systemDate through a DataLoader. Each
 * HistoryItem is bound as a row with a name, nutrition text scaled by amount, and a meal icon. On
 * success, items is replaced with the parsed "history" array, the nutrition background image is
 * switched, and an Informer is updated from the optional "nutrExerInformer" block. onNoData
 * instead empties the list and resets the informer views. startAction and finishAction run from
 * onStart and onFinish. A row click reads its HistoryItem back from the row tag and opens a
 * PopupMenu whose listener gets that item and its meal icon.
 */
package app.history2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.autocomplete.GsonFactory;
import callbacks.Callback;
import app.dashboard.Informer;
import app.device.ResponseCallback;
import app.feedback.ModelDeserializer;
import app.geometry.InformerKcal;
import app.history.GramsAppender;
import app.util.AppUtils;
import app.model.Product;
import ui.ProgressIndicator;
import app.loader.DataLoader;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import app.diary.HistoryItem;
import app.meal.MealType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists diary history items for a date range and opens an edit/delete popup when a row is tapped.
 */
public final class NutritionHistoryAdapter extends SimpleListAdapter implements View.OnClickListener {

  public NutritionHistoryAdapter(Context context, Callback owner) {
    super(context, owner);
    items = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
    // Items are the HistoryItem objects from the last successful load, and any other type throws
    // on this cast.
    final HistoryItem item = (HistoryItem) items.get(position);
    final Product product = item.product;
    // onClick reads the item back from the tag of the view with id historyElement, so that view
    // must carry this tag.
    historyHolder.root.setTag(item);
    historyHolder.nameView.setText(product.title);
    // Amounts are scaled from per-100 product values. For example, amount 50 gives a factor of
    // 0.5.
    final Float amountFactor = item.amount / 100.f;
    // The text starts with the scaled kcal and the amount in grams. The literal labels "Б", "Ж"
    // and "У" are passed between the GramsAppender calls, and the carbohydrate figure is appended
    // directly at the end.
    final StringBuilder nutrition = new StringBuilder();
    // With amount 50 and product kcal 200, the factor is 0.5, so String.valueOf gives "100.0" for
    // formatKcal.
    nutrition.append(AppUtils.formatKcal(context, String.valueOf(amountFactor * product.kcal)));
    nutrition.append("; ");
    // The amount itself is not scaled. It is the stored amount, shown in grams.
    nutrition.append(AppUtils.formatGram(context, String.valueOf(item.amount)));
    nutrition.append("; Б: ");
    GramsAppender.appendGrams(amountFactor, product.proteins, context, nutrition, "; Ж: ");
    GramsAppender.appendGrams(amountFactor, product.fats, context, nutrition, "; У: ");
    historyHolder.nutritionView.setText(
        nutrition.append(AppUtils.formatGram(context, String.valueOf(amountFactor * product.carbohydrates))).toString());
    // The icon is set only when fromCode's result is one of the enum values. Otherwise the holder
    // shows none, not the icon of the item it showed before.
    if (Arrays.asList(MealType.values()).contains(MealType.fromCode(item.mealTypeCode))) {
      historyHolder.mealIcon.setImageResource(MealType.fromCode(item.mealTypeCode).iconRes);
    } else {
      historyHolder.mealIcon.setImageResource(0);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final Context context = parent.getContext();
    final LayoutInflater inflater = LayoutInflater.from(context);

    final View contactView = inflater.inflate(R.layout.history_list, parent, false);
    // The listener is attached once per created view. onClick finds the item through the tag, so a
    // recycled row reports the item it currently shows.
    contactView.setOnClickListener(this);

    return new HistoryViewHolder(contactView);
  }

  @Override
  public void loadData() {
    final DataLoader dataLoader = new DataLoader(context, 6);
    dataLoader.date = date;
    dataLoader.systemDate = systemDate;
    // The context passed to the callbacks must be the MainActivity, because both onSuccess and
    // onNoData cast it.
    dataLoader.load(new ResponseCallback(context) {
      @Override
      public void onSuccess(Context context, JsonObject data) {
        // Because the list is cleared before parsing, it stays empty if the parse below throws.
        items.clear();
        Gson gson = GsonFactory.create(6, new GsonBuilder(), HistoryItem.class);

        Type type = new TypeToken<ArrayList<HistoryItem>>() {}.getType();
        // The response must carry a "history" array. The parsed list replaces items outright, so
        // the earlier clear() only affects the old list.
        items = gson.fromJson(data.get("history").getAsJsonArray(), type);
        // size decides only whether the background image shows, through the check on the next
        // line.
        final int size = items.size();
        final MainActivity activity = (MainActivity) context;
        // The background image shows only when the list is empty.
        activity.findViewById(R.id.nutritionBackgroundImageView).setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        // The rows are refreshed before the informer block, so they update even if parsing that
        // block throws.
        notifyDataSetChanged();
        final JsonElement nutrExerObj = data.get("nutrExerInformer");
        // The informer block is optional. It is skipped when absent or JSON null.
        if (nutrExerObj != null && !nutrExerObj.isJsonNull()) {
          final GsonBuilder builder = new GsonBuilder();
          final Gson gsonP = builder.registerTypeAdapter(InformerKcal.class, new ModelDeserializer(1)).create();
          final Type informerKcalType = new TypeToken<InformerKcal>() {}.getType();
          final JsonElement informerJson = nutrExerObj.getAsJsonObject();
          // getAsJsonObject throws when the block is not a JSON object, for example a number or an
          // array.
          final InformerKcal informerKcal = gsonP.fromJson(informerJson, informerKcalType);
          (new Informer(this.context, 1)).update(informerKcal);
        }
      }

      @Override
      public void onNoData(final Context context, JsonObject localData) {
        items.clear();
        notifyDataSetChanged();

        // The callback's own context is used here, not the parameter, and it must be an Activity
        // holding the nutrition informer views.
        final Activity activity = (Activity) this.context;
        final TextView consumedView = activity.findViewById(R.id.nutritionInformerCaloriesConsumed);
        final TextView infoView = activity.findViewById(R.id.nutritionInformerInfo);
        final ProgressBar percentsView = activity.findViewById(R.id.nutritionInformerPercents);
        final TextView balanceView = activity.findViewById(R.id.nutritionInformerBalance);
        consumedView.setText(AppUtils.formatKcalPrefix(this.context));
        infoView.setText(AppUtils.formatKcalPrefix(this.context));
        balanceView.setText(AppUtils.formatKcalPrefix(this.context));
        // The bar's Y rotation is reset to 0 and its progress emptied, as the exercise adapter
        // does on error.
        percentsView.setRotationY(0);
        percentsView.setProgress(0);
      }

      @Override
      public void onStart(Context context) {
        // The action is read at call time, so one set after loadData started still runs. A null
        // action means nothing happens.
        final Runnable startAction = NutritionHistoryAdapter.this.startAction;
        if (startAction != null) {
          startAction.run();
        }
      }

      @Override
      public void onFinish(Context context) {
        // finishAction is also read when called, so a null one is skipped.
        final Runnable finishAction = NutritionHistoryAdapter.this.finishAction;
        if (finishAction != null) {
          finishAction.run();
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    final View el = v.findViewById(R.id.historyElement);
    // el must be the view that received the tag in onBindViewHolder, which is the holder's root.
    final HistoryItem historyItem = (HistoryItem) el.getTag();
    final LayoutInflater inflater = ((Activity) v.getContext()).getLayoutInflater();
    final ProgressIndicator progress = new ProgressIndicator(v.getContext());
    // A meal code that names no meal gives the dialogs no icon.
    final MealType mealType = MealType.fromCode(historyItem.mealTypeCode);
    final int iconRes = mealType != null ? mealType.iconRes : 0;
    // A fresh popup is built per click, bound to the tapped row and its item.
    final PopupMenu menu = new PopupMenu(context, v);
    menu.getMenuInflater().inflate(R.menu.menu_history_actions, menu.getMenu());
    // Unlike the exercise popup, this listener also gets iconRes along with the adapter, inflater,
    // row, item and progress indicator.
    menu.setOnMenuItemClickListener(new HistoryMenuClickListener(this, inflater, v, historyItem, progress, iconRes));
    // The menu is shown anchored to the tapped row v.
    menu.show();
  }
}
