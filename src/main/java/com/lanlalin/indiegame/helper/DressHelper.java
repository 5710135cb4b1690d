/*
 * Maps dress item ids to default asset part names, and applies dress configuration strings to a
 * character view before broadcasting a dress-refresh message. A configuration with exactly one dot
 * names a part, an idle animation or a background. One with no dot is a dash-separated list of
 * four colors.
 */
package com.lanlalin.indiegame.helper;

import android.text.TextUtils;

import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.messager.MessageBus;

public class DressHelper {
    /**
     * Substrings are tested in a fixed order and the first match wins, so an id containing both
     * "hair" and "hat" gives the hair asset. Returns null when nothing matches, and a null itemId
     * throws.
     */
    public static String resolveAssetName(String itemId) {
        if (itemId.contains("tops")) {
            return "clothes_tops.1";
        } else if (itemId.contains("pants")) {
            return "clothes_pants.1";
        } else if (itemId.contains("shoes")) {
            return "custom_shoes.1";
        } else if (itemId.contains("face")) {
            return "custom_face.1";
        } else if (itemId.contains("hair")) {
            return "custom_hair.1";
        } else if (itemId.contains("hat")) {
            return "custom_hat.0";
        } else if (itemId.contains("glass")) {
            return "custom_glasses.0";
        } else if (itemId.contains("scarf")) {
            return "custom_scarf.0";
        } else if (itemId.contains("wing")) {
            return "custom_wing.0";
        } else if (itemId.contains("idle")) {
            return "animation_idle.0";
        } else if (itemId.contains("_bg")) {
            return "decorate_default_bg.png";
        }
        return null;
    }

    public static void applyDressItem(EchoesGLSurfaceView mEchoesCharacterView, String dressConfig) {
        // A null view or an empty config returns before the refresh message is sent.
        if (mEchoesCharacterView == null || TextUtils.isEmpty(dressConfig)) {
            return;
        }
        try {
            String[] arr = dressConfig.split("\\.");
            // Example: "clothes_tops.1" splits into ["clothes_tops", "1"]. A config with two or
            // more dots matches neither branch and only triggers the refresh.
            if (arr.length == 2) {
                if (dressConfig.contains("idle") || dressConfig.contains("_action")) {
                    // The number after the dot becomes the idle animation index. A non-numeric
                    // suffix throws, and the catch below swallows it.
                    mEchoesCharacterView.changeChangeDefaultIdle(Integer.valueOf(arr[1]));
                } else if (dressConfig.contains("_bg")) {
                    // Example: "decorate_default_bg.png" stays "decorate_default_bg.png", while
                    // "night_bg.2" becomes "night_bg2.png".
                    String extension = (arr[1].equals("png")) ? ".png" : arr[1] + ".png";
                    mEchoesCharacterView.changeBackgroundImage(arr[0] + extension);
                } else {
                    mEchoesCharacterView.changeParts(arr[0], arr[1]);
                }
            } else if (arr.length == 1) {
                // With fewer than four dash-separated parts, indexing throws before
                // changeSkinColor is called. The catch swallows it, so no color changes.
                String[] colors = dressConfig.split("-");
                int index_skinColor = 0;
                int index_clothesColor = 1;
                int index_bgColor = 2;
                int index_characterBgColor = 3;

                mEchoesCharacterView.changeSkinColor(BrowserUtils.parseColor(colors[index_skinColor]),
                    BrowserUtils.parseColor(colors[index_clothesColor]), BrowserUtils.parseColor(colors[index_bgColor]),
                    BrowserUtils.parseColor(colors[index_characterBgColor]));
            }
        } catch (Exception ex) {
            //ignore
        }
        // Sent after success and after a swallowed failure alike, so listeners refresh even when
        // the view did not change.
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.game.refresh.dress");
    }
}
