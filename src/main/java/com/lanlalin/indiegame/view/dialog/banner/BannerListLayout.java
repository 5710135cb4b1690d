/*
 * An IListLayout whose bind method returns null for any context, parent or attach flag, so it
 * supplies no binding.
 */
package com.lanlalin.indiegame.view.dialog.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;

public class BannerListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        // inflates no layout
        return null;
    }
}
