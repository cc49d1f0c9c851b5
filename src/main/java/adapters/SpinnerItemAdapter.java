package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter whose first row is a hint (e.g. "Bank name"); the hint can't be picked, so a
 * selected position above 0 means the user chose an item.
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

    public SpinnerItemAdapter(Context context, int resource, List<String> items, String hint) {
        super(context, resource, withHint(items, hint));
    }

    static List<String> withHint(List<String> items, String hint) {
        List<String> rows = new ArrayList<>();
        // The hint always sits at index 0, so item k of the given list shows at position k+1.
        rows.add(hint);
        // A null list leaves only the hint row.
        if (items != null) rows.addAll(items);
        return rows;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The colour is set on every call because a recycled row may come back at another
        // position.
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
        }
        return view;
    }
}
