/*
 * Builds a premium information screen in two steps. onCreateView inflates the layout and stores
 * nine row images, their title and detail text pairs, four block toggles and three SKU buttons in
 * fields. onViewCreated then wires those fields up, so onCreateView must run first. It also sends
 * the VIEW_FROM argument through ApiRequest.loadPremiumStatistics. Row images get a
 * ScrollableInfoClickListener with that row's pair, toggles show or hide a text view in their
 * block, and SKU buttons pass their index to a PremiumSkuClickListener, which reads the button
 * back from this fragment's public fields.
 */
package app.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.autocomplete.ApiRequest;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.dialog.ScrollableInfoClickListener;

import com.google.android.material.button.MaterialButton;

import com.selrerio.app.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PremiumInfoFragment extends DatePickerFragment {

    /**
     * Position i here pairs with key i in rowTexts; each value holds a title, then a detail text.
     */
    public final ArrayList<ImageView> rowImages = new ArrayList<>();
    public final HashMap<Integer, String[]> rowTexts = new HashMap<>();

    public static final int DEFAULT_MODE = 0;

    public ToggleButton blockToggle1;
    public ToggleButton blockToggle2;
    public ToggleButton blockToggle3;
    public ToggleButton blockToggle4;

    public MaterialButton skuButton1;
    public MaterialButton skuButton2;
    public MaterialButton skuButton3;

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        Bundle bundle = getArguments();
        // Falls back to "drawer" when there are no arguments or they hold no VIEW_FROM string.
        String viewFrom = "drawer";
        if ((bundle != null) && bundle.getString("VIEW_FROM") != null) {
            viewFrom = bundle.getString("VIEW_FROM");
        }

        ApiRequest request = new ApiRequest(rootView.getContext(), 2);
        request.value = viewFrom;
        // The callback is an anonymous subclass with no overrides, so the response gets only
        // ResponseCallback's own handling.
        request.loadPremiumStatistics(new ResponseCallback(rootView.getContext()) {});

        // The loop runs nine times after onCreateView. For i = 3, premiumInfoTableRow3 gets row
        // 3's title and detail plus the ic_premium_info drawable. A missing key, or an entry that
        // is not exactly two strings, leaves that image without a listener.
        for (int i = 0; i < rowImages.size(); i++) {
            String[] textValues = rowTexts.get(i);
            if ((textValues != null) && (textValues.length == 2)) {
                rowImages.get(i).setOnClickListener(new ScrollableInfoClickListener(textValues[0], textValues[1], R.drawable.ic_premium_info));
            }
        }

        // The listener holds no state, so the four toggles behave the same way; each one finds its
        // block through the toggled view.
        blockToggle1.setOnCheckedChangeListener(new ToggleVisibilityListener());
        blockToggle2.setOnCheckedChangeListener(new ToggleVisibilityListener());
        blockToggle3.setOnCheckedChangeListener(new ToggleVisibilityListener());
        blockToggle4.setOnCheckedChangeListener(new ToggleVisibilityListener());

        // Indices 0, 1 and 2 make the listener read the tag of skuButton1, 2 and 3.
        skuButton1.setOnClickListener(new PremiumSkuClickListener(this, 0));
        skuButton2.setOnClickListener(new PremiumSkuClickListener(this, 1));
        skuButton3.setOnClickListener(new PremiumSkuClickListener(this, 2));
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_premium_info, container, false);

        // Cleared first, so running this again on the same instance keeps the nine new views.
        rowImages.clear();
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow0));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow1));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow2));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow3));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow4));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow5));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow6));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow7));
        rowImages.add(rootView.findViewById(R.id.premiumInfoTableRow8));

        // Keys 0 to 8 line up with the rowImages positions. put replaces existing keys, so
        // repeated runs still leave nine entries.
        rowTexts.put(0, new String[]{getString(R.string.premium_info_table_row_0), getString(R.string.premium_info_table_row_info_0)});
        rowTexts.put(1, new String[]{getString(R.string.premium_info_table_row_1), getString(R.string.premium_info_table_row_info_1)});
        rowTexts.put(2, new String[]{getString(R.string.premium_info_table_row_2), getString(R.string.premium_info_table_row_info_2)});
        rowTexts.put(3, new String[]{getString(R.string.premium_info_table_row_3), getString(R.string.premium_info_table_row_info_3)});
        rowTexts.put(4, new String[]{getString(R.string.premium_info_table_row_4), getString(R.string.premium_info_table_row_info_4)});
        rowTexts.put(5, new String[]{getString(R.string.premium_info_table_row_5), getString(R.string.premium_info_table_row_info_5)});
        rowTexts.put(6, new String[]{getString(R.string.premium_info_table_row_6), getString(R.string.premium_info_table_row_info_6)});
        rowTexts.put(7, new String[]{getString(R.string.premium_info_table_row_7), getString(R.string.premium_info_table_row_info_7)});
        rowTexts.put(8, new String[]{getString(R.string.premium_info_table_row_8), getString(R.string.premium_info_table_row_info_8)});

        // These fields stay null until this point, and onViewCreated dereferences them without
        // checks.
        blockToggle1 = rootView.findViewById(R.id.premiumInfoBlock1);
        blockToggle2 = rootView.findViewById(R.id.premiumInfoBlock2);
        blockToggle3 = rootView.findViewById(R.id.premiumInfoBlock3);
        blockToggle4 = rootView.findViewById(R.id.premiumInfoBlock4);

        skuButton1 = rootView.findViewById(R.id.premiumInfoStartSkuList_1);
        skuButton2 = rootView.findViewById(R.id.premiumInfoStartSkuList_2);
        skuButton3 = rootView.findViewById(R.id.premiumInfoStartSkuList_3);

        return rootView;
    }

    /** Shows or hides the first text view of the toggled block. */
    public static class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

        public ToggleVisibilityListener() { }

        /**
         * When checked, the text is shown; when unchecked, it is set to GONE, which also removes
         * its space from the layout.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The toggle must sit two levels below a ViewGroup; any other grandparent makes the
            // cast throw ClassCastException.
            ViewGroup blockParent = (ViewGroup) buttonView.getParent().getParent();

            for (int i = 0; i < blockParent.getChildCount(); i++) {
                View view = blockParent.getChildAt(i);

                // Buttons and toggles also extend TextView, so one of them can be the match. break
                // limits the change to the first match, and a block with none stays unchanged.
                if (view instanceof TextView) {
                    view.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }
}
