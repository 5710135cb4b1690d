/*
 * Adds no members to DialogBinding2; its constructor only forwards the component, root, local
 * field count, button and title view unchanged.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ChestTwoButtonBinding extends DialogBinding2 {

    protected ChestTwoButtonBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton button, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount, button, titleText);
    }
}
