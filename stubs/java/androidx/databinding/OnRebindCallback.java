package androidx.databinding;

/** Stands in for the androidx.databinding runtime's OnRebindCallback. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returning false cancels the pending rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
