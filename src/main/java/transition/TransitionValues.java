/*
 * Holds one view, a map of named property values captured for transitions, and the transitions
 * that target it. Equality and hashing use the view's identity and the values map, not the
 * transition list.
 */
package transition;

import android.view.View;

import com.transitionseverywhere.Transition;

import java.util.ArrayList;
import java.util.Map;

public class TransitionValues {

    /**
     * View for current {@link TransitionValues}
     */
    public View view;

    /**
     * View properties
     */
    public final Map<String, Object> values=new androidx.collection.ArrayMap<>();

    public final ArrayList<Transition> targetedTransitions=new ArrayList<>();

    @Override
    public boolean equals(final Object o) {
        if (o instanceof TransitionValues) {
            final TransitionValues _view = (TransitionValues) o;
            return view == _view.view && values.equals(_view.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // view must be non-null, or this throws NullPointerException. The hash is 31 times the
        // view's hash plus the map's hash.
        int _hash = 31 * view.hashCode();
        return _hash + values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder _out = new StringBuilder();
        // toString calls hashCode, so it also throws when view is null.
        _out.append("TransitionValues@").append(Integer.toHexString(hashCode())).append(":\n");
        _out.append("    view = ").append(view).append("\n");
        _out.append("    values:");
        for (final String key : values.keySet()) {
            _out.append("    ").append(key).append(": ").append(values.get(key)).append("\n");
        }
        return _out.toString();
    }
}
