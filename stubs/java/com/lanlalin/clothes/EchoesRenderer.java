package com.lanlalin.clothes;

import android.app.Activity;

/**
 * Stand-in for the avatar preview engine's renderer (its .so can't be had here); it renders nothing.
 */
public class EchoesRenderer {

    public EchoesRenderer(Activity activity, String flavor) {
    }
}
