package com.lanlalin.blockmango;

import android.app.Activity;

/**
 * Stand-in for the native game engine's renderer (its .so can't be had here). It renders nothing;
 * the resource update it would run has nothing to update and reports done (1).
 */
public class EchoesRenderer {

    public EchoesRenderer(Activity activity, String flavor) {
    }

    public void setUpdatingFlag(boolean updating) {
    }

    public static int nativeUpdateFiles() {
        return 1;
    }
}
