package com.lanlalin.common.widget.rv.datarv;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableList;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.ListViewStyle;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * What a list layout binds (variable ViewModel): the items of a DataListModel, the layout each one
 * takes, the list's style and the pull-to-refresh command.
 */
public class DataListViewModel<T> extends BaseObservable {
    public final ListViewStyle viewStyle;
    public final ItemBinding<ListItemViewModel<T>> itemBinding;
    public final ReplyCommand onRefreshCommand;
    private final DataListModel<T> listModel;

    public DataListViewModel(DataListModel<T> listModel) {
        this.listModel = listModel;
        this.viewStyle = listModel.viewStyle;
        this.itemBinding = ItemBinding.of(listModel::onBind);
        this.onRefreshCommand = new ReplyCommand(listModel::refresh);
    }

    public ObservableList<ListItemViewModel<T>> getItemViewModel() {
        return listModel.itemViewModels;
    }
}
