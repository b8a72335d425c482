/*
 * Shows the products of one nutrition program, grouped by meal type. The override Z parses the
 * program from the fragment arguments, requests its products by program id, and on response stores
 * the per-type object in programProducts, fills the meal-type spinner and renders the first
 * available type. Later spinner selections call showMealProducts again, which reads
 * programProducts and rebuilds six horizontal product lists, hiding each card whose category is
 * empty. While the request runs, the inline progress bar, the list layout and the inherited
 * progress indicator switch together.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Set;

import app.adapter.MealDataTypeAdapter;
import app.adapter.MealProductAdapter;
import app.meal.MealTypeAdapter;
import app.autocomplete.ApiRequest;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.model.DayMealData;
import app.meal.MealType;
import app.model.ProgramData;
import app.util.MealUtil;

public final class ProgramProductsFragment extends DatePickerFragment
{
    /**
     * Always reports true to the DatePickerFragment base.
     */
    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    /**
     * Response object keyed by meal-type key, with each value holding that type's product
     * categories. It is null until the first response arrives, so showMealProducts must not run
     * before then.
     */
    public JsonObject programProducts;

    /**
     * Parsed from the "program" argument; its id is the value sent with the products request.
     */
    public ProgramData program;

    public Spinner mealTypeSpinner;

    public LinearLayout mealListLayout;

    public ProgressBar progressBar;

    /**
     * This only inflates the layout and looks up the three views; Z sets up the request and the
     * spinner listener later and relies on these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_program_products, container, false);

        mealTypeSpinner = rootView.findViewById(R.id.typemealSpinner);
        mealListLayout = rootView.findViewById(R.id.programNutritionProductListViewLayout);
        progressBar = rootView.findViewById(R.id.programNutritionProductListViewProgressBar);

        return rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        Bundle args = getArguments();
        // Without a "program" string in the arguments, Z does nothing beyond the super call: no
        // request is made and the spinner gets neither an adapter nor a listener.
        if (args != null && args.getString("program") != null)
        {
            program = new Gson().fromJson(args.getString("program"), ProgramData.class);

            ApiRequest apiRequest = new ApiRequest(rootView.getContext(), 13);
            apiRequest.value = program.id;

            // The spinner listener below is attached right after the request is issued, not after
            // the response arrives; the start and finish hooks swap the inline progress bar for
            // the meal list and also drive the inherited progress indicator.
            apiRequest.get(new ResponseCallback(rootView.getContext())
            {
                @Override
                public void onLoadFinished(Context context)
                {
                    progressBar.setVisibility(View.GONE);
                    mealListLayout.setVisibility(View.VISIBLE);

                    progress.hideProgress();
                }

                @Override
                public void onLoadStarted(Context context)
                {
                    progressBar.setVisibility(View.VISIBLE);
                    mealListLayout.setVisibility(View.GONE);

                    progress.showProgress();
                }

                @Override
                public void onResponse(Context context, JsonObject response)
                {
                    // The response must contain "programProducts" as a JSON object; no fallback is
                    // given if it does not.
                    programProducts = response.get("programProducts").getAsJsonObject();

                    Set<String> keysSet = programProducts.keySet();
                    String[] keys = keysSet.toArray(new String[0]);

                    MealType mealType;
                    ArrayList<MealType> mealTypes = new ArrayList<MealType>();
                    // A key that MealType.fromKey does not recognise yields null and is dropped,
                    // so it never counts as available.
                    for (String k : keys)
                    {
                        mealType = MealType.fromKey(k);
                        if (mealType != null)
                        {
                            mealTypes.add(mealType);
                        }
                    }

                    MealType[] availableMealTypes = mealTypes.toArray(new MealType[0]);

                    MealTypeAdapter spinnerAdapter = new MealTypeAdapter(rootView.getContext());
                    spinnerAdapter.availableTypes = availableMealTypes;
                    spinnerAdapter.allEnabled = false;
                    // The spinner is filled with every MealType, not only the available ones, so
                    // positions follow the enum order and indexOf below finds a type's position in
                    // that full list.
                    spinnerAdapter.setItems(MealType.values());

                    mealTypeSpinner.setAdapter(spinnerAdapter);

                    // Show the first meal type that has products
                    for (MealType mt : MealType.values())
                    {
                        // Scanning the enum rather than the response keys picks the earliest
                        // declared type that has products. For example, if the response holds only
                        // the third and fifth declared types, in either key order, the third is
                        // selected and shown. If none is available, nothing is selected or shown.
                        if (MealUtil.contains(availableMealTypes, mt))
                        {
                            // The second argument, false, selects without animating. The lists are
                            // rendered directly below rather than through the listener, which
                            // ignores its first call.
                            mealTypeSpinner.setSelection(spinnerAdapter.items.indexOf(mt), false);
                            showMealProducts(ProgramProductsFragment.this, mt);
                            break;
                        }
                    }
                }
            });

            mealTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                // The first selection is fired by the spinner itself, not by the user
                public boolean first = true;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Only the first callback is ignored; each later one rebuilds the lists for
                    // whatever item the spinner now reports as selected.
                    if (first)
                    {
                        first = false;
                    }
                    else
                    {
                        MealType item = (MealType) parent.getSelectedItem();
                        showMealProducts(ProgramProductsFragment.this, item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }
    }

    /**
     * Static, taking the fragment explicitly and reading only its programProducts and rootView;
     * programProducts must hold an object under mealType.key. Cards and lists are looked up on the
     * hosting Activity, not under rootView, so rootView's context must be that Activity for the
     * cast below to succeed.
     */
    public static void showMealProducts(ProgramProductsFragment fragment, MealType mealType)
    {
        JsonObject data = fragment.programProducts.get(mealType.key).getAsJsonObject();
        // Converting DayMealData goes through MealDataTypeAdapter rather than Gson's default
        // reflective mapping, and a new Gson instance is built on every call.
        DayMealData dayMealData = new GsonBuilder()
                .registerTypeAdapter(DayMealData.class, new MealDataTypeAdapter())
                .create()
                .fromJson(data, DayMealData.class);

        Context context = fragment.rootView.getContext();
        Activity activity = (Activity) context;

        MaterialCardView firstDishLayout = activity.findViewById(R.id.firstDishLayout);
        MaterialCardView secondDishLayout = activity.findViewById(R.id.secondDishLayout);
        MaterialCardView saladLayout = activity.findViewById(R.id.saladLayout);
        MaterialCardView desertLayout = activity.findViewById(R.id.desertLayout);
        MaterialCardView drinkLayout = activity.findViewById(R.id.drinkLayout);
        MaterialCardView snackLayout = activity.findViewById(R.id.snackLayout);

        RecyclerView firstDishListView = activity.findViewById(R.id.firstDishListView);
        RecyclerView secondDishListView = activity.findViewById(R.id.secondDishListView);
        RecyclerView saladListView = activity.findViewById(R.id.saladListView);
        RecyclerView desertListView = activity.findViewById(R.id.desertListView);
        RecyclerView drinkListView = activity.findViewById(R.id.drinkListView);
        RecyclerView snackListView = activity.findViewById(R.id.snackListView);

        RecyclerView.Adapter<?> firstDishAdapter;
        RecyclerView.Adapter<?> secondDishAdapter;
        RecyclerView.Adapter<?> saladAdapter;
        RecyclerView.Adapter<?> desertAdapter;
        RecyclerView.Adapter<?> drinkAdapter;
        RecyclerView.Adapter<?> snackAdapter;

        // All six categories follow the same rule. A null or empty list sets its card to GONE,
        // freeing its space; any other list makes the card visible and gets a new
        // MealProductAdapter with a new horizontal LinearLayoutManager, replacing whatever the
        // previous meal type set. For example, a type with three salads and no snacks shows the
        // salad card with three items and removes the snack card.
        if (dayMealData.firstDish != null && dayMealData.firstDish.size() > 0)
        {
            firstDishLayout.setVisibility(View.VISIBLE);

            firstDishAdapter = new MealProductAdapter(dayMealData.firstDish, context);
            firstDishListView.setAdapter(firstDishAdapter);
            firstDishListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            firstDishAdapter.notifyDataSetChanged();
        }
        else
        {
            firstDishLayout.setVisibility(View.GONE);
        }

        if (dayMealData.secondDish != null && dayMealData.secondDish.size() > 0)
        {
            secondDishLayout.setVisibility(View.VISIBLE);

            secondDishAdapter = new MealProductAdapter(dayMealData.secondDish, context);
            secondDishListView.setAdapter(secondDishAdapter);
            secondDishListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            secondDishAdapter.notifyDataSetChanged();
        }
        else
        {
            secondDishLayout.setVisibility(View.GONE);
        }

        if (dayMealData.salad != null && dayMealData.salad.size() > 0)
        {
            saladLayout.setVisibility(View.VISIBLE);

            saladAdapter = new MealProductAdapter(dayMealData.salad, context);
            saladListView.setAdapter(saladAdapter);
            saladListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            saladAdapter.notifyDataSetChanged();
        }
        else
        {
            saladLayout.setVisibility(View.GONE);
        }

        if (dayMealData.desert != null && dayMealData.desert.size() > 0)
        {
            desertLayout.setVisibility(View.VISIBLE);

            desertAdapter = new MealProductAdapter(dayMealData.desert, context);
            desertListView.setAdapter(desertAdapter);
            desertListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            desertAdapter.notifyDataSetChanged();
        }
        else
        {
            desertLayout.setVisibility(View.GONE);
        }


        if (dayMealData.drink != null && dayMealData.drink.size() > 0)
        {
            drinkLayout.setVisibility(View.VISIBLE);

            drinkAdapter = new MealProductAdapter(dayMealData.drink, context);
            drinkListView.setAdapter(drinkAdapter);
            drinkListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            drinkAdapter.notifyDataSetChanged();
        }
        else
        {
            drinkLayout.setVisibility(View.GONE);
        }

        // Snacks are the last of the six categories. When all six lists are null or empty, every
        // card is hidden and no products appear for the selected type.
        if (dayMealData.snack != null && dayMealData.snack.size() > 0)
        {
            snackLayout.setVisibility(View.VISIBLE);

            snackAdapter = new MealProductAdapter(dayMealData.snack, context);
            snackListView.setAdapter(snackAdapter);
            snackListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            snackAdapter.notifyDataSetChanged();
        }
        else
        {
            snackLayout.setVisibility(View.GONE);
        }
    }
}
