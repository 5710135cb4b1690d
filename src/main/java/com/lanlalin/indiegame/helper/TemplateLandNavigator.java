/*
 * Opens a generic host activity that shows the given fragment class with its argument bundle and
 * left-side text, using a fade transition.
 */
package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.activity.base.TemplateLandActivity;

public class TemplateLandNavigator {
    public static void startTemplateLand(Context context, Class fragment, Bundle bundle, String leftText){
        // The fragment Class travels as a Serializable extra. The context must be an Activity, or
        // the cast below throws ClassCastException.
        context.startActivity(new Intent(context, TemplateLandActivity.class)
                                    .putExtra(TemplateLandActivity.FRAGMENT_NAME_KEY, fragment)
                                    .putExtra(TemplateLandActivity.FRAGMENT_PARAMS_KEY, bundle)
                                    .putExtra(TemplateLandActivity.LEFT_TEXT_KEY, leftText));
        ((Activity) context).overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }
}
