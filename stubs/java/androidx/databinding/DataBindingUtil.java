// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding is not served):
// inflates a layout and asks the app's mapper for its binding. The layouts carry no
// "layout/<name>_0" tag, so an untagged root is given the tag of the layout it was inflated from.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new com.talbetro.valvovo.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child; data binding binds every root the layout adds.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        if (root.getTag() == null) {
            root.setTag("layout/" + root.getResources().getResourceEntryName(layoutId) + "_0");
        }
        ViewDataBinding binding = sMapper.getDataBinder(null, root, layoutId);
        for (int i = 0; binding == null && i < sMapper.collectDependencies().size(); i++) {
            binding = sMapper.collectDependencies().get(i).getDataBinder(null, root, layoutId);
        }
        return (T) binding;
    }
}
