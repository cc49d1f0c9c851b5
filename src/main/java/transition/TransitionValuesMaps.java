package transition;

import android.util.SparseArray;
import android.view.View;

public class TransitionValuesMaps {

    /**
     * All four tables start empty. idValues maps int keys to views.
     */
    public o.a_2<View, TransitionValues> viewValues=new o.a_2<>();
    public SparseArray<View> idValues=new SparseArray<>();
    public o.d_2<View> itemIdValues=new o.d_2<>();
    public o.a_2<String, View> nameValues=new o.a_2<>();

}
