package com.lanlalin.indiegame.decoration;

import android.app.Activity;

import androidx.databinding.ObservableMap;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.helper.DressHelper;
import com.lanlalin.indiegame.api.DressRepository;

import rx.Observable;

/**
 * Holds the dress preview surface and loads dress items for the decoration page.
 */
public class DecorationManager {

    Activity activity;
    private EchoesGLSurfaceView glSurfaceView;

    /**
     * The surface is made once and reused. Later calls only replace the stored activity, so the
     * returned view keeps the activity it was first built with.
     */
    public EchoesGLSurfaceView createGLSurfaceView(Activity activity) {
        this.activity = activity;
        if (glSurfaceView == null) {
            glSurfaceView = new EchoesGLSurfaceView(activity);
            glSurfaceView.setEchoesRenderer(new EchoesRenderer(activity, "google"));

            // Login state and sex are read only when the surface is first made, so a later login
            // does not change the handler. Logged-out users get the fixed value 1.
            if (AccountCenter.newInstance().login.get()) {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, AccountCenter.newInstance().sex.get()));
            } else {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, 1));
            }
        }
        return glSurfaceView;
    }

    /**
     * Applies each map value to the preview surface. createGLSurfaceView must run first, or the
     * surface is still null.
     */
    public void loadIcons(ObservableMap<Long, String> resourceMap) {
        Observable.from(resourceMap.values())
                .subscribe(iconname ->
                        DressHelper.applyDressItem(glSurfaceView, iconname)
                );
    }

    /**
     * To load default dress items.
     *
     * @param resourceMap The map which contains key value pairs of decoration resource,
     *                    key is type id, value is resource id.
     * @param iconMap     The map which contains key value pairs of decoration icons,
     *                    key is type id, value is icon url.
     */
    public void loadDressItems(ObservableMap<Long, String> resourceMap, ObservableMap<Long, String> iconMap) {
        // Uses the activity stored by createGLSurfaceView, so that call must come first.
        DressRepository.loadDefaultDressItems(activity, new DressListListener(this, resourceMap, iconMap));
    }

    /**
     * Sends the given key with the total item delete token.
     */
    public void notifyTotalItemDeleted(String sceneKey) {
        Messenger.getDefault().send(sceneKey, "token.decoration.total.item.delete");
    }

}
