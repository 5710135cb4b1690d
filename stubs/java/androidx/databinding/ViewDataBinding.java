package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the androidx.databinding runtime's ViewDataBinding: the base of every generated
 * binding. It maps the views of an inflated layout, watches the observables the binding reads and
 * runs executeBindings on the main thread when one of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * In this stub, rebinds are posted to this main-thread Handler; the library class mostly
     * schedules them with a Choreographer frame callback.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mObserved;
    private final Object[] mObserverCallbacks;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs whether or not the root is attached to a window; the library class instead
            // waits until the root is reattached.
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private List<OnRebindCallback> mRebindCallbacks;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mObserverCallbacks = new Object[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Here the owner is only stored and requestRebind ignores it, whereas the library class
        // skips scheduling a rebind while the owner is below STARTED.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        // Callbacks are kept in a plain list, so adding the same callback twice makes it run
        // twice; the library's callback registry ignores the duplicate and also offers
        // removeOnRebindCallback.
        mRebindCallbacks.add(listener);
    }

    /** Runs the pending bindings now, unless an OnRebindCallback cancels them. Main thread only. */
    @SuppressWarnings("unchecked")
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            List<OnRebindCallback> callbacks = mRebindCallbacks == null ? null : new ArrayList<>(mRebindCallbacks);
            if (callbacks != null) {
                boolean halted = false;
                for (OnRebindCallback callback : callbacks) {
                    halted |= !callback.onPreBind(this);
                }
                if (halted) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onCanceled(this);
                    }
                    return;
                }
            }
            executeBindings();
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    callback.onBound(this);
                }
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread; callable from any thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN_HANDLER.post(mRebindRunnable);
    }

    /** Stores this binding on its root so that DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateObserved(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateObserved(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateObserved(localFieldId, observable);
    }

    /** Moves the listener of a slot to another observable; true when the slot changed. */
    private boolean updateObserved(int localFieldId, Object observable) {
        Object old = mObserved[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            unregister(old, mObserverCallbacks[localFieldId]);
        }
        mObserved[localFieldId] = observable;
        mObserverCallbacks[localFieldId] = observable == null ? null : register(localFieldId, observable);
        return true;
    }

    @SuppressWarnings("unchecked")
    private Object register(int localFieldId, Object observable) {
        WeakReference<ViewDataBinding> binding = new WeakReference<>(this);
        if (observable instanceof ObservableList) {
            ListListener listener = new ListListener(binding, localFieldId);
            ((ObservableList) observable).addOnListChangedCallback(listener);
            return listener;
        }
        if (observable instanceof ObservableMap) {
            MapListener listener = new MapListener(binding, localFieldId);
            ((ObservableMap) observable).addOnMapChangedCallback(listener);
            return listener;
        }
        PropertyListener listener = new PropertyListener(binding, localFieldId);
        ((Observable) observable).addOnPropertyChangedCallback(listener);
        return listener;
    }

    @SuppressWarnings("unchecked")
    private static void unregister(Object observable, Object listener) {
        if (observable instanceof ObservableList) {
            ((ObservableList) observable).removeOnListChangedCallback((ObservableList.OnListChangedCallback) listener);
        } else if (observable instanceof ObservableMap) {
            ((ObservableMap) observable).removeOnMapChangedCallback((ObservableMap.OnMapChangedCallback) listener);
        } else {
            ((Observable) observable).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        }
    }

    /**
     * This acts on any sender. The library class drops a change whose sender is no longer the
     * slot's observable, and it removes listeners whose binding was collected, where this stub
     * leaves them registered doing nothing.
     */
    private static void handleFieldChange(WeakReference<ViewDataBinding> reference, int localFieldId, Object sender, int fieldId) {
        ViewDataBinding binding = reference.get();
        if (binding != null && binding.onFieldChange(localFieldId, sender, fieldId)) {
            binding.requestRebind();
        }
    }

    /**
     * This stub has only the Integer, Long and Boolean overloads; the library also unboxes Short,
     * Byte, Character, Float and Double.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout: the root tagged {@code layout/NAME_0} goes to slot 0, a view
     * tagged {@code binding_N} to slot N, an untagged view whose id is a key of viewsWithIds to
     * that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        // Here the root always takes slot 0; the library reads the slot from the number after the
        // tag's last underscore and binds included layouts, which this stub ignores along with its
        // includes argument.
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = 0;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Included layouts; no layout of the app includes one, so it is always null. */
    protected static class IncludedLayouts {
    }

    private static final class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;

        PropertyListener(WeakReference<ViewDataBinding> binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(binding, localFieldId, sender, propertyId);
        }
    }

    private static final class ListListener extends ObservableList.OnListChangedCallback<ObservableList> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;

        ListListener(WeakReference<ViewDataBinding> binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @Override
        public void onChanged(ObservableList sender) {
            handleFieldChange(binding, localFieldId, sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            onChanged(sender);
        }
    }

    private static final class MapListener extends ObservableMap.OnMapChangedCallback<ObservableMap<Object, Object>, Object, Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;

        MapListener(WeakReference<ViewDataBinding> binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @Override
        public void onMapChanged(ObservableMap<Object, Object> sender, Object key) {
            handleFieldChange(binding, localFieldId, sender, 0);
        }
    }
}
