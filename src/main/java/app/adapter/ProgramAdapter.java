/*
 * Loads the program list through DataLoader, parses the reply's "programs" array into ProgramData
 * items and shows each as a title and description row. The click listener is set on every row in
 * onCreateViewHolder, and onClick reads the program back from the row's tag, so binding must set
 * that tag. A tap passes the program's name and its JSON form to a new ProgramProductsFragment
 * shown in MainActivity.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;

import app.autocomplete.GsonFactory;
import app.device.ResponseCallback;
import app.fragment.ProgramProductsFragment;
import app.list.SimpleListAdapter;
import app.loader.DataLoader;
import app.model.ProgramData;
import callbacks.Callback;

/**
 * Lists the nutrition programs; a tap opens the program's products.
 */
public final class ProgramAdapter extends SimpleListAdapter implements View.OnClickListener {

    public ProgramAdapter(Context context, Callback owner) {
        super(context, owner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_nutrition_item, parent, false);
        view.setOnClickListener(this);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramData program = (ProgramData) items.get(position);
        holder.itemView.setTag(program);
        ((TextView) holder.itemView.findViewById(R.id.programTitle)).setText(program.name);
        ((TextView) holder.itemView.findViewById(R.id.programDescription)).setText(program.description);
    }

    @Override
    public void loadData() {
        new DataLoader(context, 9).load(new ResponseCallback(context) {
            // Overriding onStart and onFinish replaces the ResponseCallback alias chains, so only
            // the optional actions run.
            @Override
            public void onStart(Context context) {
                if (startAction != null) {
                    startAction.run();
                }
            }

            // ResponseCallback runs onFinish before onSuccess, so finishAction runs before the new
            // items are in place.
            @Override
            public void onFinish(Context context) {
                if (finishAction != null) {
                    finishAction.run();
                }
            }

            @Override
            public void onSuccess(Context context, JsonObject response) {
                Gson gson = GsonFactory.create(7, new GsonBuilder(), ProgramData.class);
                // The reply must hold a "programs" array; the whole list is replaced, so repeated
                // loads don't duplicate rows.
                items = gson.fromJson(response.get("programs").getAsJsonArray(),
                        new TypeToken<java.util.ArrayList<ProgramData>>() {}.getType());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        ProgramData program = (ProgramData) view.getTag();
        ProgramProductsFragment fragment = new ProgramProductsFragment();
        Bundle args = new Bundle();
        args.putString("FRAGMENT_TITLE", program.name);
        // The program travels as JSON text under "program", serialized with a plain Gson.
        args.putString("program", new Gson().toJson(program));
        fragment.p0(args);
        ((MainActivity) view.getContext()).showFragment(fragment);
    }
}
