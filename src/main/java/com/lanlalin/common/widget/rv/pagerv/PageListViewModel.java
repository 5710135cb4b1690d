package com.lanlalin.common.widget.rv.pagerv;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

/**
 * What page_list_view binds: a DataListViewModel whose list loads its next page when scrolled to
 * the end.
 */
public class PageListViewModel<T> extends DataListViewModel<T> {
    public final ReplyCommand onLoadMoreCommand;

    public PageListViewModel(PageListModel<T> listModel) {
        super(listModel);
        this.onLoadMoreCommand = new ReplyCommand(listModel::loadMore);
    }
}
