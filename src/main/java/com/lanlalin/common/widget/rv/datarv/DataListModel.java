/*
 * Keeps two lists in step, with one index per entry: the raw items and one ListItemViewModel per
 * item. refresh sets the loading flag in viewStyle, calls the subclass's onLoad, and on success
 * replaces both lists on the main thread. attach registers Messenger handlers for whichever tokens
 * are non-null and then loads. detach unregisters them and destroys every item view model. insert,
 * remove and replace are the only ways the lists change, and each handler moves its work to the
 * main thread first.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The data of a list: loads it through onLoad and keeps one item view model per entry. While its
 * DataRecyclerView is shown, it loads and takes RefreshMsg, InsertMsg and RemoveMsg on its tokens.
 * Every answer of onLoad replaces the items.
 */
public abstract class DataListModel<T> {
    /**
     * The main-thread handler that runOnMain posts to.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public Context context;
    protected final ListViewStyle viewStyle;
    private final List<T> data = new ArrayList<>();
    /**
     * Holds the view model of data.get(i) at index i. Every change goes through insert, remove or
     * replace, which keep the two lists in step.
     */
    final ObservableList<ListItemViewModel<T>> itemViewModels = new ObservableArrayList<>();

    public DataListModel(Context context, int emptyTextId) {
        this.context = context;
        // A null context or an id of 0 leaves the empty text null.
        this.viewStyle = new ListViewStyle(context == null || emptyTextId == 0 ? null : context.getString(emptyTextId));
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The default null means attach registers no handler for this message. Subclasses override it
     * to listen.
     */
    public String getRefreshToken() {
        return null;
    }

    public String getInsertToken() {
        return null;
    }

    public String getRemoveToken() {
        return null;
    }

    public abstract ListItemViewModel<T> getItemViewModel(T item);

    public abstract int getViewTypeCount();

    public abstract void onBind(ItemBinding itemBinding, int position, ListItemViewModel<T> item);

    public abstract void onLoad(OnResponseListener<List<T>> listener);

    void refresh() {
        // Set before onLoad, so an answer that comes back synchronously can still clear it
        // afterwards.
        viewStyle.setRefreshing(true);
        onLoad(new OnResponseListener<List<T>>() {
            @Override
            public void onSuccess(List<T> result) {
                // onLoad may answer on any thread, so both the flag change and the item change are
                // moved to the main thread.
                runOnMain(() -> {
                    viewStyle.setRefreshing(false);
                    replace(result);
                });
            }

            @Override
            public void onError(int code, String message) {
                // On failure, only the loading flag is cleared. The current items stay as they
                // are.
                runOnMain(() -> viewStyle.setRefreshing(false));
            }

            @Override
            public void onServerError(int code) {
                runOnMain(() -> viewStyle.setRefreshing(false));
            }
        });
    }

    protected void insert(int index, List<T> items) {
        // All view models are built before either list changes, so both lists grow together.
        List<ListItemViewModel<T>> viewModels = new ArrayList<>();
        for (T item : items) {
            viewModels.add(getItemViewModel(item));
        }
        data.addAll(index, items);
        itemViewModels.addAll(index, viewModels);
    }

    private void remove(int index) {
        data.remove(index);
        // The removed view model is destroyed along with its entry.
        itemViewModels.remove(index).onDestroy();
    }

    private void replace(List<T> items) {
        // The copy keeps the new items even when the caller passed the list that data.clear() is
        // about to empty. A null list becomes an empty list.
        List<T> newItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        for (ListItemViewModel<T> viewModel : itemViewModels) {
            // Destroys every old view model before the lists are emptied.
            viewModel.onDestroy();
        }
        data.clear();
        itemViewModels.clear();
        insert(0, newItems);
    }

    protected static void runOnMain(Runnable action) {
        // On the main thread the action runs immediately instead of being queued behind other
        // posted work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN_HANDLER.post(action);
        }
    }

    /** Its list is shown: listen on the tokens and load. */
    @SuppressWarnings("unchecked")
    void attach() {
        Messenger messenger = Messenger.getDefault();
        if (getRefreshToken() != null) {
            // Messenger delivers on the sender's thread, so each handler moves its work to the
            // main thread.
            messenger.register(this, getRefreshToken(), RefreshMsg.class, msg -> runOnMain(this::refresh));
        }
        if (getInsertToken() != null) {
            // A negative index appends the items. For example, with 3 items an index of -1 inserts
            // at position 3.
            messenger.register(this, getInsertToken(), InsertMsg.class, msg -> runOnMain(
                    () -> insert(msg.getIndex() < 0 ? data.size() : msg.getIndex(), msg.getItems())));
        }
        if (getRemoveToken() != null) {
            messenger.register(this, getRemoveToken(), RemoveMsg.class, msg -> runOnMain(() -> remove(msg.getIndex())));
        }
        // Loads again on every attach.
        refresh();
    }

    /** Its list is gone: stop listening and let the item view models go. */
    void detach() {
        // Unregistering first keeps any message from arriving while the lists are being cleared.
        Messenger.getDefault().unregister(this);
        // replace(null) destroys every item view model and leaves both lists empty.
        replace(null);
    }
}
