package app.spinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter and puts a hint row (the given layout) in front of its items. Position 0
 * is the hint: it is shown while nothing is chosen, is empty in the drop-down and cannot be
 * selected. Item n of the wrapped adapter sits at position n + 1.
 */
public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    public static final int HINT_POSITION = 0;
    public final SpinnerAdapter adapter;
    public final int hintLayout;
    public final Context context;
    public final LayoutInflater inflater;

    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintLayout, Context context) {
        this.adapter = adapter;
        this.hintLayout = hintLayout;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == HINT_POSITION) {
            return inflater.inflate(hintLayout, parent, false);
        }
        // convertView is not passed on: it may be the hint row, which the wrapped adapter cannot reuse.
        return adapter.getView(position - 1, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == HINT_POSITION) {
            // An empty plain view, so the hint takes up no visible row in the drop-down.
            return new View(context);
        }
        return adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // With no items there is no hint row either: an empty wrapped adapter gives 0, and three
        // items give 4.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == HINT_POSITION ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 for the hint; position 2 returns the id of wrapped item 1.
        return position >= 1 ? adapter.getItemId(position - 1) : -1;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is enough because getView never reuses convertView.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Follows the wrapped adapter, which matches getCount returning 0 when it has no items.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because position 0 is disabled; isEnabled below allows every other position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != HINT_POSITION;
    }
}
