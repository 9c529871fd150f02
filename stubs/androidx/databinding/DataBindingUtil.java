/*
 * Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served): inflates a
 * layout and hands its root to the app's merged mapper, which builds the layout's binding.
 * "a" is the callers' name for the mapper.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    /**
     * With attachToParent and a parent, the views the layout added to parent are bound (one root
     * per layout here); otherwise the inflated root is.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean intoParent = parent != null && attachToParent;
        int before = intoParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!intoParent) {
            return (T) a.getDataBinder(bindingComponent, view, layoutId);
        }
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return (T) a.getDataBinder(bindingComponent, parent.getChildAt(before), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(before + i);
        }
        return (T) a.getDataBinder(bindingComponent, views, layoutId);
    }
}
