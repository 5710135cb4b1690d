/*
 * An abstract data list model for BannerPic entries, constructed with a null context and empty
 * text id 0.
 */
package com.lanlalin.indiegame.view.dialog.banner;

import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.entity.BannerPic;

public abstract class BannerListModel extends DataListModel<BannerPic> {

    protected BannerListModel() {
        super(null, 0);
    }

}
