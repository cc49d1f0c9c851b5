/*
 * Groups four lookup tables for transition values: captured values keyed by view, and views keyed
 * by integer id, by long item id and by string name.
 */
package transition;

import android.util.SparseArray;
import android.view.View;

public class TransitionValuesMaps {

    public androidx.collection.ArrayMap<View, TransitionValues> viewValues=new androidx.collection.ArrayMap<>();
    public SparseArray<View> idValues=new SparseArray<>();
    public androidx.collection.LongSparseArray<View> itemIdValues=new androidx.collection.LongSparseArray<>();
    public androidx.collection.ArrayMap<String, View> nameValues=new androidx.collection.ArrayMap<>();

}
