/*
 * Adds paging to DataListModel. The list-wide onLoad override fetches page 0 through the abstract
 * paged onLoad. loadMore, run by PageListViewModel's load-more command, fetches nextPage and
 * inserts it at the end. The two paths share nextPage, hasMore, loadingMore and loadGeneration.
 * loadGeneration lets loadMore drop a page that arrives after a new first-page load has started.
 */
package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

/**
 * A list loaded page by page: a load fetches the first page, loadMore appends the next one until a
 * page comes back empty. Pages count from 0.
 */
public abstract class PageListModel<T> extends DataListModel<T> {
    /**
     * Every request, first page or later, asks for 20 items.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Index loadMore asks for next; set to 1 when the first page arrives.
     */
    private int nextPage;
    /**
     * Stays false until a non-empty page arrives; a null or empty page stops further loadMore
     * calls.
     */
    private boolean hasMore;
    /**
     * True while a loadMore request is outstanding, so the same page is not requested twice.
     */
    private boolean loadingMore;
    private int loadGeneration;

    public PageListModel(Context context, int emptyTextId) {
        super(context, emptyTextId);
    }

    public abstract void onLoad(int pageIndex, int pageSize, OnResponseListener<PageData<T>> listener);

    @Override
    public void onLoad(final OnResponseListener<List<T>> listener) {
        // Makes any outstanding loadMore response stale, so it is discarded when it returns.
        loadGeneration++;
        onLoad(0, PAGE_SIZE, new OnResponseListener<PageData<T>>() {
            @Override
            public void onSuccess(PageData<T> page) {
                nextPage = 1;
                hasMore = page.getData() != null && !page.getData().isEmpty();
                listener.onSuccess(page.getData());
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }

    void loadMore() {
        // Also skipped while the list is refreshing, so no page is appended to a list about to be
        // replaced.
        if (!hasMore || loadingMore || viewStyle.isRefreshing()) {
            return;
        }
        loadingMore = true;
        final int generation = loadGeneration;
        onLoad(nextPage, PAGE_SIZE, new OnResponseListener<PageData<T>>() {
            @Override
            public void onSuccess(PageData<T> page) {
                runOnMain(() -> {
                    loadingMore = false;
                    // loadingMore is cleared before this check, so a stale answer still allows the
                    // next loadMore.
                    if (generation != loadGeneration) {
                        return;
                    }
                    hasMore = page.getData() != null && !page.getData().isEmpty();
                    if (hasMore) {
                        nextPage++;
                        // Example: page 0 brought 20 items, so page 1 is requested; 20 more items
                        // set nextPage to 2 and are inserted starting at index 20.
                        insert(getData().size(), page.getData());
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // Every outcome clears loadingMore, so a failed request does not block later
                // loadMore calls.
                runOnMain(() -> loadingMore = false);
            }

            @Override
            public void onServerError(int code) {
                runOnMain(() -> loadingMore = false);
            }
        });
    }
}
