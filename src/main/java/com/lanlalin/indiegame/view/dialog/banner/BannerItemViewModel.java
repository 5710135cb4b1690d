/*
 * A list item view model over a BannerPic whose getItem override delegates straight to the base
 * class and adds nothing.
 */
package com.lanlalin.indiegame.view.dialog.banner;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.greendao.entity.BannerPic;

public class BannerItemViewModel extends ListItemViewModel<BannerPic> {

    protected BannerItemViewModel() {
        super(null, null);
    }

    @Override
    public BannerPic getItem()
    {
        return super.getItem();
    }

}
