/*
 * Receives the default dress list for the decoration page. Each item's type id is mapped to its
 * resource id in resourceMap, and to its icon url in iconMap when an icon map was given. The
 * owning DecorationManager then applies every resource in resourceMap to its preview surface.
 * Server errors show a toast through the owner's activity.
 */
package com.lanlalin.indiegame.decoration;

import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.List;

class DressListListener extends OnResponseListener<List<DressItem>> {
    final DecorationManager owner;
    final ObservableMap resourceMap;
    final ObservableMap iconMap;

    DressListListener(DecorationManager owner, ObservableMap resourceMap, ObservableMap iconMap) {
        this.owner = owner;
        this.resourceMap = resourceMap;
        this.iconMap = iconMap;
    }

    @Override
    public void onSuccess(List<DressItem> result) {
        // A later item with the same type id overwrites an earlier one, so each type keeps only
        // its last entry.
        for (DressItem item : result) {
            //noinspection unchecked
            resourceMap.put(item.getTypeId(), item.getResourceId());
            if (iconMap != null) {
                //noinspection unchecked
                iconMap.put(item.getTypeId(), item.getIconUrl());
            }
        }

        owner.loadIcons(resourceMap);
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onServerError(int code) {
        // This uses owner.activity, which DecorationManager sets in createGLSurfaceView.
        ToastHelper.showErrorTipText(owner.activity, HttpUtils.getHttpErrorMsg(owner.activity, code));
    }
}
