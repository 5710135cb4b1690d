/*
 * Shared UI steps for the dialog tests, working on the live view trees of Robolectric's shown
 * dialogs and the AppDriver's top activity. tap looks for a view whose text equals the given
 * string, clicks it and lets the driver run briefly. type and field address EditText fields by
 * their index in a depth-first walk. showing returns the newest showing dialog of a class. The
 * helpers keep no state; every call walks the current view tree again.
 */
package com.lanlalin.indiegame.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.AppDriver;

/** Steps the account tests share: tap a text, type into a field, find a showing dialog. */
public final class UserSteps {

    /** Clicks the view that shows this text (in the topmost showing dialog first, then in root or the top activity). */
    public static void tap(AppDriver app, String text) {
        tap(app, null, text);
    }

    /**
     * With a root given, dialogs are skipped and only that subtree is searched, which keeps taps
     * on a page that shares texts with the rest of the screen.
     */
    public static void tap(AppDriver app, View root, String text) {
        View view = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog back, stopping at the first match; dismissed dialogs
        // stay in Robolectric's list, so isShowing filters them.
        for (int i = dialogs.size() - 1; i >= 0 && view == null && root == null; i--) {
            if (dialogs.get(i).isShowing()) {
                view = find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        if (view == null) {
            view = find(root != null ? root : app.top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            // The failure message carries the driver's screen dump, to show which texts were
            // present.
            throw new AssertionError("no view shows \"" + text + "\"; screen:\n" + app.screen());
        }
        view.performClick();
        // Gives work the click posted to the main looper 100 ms to run before the next step.
        app.run(100);
    }

    /** Types into the index-th text field under root. */
    public static void type(View root, int index, String text) {
        // Index counts EditTexts in depth-first child order, so 0 is the first field in layout
        // order; an index past the end throws IndexOutOfBoundsException.
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        fields.get(index).setText(text);
    }

    public static void type(Dialog dialog, int index, String text) {
        type(dialog.getWindow().getDecorView(), index, text);
    }

    public static String field(Dialog dialog, int index) {
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        return fields.get(index).getText().toString();
    }

    /** The showing dialog of this class, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        // Newest first, so a dialog shown on top of another of the same class wins.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // A GONE or INVISIBLE view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact. contentEquals compares against the CharSequence, so styled or
        // spanned text also matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<EditText> fields) {
        // An EditText is collected without looking at any children.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
