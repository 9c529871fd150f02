/*
 * Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served), written from
 * the app's bindings and their callers: maps the tagged views of an inflated layout, observes the
 * LiveData a binding registers with its lifecycle owner, and re-runs executeBindings() on the main
 * thread when something changed. The bindings call two members by other names: W is
 * updateLiveDataRegistration and P is mapBindings.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private final View root;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SlotObserver[] slots;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private boolean executing;
    private boolean registering;

    private final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    /** Runs the bindings that waited while the owner was below STARTED. */
    private final DefaultLifecycleObserver onStart = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.root = root;
        this.slots = new SlotObserver[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Applies the changed values to the views. */
    public void executeBindings() {
    }

    /** Whether executeBindings() has work. */
    public boolean hasPendingBindings() {
        return false;
    }

    /** A registered LiveData in slot localFieldId changed; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Sets a layout variable by id; false when this binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** No property callbacks can be registered on these bindings, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStart);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStart);
        }
        for (SlotObserver slot : slots) {
            if (slot != null) {
                slot.observe();
            }
        }
    }

    /** Posts one executePendingBindings(); while the owner is below STARTED its ON_START runs it. */
    public void requestRebind() {
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!rebindPosted) {
            rebindPosted = true;
            main.post(rebind);
        }
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Puts liveData in slot localFieldId (null empties the slot). Returns true when the slot now
     * holds another object than before.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        SlotObserver old = slots[localFieldId];
        if (old != null && old.liveData == liveData) {
            return false;
        }
        if (old != null) {
            old.stop();
            slots[localFieldId] = null;
        }
        if (liveData == null) {
            return old != null;
        }
        SlotObserver slot = new SlotObserver(localFieldId, liveData);
        slots[localFieldId] = slot;
        slot.observe();
        return true;
    }

    protected boolean W(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /**
     * Collects the views of a layout: the root by its "layout/..._N" tag, the others by their
     * "binding_N" tags or, untagged, by viewsWithIds. A view that already holds a binding (the root
     * of a layout a custom view bound for itself) is not entered.
     */
    protected static Object[] P(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && view.getTag(com.almefen.spliter.ai.R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        put(bindings, index >= 0 ? index : indexById(view, viewsWithIds), view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int indexById(View view, SparseIntArray viewsWithIds) {
        return viewsWithIds == null || view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
    }

    private static void put(Object[] bindings, int index, View view) {
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    /** One slot: observes its LiveData with the current lifecycle owner and reports changes. */
    private final class SlotObserver implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;

        SlotObserver(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            liveData.removeObserver((Observer) this);
            if (lifecycleOwner == null) {
                return;
            }
            // Observing hands over the current value at once: that value is being bound right now.
            registering = true;
            try {
                ((LiveData<Object>) liveData).observe(lifecycleOwner, this);
            } finally {
                registering = false;
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            liveData.removeObserver((Observer) this);
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(localFieldId, 0, liveData)) {
                requestRebind();
            }
        }
    }
}
